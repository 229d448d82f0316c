/*
 * Declares one call that creates a shop transfer bill from a ShopPayTheBillBean.
 */
package com.obdania.community.mode;

import com.obdania.community.mode.beans.ShopPayTheBillBean;

/**
 * 创建商铺转账
 */

public interface ShopPayTheBillMode {

    void createShopTransferBill(ShopPayTheBillBean shopPayTheBillBean, final CallBackListener callBackListener);
}
