/*
 * Sends a like or unlike for a target through IHomeFragementMode. It then reports the server's
 * status and message to the view, together with the liked value and position the caller passed in.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IHomeContentFragementView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.IHomeFragementMode;

public class HomeContentFragementPresenter extends BasePresenter<IHomeContentFragementView>{
    private IHomeFragementMode homeFragementMode = new HomeFragementModeImpl();

    public HomeContentFragementPresenter(Context context, IHomeContentFragementView iView) {
        super(context, iView);
    }
    /**
     * liked and pos are echoed back unchanged so the reply can be tied to the item at pos. An
     * unparsable reply or a transport failure produces no view call.
     */
    public void setLike(String targetType, String targetId,final int liked,final int pos){
        homeFragementMode.setLike(targetType, targetId, liked, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);
                if (baseBean!=null){
                    iView.setLikeResult(baseBean.getStatus(),baseBean.getMessage(),liked,pos);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }
    @Override
    public void release() {

    }
}
