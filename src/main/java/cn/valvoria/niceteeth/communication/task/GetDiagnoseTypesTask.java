/*
 * Fetches diagnosis types with a GET on "diagnosetypes". The DiagnoseTypeResp goes to onSucc, or
 * the result description goes to onFail.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.DiagnoseTypeReq;
import cn.valvoria.niceteeth.communication.model.DiagnoseTypeResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class GetDiagnoseTypesTask extends BaseTask {
	private Communication<DiagnoseTypeReq, DiagnoseTypeResp> mCommunication = new Communication<DiagnoseTypeReq, DiagnoseTypeResp>(
			"diagnosetypes", DiagnoseTypeResp.class, Communication.OP_TYPE.GET);

	/**
	 * The default request lets the task run without setParams.
	 */
	private DiagnoseTypeReq mReq = new DiagnoseTypeReq();

	public GetDiagnoseTypesTask(Context context) {
		super(context);
	}

	public void setParams(DiagnoseTypeReq req) {
		// This replaces the default, so passing null here would hand null to excute.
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
		// Without a listener, the response is never read and is lost.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
