/*
 * Posts a comment with a POST request on the comments path. The PostCommentReq set through
 * setParams, or an empty default, is sent in doInBackground. onPostExecute gives the listener the
 * PostCommentResp or the result description.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.PostCommentReq;
import cn.valvoria.niceteeth.communication.model.PostCommentResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class PostCommentTask extends BaseTask {

    /**
     * Non-null default, so the task can run before setParams is called.
     */
    private PostCommentReq mReq = new PostCommentReq();
    private Communication<PostCommentReq, PostCommentResp> mCommunication = new Communication<PostCommentReq, PostCommentResp>(
            "comments", PostCommentResp.class, Communication.OP_TYPE.POST);

    public PostCommentTask(Context context) {
        super(context);
    }

    public void setParams(PostCommentReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The String arguments of the task are ignored; only mReq is sent.
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // No listener means the result is silently dropped.
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
