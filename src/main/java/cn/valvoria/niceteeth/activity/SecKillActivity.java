/*
 * Hosts the SecKillFragment declared in the layout and makes both the fragment's back button and
 * the hardware back key go to MainActivity instead of only finishing. FLAG_ACTIVITY_CLEAR_TOP
 * brings an existing MainActivity in the task to the front and finishes the activities above it,
 * this one included.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.fragment.SecKillFragment;

public class SecKillActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_seckill);

        initData();
        initView();
    }


    private void initData() {

    }

    private void initView() {
        // The fragment comes from the layout's fg_seckill entry, so this lookup needs
        // setContentView to have run first; showBackBtn returns the view that gets the click
        // handler.
        SecKillFragment mFgSecKill = (SecKillFragment) getSupportFragmentManager().findFragmentById(R.id.fg_seckill);
        View mTvBack = mFgSecKill.showBackBtn();
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SecKillActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;
        // Only the first key-down of a press is consumed. Repeats from holding the key, and all
        // other keys, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goMainPage();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }

    private void goMainPage() {
        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
