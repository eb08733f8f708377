/*
 * Fetches the user's message list with a GET on "pushInfo/mylist". It passes either the
 * GetMessageResp or the failure description to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.GetMessageReq;
import cn.valvoria.niceteeth.communication.model.GetMessageResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetMessageTask extends BaseTask {
	private Communication<GetMessageReq, GetMessageResp> mCommunication = new Communication<GetMessageReq, GetMessageResp>(
			"pushInfo/mylist", GetMessageResp.class, Communication.OP_TYPE.GET);
	/**
	 * This default request allows running without setParams.
	 */
	private GetMessageReq mReq = new GetMessageReq();

	public GetMessageTask(Context context) {
		super(context);
	}

	public void setParams(GetMessageReq req) {
		mReq = req;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Only mReq is sent, and any execute arguments are ignored.
		mCommunication.excute(mReq);
		return mCommunication.isSuccess();
	}

	@Override
	protected void onPostExecute(Boolean rslt) {
		super.onPostExecute(rslt);
		// With a null listener, the fetched messages are dropped.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
