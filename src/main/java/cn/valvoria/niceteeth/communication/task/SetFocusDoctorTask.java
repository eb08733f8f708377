/*
 * Sends a SetFocusDoctorReq to attention/focus. The SetFocusDoctorResp or the result description
 * is passed to the listener. The request must be set through setParams before the task runs.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.SetFocusDoctorReq;
import cn.valvoria.niceteeth.communication.model.SetFocusDoctorResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class SetFocusDoctorTask extends BaseTask {

    /**
     * Starts null, so without setParams the request handed to excute is null.
     */
    private SetFocusDoctorReq mReq;
    private Communication<SetFocusDoctorReq, SetFocusDoctorResp> mCommunication = new Communication<SetFocusDoctorReq, SetFocusDoctorResp>(
            "attention/focus", SetFocusDoctorResp.class);

    public SetFocusDoctorTask(Context context) {
        super(context);
    }

    public void setParams(SetFocusDoctorReq req) {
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
