/*
 * Updates customer information by sending the CustomInfoReq from setParams to customers/update.
 * The listener then receives the CustomInfoResp or the result description.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.CustomInfoReq;
import cn.valvoria.niceteeth.communication.model.CustomInfoResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class SetCustomInfoTask extends BaseTask {

    /**
     * Starts null, so without setParams the request handed to excute is null.
     */
    private CustomInfoReq mReq;
    private Communication<CustomInfoReq, CustomInfoResp> mCommunication = new Communication<CustomInfoReq, CustomInfoResp>(
            "customers/update", CustomInfoResp.class);

    public SetCustomInfoTask(Context context) {
        super(context);
    }

    public void setParams(CustomInfoReq req) {
        mReq = req;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Task arguments are ignored; success is whatever isSuccess reports.
        mCommunication.excute(mReq);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // Without a listener the outcome is not delivered.
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
