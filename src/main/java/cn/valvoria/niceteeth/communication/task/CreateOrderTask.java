/*
 * Sends a new appointment as a POST to "appointments". The listener then receives either the
 * parsed CreateOrderResp or the failure description. setParams swaps in the caller's request
 * before the task runs.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.CreateOrderReq;
import cn.valvoria.niceteeth.communication.model.CreateOrderResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class CreateOrderTask extends BaseTask {
	private Communication<CreateOrderReq, CreateOrderResp> mCommunication = new Communication<CreateOrderReq, CreateOrderResp>(
			"appointments", CreateOrderResp.class, Communication.OP_TYPE.POST);
	/**
	 * This starts as an empty request, so running without setParams posts a default-constructed
	 * body.
	 */
	private CreateOrderReq mReq = new CreateOrderReq();

	public CreateOrderTask(Context context) {
		super(context);
	}

	public void setParams(CreateOrderReq req) {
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
		// When the listener is null, both the response and the error text are dropped.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
