/*
 * Lists doctors with a GET on "doctors". It passes either the DoctorsResp or the failure
 * description to the listener once the request finishes.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.DoctorsReq;
import cn.valvoria.niceteeth.communication.model.DoctorsResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetDoctorsTask extends BaseTask {
	private Communication<DoctorsReq, DoctorsResp> mCommunication = new Communication<DoctorsReq, DoctorsResp>(
			"doctors", DoctorsResp.class, Communication.OP_TYPE.GET);

	/**
	 * This is an empty default, which a caller can swap out with setParams to change the query.
	 */
	private DoctorsReq mReq = new DoctorsReq();

	public GetDoctorsTask(Context context) {
		super(context);
	}

	public void setParams(DoctorsReq req) {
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
		// A missing listener means the fetched list is discarded.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
