/*
 * Handles the move-out steps for a contract id: it loads the current state, submits a request with
 * a date, reason and file reference, uploads a file, and cancels a pending move-out. Each method
 * makes one model call and turns its reply into view calls. Loading reports progress through
 * showListViewProgress with numeric codes: 3 before the request, 100 after the state is set, 113
 * for a non-success or empty result, and 0 with the throwable message on failure. Submission
 * reports 100 or 0, while cancellation forwards the raw server status. Upload hands the view the
 * uploaded file's access name, or null on failure.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IExitRoomFragmentView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.CallBackListener2;
import com.obdania.community.mode.RoomMode;
import com.obdania.community.mode.RoomModeImpl;
import com.obdania.community.mode.beans.ExitRoomBean;
import com.obdania.community.mode.beans.UPloadFileResultBean;
import com.obdania.community.config.AppConfig;

public class ExitRoomPresenter extends BasePresenter<IExitRoomFragmentView> {
    private RoomMode roomMode;
    public ExitRoomPresenter(Context context, IExitRoomFragmentView iView) {
        super(context, iView);
        roomMode=new RoomModeImpl();
    }

    @Override
    public void release() {

    }
    /**
     * A progress code of 3 is shown with an empty text before the request starts.
     */
    public void getExitRoomState(int contractId){
        iView.showListViewProgress(3,"");
        roomMode.getRoomState(contractId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean mBaseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (mBaseBean!=null) {

                    if (mBaseBean.getStatus()==AppConfig.RESULT_SUCCESS) {

                        ExitRoomBean bean=JSON.parseObject(mBaseBean.getResult(),ExitRoomBean.class);
                        if (bean!=null) {
                            // The state is handed over before the 100 code, so the view already
                            // holds the data when it ends the progress display.
                            iView.setRoomState(bean);
                            iView.showListViewProgress(100,"");
                        }else {
                            iView.showListViewProgress(113,"");
                        }

                    } else {
                        // A non-success status gets the same 113 code as an empty result, so the
                        // view cannot tell the two cases apart.
                        iView.showListViewProgress(113,"");
                    }
                }else{
                    iView.showListViewProgress(113,"");
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.showListViewProgress(0,throwable.getMessage());
            }
        });
    }
    //提交退房状态
    public void submitRoomState(int contractId,String vacateDate, String reason, String depositFile){
        // Success sends 100 and anything else sends 0; in both cases the server message is passed
        // along.
        roomMode.submitRoomState(contractId, vacateDate, reason, depositFile, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {

                BaseBean mBaseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (mBaseBean!=null) {
                    if (mBaseBean.getStatus()==AppConfig.RESULT_SUCCESS) {
                        iView.setRoomStateResult(100,mBaseBean.getMessage());
                    }else{
                        iView.setRoomStateResult(0,mBaseBean.getMessage());
                    }
                }else {
                    // A reply that parses to null gets a fixed failure text instead of a server
                    // message.
                    iView.setRoomStateResult(0,"发送失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setRoomStateResult(0,"网络开小差了,点击重试");
            }
        });
    }
    public void upload(String path){
        iView.showP();
        // Passes an empty second argument and uses CallBackListener2, whose success value is an
        // object rather than reply text.
        roomMode.upload(path, "", new CallBackListener2() {
            @Override
            public void onSuccess(Object bean) {
                // The success object is cast straight to UPloadFileResultBean, and only its access
                // name reaches the view.
                UPloadFileResultBean bean1= (UPloadFileResultBean) bean;
                iView.upload("上传成功",bean1.getAccessName());
                iView.dismissP();
            }
            @Override
            public void onFailure(Object ex) {
                // A null access name tells the view that no file reference is available.
                iView.upload("上传失败",null);
                iView.dismissP();
            }
        });
    }
    //撤销退房
    public void returnCheckout(int contractId){

        // No RESULT_SUCCESS check is made here; the server's status and message go to the view
        // unchanged.
        iView.showReturnCheckoutProgressDialog();
        roomMode.returnCheckout(contractId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean bean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (bean!=null) {
                        iView.setReturnCheckoutResult(bean.getStatus(),bean.getMessage());
                    }else {
                        iView.setReturnCheckoutResult(0, "撤销失败");
                    }
                    // Runs only when parsing and the result call complete; the catch below reports
                    // failure without calling dismissCheckoutProgressDialog.
                    iView.dismissCheckoutProgressDialog();
                } catch (Exception e) {

                    iView.setReturnCheckoutResult(0,"撤销失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure gets a fixed retry text, and then the dialog is closed.
                iView.setReturnCheckoutResult(0,"网络开小差了,点击重试");
                iView.dismissCheckoutProgressDialog();
            }
        });
    }
}
