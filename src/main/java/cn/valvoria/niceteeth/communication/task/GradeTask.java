/*
 * Sends a GradeReq to appointments/comment and reports the GradResp or the failure description to
 * the listener. setParams supplies the request before the task runs.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.GradResp;
import cn.valvoria.niceteeth.communication.model.GradeReq;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GradeTask extends BaseTask {

    /**
     * Starts null, so without setParams the request handed to excute is null.
     */
    private GradeReq mReq;
    private Communication<GradeReq, GradResp> mCommunication = new Communication<GradeReq, GradResp>(
            "appointments/comment", GradResp.class);

    public GradeTask(Context context) {
        super(context);
    }

    public void setParams(GradeReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Success is judged only by isSuccess on this Communication.
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // The listener is optional; without one the result is not delivered anywhere.
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
