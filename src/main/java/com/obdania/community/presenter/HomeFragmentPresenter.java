/*
 * A presenter for IHomeFragmentView that keeps only what BasePresenter holds and has an empty
 * release.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.obdania.community.activity.IView.IHomeFragmentView;

public class HomeFragmentPresenter extends BasePresenter<IHomeFragmentView>{

    public HomeFragmentPresenter(Context context, IHomeFragmentView iView) {
        super(context, iView);
    }

    @Override
    public void release() {

    }
}
