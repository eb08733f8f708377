/*
 * Fetches hospital comments with a GET on "comments/hospital". It hands either the
 * GetHospitalCommentResp or the failure description to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.GetHospitalCommentReq;
import cn.valvoria.niceteeth.communication.model.GetHospitalCommentResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetHospitalCommentTask extends BaseTask {
	private Communication<GetHospitalCommentReq, GetHospitalCommentResp> mCommunication = new Communication<GetHospitalCommentReq, GetHospitalCommentResp>(
			"comments/hospital", GetHospitalCommentResp.class, Communication.OP_TYPE.GET);

	/**
	 * This starts empty, so the hospital being queried must come from the request passed to
	 * setParams.
	 */
	private GetHospitalCommentReq mReq = new GetHospitalCommentReq();

	public GetHospitalCommentTask(Context context) {
		super(context);
	}

	public void setParams(GetHospitalCommentReq req) {
		// Only the reference is kept, so the caller should not reuse the same request object for
		// another in-flight task.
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
			// When the listener is null, the result is dropped.
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
