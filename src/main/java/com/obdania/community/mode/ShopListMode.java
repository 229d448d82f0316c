/*
 * Declares shop list calls for a refresh and for loading more; each takes filter parameters plus a
 * PagingBean and reports through CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.mode.beans.ShopListParameterBean;

/**
 * 商铺列表
 */

public interface ShopListMode {
    void getShopRefreshData(ShopListParameterBean mShopListParameterBean, PagingBean pagingBean, final CallBackListener callBackListener);

    void getShopLoadMoreData(ShopListParameterBean mShopListParameterBean, PagingBean pagingBean, final CallBackListener callBackListener);
}
