/*
 * Loads a part-time job's details and toggles its favorite state for the details screen.
 * getParttimeDetail drives the view through setPartTimeDetails with a status, a message and a
 * bean. setFavorite only converts the raw response to a BaseBean and hands it to the caller's own
 * listener. Both models are created in the constructor and reused by later calls. The held Context
 * supplies the network_error string and the restart-login toast.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IPartTimeDetailsActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.IHomeContentWebViewMode;
import com.obdania.community.mode.IHomeContentWebViewModeImpl;
import com.obdania.community.mode.PartTimeDetailsMode;
import com.obdania.community.mode.PartTimeDetailsModeImpl;
import com.obdania.community.mode.beans.PartTimeDetailsBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

public class PartTimeDetailsActivityPresenter extends BasePresenter<IPartTimeDetailsActivityView> {
    private PartTimeDetailsMode partTimeDetailsMode;
    private IHomeContentWebViewMode homeContentWebViewMode;
    private Context mContext;
    public PartTimeDetailsActivityPresenter(Context mContext, IPartTimeDetailsActivityView iView) {
        super(mContext, iView);
        this.mContext=mContext;
        partTimeDetailsMode=new PartTimeDetailsModeImpl();
        homeContentWebViewMode = new IHomeContentWebViewModeImpl();
    }
    /**
     * The caller's listener receives a parsed BaseBean rather than the raw result, so its
     * onSuccess has to treat the object as a BaseBean. All status checks, 102 included, are left
     * to that caller, and failures pass through unchanged.
     */
    public void setFavorite(String targetType, int targetId, int liked, final CallBackListener callBackListener) {
        homeContentWebViewMode.setFavorite(targetType, targetId, liked, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean=JSON.parseObject(result.toString(),BaseBean.class);
                callBackListener.onSuccess(baseBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }
    public void getParttimeDetail(int parttimeId){
        // Status 3 with a null message and bean is sent before the request starts; every later
        // call except the 102 branch replaces it with the server status or 0.
        iView.setPartTimeDetails(3,null,null);
        partTimeDetailsMode.getParttimeDetail(parttimeId, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean=JSON.parseObject(result.toString(),BaseBean.class);
                if(baseBean!=null){
                    if(baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                        PartTimeDetailsBean partTimeDetailsBean=JSON.parseObject(baseBean.getResult(),PartTimeDetailsBean.class);
                        // On success the view receives the server's own status and message
                        // together with the parsed bean.
                        iView.setPartTimeDetails(baseBean.getStatus(),baseBean.getMessage(),partTimeDetailsBean);
                    }else if(baseBean.getStatus()== AppConfig.RESULT_CODE_102){
                        // Status 102 makes no setPartTimeDetails call, so the view is left with
                        // the status 3 it was given before the request.
                        AppRentUtils.toastRestartLogin(mContext);
                    }else {
                        iView.setPartTimeDetails(baseBean.getStatus(),baseBean.getMessage(),null);
                    }
                }else {
                    // A null BaseBean and a transport failure are reported the same way: status 0
                    // with the localized network_error text and no bean.
                    iView.setPartTimeDetails(0,mContext.getResources().getString(R.string.network_error),null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setPartTimeDetails(0,mContext.getResources().getString(R.string.network_error),null);
            }
        });
    }


    @Override
    public void release() {

    }
}
