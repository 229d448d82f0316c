/*
 * Loads the full article list through IHomeFragementMode and passes it to IHomeFragementView,
 * reporting progress through setResult. The view first receives status 3. On success it then
 * receives 100 just before the list; on any failure it receives 0 with a message.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IHomeFragementView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.IHomeFragementMode;
import com.obdania.community.mode.beans.ArticleBean;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class HomeFragementBasePresenter extends BasePresenter<IHomeFragementView> {
    private IHomeFragementMode homeFragementMode = new HomeFragementModeImpl();
    public HomeFragementBasePresenter(Context context, IHomeFragementView iView) {
        super(context, iView);
    }

    public void getFullList() {
        iView.setResult(3, "");
        homeFragementMode.getFullList(new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // setResult(100) is sent before setArticleBeanList. The parsed list is
                        // passed on without a null or empty check.
                        iView.setResult(100, "");
                        List<ArticleBean> articleBeanList = JSON.parseArray(baseBean.getResult(), ArticleBean.class);
                        iView.setArticleBeanList(articleBeanList);
                    } else {
                        iView.setResult(0, baseBean.getMessage());
                    }
                } else {
                    // A reply that parses to null gives status 0 with an empty message, unlike the
                    // server-message and throwable-message cases.
                    iView.setResult(0, "");
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                // The message is null when the throwable carries none.
                iView.setResult(0, throwable.getMessage());
            }
        });
    }

    @Override
    public void release() {

    }
}
