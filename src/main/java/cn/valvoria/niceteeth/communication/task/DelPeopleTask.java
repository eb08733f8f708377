/*
 * Deletes a common user through "customers/deleteCommonUser" and hands the outcome to the
 * listener. It uses the Communication constructor that takes no operation type. On success the
 * listener gets the parsed response, and on failure it gets the result description.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.DelPeopleReq;
import cn.valvoria.niceteeth.communication.model.DelPeopleResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class DelPeopleTask extends BaseTask {
	private Communication<DelPeopleReq, DelPeopleResp> mCommunication = new Communication<DelPeopleReq, DelPeopleResp>(
			"customers/deleteCommonUser", DelPeopleResp.class);
	/**
	 * There is no default request, so setParams must be called before the task runs.
	 */
	private DelPeopleReq mReq;

	public DelPeopleTask(Context context) {
		super(context);
	}

	public void setParams(DelPeopleReq req) {
		mReq = req;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// The success flag read next reflects this call, because each task owns its own
		// Communication.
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
