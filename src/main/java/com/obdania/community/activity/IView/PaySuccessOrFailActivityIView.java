package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.PayOrderBean;

/**
 * Callbacks for the payment result screen.
 */
public interface PaySuccessOrFailActivityIView extends IBaseView {

    void showPayResult(PayOrderBean payOrderBean);

    void show();

    void dismes();
}
