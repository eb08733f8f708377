/*
 * Lets a customer write and post a comment about a target. onCreate binds views, reads the doctor
 * id and comment type from the intent, and then gives the title bar a phone-call action.
 * submitComment validates the text and ids, disables the button and sends a PostCommentReq through
 * PostCommentTask. On success it returns a result to the caller after one second and closes. On
 * failure it shows the message and re-enables the button.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.Const;
import cn.valvoria.niceteeth.communication.model.PostCommentReq;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.communication.task.PostCommentTask;
import cn.valvoria.niceteeth.utils.ToastUtil;
import cn.valvoria.niceteeth.widget.MakePhoneCallDialog;
import cn.valvoria.niceteeth.widget.thanos.CustomTitleBar;

public class CustomerCommentActivity extends MyActivity {

    @Bind(R.id.widget_titlebar)
    CustomTitleBar mTitleBar;

    @Bind(R.id.ed_comment_content)
    EditText mEtComment;

    @Bind(R.id.btn_comment_submit)
    Button mBtnSubmit;

    /**
     * A missing intent extra gives -1. targetId starts at 0 and is taken from the intent only when
     * type is 2.
     */
    private int targetId, type;


    /**
     * Created while the activity is constructed on the main thread, so the delayed runnable posted
     * to it runs there too.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cust_comment);

        ButterKnife.bind(this);
        initData();

        initView();
    }

    private void initData() {

        int doctorId = getIntent().getIntExtra("EXTRA_INTENT_DOCTORID", -1);
        type = getIntent().getIntExtra("EXTRA_INTENT_COMMENT_TYPE", -1);

        // For type 2 the target is the doctor. For any other type targetId stays 0; for example,
        // type 1 posts targetId "0".
        if (type == 2)
            targetId = doctorId;
    }

    private void initView() {
        mTitleBar.setOnActionTextClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakePhoneCallDialog dialog = new MakePhoneCallDialog(CustomerCommentActivity.this);
                dialog.show();
            }
        });
    }


    @OnClick(R.id.btn_comment_submit)
    void submitComment() {

        String content = mEtComment.getText().toString().trim();


        // Checks run in order: empty text first, then the ids. Type 2 without a doctor extra gives
        // targetId -1, and a missing type gives type -1; both show the parameter-error toast and
        // send nothing.
        if (TextUtils.isEmpty(content)) ToastUtil.toast("请输入评论内容");
        else if (targetId < 0 || type < 0) ToastUtil.toast("参数传递异常");
        else {
            // Disabled before the request so a second tap can't post a duplicate. Only onFail
            // enables it again, because on success the screen closes.
            mBtnSubmit.setEnabled(false);

            PostCommentReq req = new PostCommentReq();
            req.content = content;
            // The request carries every id as a string, so each number is converted to text here.
            req.customerId = "" + MyApplication.mCustomerId;
            req.targetId = "" + targetId;
            req.type = "" + type;

            PostCommentTask task = new PostCommentTask(this);
            task.setProgressVisiable(true);
            task.setParams(req);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object response) {

                    showToast("评价提交成功");
                    // The one-second delay leaves the success toast visible before the screen
                    // closes.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This result code with the original intent tells the caller that the
                            // comment was posted.
                            setResult(Const.ActivityResultCode.REQUEST_CODE_DOCTOR_COMMENT, getIntent());
                            finish();
                        }
                    }, 1000);


                }

                @Override
                public void onFail(String message) {

                    // The server's message is appended to the failure text, and the button is
                    // enabled again so the user can retry.
                    showToast("提交失败：" + message);
                    mBtnSubmit.setEnabled(true);

                }
            });
            task.execute();

        }

    }
}
