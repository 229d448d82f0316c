/*
 * Presenter for the add-tenant screen. It uploads an image and then saves the tenant to a contract
 * through ContractDeposit. Each reply is parsed into a BaseBean and split by status: success,
 * RESULT_CODE_102 (which triggers the restart-login refresh on MainActivity), or another error
 * shown with the server message. The upload and the save each drive their own progress indicator,
 * and every callback path closes the one it opened.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.CommunityApplication;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractDeposit;
import com.obdania.community.mode.ContractDepositImpl;
import com.obdania.community.mode.beans.ContractUser;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class AddHouseRentTenantInfoPresenter extends BasePresenter<IAddHouseRentTenantInfoView> {

    private ContractDeposit contractDeposit;

    public AddHouseRentTenantInfoPresenter(Context context, IAddHouseRentTenantInfoView iView) {
        super(context, iView);
        // One ContractDeposit instance serves both requests for the life of the presenter.
        contractDeposit = new ContractDepositImpl();
    }


    @Override
    public void release() {

    }

    public void uploadFile(String path) {
        iView.showImageProgress();
        contractDeposit.uploadFile(path, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("dlh", "----uploadHead---onSuccess---" + o.toString());
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The success result is a JSON object. Its "accessName" string goes to the
                        // view, while the error branches pass an empty string in that slot.
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        iView.uploadImage(baseBean.getStatus(), "上传成功", jsonObject.getString("accessName"));
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // This branch calls no uploadImage, but the progress indicator is still
                        // closed below.
                        MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                    } else {
                        iView.uploadImage(baseBean.getStatus(), baseBean.getMessage(), "");
                    }
                } else {
                    iView.uploadImage(0, "上传失败", "");
                }

                // This sits outside the status branches, so it runs once for every parsed or
                // unparsable response.
                iView.dimessImageProgress();
            }

            @Override
            public void onFailure(Throwable e) {
                KLog.d("dlh", "----uploadHead--onFailure---" + e.getMessage());
                // A transport failure always reports status 0 with the fixed "上传失败" text; the
                // throwable is only logged.
                iView.uploadImage(0, "上传失败", "");
                iView.dimessImageProgress();
            }
        });
    }

    public void addTenant(ContractUser contractUser, int contractId) {
        iView.showSaveProgress();
        // The tenant is sent together with the contract id it is attached to.
        contractDeposit.addTenant(contractUser, contractId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        KLog.d("addTenant", JSON.toJSON(baseBean));
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        // On success the view receives the "relateId" integer from the result
                        // object; every other branch passes 0 in its place.
                        iView.setResult(baseBean.getStatus(), baseBean.getMessage(), jsonObject.getInteger("relateId"));
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                    } else {
                        iView.setResult(baseBean.getStatus(), baseBean.getMessage(), 0);
                    }
                } else {
                    iView.setResult(0, "保存失败", 0);
                }
                iView.dimessSaveProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimessSaveProgress();
                // Unlike the upload, the failure text shown here is the throwable's own message.
                // The progress indicator is closed before the result is reported.
                iView.setResult(0, throwable.getMessage(), 0);
            }
        });
    }
}
