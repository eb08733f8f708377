/*
 * Loads doctor comments with a GET on "comments/doctor". It relays either the GetDoctorCommentResp
 * or the failure description to the listener. setParams may replace the default request before the
 * task runs.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.GetDoctorCommentReq;
import cn.valvoria.niceteeth.communication.model.GetDoctorCommentResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetDoctorCommentTask extends BaseTask {
	private Communication<GetDoctorCommentReq, GetDoctorCommentResp> mCommunication = new Communication<GetDoctorCommentReq, GetDoctorCommentResp>(
			"comments/doctor", GetDoctorCommentResp.class, Communication.OP_TYPE.GET);

	/**
	 * This begins as an empty request, so the doctor to query must come from the request the
	 * caller passes to setParams.
	 */
	private GetDoctorCommentReq mReq = new GetDoctorCommentReq();

	public GetDoctorCommentTask(Context context) {
		super(context);
	}

	public void setParams(GetDoctorCommentReq req) {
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
		// When no listener is set, onPostExecute does nothing beyond the base class call.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
