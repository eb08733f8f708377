/*
 * Fetches nearby timed goods with a GET request on timedGoods/nearby. The GetSeckillReq set
 * through setParams, or an empty default, is sent in doInBackground. onPostExecute hands the
 * GetSeckillResp or the result description to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.GetSeckillReq;
import cn.valvoria.niceteeth.communication.model.GetSeckillResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetSeckillTask extends BaseTask {

    /**
     * Default instance so the task can run without setParams.
     */
    private GetSeckillReq mReq = new GetSeckillReq();
    private Communication<GetSeckillReq, GetSeckillResp> mCommunication = new Communication<GetSeckillReq, GetSeckillResp>(
            "timedGoods/nearby", GetSeckillResp.class, Communication.OP_TYPE.GET);

    public GetSeckillTask(Context context) {
        super(context);
    }

    public void setParams(GetSeckillReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The task arguments are not used; all input comes from mReq.
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
