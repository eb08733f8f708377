/*
 * Sends a RegeditVcodeReq to login/sendResgisterVcode. The request carries the mobile number
 * passed as the first task argument. Only the success flag travels from doInBackground to
 * onPostExecute, where the listener gets the RegeditVcodeResp or the result description.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;
import android.text.TextUtils;

import cn.valvoria.niceteeth.communication.model.RegeditVcodeReq;
import cn.valvoria.niceteeth.communication.model.RegeditVcodeResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetRegeditVcodeTask extends BaseTask {

    private String mMobile;
    /**
     * Built with the two-argument constructor, so no operation type is chosen here.
     */
    private Communication<RegeditVcodeReq, RegeditVcodeResp> mCommunication = new Communication<RegeditVcodeReq, RegeditVcodeResp>(
            "login/sendResgisterVcode", RegeditVcodeResp.class);

    public GetRegeditVcodeTask(Context context) {
        super(context);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Only the first argument is read; calling the task with no arguments throws before any
        // request is built.
        mMobile = params[0];
        boolean result = false;
        // A null or empty mobile skips the request and returns false, so onFail then reports the
        // description of a Communication that never ran.
        if (!TextUtils.isEmpty(mMobile)) {
            RegeditVcodeReq req = new RegeditVcodeReq();
            req.mobile = mMobile;
            mCommunication.excute(req);
            result = mCommunication.isSuccess();
        }
        return result;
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
