/*
 * Sends a SetPeopleReq to customers/commonUser. doInBackground returns the success flag, and
 * onPostExecute passes the SetPeopleResp or the result description to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.SetPeopleReq;
import cn.valvoria.niceteeth.communication.model.SetPeopleResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class SetPeopleTask extends BaseTask {

    /**
     * Starts null, so without setParams the request handed to excute is null.
     */
    private SetPeopleReq mReq;
    private Communication<SetPeopleReq, SetPeopleResp> mCommunication = new Communication<SetPeopleReq, SetPeopleResp>(
            "customers/commonUser", SetPeopleResp.class);

    public SetPeopleTask(Context context) {
        super(context);
    }

    public void setParams(SetPeopleReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The task arguments are ignored.
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // The response reaches the caller only through a registered listener.
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
