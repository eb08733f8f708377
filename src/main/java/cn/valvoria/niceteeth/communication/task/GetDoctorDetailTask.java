/*
 * Fetches one doctor's details with a GET on "doctors/detailAction". Unlike the other tasks, the
 * response class is the Doctor model itself, so onSucc receives a Doctor rather than a wrapper
 * response.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.DoctorDetailReq;
import cn.valvoria.niceteeth.communication.utils.Communication;
import cn.valvoria.niceteeth.model.thanos.Doctor;

public class GetDoctorDetailTask extends BaseTask {
	private Communication<DoctorDetailReq, Doctor> mCommunication = new Communication<DoctorDetailReq, Doctor>(
			"doctors/detailAction", Doctor.class, Communication.OP_TYPE.GET);

	/**
	 * The default request is sent unless setParams supplies another.
	 */
	private DoctorDetailReq mReq = new DoctorDetailReq();

	public GetDoctorDetailTask(Context context) {
		super(context);
	}

	public void setParams(DoctorDetailReq req) {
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
			if (rslt) {
				// The listener receives the Doctor parsed by Communication and must cast it to
				// that type.
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
