/*
 * Sends repair requests through a RepairModeImpl created in the constructor and reports back to an
 * IRepairActivityView. Submitting a request brackets the call with show and dismiss. It hands the
 * server's message and status straight to setSubmitResult, leaving the view to judge success or
 * failure. The record query forwards its unit, paging and sort arguments to the mode unchanged.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IRepairActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.RepairMode;
import com.obdania.community.mode.RepairModeImpl;
import com.obdania.community.mode.beans.RepairBean;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class RepairPresenter extends BasePresenter<IRepairActivityView> {
    private RepairMode repairMode;

    public RepairPresenter(Context context, IRepairActivityView iView) {
        super(context, iView);
        repairMode = new RepairModeImpl();
    }

    @Override
    public void release() {

    }

    /**
     * 楼盘/ 公寓报修记录
     *
     * @param unitId_optional 楼盘ID（公寓ID）
     */
    public void getMaintains(int unitId_optional, int index, int count, String sort) {
        // index, count and sort are passed through as given, with no range check here.
        repairMode.getMaintains(unitId_optional, index, count, sort, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<RepairBean> repairBeen = JSON.parseArray(baseBean.getResult(), RepairBean.class);
                        if (repairBeen != null && repairBeen.size() > 0) {
                        }
                    }
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });

    }

    /**
     * 提交报修申请
     *
     * @param contractId  合同Id
     * @param category    报修事项/父项
     * @param subCategory 报修事项/子项
     * @param contact     联系方式
     * @param description 描述
     * @param attachment  附件
     */
    public void maintainRequest(int contractId, String category, String subCategory, String contact, String description, String attachment) {
        iView.show();
        repairMode.maintainRequest(contractId, category, subCategory, contact, description, attachment, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                // On a reply, dismiss runs before the result is reported; on a transport failure
                // it runs after. Both orders close the display opened by show.
                iView.dismiss();
                if (baseBean != null) {
                    // No status check is made, so any status the server sent, failures included,
                    // reaches the view together with its message.
                    iView.setSubmitResult(baseBean.getMessage(), baseBean.getStatus());

                } else {
                    // Status 0 marks a local failure: either the reply did not parse, or the
                    // transport failed and its exception message is passed on as is.
                    iView.setSubmitResult("提交失败", 0);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setSubmitResult(throwable.getMessage(), 0);
                iView.dismiss();
            }
        });
    }

}
