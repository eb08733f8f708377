/*
 * Shows four consult entries, each leading to an instant-message chat, and a title-bar action that
 * opens a phone-call dialog. onCreate sets the layout and binds views before initView, because
 * initView reads mTitleBar, which is null until binding. All four entry clicks run goToHxChat.
 * That method checks the login state and the stored chat credentials, then opens either the chat
 * login screen or the user switch screen.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.MakePhoneCallDialog;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

import com.easemob.chatuidemo.activity.HxLoginActivity;

public class ConsultIndexActivity extends MyActivity {

    @Bind(R.id.widget_titlebar)
    CustomTitleBar mTitleBar;

    /**
     * Chat credentials are read from settings again on every entry click and are only used inside
     * goToHxChat.
     */
    private String account, pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_consult_index);
        ButterKnife.bind(this);

        initData();
        initView();
    }


    private void initData() {

    }

    private void initView() {
        mTitleBar.setOnActionTextClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakePhoneCallDialog dialog = new MakePhoneCallDialog(ConsultIndexActivity.this);
                dialog.show();
            }
        });

    }


    @OnClick(R.id.ll_consult_01)
    void callImConsule01() {
        goToHxChat();
    }

    @OnClick(R.id.ll_consult_02)
    void callImConsule02() {
        goToHxChat();
    }

    @OnClick(R.id.ll_consult_03)
    void callImConsule03() {
        goToHxChat();
    }

    @OnClick(R.id.ll_consult_04)
    void callImConsule04() {
        goToHxChat();
    }


    private void goToHxChat() {

        // A user who is not logged in goes to SwitchUserActivity with request code 0.
        if (!MyApplication.isLoginYet()) {
            startActivityForResult(new Intent(this, SwitchUserActivity.class), 0);
        } else {
            account = SettingUtil.getEasemobUserName(this);
            pwd = SettingUtil.getEasemobPassword(this);
            // Both the name and the password must be non-empty. If either is missing, the user is
            // treated as not registered for consulting: a toast is shown and the login screen
            // opens.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
                Intent intent = new Intent(this, HxLoginActivity.class);

                intent.putExtra("EXTRA_INTENT_HXACCOUNT", account);
                intent.putExtra("EXTRA_INTENT_HXPWD", pwd);
                startActivity(intent);
            } else {
                ToastUtil.toast("咨询尚未注册，请先登录");
                startActivityForResult(new Intent(this, SwitchUserActivity.class), 0);
            }
        }
    }

}
