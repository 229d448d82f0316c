package com.obdania.community.activity.IView;

/**
 * Base of every screen's view interface. The presenter calls initView() once it has been bound to
 * its view.
 */
public interface IBaseView {

    void initView();
}
