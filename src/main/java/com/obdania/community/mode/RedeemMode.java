/*
 * Declares voucher calls: one takes a BaseRedeemBean, one search takes no arguments, and a third
 * takes the same bean type, all reporting through CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.BaseRedeemBean;

/**
 * 兑换卷接口
 */

public interface RedeemMode {

    void getRedeem(BaseRedeemBean redeemBean, final CallBackListener callBackListener);
    void getSearchRedeem(final CallBackListener callBackListener);
    void getSefuseRedeem(BaseRedeemBean redeemBean,final CallBackListener callBackListener);
}
