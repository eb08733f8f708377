/*
 * Loads common user entries with a GET request on customers/commonUserList. doInBackground sends
 * the GetPeopleListReq given through setParams, or an empty default one. onPostExecute routes the
 * GetPeopleListResp or the failure description to the OnTaskFinished listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.GetPeopleListReq;
import cn.valvoria.niceteeth.communication.model.GetPeopleListResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetPeopleTask extends BaseTask {

    /**
     * The default instance lets the task run even if setParams is never called.
     */
    private GetPeopleListReq mReq = new GetPeopleListReq();
    private Communication<GetPeopleListReq, GetPeopleListResp> mCommunication = new Communication<GetPeopleListReq, GetPeopleListResp>(
            "customers/commonUserList", GetPeopleListResp.class, Communication.OP_TYPE.GET);

    public GetPeopleTask(Context context) {
        super(context);
    }

    public void setParams(GetPeopleListReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The same Communication object is read again in onPostExecute for the response and result
        // description.
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        if (mOnTaskFinished != null) {
            if (rslt) {
                // rslt comes straight from isSuccess, so onSucc receives the response only when
                // the exchange reported success.
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
