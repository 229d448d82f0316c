/*
 * Runs a paged keyword search over geographic places through a GeoSearchMode and turns its JSON
 * reply into a call on the view. The reply is parsed as a BaseBean envelope. On RESULT_SUCCESS its
 * result field is parsed as a GeoSearchBean array. Every other outcome reaches the view as a
 * status, a message and a null list, except RESULT_CODE_102, which goes to
 * AppRentUtils.toastRestartLogin instead.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseGeoBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ISelectAddressSearchView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.GeoSearchMode;
import com.obdania.community.mode.GeoSearchModeImpl;
import com.obdania.community.mode.beans.GeoSearchBean;
import com.obdania.community.utils.AppRentUtils;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class SelectAddressSearchPresenter extends BasePresenter<ISelectAddressSearchView> {

    private GeoSearchMode geoSearchMode;
    private Context mContext;

    public SelectAddressSearchPresenter(Context context, ISelectAddressSearchView iView) {
        super(context, iView);
        // The mode is created once per presenter and reused by every search call.
        geoSearchMode = new GeoSearchModeImpl();
        mContext = context;
    }

    public void getGeoSearchResult(List<String> types, int communityId, String keyword, BaseGeoBean geo, PagingBean pagingBean) {
        geoSearchMode.getGeoSearchResult(types, communityId, keyword, geo, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // The raw reply's toString text is parsed here. A null BaseBean is treated like a
                // failed request, so the view sees status 0 with the network_error string.
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<GeoSearchBean> geoSearchBeanList = JSON.parseArray(baseBean.getResult(), GeoSearchBean.class);
                        iView.setSearchResult(baseBean.getStatus(), baseBean.getMessage(), geoSearchBeanList);
                    } else {
                        // For RESULT_CODE_102 the view gets no setSearchResult call at all.
                        if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            iView.setSearchResult(baseBean.getStatus(), baseBean.getMessage(), null);
                        }
                    }
                } else {
                    iView.setSearchResult(0, mContext.getResources().getString(R.string.network_error), null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setSearchResult(0, mContext.getResources().getString(R.string.network_error), null);
            }
        });
    }

    @Override
    public void release() {

    }
}
