package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.obdania.community.activity.IView.IBaseView;

/**
 * Base of the screens' presenters: holds the screen and its context. init() lets the screen
 * build its views once the presenter exists.
 */
public abstract class BasePresenter<V> {
    protected Context mContext;
    protected V iView;

    public BasePresenter(Context context, V iView) {
        this.mContext = context;
        this.iView = iView;
    }

    public void init() {
        if (iView instanceof IBaseView) {
            ((IBaseView) iView).initView();
        }
    }

    protected void toastShow(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public abstract void release();
}
