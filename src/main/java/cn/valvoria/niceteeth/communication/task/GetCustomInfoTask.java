/*
 * Retrieves customer information with a GET on "customers". It delivers either the
 * GetCustomInfoResp or the failure text to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.GetCustomInfoReq;
import cn.valvoria.niceteeth.communication.model.GetCustomInfoResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetCustomInfoTask extends BaseTask {
	private Communication<GetCustomInfoReq, GetCustomInfoResp> mCommunication = new Communication<GetCustomInfoReq, GetCustomInfoResp>(
			"customers", GetCustomInfoResp.class, Communication.OP_TYPE.GET);
	/**
	 * This is left null until setParams is called, and unlike the list tasks it has no default
	 * request.
	 */
	private GetCustomInfoReq mReq;

	public GetCustomInfoTask(Context context) {
		super(context);
	}

	public void setParams(GetCustomInfoReq req) {
		mReq = req;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Success is read from the same Communication right after excute, and onPostExecute later
		// fetches the response from it.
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
