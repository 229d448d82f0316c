/*
 * Loads, pages, deletes and marks user messages by passing requests to a UserMessageMode and
 * turning each JSON reply into calls on an IUserMessageView. Every parsing callback reads the
 * reply into a BaseBean and branches on its status. AppConfig.RESULT_SUCCESS leads to a view
 * update, usually after parsing the result string into UserMessageBean objects.
 * AppConfig.RESULT_CODE_102 shows the restart-login toast instead. Any other status is reported
 * through setError. The model is created in the constructor and cleared by release, so request
 * methods must not run after release.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IUserMessageView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.UserMessageMode;
import com.obdania.community.mode.UserMessageModeImpl;
import com.obdania.community.mode.beans.UserMessageBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class UserMessagePresenter extends BasePresenter<IUserMessageView> {
    /**
     * Kept so the callbacks can pass a Context to AppRentUtils.toastRestartLogin.
     */
    private Context mActivity;
    private UserMessageMode userMessageMode;


    public UserMessagePresenter(Context context, IUserMessageView iView) {
        super(context, iView);
        this.mActivity = context;
        // One concrete model instance serves every request this presenter makes.
        userMessageMode = new UserMessageModeImpl();
    }


    /**
     * Fetches the first page of messages. type, index, count and unreads are passed to the model
     * unchanged. An empty or missing list still calls setRefreshDates with a new empty ArrayList
     * after the no-messages notice, so the view's list is replaced rather than left with stale
     * items.
     */
    public void getRefreshDates(int type, int index, int count, int unreads) {
        KLog.d("dlh", "--->getRefreshDates--type-->" + type + "--index-->" + index + "--count-->" + count);
        userMessageMode.getRefreshDates(type, index, count, unreads, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh", "--->getRefreshDates-->onSuccess---->" + object.toString());
                // If parsing yields null, none of the branches run and the view is not called.
                BaseBean<String> UserMessageBeans = JSON.parseObject(object.toString(), BaseBean.class);
                if (UserMessageBeans != null) {
                    if (UserMessageBeans.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<UserMessageBean> userMessageBeanList = JSON.parseArray(UserMessageBeans.getResult(), UserMessageBean.class);
                        if (userMessageBeanList != null && userMessageBeanList.size() > 0) {
                            iView.setRefreshDates(userMessageBeanList);

                        } else {
                            iView.setNotRefreshDates("没有消息");
                            iView.setRefreshDates(new ArrayList<>());
                        }

                    } else if(UserMessageBeans.getStatus()==AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mActivity);
                    }    else {
                        iView.setError(UserMessageBeans.getStatus(), UserMessageBeans.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures reach the view with status 0 and the throwable's message.
                iView.setError(0, t.getMessage());
            }
        });

    }

    /**
     * Same flow as getRefreshDates, except that an empty page only calls setNotLoadMoreDates,
     * which leaves items already shown in place.
     */
    public void getLoadMoreDates(int type, int index, int count, int unreads) {
        userMessageMode.getLoadMoreDates(type, index, count, unreads, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean<String> UserMessageBeans = JSON.parseObject(object.toString(), BaseBean.class);
                if (UserMessageBeans != null) {
                    if (UserMessageBeans.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<UserMessageBean> userMessageBeanList = JSON.parseArray(UserMessageBeans.getResult(), UserMessageBean.class);
                        if (userMessageBeanList != null && userMessageBeanList.size() > 0) {
                            iView.setLoadMoreDates(userMessageBeanList);

                        } else {
                            iView.setNotLoadMoreDates("没有更多数据了哦");

                        }
                    } else if(UserMessageBeans.getStatus()==AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mActivity);
                    } else {
                        iView.setError(UserMessageBeans.getStatus(), UserMessageBeans.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                iView.setError(0, t.getMessage());
            }
        });
    }

    /**
     * Shows a progress dialog before the request and dismisses it in both callbacks. In onSuccess
     * the dismissal runs after every branch, including the null-parse and 102 cases.
     */
    public void deleteMessages(List<Integer> integers) {
        KLog.d("dlh", "--->deleteMessages--integers-->" + integers.toString());
        iView.showProgress("正在删除消息···");
        userMessageMode.deleteMessages(integers, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean<String> UserMessageBeans = JSON.parseObject(object.toString(), BaseBean.class);
                if (UserMessageBeans != null) {
                    if (UserMessageBeans.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setDeleteMessages();
                        // On success, the server's status and message are also passed to setError
                        // right after setDeleteMessages.
                        iView.setError(UserMessageBeans.getStatus(), UserMessageBeans.getMessage());
                    } else if(UserMessageBeans.getStatus()==AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mActivity);
                    } else {
                        iView.setError(UserMessageBeans.getStatus(), UserMessageBeans.getMessage());
                    }
                }
                KLog.d("dlh", "--->deleteMessages--onSuccess-->" + object.toString());
                iView.dismissProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                iView.setError(0, t.getMessage());
                iView.dismissProgress();
            }
        });
    }

    /**
     * Marks messages read for a scope and category. The reply is parsed, but no view method is
     * called on either outcome. integers may be null, as the guard on the log line allows.
     */
    public void setReadMessages(String scope, String category, List<Integer> integers) {
        if (integers != null)
            KLog.d("dlh", "--->setReadMessages--integers-->" + integers.toString());
        userMessageMode.setReadMessages(scope, category, integers, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh", "--->setReadMessages--onSuccess-->" + object.toString());
                BaseBean<String> UserMessageBeans = JSON.parseObject(object.toString(), BaseBean.class);
                if (UserMessageBeans != null) {
                    if (UserMessageBeans.getStatus() == AppConfig.RESULT_SUCCESS) {

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Marks one message read by wrapping its id in a single-element list, with null scope and
     * category. The raw reply or throwable is forwarded to the caller's listener without parsing.
     */
    public void setReadMessage(int id, CallBackListener callBackListener) {
        List<Integer> integers = new ArrayList<Integer>();
        integers.add(id);
        userMessageMode.setReadMessages(null, null, integers, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                callBackListener.onSuccess(object);
            }

            @Override
            public void onFailure(Throwable t) {
                callBackListener.onFailure(t);
            }
        });

    }



    @Override
    public void release() {
    // After this, any request method would dereference a null model.
    userMessageMode = null;
    }

}
