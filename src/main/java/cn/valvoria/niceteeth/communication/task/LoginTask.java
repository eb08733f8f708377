/*
 * Logs in by sending a LoginReq with the two task arguments and the device's phone model to
 * login/login. When setDelay(true) was called, doInBackground also waits until at least DELAY_TIME
 * has passed since it began. On success onPostExecute gives the LoginResp to the listener, then
 * stores the session and Easemob details through SettingUtil, and the portrait path through
 * HXPreferenceUtils.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;
import android.text.TextUtils;

import cn.valvoria.niceteeth.common.Log;
import cn.valvoria.niceteeth.communication.model.LoginReq;
import cn.valvoria.niceteeth.communication.model.LoginResp;
import cn.valvoria.niceteeth.communication.utils.Communication;
import cn.valvoria.niceteeth.utils.DeviceUtils;
import cn.valvoria.niceteeth.utils.SettingUtil;

import com.easemob.applib.utils.HXPreferenceUtils;

public class LoginTask extends BaseTask {

    private static final int DELAY_TIME = 3000;

    private String mMobile;
    private String mPasswd;
    private Communication<LoginReq, LoginResp> mCommunication = new Communication<LoginReq, LoginResp>(
            "login/login", LoginResp.class);
    private long mStartTime;
    private boolean mMinDelayFlg = false;

    public LoginTask(Context context) {
        super(context);
    }

    public void setDelay(boolean flag) {
        mMinDelayFlg = flag;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Log.e("devtag", "LoginTask");
        // Taken before the argument checks, so the minimum time also covers the path where no
        // request is sent.
        initDelayTimer();
        mMobile = params[0];
        // Requires at least two arguments; the second is sent as vCode.
        mPasswd = params[1];
        boolean result = false;
        if (!TextUtils.isEmpty(mMobile) && !TextUtils.isEmpty(mPasswd)) {
            LoginReq req = new LoginReq();
            req.mobile = mMobile;
            req.vCode = mPasswd;
            req.mobileType = DeviceUtils.getPhoneModelLong();
            mCommunication.excute(req);
            result = mCommunication.isSuccess();
        }
        // Runs after both a successful and a failed or skipped login, so every outcome waits out
        // the minimum time.
        delayIfNecessary();
        return result;
    }

    @Override
    protected void onPostExecute(Boolean rslt) {
        super.onPostExecute(rslt);

        // All storage below sits inside the listener check and after onSucc returns, so without a
        // listener nothing is saved, and the listener cannot yet read the new token from
        // SettingUtil.
        if (mOnTaskFinished != null) {
            if (rslt) {
                mOnTaskFinished.onSucc(mCommunication.getResponse());
                SettingUtil.setUserMobile(mContext, mMobile);
                SettingUtil.setToken(mContext, mCommunication.getResponse().token);
                SettingUtil.setCustomerId(mContext, mCommunication.getResponse().id);
        	    
        		SettingUtil.setEasemobUserName(mContext, mCommunication.getResponse().getEasemobUserName());
        		SettingUtil.setEasemobPassword(mContext, mCommunication.getResponse().getEasemobPassword());
        		
        		HXPreferenceUtils.getInstance().setRelCurrentUserAvatar(mCommunication.getResponse().getPortraitPath());
            } else {
                mOnTaskFinished.onFail(mCommunication.getResultDesc());
            }
        }
    }

    private void initDelayTimer() {
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Remaining wait is DELAY_TIME minus elapsed time; a 1200 ms request gives 3000 - 1200 = 1800
     * ms, one over 3000 ms gives a negative value.
     */
    private long getShouldDelayTime() {
        long cost = System.currentTimeMillis() - mStartTime;
        return DELAY_TIME - cost;
    }

    // Keeps the task running for at least DELAY_TIME ms when enabled
    private void delayIfNecessary() {
        if (mMinDelayFlg) {
            long delayTime = getShouldDelayTime();
            // Values above DELAY_TIME only arise if the system clock went backwards since the
            // start time; they are skipped instead of slept.
            if (delayTime > 0 && delayTime <= DELAY_TIME)
                try {
                    Thread.sleep(delayTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
        }
    }
}
