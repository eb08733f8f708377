/*
 * Loads home screen data with a GET on "home/index". It passes the HomeResp on success, or the
 * result description on failure, to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.HomeReq;
import cn.valvoria.niceteeth.communication.model.HomeResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetHomeInfoTask extends BaseTask {
	private Communication<HomeReq, HomeResp> mCommunication = new Communication<HomeReq, HomeResp>(
			"home/index", HomeResp.class, Communication.OP_TYPE.GET);
	/**
	 * This default lets the task run without setParams.
	 */
	private HomeReq mReq = new HomeReq();

	public GetHomeInfoTask(Context context) {
		super(context);
	}

	public void setParams(HomeReq req) {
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
		// When no listener is registered, the data is fetched but never delivered.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
