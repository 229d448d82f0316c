/*
 * Loads the list of users who liked a dynamic. Separate refresh and load-more entry points call
 * the same model method with the caller's parameter bean. Each callback turns the raw response
 * into a BaseBean, parses its result as a list of UserBean on RESULT_SUCCESS, and passes the
 * server status, message and list to the matching view setter. RESULT_CODE_102 shows the
 * restart-login toast. A null BaseBean or a failure reports status 0 with the localized
 * network_error text. The presenter passes DynamicsParameterBean along unchanged, so any paging it
 * carries is set by the caller.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IPointPraiseListView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.PublishingDynamicsMode;
import com.obdania.community.mode.PublishingDynamicsModeImpl;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.utils.AppRentUtils;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class PointPraiseListBasePresenter extends BasePresenter<IPointPraiseListView> {
    private Context mContext;
    private PublishingDynamicsMode mPublishingDynamicsMode;

    public PointPraiseListBasePresenter(Context mContext, IPointPraiseListView iView) {
        super(mContext, iView);
        this.mContext = mContext;
        // Created once so that both list methods reuse the same model.
        mPublishingDynamicsMode = new PublishingDynamicsModeImpl();
    }

    /**
     * 点赞列表刷新
     *
     * @param mDynamicsParameterBean
     */
    public void getRefreshLikedUserListDynamics(DynamicsParameterBean mDynamicsParameterBean) {
        // Refresh and load-more send the same request and differ only in which view setter
        // receives the outcome.
        mPublishingDynamicsMode.getLikedUserListDynamics(mDynamicsParameterBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseUserListBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseUserListBean != null) {
                    if (baseUserListBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<UserBean> baseUserBeanList = JSON.parseArray(baseUserListBean.getResult(), UserBean.class);
                        // The parsed list is passed without a size check, so an empty page arrives
                        // as an empty list together with the success status.
                        iView.setRefreshLikedUserListDynamics(baseUserListBean.getStatus(), baseUserListBean.getMessage(), baseUserBeanList);
                    } else if (baseUserListBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    }
                } else {
                    iView.setRefreshLikedUserListDynamics(0, mContext.getString(R.string.network_error), null);

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setRefreshLikedUserListDynamics(0, mContext.getString(R.string.network_error), null);

            }
        });
    }

    /**
     * 点赞列表加载更多
     *
     * @param mDynamicsParameterBean
     */
    public void getLoadmoreLikedUserListDynamics(DynamicsParameterBean mDynamicsParameterBean) {
        // Same request as refresh; the view can tell the two apart only by which setter it
        // receives the result through.
        mPublishingDynamicsMode.getLikedUserListDynamics(mDynamicsParameterBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseUserListBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseUserListBean != null) {
                    if (baseUserListBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<UserBean> baseUserBeanList = JSON.parseArray(baseUserListBean.getResult(), UserBean.class);
                        // As with refresh, an empty page is delivered as-is with the success
                        // status, and the view decides whether more pages remain.
                        iView.setLoadmoreLikedUserListDynamics(baseUserListBean.getStatus(), baseUserListBean.getMessage(), baseUserBeanList);
                    } else if (baseUserListBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    }
                } else {
                    // Load-more failures use the same status 0 and network_error text as refresh,
                    // but go to the load-more setter.
                    iView.setLoadmoreLikedUserListDynamics(0, mContext.getString(R.string.network_error), null);

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setLoadmoreLikedUserListDynamics(0, mContext.getString(R.string.network_error), null);

            }
        });
    }

    @Override
    public void release() {

    }
}
