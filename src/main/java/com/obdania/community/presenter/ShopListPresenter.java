/*
 * Loads a shop list in pages and toggles favorites for the list screen. Refresh and load-more
 * requests go through a ShopListMode. Each reply is parsed as a BaseBean envelope whose result
 * field holds a ShopBean JSON array, and the outcome reaches the view through status/message calls
 * plus separate data calls. Favorite changes go through an IHomeContentWebViewMode and are passed
 * back to a listener supplied by the caller rather than to the view.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IshopListView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.IHomeContentWebViewMode;
import com.obdania.community.mode.IHomeContentWebViewModeImpl;
import com.obdania.community.mode.ShopListMode;
import com.obdania.community.mode.ShopListModeImpl;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.mode.beans.ShopListParameterBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class ShopListPresenter extends BasePresenter<IshopListView> {

    private Context mContext;
    private ShopListMode shopListMode;
    private IHomeContentWebViewMode homeContentWebViewMode;
    public ShopListPresenter(Context context, IshopListView iView) {
        super(context, iView);
        mContext = context;
        shopListMode = new ShopListModeImpl();
        homeContentWebViewMode = new IHomeContentWebViewModeImpl();
    }

    public void getShopRefreshData(ShopListParameterBean shopListParameterBean, PagingBean pagingBean) {
        shopListMode.getShopRefreshData(shopListParameterBean, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    // On success the view first gets setOnRefreshResult with the success status
                    // and an empty message. It then gets either the non-empty list, or, when the
                    // array is null or empty, a second setOnRefreshResult with code 113 and the
                    // network_not_date string.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setOnRefreshResult(baseBean.getStatus(), "");
                        List<ShopBean> mShopList = JSONArray.parseArray(baseBean.getResult(), ShopBean.class);
                        if (mShopList != null && mShopList.size() > 0) {
                            iView.setOnRefreshDatas(mShopList);
                        } else {
                            iView.setOnRefreshResult(113, mContext.getResources().getString(R.string.network_not_date));
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    } else if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS_NOT_DATA) {
                        iView.setOnRefreshResult(baseBean.getStatus(), mContext.getResources().getString(R.string.network_not_date));
                    } else {
                        // Other statuses show the server message when it is present. A null or
                        // empty message falls back to status 0 with network_error, the same pair
                        // sent for a null envelope or a failed request.
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            iView.setOnRefreshResult(baseBean.getStatus(), baseBean.getMessage());
                        } else {
                            iView.setOnRefreshResult(0, mContext.getResources().getString(R.string.network_error));
                        }
                    }
                } else {
                    iView.setOnRefreshResult(0, mContext.getResources().getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setOnRefreshResult(0, mContext.getResources().getString(R.string.network_error));
            }
        });
    }

    public void getShopLoadMoreData(ShopListParameterBean shopListParameterBean, PagingBean pagingBean) {
        shopListMode.getShopLoadMoreData(shopListParameterBean, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    // Load-more passes null to setOnLoadMoreDates for an empty or missing page, a
                    // null envelope, or a failed request. A status that is neither RESULT_SUCCESS
                    // nor RESULT_CODE_102 produces no view call.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<ShopBean> mShopList = JSONArray.parseArray(baseBean.getResult(), ShopBean.class);
                        if (mShopList != null && mShopList.size() > 0) {
                            iView.setOnLoadMoreDates(mShopList);
                        } else {
                            iView.setOnLoadMoreDates(null);
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    }
                } else {
                    iView.setOnLoadMoreDates(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("devlog","Throwable----->"+throwable.getMessage());
                iView.setOnLoadMoreDates(null);
            }
        });
    }

    /**
     * Parses the favorite reply into a BaseBean and hands that object, not the raw reply, to
     * callBackListener.onSuccess, while failures are forwarded unchanged. The caller must pass a
     * non-null listener, since both paths call it directly.
     */
    public void setFavorite(String targetType, int targetId, int liked, final CallBackListener callBackListener) {
        homeContentWebViewMode.setFavorite(targetType, targetId, liked, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                final BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                callBackListener.onSuccess(baseBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }

    @Override
    public void release() {
        // Only the list mode is dropped. homeContentWebViewMode is kept, so setFavorite still has
        // its mode after release.
        if (null != shopListMode) {
            shopListMode = null;
        }
    }
}
