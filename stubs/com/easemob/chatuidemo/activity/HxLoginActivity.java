// Stand-in for the Easemob chat UI (com.easemob.chatuidemo.activity.HxLoginActivity): the chat
// service is not rebuilt; the screen shows which chat account it would sign in with.
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

public class HxLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线咨询");
        String account = getIntent().getStringExtra("EXTRA_INTENT_HXACCOUNT");
        String pwd = getIntent().getStringExtra("EXTRA_INTENT_HXPWD");
        TextView text = new TextView(this);
        text.setPadding(40, 40, 40, 40);
        text.setText(TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)
                ? "没有客服咨询账号，请先登录"
                : "客服咨询账号：" + account);
        setContentView(text);
    }
}
