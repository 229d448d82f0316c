/*
 * Presenter for the door-access request screen. It uploads an image through ContractDeposit and
 * submits the request through DoorManage. Each reply is parsed into a BaseBean and split into
 * success, RESULT_CODE_102 and other errors. Unlike the other presenters, a 102 status calls
 * AppRentUtils.toastRestartLogin with the stored context. Both requests share a single progress
 * indicator opened with different texts.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.ICheckAccessRequestView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractDeposit;
import com.obdania.community.mode.ContractDepositImpl;
import com.obdania.community.mode.DoorManage;
import com.obdania.community.mode.DoorManageImpl;
import com.obdania.community.mode.beans.ContractUser;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

public class CheckAccessRequestPresenter extends BasePresenter<ICheckAccessRequestView> {
    private ContractDeposit contractDeposit;
    private DoorManage doorManage;
    /**
     * This context is kept only for the 102 handling in both callbacks.
     */
    private Context mContext;
    public CheckAccessRequestPresenter(Context context, ICheckAccessRequestView iView) {
        super(context, iView);
        mContext = context;
        contractDeposit = new ContractDepositImpl();
        doorManage = new DoorManageImpl();
    }

    public void uploadFile(String path) {
        // An empty text is passed for the upload, while the submit passes its own waiting message.
        iView.showImageProgress("");
        contractDeposit.uploadFile(path, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        // The view receives the result's "accessName" on success and an empty
                        // string on every error branch.
                        iView.uploadImage(baseBean.getStatus(), "上传成功", jsonObject.getString("accessName"));
                    }else if(baseBean.getStatus() == AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.uploadImage(baseBean.getStatus(),baseBean.getMessage(),"");
                    }
                } else {
                    iView.uploadImage(0, "上传失败", "");
                }
                // The progress is closed after the branch, so it also closes after the 102 toast
                // and when the body does not parse.
                iView.dimessImageProgress();
            }

            @Override
            public void onFailure(Throwable e) {
                // A transport failure reports status 0 with a fixed message and ignores the
                // throwable.
                iView.uploadImage(0, "上传失败", "");
                iView.dimessImageProgress();
            }
        });
    }

    public void checkAccessRequest(ContractUser contractUser) {
        iView.showImageProgress("提交中，请稍等····");
        doorManage.checkAccessRequest(contractUser, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // Here the progress is closed before parsing, the reverse of the order used in
                // uploadFile.
                iView.dimessImageProgress();
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                       // The success and error branches both pass the server's own status and
                       // message, so the view tells them apart by status alone.
                       iView.setCheckAccessRequest(baseBean.getStatus(),baseBean.getMessage());
                    }else if(baseBean.getStatus() == AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    }else {
                        iView.setCheckAccessRequest(baseBean.getStatus(),baseBean.getMessage());
                    }
                }else{
                    iView.setCheckAccessRequest(0,"提交失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimessImageProgress();
                // Both a body that does not parse and a transport failure end up as status 0 with
                // "提交失败".
                iView.setCheckAccessRequest(0,"提交失败");
            }
        });
    }
    @Override
    public void release() {
    }
}
