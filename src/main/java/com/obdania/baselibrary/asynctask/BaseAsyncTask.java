/*
 * Abstract AsyncTask base that can show a ProgressDialog while a subclass's doInBackground runs,
 * then passes the result to doStuffWithResult. When showProgress is set, onPreExecute builds the
 * dialog on the UI thread, and cancelling the dialog cancels the task. onPostExecute closes the
 * dialog before handing the result on. An exception published as progress shows a failure toast,
 * cancels the task and dismisses the dialog. The callback field is only stored here for subclasses
 * to use.
 */
package com.obdania.baselibrary.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obdania.baselibrary.R;

public abstract class BaseAsyncTask<Input, Result> extends AsyncTask<Input, Exception, Result> {
    protected Activity mActivity;
    private ProgressDialog myProgressDialog = null;
    /**
     * String resource id for the dialog text, defaulting to R.string.loading_msg.
     */
    private int mLoadingMsg;
    /**
     * Stays false for the two constructors without a boolean, so those tasks never show a dialog.
     */
    private boolean showProgress = false;

    protected OnAsyncCallBack onAsyncCallBack;

    public BaseAsyncTask(Activity activity) {
        this.mActivity = activity;
        this.mLoadingMsg = R.string.loading_msg;
    }

    public BaseAsyncTask(Activity activity, int resId) {
        this.mActivity = activity;
        this.mLoadingMsg = resId;
    }

    public BaseAsyncTask(Activity activity, boolean is) {
        this.mActivity = activity;
        this.mLoadingMsg = R.string.loading_msg;
        showProgress = is;
    }

    public BaseAsyncTask(Activity activity, int resId, boolean is) {
        this.mActivity = activity;
        this.mLoadingMsg = resId;
        showProgress = is;
    }

    public void setOnAsyncCallBack(OnAsyncCallBack onAsyncCallBack) {
        this.onAsyncCallBack = onAsyncCallBack;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.getString(mLoadingMsg);
                    myProgressDialog = new ProgressDialog(mActivity);
                    myProgressDialog
                            .setMessage(mActivity.getResources().getString(mLoadingMsg));
                    myProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // cancel(true) may interrupt the worker, and AsyncTask then calls
                            // onCancelled instead of onPostExecute.
                            BaseAsyncTask.this.cancel(true);
                        }
                    });
                    myProgressDialog.show();
                }
            });
        }
        super.onPreExecute();
    }

    @Override
    protected abstract Result doInBackground(Input... params);

    @Override
    protected void onPostExecute(Result result) {
        // The dialog is still null when showProgress was false.
        if (myProgressDialog != null) {
            myProgressDialog.cancel();
        }
        doStuffWithResult(result);
    }

    // Reporting an exception as progress shows a failure toast and cancels the task
    @Override
    protected void onProgressUpdate(Exception... values) {
        Toast.makeText(mActivity, R.string.loading_fail_msg, Toast.LENGTH_LONG).show();
        // Once cancelled, onPostExecute is skipped, so doStuffWithResult is not called for this
        // run.
        cancel(true);
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    public abstract void doStuffWithResult(Result result);

    public interface OnAsyncCallBack {
        public void onSuccess(Object data);

        public void onError(Object error);
    }
}
