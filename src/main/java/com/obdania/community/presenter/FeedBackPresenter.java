/*
 * Sends user feedback and uploads a file through two model objects, then turns each JSON reply
 * into calls on IFeedBackView. Both flows call showP before the request and dimess first in every
 * callback, before reporting a result. Each reply is parsed into a BaseBean, and its status picks
 * the outcome. uploadFile also reads accessName from the result JSON and hands it to the view as
 * the third argument.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.FeedbackBean;
import com.obdania.community.activity.IView.IFeedBackView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractDeposit;
import com.obdania.community.mode.ContractDepositImpl;
import com.obdania.community.mode.FeedbackMode;
import com.obdania.community.mode.FeedbackModeImpl;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class FeedBackPresenter extends BasePresenter<IFeedBackView>{
    private FeedbackMode feedbackMode = new FeedbackModeImpl();
    private ContractDeposit contractDeposit = new ContractDepositImpl();
    /**
     * Kept only for AppRentUtils.toastRestartLogin, which receives this context when feedback
     * submission returns RESULT_CODE_102.
     */
    private Context mContext;
    public FeedBackPresenter(Context context, IFeedBackView iView) {
        super(context, iView);
        mContext = context;
    }

    public void submitFeedback(FeedbackBean feedbackBean){
        iView.showP("提交中，请稍等···");
        feedbackMode.submitFeedback(feedbackBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                iView.dimess();
                // The callback object is turned into text before parsing, so onSuccess relies on a
                // non-null object whose toString is the reply JSON.
                BaseBean baseBean = JSON.parseObject(o.toString(),BaseBean.class);
                if (null!=baseBean){
                   if (baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                       iView.submitFeedbackResult(baseBean.getMessage(),baseBean.getStatus());
                   }else if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                       AppRentUtils.toastRestartLogin(mContext);

                   }else {
                       // A server message is preferred; a null or empty one falls back to the
                       // fixed failure text, still paired with the server's status.
                       if (!TextUtils.isEmpty(baseBean.getMessage())){
                           iView.submitFeedbackResult(baseBean.getMessage(),baseBean.getStatus());
                       }else{
                           iView.submitFeedbackResult("提交失败",baseBean.getStatus());
                       }
                   }
                }else {
                    // Uses status 0, the same value onFailure reports, so an unparsable reply and
                    // a transport failure look identical to the view.
                    iView.submitFeedbackResult("提交失败",0);
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                iView.dimess();
                iView.submitFeedbackResult("提交失败",0);
            }
        });


    }

    public void uploadFile(String imge){
        iView.showP("上传中，请稍等···");
        contractDeposit.uploadFile(imge,new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                iView.dimess();
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The result field is itself a JSON string; accessName is read from it, so
                        // a result of {"accessName":"a.jpg"} gives the view "a.jpg".
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        iView.uploadFileResult("上传成功", baseBean.getStatus(), jsonObject.getString("accessName"));

                    } else {
                        // There is no RESULT_CODE_102 branch here: any non-success status goes to
                        // the view with the server message and an empty name.
                        iView.uploadFileResult(baseBean.getMessage(), baseBean.getStatus(), "");
                    }
                } else {

                    iView.uploadFileResult ("上传失败", 0, "");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimess();
                KLog.d("dlh","----uploadHead--onFailure---"+throwable.getMessage());
                iView.uploadFileResult ("上传失败", 0, "");
                iView.dimess();
            }
        });

    }

    @Override
    public void release() {

    }
}
