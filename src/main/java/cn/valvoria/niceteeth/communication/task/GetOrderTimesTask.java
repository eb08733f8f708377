/*
 * Fetches doctor reservation times with a GET request on the doctorReservations path. A caller may
 * pass a DoctorResTimesReq through setParams before running the task. doInBackground sends it and
 * returns whether the exchange succeeded. onPostExecute then hands the parsed DoctorResTimesResp
 * to the listener's onSucc, or the result description to onFail.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.DoctorResTimesReq;
import cn.valvoria.niceteeth.communication.model.DoctorResTimesResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetOrderTimesTask extends BaseTask {

    /**
     * Starts as a freshly constructed request, so running without setParams still sends a non-null
     * DoctorResTimesReq.
     */
    private DoctorResTimesReq mReq = new DoctorResTimesReq();
    private Communication<DoctorResTimesReq, DoctorResTimesResp> mCommunication = new Communication<DoctorResTimesReq, DoctorResTimesResp>(
            "doctorReservations", DoctorResTimesResp.class, Communication.OP_TYPE.GET);

    public GetOrderTimesTask(Context context) {
        super(context);
    }

    public void setParams(DoctorResTimesReq req) {
        // Replaces the request object; it only has an effect if called before doInBackground reads
        // mReq.
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // With no listener registered, the outcome is dropped once the base class step has run.
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
