/*
 * Runs a part-time job search with the given parameters and passes the parsed list to the view.
 * The raw response is read as a BaseBean. On RESULT_SUCCESS its result string is parsed as a list
 * of PartTimeDetailsBean and sent with the server status and message. RESULT_CODE_102 shows the
 * restart-login toast instead.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IPartTimeSearchActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.PartTimeDetailsMode;
import com.obdania.community.mode.PartTimeDetailsModeImpl;
import com.obdania.community.mode.beans.PartTimeDetailsBean;
import com.obdania.community.mode.beans.PartTimeParameter;
import com.obdania.community.utils.AppRentUtils;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class PartTimeSearchActivityPresenter extends BasePresenter<IPartTimeSearchActivityView> {
    private Context mContext;
    /**
     * This uses the same model type as the details and sign-up presenters, but the instance
     * belongs to this presenter alone.
     */
    private PartTimeDetailsMode mPartTimeDetailsMode = new PartTimeDetailsModeImpl();

    public PartTimeSearchActivityPresenter(Context mContext, IPartTimeSearchActivityView iView) {
        super(mContext, iView);
        this.mContext = mContext;
    }

    @Override
    public void release() {

    }

    /**
     * 兼职列表接口
     *
     * @param mPartTimeParameter
     */
    public void getParttimeList(PartTimeParameter mPartTimeParameter) {
        mPartTimeDetailsMode.getParttimeList(mPartTimeParameter, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<PartTimeDetailsBean> partTimeDetailsBeans = JSON.parseArray(baseBean.getResult(), PartTimeDetailsBean.class);
                        // The list is passed on exactly as parsed, with no size check, so it is up
                        // to the view to handle an empty list.
                        iView.setPartTimeSearchResult(baseBean.getStatus(), baseBean.getMessage(),partTimeDetailsBeans);
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    }
                }

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }


}
