/*
 * Themed dialog that shows a title and an optional message using the mapoverlay_dialog layout. The
 * setters only store strings, and onCreate copies them into the views when the dialog is first
 * created. So they must be called before the first show; later calls do not change views that
 * already exist. A null message hides the content view.
 */
package cn.valvoria.niceteeth.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.Log;

public class MyDialogOnMap extends Dialog{
 
    private static final String TAG = "MyDialog";

    private String mTitle;
    private String mMessage;
    private Context mContext;
    private TextView tvTitle;
    private TextView tvContent;

    public MyDialogOnMap(Context context) {
        // When no theme is given, mydialog_style is used.
        super(context , R.style.mydialog_style);
        this.mContext =context;
    }
    
    public MyDialogOnMap(Context context , int theme) {
        super(context ,theme);
        this.mContext =context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        
        setContentView(R.layout.mapoverlay_dialog);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvContent = (TextView)findViewById(R.id.tv_content);
        tvTitle.setText(mTitle);
        // Only null hides the message; an empty string keeps the view visible with no text.
        if(mMessage!=null){
        	tvContent.setText(mMessage);
        }else{
        	tvContent.setVisibility(View.GONE);
        }
    }
    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument
     * picks this method, but a CharSequence argument goes to Dialog's own version and skips
     * mTitle.
     */
    public void setTitle(String title){
        Log.e(TAG, "setTitle");
        this.mTitle=title;
    }
    
    public void setMsg(String msg){
    	this.mMessage=msg;
    }
   
}
