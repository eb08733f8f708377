/*
 * Shows a feedback form and sends its text to the server. onCreate inflates the layout and lets
 * ButterKnife fill content and route commit clicks to onCommitClick. On click, non-empty text is
 * packed with the current customer id into a FeedBackReq and sent by a FeedBackTask, whose
 * callbacks show a toast and, on success, close the screen.
 */
package cn.valvoria.niceteeth.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valvoria.niceteeth.R;
import cn.valvoria.niceteeth.common.MyActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.communication.model.FeedBackReq;
import cn.valvoria.niceteeth.communication.task.FeedBackTask;
import cn.valvoria.niceteeth.communication.task.OnTaskFinished;
import cn.valvoria.niceteeth.widget.TitleBar;

public class Talk2usActivity extends MyActivity {

    private TitleBar titlebar;
    private TextView commit;
    @Bind(R.id.content) EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_talk2us);
        // bind must follow setContentView because it looks views up in the inflated layout; called
        // earlier, content could not be found.
        ButterKnife.bind(this);
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        commit = (TextView)findViewById(R.id.commit);
    }

    @OnClick(R.id.commit)
    public void onCommitClick(){
        // Only an empty string is rejected; text made only of spaces passes and is sent.
        if (content.getText().toString().length() == 0) {
            showToast("请输入您的建议或批评后提交");
        } else {
            FeedBackTask task = new FeedBackTask(mContext);
            FeedBackReq req = new FeedBackReq();
            req.content = content.getText().toString();
            // The customer id is read from the application-wide static at click time, not when the
            // screen opened.
            req.customerId = MyApplication.mCustomerId;
            task.setParams(req);
            task.setOnTaskFinished(new OnTaskFinished() {
                @Override
                public void onSucc(Object response) {
                    showToast("提交成功，谢谢您的评价！");
                    // The screen closes only on success, so after a failure toast the typed text
                    // stays for another try.
                    Talk2usActivity.this.finish();
                }
                @Override
                public void onFail(String message) {
                    showToast("提交失败："+message);
                }
            });
            task.execute();
        }
    }
}
