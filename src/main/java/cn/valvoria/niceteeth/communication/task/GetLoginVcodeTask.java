/*
 * Requests a login vcode through "login/sendLoginVcode" for the mobile number passed as the first
 * execute argument. It uses the two-argument Communication constructor. The listener receives
 * either the response or the failure description.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;
import android.text.TextUtils;

import cn.valvoria.niceteeth.communication.model.LoginVcodeReq;
import cn.valvoria.niceteeth.communication.model.LoginVcodeResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetLoginVcodeTask extends BaseTask {

	/**
	 * This keeps the number from the last run so it is available after doInBackground returns.
	 */
	private String mMobile;
	private Communication<LoginVcodeReq, LoginVcodeResp> mCommunication = new Communication<LoginVcodeReq, LoginVcodeResp>(
			"login/sendLoginVcode", LoginVcodeResp.class);

	public GetLoginVcodeTask(Context context) {
		super(context);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// At least one argument is required, because an empty argument array throws
		// ArrayIndexOutOfBoundsException here.
		mMobile = params[0];
		// A null or empty number skips the request entirely. For example, execute("") returns
		// false and onFail receives whatever getResultDesc holds without a call.
		if (!TextUtils.isEmpty(mMobile)) {
			LoginVcodeReq req = new LoginVcodeReq();
			req.mobile = mMobile;
			mCommunication.excute(req);
			return mCommunication.isSuccess();
		}
		return false;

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
