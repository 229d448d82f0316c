/*
 * Implemented by the shop bill screen to receive the created bill together with its result code
 * and message.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ShopPayTheBillBean;

/**
 * Callbacks for creating a shop bill.
 */
public interface IShopPayTheBillActivityView extends IBaseView {

    void createShopTransferBillResult(int code, String msg, ShopPayTheBillBean mShopPayTheBillBean);

    void showP(String msg);

    void dimess();
}
