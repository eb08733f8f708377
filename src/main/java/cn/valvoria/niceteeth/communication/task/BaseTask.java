/*
 * AsyncTask base whose string arguments produce a Boolean result. If setProgressVisiable(true) is
 * called before execute and the context is an Activity, onPreExecute shows a cancelable wait
 * dialog and onPostExecute dismisses it. Subclasses that override onPostExecute must call super,
 * or the dialog stays open. The finish listener is only stored here, for subclasses to use.
 */
package cn.valvoria.niceteeth.communication.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Base of the server tasks: holds the context and the result listener, and can show a progress
 * dialog while the request runs.
 */
public abstract class BaseTask extends AsyncTask<String, Void, Boolean> {

    protected Context mContext;
    protected OnTaskFinished mOnTaskFinished;

    private boolean mProgressVisiable = false;
    private ProgressDialog mProgressDialog;

    public BaseTask(Context context) {
        mContext = context;
    }

    public void setOnTaskFinished(OnTaskFinished onTaskFinished) {
        mOnTaskFinished = onTaskFinished;
    }

    public void setProgressVisiable(boolean visiable) {
        mProgressVisiable = visiable;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A ProgressDialog needs an Activity window, so with any other context the dialog is
        // skipped.
        if (mProgressVisiable && mContext instanceof Activity) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("请稍候...");
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }
}
