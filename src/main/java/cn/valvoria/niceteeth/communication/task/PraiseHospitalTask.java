/*
 * Sends a PraiseHospitalReq to hospitals/praise. doInBackground returns only the success flag, and
 * onPostExecute reads the PraiseHospitalResp or the result description from the same Communication
 * for the listener. setParams must supply the request beforehand.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.PraiseHospitalReq;
import cn.valvoria.niceteeth.communication.model.PraiseHospitalResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class PraiseHospitalTask extends BaseTask {

    /**
     * Starts null, so without setParams the request handed to excute is null.
     */
    private PraiseHospitalReq mReq;
    private Communication<PraiseHospitalReq, PraiseHospitalResp> mCommunication = new Communication<PraiseHospitalReq, PraiseHospitalResp>(
            "hospitals/praise", PraiseHospitalResp.class);

    public PraiseHospitalTask(Context context) {
        super(context);
    }

    public void setParams(PraiseHospitalReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Task arguments are ignored; mReq is the only input.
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
