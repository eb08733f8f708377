/*
 * Loads the user's coupon list with a GET on "coupons/mylist". The caller may replace the default
 * request through setParams and then runs the task. The CuponsResp or the failure description
 * arrives through the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.CuponsReq;
import cn.valvoria.niceteeth.communication.model.CuponsResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetCuponsTask extends BaseTask {
	private Communication<CuponsReq, CuponsResp> mCommunication = new Communication<CuponsReq, CuponsResp>(
			"coupons/mylist", CuponsResp.class, Communication.OP_TYPE.GET);
	/**
	 * The default request lets the task run with no setParams call.
	 */
	private CuponsReq mReq = new CuponsReq();

	public GetCuponsTask(Context context) {
		super(context);
	}

	public void setParams(CuponsReq req) {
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
			// rslt selects exactly one callback, so the listener never receives both onSucc and
			// onFail for one run.
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
