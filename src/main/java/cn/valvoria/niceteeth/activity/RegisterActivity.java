/*
 * Drives the registration screen: the user enters a phone number, requests an SMS code, fills in a
 * name and an optional referrer, and must have the agreement box checked before a RegeditTask is
 * sent. initData must run before initView, because initView copies the "mobile" extra into the
 * phone field. Clicks on the SMS button, the save button and the agreement text all go through
 * onClick. On a successful registration the screen returns the phone number to its caller,
 * broadcasts BROADCAST_LOGIN_SUCC and closes.
 */
package cn.valvoria.niceteeth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.Toolkits;
import cn.valvoria.niceteeth.communication.task.GetRegeditVcodeTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.communication.task.RegeditTask;
import cn.valvoria.niceteeth.widget.CountDownButton;

/**
 * 注册页面的界面逻辑
 *
 */
public class RegisterActivity extends MyActivity implements View.OnClickListener {

    /**
     * Checked either by the user or by onActivityResult when the agreement screen returns
     * RESULT_OK; doRegister refuses to proceed while it is unchecked.
     */
    private CheckBox mCbAgreement;

    private EditText mEtPhone;
    private EditText mEtCheckNum;
    private EditText mEtName;
    private EditText mEtRecommend;
    private Button mTvGetPhone;
    private TextView mTvRegister;
    /**
     * mRecPhone, mPhone, mCode and mName are snapshots of the inputs, taken at the start of
     * doRegister and handed to RegeditTask.
     */
    private String mRecPhone;
    private String mPhone;
    private String mCode;
    private String mName;

    /**
     * Request code that lets onActivityResult recognise the return from AgreementActivity.
     */
    private static final int REQUEST_CODE_AGREEMENT = 0;

    /**
     * The empty initial value lasts only until initData replaces it with the intent extra.
     */
    private String mDefaultMobile = "";

    private TextView mTvAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_registration);

        initData();
        initView();


    }

    private void initData() {
        // This is null when the starting intent has no "mobile" extra; SwitchUserActivity fills it
        // with whatever is typed in its phone field.
        mDefaultMobile = getIntent().getStringExtra("mobile");
    }

    private void initView() {
        mCbAgreement = (CheckBox) findViewById(R.id.cb_agreement);

        mEtPhone = (EditText) findViewById(R.id.etLoginUsername);
        mEtCheckNum = (EditText) findViewById(R.id.etPwd);
        mEtName = (EditText) findViewById(R.id.etUsrName);
        mEtRecommend = (EditText) findViewById(R.id.etReferrer);

        mTvGetPhone = (Button) findViewById(R.id.btGetSmsCode);
        mTvRegister = (TextView) findViewById(R.id.btSave);

        mTvGetPhone.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvAgreement = (TextView) findViewById(R.id.tv_agreement);
        mTvAgreement.setOnClickListener(this);
        // Prefills the phone field so that a number typed on the login screen carries over.
        mEtPhone.setText(mDefaultMobile);
    }


    /**
     * 未同意服务协议时提示阅读协议
     *
     * @param view
     */
    public void onClickRegister(View view) {
        if (!mCbAgreement.isChecked()) {
            showToast("请阅读并同意《优牙服务协议》");
        } else {
            showToast("恭喜, 您已注册成功~");
        }
    }

    /**
     * 打开服务协议页面
     *
     * @param view
     */
    public void onClickAgreeMent(View view) {
        // Same navigation as the tv_agreement case in onClick; the request code lets
        // onActivityResult tick the agreement box.
        Intent intent = new Intent(mContext, AgreementActivity.class);
        startActivityForResult(intent, REQUEST_CODE_AGREEMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_AGREEMENT:
                // Any other result code, such as leaving the agreement screen with back, leaves
                // the checkbox as it was, so it is never unchecked here.
                if (resultCode == RESULT_OK) {
                    mCbAgreement.setChecked(true);
                }

                break;

            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks on views without a case are ignored.
        switch (v.getId()) {
            case R.id.btSave://注册动作
                doRegister();

                break;
            case R.id.btGetSmsCode:
                // 获取验证码
                getPhoneCode();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(mContext, AgreementActivity.class);
                startActivityForResult(intent, REQUEST_CODE_AGREEMENT);
                break;
        }
    }

    public void getPhoneCode() {
        // Only the length is checked. An empty field and anything shorter than 11 characters are
        // rejected, while longer input or non-digits go through to the task. Example: a
        // 7-character entry gets the too-short message.
        if (mEtPhone.getText().toString().length() == 0) {
            showToast("请填写手机号码后重试");
        } else if (mEtPhone.getText().toString().length() < 11) {
            showToast("手机位数不足11位,请确认后重试");
        } else {

            // Hides the soft keyboard before the task's progress indicator appears.
            Toolkits.closeIMS(mContext);
            GetRegeditVcodeTask task = new GetRegeditVcodeTask(mContext);
            task.setProgressVisiable(true);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object result) {
                    showToast("短信已经发送到手机" + mEtPhone.getText() + ",请注意查收.");
                    // 设置发送短信按钮不可用。
                    CountDownButton countDownButton = new CountDownButton(mTvGetPhone, 60 * 1000);
                    countDownButton.startCount();
                    mEtCheckNum.requestFocus();
                }

                @Override
                public void onFail(String message) {
                    showToast(message);
                }
            });
            task.execute(mEtPhone.getText().toString());
        }
    }

    /**
     * 执行注册动作
     */
    public void doRegister() {

        mPhone = mEtPhone.getText().toString();
        mCode = mEtCheckNum.getText().toString();
        // The referrer may be empty and is passed on unchanged.
        mRecPhone = mEtRecommend.getText().toString();
        mName = mEtName.getText().toString();


        // Checks run in the order code, then name, then agreement, and only the first failure is
        // shown; the phone number itself is not checked here.
        if (mCode == null || mCode.length() == 0) {
            Toast.makeText(mContext, "请输入短信验证码", Toast.LENGTH_LONG).show();
        } else if (mName == null || mName.length() == 0) {
            Toast.makeText(mContext, "请输入您的姓名", Toast.LENGTH_LONG).show();
        } else if (!mCbAgreement.isChecked()) {
            showToast("请阅读并同意《优雅服务协议》");
        } else {

            Toolkits.closeIMS(mContext);

            RegeditTask task = new RegeditTask(mContext);
            task.setProgressVisiable(true);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object result) {
                    showToast("恭喜, 注册成功!");
                    Intent intent = new Intent();
                    // The field is read again here and returned to the caller under the "mobile"
                    // key.
                    intent.putExtra("mobile", mEtPhone.getText().toString());
                    setResult(RESULT_OK, intent);
                    // Same broadcast action as SwitchUserActivity's login success, so receivers
                    // treat a registration like a login.
                    Intent mIntent = new Intent("BROADCAST_LOGIN_SUCC");
                    sendBroadcast(mIntent);
                    finish();
                }

                @Override
                public void onFail(String message) {
                    showToast(message);
                }
            });
            // Passed by position, in the order phone, code, name, referrer.
            task.execute(mPhone, mCode, mName, mRecPhone);


        }

    }

}
