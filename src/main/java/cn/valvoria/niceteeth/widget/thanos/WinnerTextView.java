/*
 * Slogan line for the activity main screen, which inflates its text layout and shows the given
 * content once at construction; nothing in this class changes the text afterwards.
 */
package cn.valvoria.niceteeth.widget.thanos;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;

/**
 * 活动main界面滚动口号
 */
public class WinnerTextView extends LinearLayout {
    TextView tvContent;
    public WinnerTextView(Context context,String content) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_winnertext,this);
        tvContent=(TextView)findViewById(R.id.tv_content);
        tvContent.setText(content);
    }
}
