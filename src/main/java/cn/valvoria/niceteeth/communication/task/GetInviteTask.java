/*
 * Fetches invite content with a GET on "customers/inviteContent" and reports either the
 * GetInviteResp or the failure description to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.EmptyReq;
import cn.valvoria.niceteeth.communication.model.GetInviteResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetInviteTask extends BaseTask {
	/**
	 * There is no setParams here, since the endpoint takes no request data.
	 */
	private Communication<EmptyReq, GetInviteResp> mCommunication = new Communication<EmptyReq, GetInviteResp>(
			"customers/inviteContent", GetInviteResp.class, Communication.OP_TYPE.GET);

	public GetInviteTask(Context context) {
		super(context);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// A fresh EmptyReq is built on every run, and the execute arguments are ignored.
		mCommunication.excute(new EmptyReq());
		return mCommunication.isSuccess();
	}

	@Override
	protected void onPostExecute(Boolean rslt) {
		super.onPostExecute(rslt);
		// When no listener is attached, the invite content is discarded.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
