/*
 * Loads one bill's details and builds a shareable thumbnail for it, each through an asynchronous
 * BillManage call. Each JSON reply is parsed first as a BaseBean envelope; on a success status,
 * its result string is parsed again into the typed bean handed to the view. Both flows update the
 * view before the request and report outcomes through setMsg codes. A RESULT_CODE_102 status
 * instead triggers MainActivity.setRefresh with the application's base context. changeStateTo2
 * does no parsing and passes the caller's own listener through.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseFileBean;
import com.obdania.community.CommunityApplication;
import com.obdania.community.activity.IView.IDisplayBillDetailsView;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.mode.BillManage;
import com.obdania.community.mode.BillManageImpl;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.beans.BillManageBean;
import com.obdania.community.config.AppConfig;

public class DisplayBillDetailsPresenter extends BasePresenter<IDisplayBillDetailsView> {
    private BillManage billManage;

    public DisplayBillDetailsPresenter(Context context, IDisplayBillDetailsView iView) {
        super(context, iView);
        billManage = new BillManageImpl();
    }

    public void getBillDetail(int billId) {
        // Code 3 goes to the view before the request starts; every callback branch except the
        // RESULT_CODE_102 one later posts 100, 113 or 0.
        iView.setMsg(3, "");
        billManage.getBillDetail(billId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // The try covers both JSON parses and the view calls. Malformed JSON, or a null
                // object whose toString throws, is therefore reported as code 0 with the exception
                // message.
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // The envelope's result field is itself a JSON string, so it is parsed
                            // a second time into the bill bean.
                            BillManageBean resultsBean = JSON.parseObject(baseBean.getResult(), BillManageBean.class);
                            if (resultsBean != null) {
                                iView.setBillInfo(resultsBean);
                                iView.setMsg(100, baseBean.getMessage());
                            } else {//数据为空
                                iView.setMsg(113, baseBean.getMessage());
                            }
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            // No setMsg call is made on this branch. Login is restarted through
                            // the application's base context rather than the context given to this
                            // presenter.
                            MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(),"restartLoginKey");
                        } else {//异常
                            iView.setMsg(0, baseBean.getMessage());
                        }

                    } else {//数据为空
                        iView.setMsg(113, "");
                    }
                } catch (Exception e) {
                    iView.setMsg(0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setMsg(0, throwable.getMessage());
            }
        });
    }

    /**
     * The raw reply goes straight to the caller's listener, so parsing and any view updates are
     * left to that caller.
     */
    public void changeStateTo2(int billId, int transferChannel, CallBackListener callBackListener) {
        billManage.changeStateTo2(billId, transferChannel, callBackListener);
    }

    /** 创建缩略图 */
    public void createThumbnail(int billId) {
        // The presenter closes this dialog only on the failure branches below. On success the file
        // bean goes to the view with no dismiss call here, and the RESULT_CODE_102 branch does not
        // dismiss it either.
        iView.showCreateThumbnailDialog();
        billManage.createThumbnail(billId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        BaseFileBean shareImageBean = JSON.parseObject(baseBean.getResult(), BaseFileBean.class);
                        if (shareImageBean != null) {
                           iView.setResulstBaseFileBean(shareImageBean);

                        } else {
                            iView.dimessCreateThumbnailDialog();
                            iView.setMsg(0, baseBean.getMessage());
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                    } else {
                        iView.setMsg(0, "获取分享图片失败");
                        iView.dimessCreateThumbnailDialog();
                    }

                } else {
                    iView.setMsg(0, "获取分享图片失败");
                    iView.dimessCreateThumbnailDialog();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimessCreateThumbnailDialog();
                iView.setMsg(0, throwable.getMessage());
            }
        });
    }

    @Override
    public void release() {

    }

}
