/*
 * Submits a part-time job enrollment with tags, intro and phone, and shows a progress dialog
 * around the request. The response becomes a BaseBean. On success its result is parsed as an
 * EnrollsBean and reported with code 100, and RESULT_CODE_102 triggers the restart-login toast.
 * Every other outcome reports code 0 with a message and no bean.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IPartTimeSignUpActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.PartTimeDetailsMode;
import com.obdania.community.mode.PartTimeDetailsModeImpl;
import com.obdania.community.mode.beans.EnrollsBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

public class PartTimeSignUpActivityPresenter extends BasePresenter<IPartTimeSignUpActivityView> {
    private PartTimeDetailsMode partTimeDetailsMode;
    private Context mContext;
    public PartTimeSignUpActivityPresenter(Context mContext, IPartTimeSignUpActivityView iView) {
        super(mContext, iView);
        this.mContext=mContext;
        partTimeDetailsMode=new PartTimeDetailsModeImpl();
    }
    public void enrollParttime(int parttimeId, String tags, String intro, String phone){
        // Both callbacks dismiss this dialog before doing anything else, so it closes even on the
        // 102 path, which makes no setSignUp call.
        iView.showP("报名中，请稍等···");
        partTimeDetailsMode.enrollParttime(parttimeId, tags, intro, phone, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                iView.dismiss();
                BaseBean baseBean=JSON.parseObject(result.toString(),BaseBean.class);
                if (baseBean != null) {
                    if(baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                        EnrollsBean enrollsBean=JSON.parseObject(baseBean.getResult(),EnrollsBean.class);
                        // Success is reported as 100 rather than the server status, so setSignUp
                        // only ever receives 100 or 0.
                        iView.setSignUp(100,baseBean.getMessage(),enrollsBean);
                    }else if(baseBean.getStatus()== AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    }else {
                        iView.setSignUp(0,baseBean.getMessage(),null);
                    }
                }else {
                    // A null BaseBean and onFailure both report the localized network_error text
                    // rather than a server message.
                    iView.setSignUp(0,mContext.getResources().getString(R.string.network_error),null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dismiss();
                iView.setSignUp(0,mContext.getResources().getString(R.string.network_error),null);
            }
        });
    }

    @Override
    public void release() {

    }
}
