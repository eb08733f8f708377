/*
 * Submits a timed goods order by POSTing the PostSeckillReq from setParams, or an empty default,
 * to the timedGoods path. onPostExecute gives the listener the PostSeckillResp or the result
 * description.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.PostSeckillReq;
import cn.valvoria.niceteeth.communication.model.PostSeckillResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class SubmitSeckillTask extends BaseTask {

    /**
     * Non-null default, so running without setParams still sends a request object.
     */
    private PostSeckillReq mReq = new PostSeckillReq();
    private Communication<PostSeckillReq, PostSeckillResp> mCommunication = new Communication<PostSeckillReq, PostSeckillResp>(
            "timedGoods", PostSeckillResp.class, Communication.OP_TYPE.POST);

    public SubmitSeckillTask(Context context) {
        super(context);
    }

    public void setParams(PostSeckillReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Only mReq is sent; the String arguments of the task are unused.
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // Without a listener the outcome is discarded.
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
