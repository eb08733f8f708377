/*
 * Retrieves appointment records with a GET request on appointments/mylist. doInBackground sends
 * the GetRecordReq from setParams, or an empty default, and returns the success flag.
 * onPostExecute passes the GetRecordResp or the result description to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.GetRecordReq;
import cn.valvoria.niceteeth.communication.model.GetRecordResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetRecordTask extends BaseTask {

    /**
     * Non-null default, so setParams is optional.
     */
    private GetRecordReq mReq = new GetRecordReq();
    private Communication<GetRecordReq, GetRecordResp> mCommunication = new Communication<GetRecordReq, GetRecordResp>(
            "appointments/mylist", GetRecordResp.class, Communication.OP_TYPE.GET);

    public GetRecordTask(Context context) {
        super(context);
    }

    public void setParams(GetRecordReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Only mReq is sent; the String arguments passed to the task are ignored.
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // Nothing is reported when no listener is set.
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
