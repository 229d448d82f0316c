package com.obdania.community.activity.IView;

/**
 * View of the home page. Its presenter makes no requests, so only initView is needed.
 */
public interface IHomeFragmentView extends IBaseView {
}
