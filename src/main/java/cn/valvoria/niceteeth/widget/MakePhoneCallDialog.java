/*
 * Confirmation dialog for calling the service number taken from string resources. It fills a
 * shared confirm layout with its own title, text and button labels. The positive button opens the
 * dialer with that number, and either button closes the dialog.
 */
package cn.valvoria.niceteeth.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;

/**
 * 拨打客服电话的确认框，确定后打开拨号界面
 */
public class MakePhoneCallDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mPhoneNumber;

    public MakePhoneCallDialog(Context context) {
        super(context, R.style.mydialog_style);
        this.mContext = context;
        this.mPhoneNumber = context.getString(R.string.service_phone_number);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText("联系客服");
        ((TextView) findViewById(R.id.tv_content)).setText("拨打客服电话：" + mPhoneNumber);
        // The shared layout is adjusted here: ib_speak is hidden, and bt_no is forced visible with
        // its own label.
        findViewById(R.id.ib_speak).setVisibility(View.GONE);
        Button yes = (Button) findViewById(R.id.bt_yes);
        Button no = (Button) findViewById(R.id.bt_no);
        yes.setText("拨打");
        no.setText("取消");
        no.setVisibility(View.VISIBLE);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_yes) {
            // ACTION_DIAL only fills in the dialer without calling. NEW_TASK lets the start work
            // when mContext is not an Activity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        // Runs for both buttons, so the dialog also closes after the dialer starts.
        dismiss();
    }
}
