/*
 * Lists hospitals with a GET on "hospitals". The HospitalsResp or the failure description is
 * handed to the listener when the task ends.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.HospitalsReq;
import cn.valvoria.niceteeth.communication.model.HospitalsResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetHospitalsTask extends BaseTask {
	private Communication<HospitalsReq, HospitalsResp> mCommunication = new Communication<HospitalsReq, HospitalsResp>(
			"hospitals", HospitalsResp.class, Communication.OP_TYPE.GET);
	/**
	 * An empty default request is sent unless setParams replaces it.
	 */
	private HospitalsReq mReq = new HospitalsReq();

	public GetHospitalsTask(Context context) {
		super(context);
	}

	public void setParams(HospitalsReq req) {
		mReq = req;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// The execute arguments are ignored, so filters must be set on the request object.
		mCommunication.excute(mReq);
		return mCommunication.isSuccess();
	}

	@Override
	protected void onPostExecute(Boolean rslt) {
		super.onPostExecute(rslt);
		// With no listener, nothing is delivered.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
