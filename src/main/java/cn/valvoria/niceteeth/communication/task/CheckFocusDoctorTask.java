/*
 * Asks the server whether a doctor is followed, using a GET on "attention/isfocus", and reports
 * the answer to the listener. The caller sets the request through setParams and then runs the
 * task. The listener receives the parsed response on success or the result description on failure.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.CheckFocusDoctorReq;
import cn.valvoria.niceteeth.communication.model.CheckFocusDoctorResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class CheckFocusDoctorTask extends BaseTask {
	private Communication<CheckFocusDoctorReq, CheckFocusDoctorResp> mCommunication = new Communication<CheckFocusDoctorReq, CheckFocusDoctorResp>(
			"attention/isfocus", CheckFocusDoctorResp.class, Communication.OP_TYPE.GET);
	/**
	 * This stays null until setParams is called, so running the task first would pass null to
	 * excute.
	 */
	private CheckFocusDoctorReq mReq;

	public CheckFocusDoctorTask(Context context) {
		super(context);
	}

	public void setParams(CheckFocusDoctorReq req) {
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
		// When no listener is attached, the outcome is discarded.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}

}
