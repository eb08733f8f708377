/*
 * Gets one hospital's details with a GET on "hospitals/detailAction". It forwards either the
 * HospitalDetailResp or the failure description to the listener.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.HospitalDetailReq;
import cn.valvoria.niceteeth.communication.model.HospitalDetailResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetHospitalDetailTask extends BaseTask {
	private Communication<HospitalDetailReq, HospitalDetailResp> mCommunication = new Communication<HospitalDetailReq, HospitalDetailResp>(
			"hospitals/detailAction", HospitalDetailResp.class, Communication.OP_TYPE.GET);
	/**
	 * This begins as an empty request, so the hospital being asked for comes from the request
	 * passed to setParams.
	 */
	private HospitalDetailReq mReq = new HospitalDetailReq();

	public GetHospitalDetailTask(Context context) {
		super(context);
	}

	public void setParams(HospitalDetailReq req) {
		mReq = req;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// The task's parameters are ignored, and only mReq is sent.
		mCommunication.excute(mReq);
		return mCommunication.isSuccess();
	}

	@Override
	protected void onPostExecute(Boolean rslt) {
		super.onPostExecute(rslt);
		if (mOnTaskFinished != null) {
			// The parsed detail response goes to onSucc, and the error text goes to onFail.
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
