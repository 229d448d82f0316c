/*
 * Creates a shop transfer bill from a ShopPayTheBillBean through ShopPayTheBillMode, showing a
 * progress message while the request runs. The reply is parsed as a BaseBean envelope. On
 * RESULT_SUCCESS its result field is parsed back into a ShopPayTheBillBean for the view, and other
 * outcomes report a null bean.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IShopPayTheBillActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ShopPayTheBillMode;
import com.obdania.community.mode.ShopPayTheBillModeImpl;
import com.obdania.community.mode.beans.ShopPayTheBillBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

public class ShopPayTheBillPresenter extends BasePresenter<IShopPayTheBillActivityView> {

    private Context mContext;
    private ShopPayTheBillMode mShopPayTheBillMode;

    public ShopPayTheBillPresenter(Context context, IShopPayTheBillActivityView iView) {
        super(context, iView);
        this.mContext = context;
        mShopPayTheBillMode = new ShopPayTheBillModeImpl();
    }


    public void createShopTransferBill(ShopPayTheBillBean mShopPayTheBillBean) {
        iView.showP("提交中，请稍等····");
        mShopPayTheBillMode.createShopTransferBill(mShopPayTheBillBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // The progress message is dismissed before parsing, as it is on failure, so it
                // closes whatever the reply holds.
                iView.dimess();
                BaseBean mBaseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (mBaseBean != null) {
                    if (mBaseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The returned bean is a new object built from the reply. It shadows the
                        // method parameter of the same name, which is not changed.
                        ShopPayTheBillBean mShopPayTheBillBean = JSON.parseObject(mBaseBean.getResult(), ShopPayTheBillBean.class);
                        iView.createShopTransferBillResult(mBaseBean.getStatus(), mBaseBean.getMessage(), mShopPayTheBillBean);
                    } else if (mBaseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.createShopTransferBillResult(mBaseBean.getStatus(), mBaseBean.getMessage(), null);
                    }
                } else {
                    // A null envelope and a failed request both report status 0 with the same
                    // fixed submit-failed text.
                    iView.createShopTransferBillResult(0, "提交失败", null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimess();
                iView.createShopTransferBillResult(0, "提交失败", null);
            }
        });
    }


    @Override
    public void release() {

    }
}
