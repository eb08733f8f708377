/*
 * Submits feedback to "feedback/submit" through the two-argument Communication constructor. It
 * then notifies the listener with either the response or the failure text.
 */
package cn.valvoria.niceteeth.communication.task;

import android.content.Context;

import cn.valvoria.niceteeth.communication.model.FeedBackReq;
import cn.valvoria.niceteeth.communication.model.FeedBackResp;
import cn.valvoria.niceteeth.communication.utils.Communication;

public class FeedBackTask extends BaseTask {
	private Communication<FeedBackReq, FeedBackResp> mCommunication = new Communication<FeedBackReq, FeedBackResp>(
			"feedback/submit", FeedBackResp.class);
	/**
	 * There is no default instance here, so setParams is required before execution.
	 */
	private FeedBackReq mReq;

	public FeedBackTask(Context context) {
		super(context);
	}

	public void setParams(FeedBackReq req) {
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
		// onSucc and onFail both read from the same Communication that sent this request, so the
		// reply belongs to this task.
		if (mOnTaskFinished != null) {
			if (rslt) {
				mOnTaskFinished.onSucc(mCommunication.getResponse());
			} else {
				mOnTaskFinished.onFail(mCommunication.getResultDesc());
			}
		}
	}
}
