/*
 * Demo index screen whose two buttons open other screens. The activity itself is the click
 * listener for both buttons, and onClick picks the target by view id: one button starts
 * HxLoginActivity, the other DemoTagViewActivity.
 */
package cn.valvoria.niceteeth.activity.demo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;

import com.easemob.chatuidemo.activity.HxLoginActivity;

public class JIndexActivity extends MyActivity implements View.OnClickListener {

    private Button mConsultingBtn;
    private Button mTagBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jindex);
        mConsultingBtn = (Button) findViewById(R.id.btn_go_easemob);
        mConsultingBtn.setOnClickListener(this);
        mTagBtn = (Button) findViewById(R.id.btn_go_tagview);
        mTagBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two buttons falls to default and does nothing.
        switch (v.getId()) {
            case R.id.btn_go_easemob:
                Intent intent = new Intent(this, HxLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_go_tagview:
                startActivity(new Intent(this, DemoTagViewActivity.class));
                break;
            default:
                break;
        }
    }
}
