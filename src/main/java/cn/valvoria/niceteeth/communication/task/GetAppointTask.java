/*
 * Fetches the user's appointment list with a GET on "appointments/mylist". It forwards either the
 * parsed AppointResp or the error description to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.AppointReq;
import cn.valvoria.niceteeth.communication.model.AppointResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetAppointTask extends BaseTask {
	private Communication<AppointReq, AppointResp> mCommunication = new Communication<AppointReq, AppointResp>(
			"appointments/mylist", AppointResp.class, Communication.OP_TYPE.GET);
	/**
	 * This defaults to a new AppointReq, so the task can run without setParams.
	 */
	private AppointReq mReq = new AppointReq();

	public GetAppointTask(Context context) {
		super(context);
	}

	/**
	 * This stores the caller's reference rather than a copy, so changes the caller makes before
	 * the request is sent are included.
	 */
	public void setParams(AppointReq req) {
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
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
