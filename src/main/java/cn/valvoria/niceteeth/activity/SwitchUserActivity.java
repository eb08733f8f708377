/*
 * Login screen that uses a phone number plus an SMS code: it prefills the stored mobile, requests
 * a login code through GetLoginVcodeTask and submits both values through LoginTask. It also opens
 * HxLoginActivity for support chat, and opens RegisterActivity with the typed number. The RELOGIN
 * extra decides what a successful login does after broadcasting BROADCAST_LOGIN_SUCC: with it
 * MainActivity is started, and without it the screen sets RESULT_OK and finishes. A successful
 * registration reported through onActivityResult also ends this screen with RESULT_OK.
 */
package cn.valvoria.niceteeth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.Toolkits;
import cn.valvoria.niceteeth.communication.task.GetLoginVcodeTask;
import cn.valvoria.niceteeth.communication.task.LoginTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.utils.SettingUtil;
import cn.valvoria.niceteeth.widget.CountDownButton;

import com.easemob.chatuidemo.activity.HxLoginActivity;

/**
 * 登录的主界面
 * 1. 跳转到注册页面
 * 2. 获取验证码的提交
 */
public class SwitchUserActivity extends MyActivity {
    private EditText mEtUser;
    private EditText mEtPasswd;
    private Button mTvGetPhone;

    /**
     * Read once in onCreate from the RELOGIN extra, and false when that extra is absent.
     */
    private boolean mIsRelogin = false;

    /**
     * Request code used to recognise RegisterActivity's result in onActivityResult.
     */
    private static final int REQUEST_REGEDIT = 1;

    /**
     * Dialog ids handled by onCreateDialog.
     */
    private final int ID_RETRY = 1;
    private final int ID_NETOFF = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 此处务必在setContentView()前被执行。
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_login);

        mIsRelogin =  getIntent().getBooleanExtra("RELOGIN",false);
        mEtUser = (EditText) findViewById(R.id.etLoginUsername);
        mEtPasswd = (EditText) findViewById(R.id.etPwd);
        // length() is called on getUserMobile's result, so that method must return a non-null
        // string.
        mEtUser.setText(SettingUtil.getUserMobile(mContext));
        // When an 11-character number is already stored, focus moves to the code field. When the
        // stored value is empty, focus stays on the phone field.
        if(SettingUtil.getUserMobile(mContext).length()==11){
            mEtPasswd.requestFocus();
        }

        TextView btLogin = (TextView) findViewById(R.id.bnLogin);
        btLogin.setOnClickListener(mLoginButtonPressed);//登录

        mTvGetPhone = (Button) findViewById(R.id.btGetSmsCode);
        mTvGetPhone.setOnClickListener(mGetSmsButtonPressed);

        //客服
        TextView gotoKefuIM = (TextView) findViewById(R.id.goto_kefu);
        gotoKefuIM.setOnClickListener(mGotoKefuIM);

        //注册
        TextView usrregister = (TextView) findViewById(R.id.user_register);
        usrregister.setOnClickListener(mUsrRegister);

    }

    /**
     * The listeners are field initialisers, so they already exist when onCreate attaches them.
     */
    private View.OnClickListener mLoginButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            login();
        }
    };
    //发送短信
    private View.OnClickListener mGetSmsButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same length rules as RegisterActivity.getPhoneCode: an empty entry and one shorter
            // than 11 characters are rejected, and nothing else is checked.
            if (mEtUser.getText().toString().length() == 0) {
                showToast("请填写手机号码后重试");
            } else if (mEtUser.getText().toString().length() < 11) {
                showToast("手机位数不足11位,请确认后重试");
            } else {
                Toolkits.closeIMS(mContext);
                GetLoginVcodeTask task = new GetLoginVcodeTask(mContext);
                task.setProgressVisiable(true);
                task.setOnTaskFinished(new OnTaskFinished() {
                    @Override
                    public void onSucc(Object result) {
                        showToast("短信已经发送到手机"+mEtUser.getText()+",请注意查收.");
                        // 设置发送短信按钮不可用。
                        CountDownButton countDownButton = new CountDownButton(mTvGetPhone, 60 * 1000);
                        countDownButton.startCount();
                        mEtPasswd.requestFocus();
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
                task.execute(mEtUser.getText().toString());
            }
        }
    };


    //客服IM
    private View.OnClickListener mGotoKefuIM = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                Intent mIntent = new Intent(mContext,  HxLoginActivity.class);
                startActivity(mIntent);
        }
    };

    //注册
    private View.OnClickListener mUsrRegister = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, RegisterActivity.class);
            // Whatever is typed, even an empty string, becomes the phone prefill on the
            // registration screen.
            intent.putExtra("mobile", mEtUser.getText().toString());
            startActivityForResult(intent, REQUEST_REGEDIT);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void login() {
        // The keyboard closes before validation, so it also goes away when a check fails.
        Toolkits.closeIMS(this);
        final String mobile = mEtUser.getText().toString();
        // passwd holds the SMS code typed into the code field.
        final String passwd = mEtPasswd.getText().toString();


        // Checks run in the order phone empty, phone shorter than 11 characters, code empty; only
        // the first failure is shown.
        if (mEtUser.getText().toString().length() == 0) {
            showToast("请填写手机号码后重试");
        } else if (mEtUser.getText().toString().length() < 11) {
            showToast("手机位数不足11位,请确认后重试");
        } else if (mEtPasswd.getText().toString().length() == 0) {
            showToast("请填写短信验证码后重试");
        }else {
            LoginTask task = new LoginTask(mContext);
            task.setProgressVisiable(true);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object result) {
                    // RESULT_OK is set in both branches, but in the relogin branch this activity
                    // does not finish itself.
                    setResult(RESULT_OK);
                    // Also after a relogin: the running MainActivity's tabs still show the previous user.
                    Intent mIntent = new Intent("BROADCAST_LOGIN_SUCC");
                    sendBroadcast(mIntent);
                    if (mIsRelogin) {
                        startActivity(MainActivity.class);
                    } else {
                        finish();
                    }
                }

                @Override
                public void onFail(String message) {
                    // A null message shows no toast.
                    if (message != null) {
                        showToast(message);
                    }
                }
            });
            // Passed by position: mobile first, then the code.
            task.execute(mobile, passwd);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A completed registration counts as a login: the OK result goes on to this screen's
        // caller and the screen closes. Every other result goes to the superclass.
        if (requestCode == REQUEST_REGEDIT && resultCode == RESULT_OK) {//注册回调
            setResult(RESULT_OK);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        Dialog dialog;

        // Each known id gets its own builder setup. Unknown ids go to Activity's default, which
        // returns null for ids it does not handle.
        switch (id) {
        case ID_RETRY:
            builder.setTitle("提醒").setMessage("咦，打不开？再试试吧^_^")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
            dialog = builder.create();
            break;
        case ID_NETOFF:
            builder.setTitle("提示").setMessage("网络未打开,请联网后重试!").setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
            dialog = builder.create();
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }

        return dialog;
    }
}
