/*
 * Retrieves the followed doctors with a GET on "attention/list". It reports either the
 * GetFocusListResp or the failure description to the listener. The caller may pass its own request
 * through setParams before running the task.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.GetFocusListReq;
import cn.valvoria.niceteeth.communication.model.GetFocusListResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetFocusDoctorsTask extends BaseTask {
	private Communication<GetFocusListReq, GetFocusListResp> mCommunication = new Communication<GetFocusListReq, GetFocusListResp>(
			"attention/list", GetFocusListResp.class, Communication.OP_TYPE.GET);
	/**
	 * The default request allows running without setParams.
	 */
	private GetFocusListReq mReq = new GetFocusListReq();

	public GetFocusDoctorsTask(Context context) {
		super(context);
	}

	public void setParams(GetFocusListReq req) {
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
			// Only one of onSucc and onFail is called, chosen by the Boolean that doInBackground
			// returned.
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
