/*
 * Sends a PraiseDoctorReq to doctors/praise. The outcome goes to the listener as a
 * PraiseDoctorResp on success, or as the result description on failure. The request must be
 * supplied through setParams first.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.PraiseDoctorReq;
import cn.valvoria.niceteeth.communication.model.PraiseDoctorResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class PraiseDoctorTask extends BaseTask {

    /**
     * Starts null, so without setParams the request handed to excute is null.
     */
    private PraiseDoctorReq mReq;
    private Communication<PraiseDoctorReq, PraiseDoctorResp> mCommunication = new Communication<PraiseDoctorReq, PraiseDoctorResp>(
            "doctors/praise", PraiseDoctorResp.class);

    public PraiseDoctorTask(Context context) {
        super(context);
    }

    public void setParams(PraiseDoctorReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Only mReq is sent; task arguments are ignored.
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // The result reaches the caller only through a registered listener.
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
