package com.obdania.community.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.obdania.community.presenter.BasePresenter;
import com.socks.library.KLog;

/**
 * Base for toolbar screens that take a photo or pick pictures. It owns the TakePhoto, forwards the
 * activity's state and results to it, and hears the outcome; subclasses override takeSuccess,
 * takeFail and takeCancel.
 */
public abstract class BaseTakePhotoActivity<T extends BasePresenter> extends ToolbarBaseActivity<T>
        implements TakePhoto.TakeResultListener {

    /**
     * Created before super.onCreate builds the screen, so initPresenter and initView may already
     * configure it.
     */
    protected TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        KLog.d(TAG, "takeSuccess: " + result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        KLog.d(TAG, "takeFail: " + msg);
        toastShow("获取图片失败");
    }

    @Override
    public void takeCancel() {
        KLog.d(TAG, "takeCancel");
    }
}
