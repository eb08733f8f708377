/*
 * Registers a user by POSTing a RegeditReq built from four task arguments to login/usersregister.
 * On success onPostExecute stores the returned token and customer id through SettingUtil. It then
 * reports the RegeditResp or the result description to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.RegeditReq;
import cn.valvoria.niceteeth.communication.model.RegeditResp;
import cn.valvoria.niceteeth.communication.utils.Communication;
import cn.valvoria.niceteeth.utils.DeviceUtils;
import cn.valvoria.niceteeth.utils.SettingUtil;

public class RegeditTask extends BaseTask {

    private Communication<RegeditReq, RegeditResp> mCommunication = new Communication<RegeditReq, RegeditResp>(
            "login/usersregister", RegeditResp.class, Communication.OP_TYPE.POST);

    public RegeditTask(Context context) {
        super(context);
    }

    @Override
    protected Boolean doInBackground(String... params) {// [mobile,
                                                        // vCode, name,
        // invitingMobile]
        RegeditReq req = new RegeditReq();
        // Needs at least four arguments or indexing throws; the mobile number is sent both as
        // mobile and as account.
        req.mobile = params[0];
        req.account = params[0];
        req.vCode = params[1];
        // Each request also carries the device's phone model.
        req.mobileType = DeviceUtils.getPhoneModelLong();
        req.name = params[2];
        // None of the four arguments is checked for null or emptiness before sending.
        req.invitingMobile = params[3];
        mCommunication.excute(req);
        return mCommunication.isSuccess();
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // The token and id are saved before the listener runs, and also when none is set; the
        // mobile and chat credentials are not stored here.
        if (rslt) {
            SettingUtil.setToken(mContext, mCommunication.getResponse().token);
            SettingUtil.setCustomerId(mContext, mCommunication.getResponse().id);
        }
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

}
