/*
 * Drives the post details screen: it loads a post and then its liked users, toggles a favourite,
 * and publishes, lists and deletes comments. Each request goes through a model object built in the
 * constructor. Each callback parses the reply text into a BaseBean and branches on its status.
 * RESULT_SUCCESS parses the result field into beans for the view. RESULT_CODE_102 calls
 * AppRentUtils.toastRestartLogin instead of the view. Other outcomes reach the view with status 0
 * and a message. getDetailDynamics chains two requests so the view gets the post and its liked
 * users in a single call.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IDynamicsDetailsActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.CommentMode;
import com.obdania.community.mode.CommentModeImpl;
import com.obdania.community.mode.IHomeContentWebViewMode;
import com.obdania.community.mode.IHomeContentWebViewModeImpl;
import com.obdania.community.mode.PublishingDynamicsMode;
import com.obdania.community.mode.PublishingDynamicsModeImpl;
import com.obdania.community.mode.beans.CommentBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.utils.AppRentUtils;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class DynamicsDetailsBasePresenter extends BasePresenter<IDynamicsDetailsActivityView> {
    private IHomeContentWebViewMode homeContentWebViewMode;
    private PublishingDynamicsMode mPublishingDynamicsMode;
    /**
     * Kept for string resources and for the re-login toast; the view itself is the inherited
     * iView.
     */
    private Context mContext;
    private CommentMode commentMode;
    /**
     * Each model is created once here, and every request from this presenter reuses it.
     */
    public DynamicsDetailsBasePresenter(Context context, IDynamicsDetailsActivityView iView) {
        super(context, iView);
        this.mContext=context;
        this.mPublishingDynamicsMode=new PublishingDynamicsModeImpl();
        this.homeContentWebViewMode=new IHomeContentWebViewModeImpl();
        this.commentMode=new CommentModeImpl();
    }

    /**
     * The body is empty, so releasing the presenter cancels no pending request and drops no model.
     */
    @Override
    public void release() {

    }

    /**
     * Only turns the raw reply into a BaseBean and forwards it, so the caller checks the status
     * itself; failures are passed through unchanged.
     */
    public void setFavorite(String typeStr, int targetId, int state, final CallBackListener callBackListener){
        homeContentWebViewMode.setFavorite(typeStr, targetId, state, new CallBackListener() {
            @Override
            public void onSuccess(Object bean) {
                BaseBean mBaseBean = JSON.parseObject(bean.toString(),BaseBean.class);
                callBackListener.onSuccess(mBaseBean);
            }
            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }
    /**
     * The same parameter bean feeds both the details request and the liked-users request, so the
     * liked list belongs to the same post.
     */
    public void getDetailDynamics(final DynamicsParameterBean mDynamicsParameterBean){
        mPublishingDynamicsMode.getDetailDynamics(mDynamicsParameterBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {

                BaseBean mBaseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (mBaseBean!=null) {
                    if (mBaseBean.getStatus()==AppConfig.RESULT_SUCCESS) {
                        // Declared final so that the nested liked-users callback can capture it
                        // and pass it on together with the user list.
                        final DynamicsBean mDynamicsBean = JSON.parseObject(mBaseBean.getResult(),DynamicsBean.class);
                        if (mDynamicsBean!=null) {

                            // Starts only after the details have parsed to a non-null bean; if
                            // this second request fails, the details are dropped and the view gets
                            // the network error text.
                            mPublishingDynamicsMode.getLikedUserListDynamics(mDynamicsParameterBean, new CallBackListener() {
                                @Override
                                public void onSuccess(Object object) {

                                    BaseBean mBaseBean1 = JSON.parseObject(object.toString(),BaseBean.class);
                                    if (mBaseBean1!=null) {
                                        if (mBaseBean1.getStatus()==AppConfig.RESULT_SUCCESS) {
                                            List<UserBean> userBeanList=JSON.parseArray(mBaseBean1.getResult(),UserBean.class);
                                            // The status and message passed on here come from the
                                            // liked-users reply, not from the details reply.
                                            iView.setDetailDynamics(mBaseBean1.getStatus(),mBaseBean1.getMessage(),mDynamicsBean,userBeanList);
                                        }else if(mBaseBean1.getStatus()==AppConfig.RESULT_CODE_102){
                                            // For RESULT_CODE_102 the view is not called at all;
                                            // the re-login toast replaces the result.
                                            AppRentUtils.toastRestartLogin(mContext);
                                        }
                                    }else {
                                        //不成功
                                        iView.setDetailDynamics(0, mContext.getString(R.string.network_error), null, null);
                                    }

                                }
                                @Override
                                public void onFailure(Throwable throwable) {
                                    iView.setDetailDynamics(0,mContext.getString(R.string.network_error),null,null);
                                }
                            });
                        }else {
                            //不成功
                            if (!TextUtils.isEmpty(mBaseBean.getMessage())) {
                                // Reached when the status is success but the result field parsed
                                // to null; the server message is preferred, with network_error as
                                // the fallback.
                                iView.setDetailDynamics(0,mBaseBean.getMessage(),null,null);
                            }else {
                                iView.setDetailDynamics(0,mContext.getString(R.string.network_error),null,null);
                            }

                        }
                    }else if(mBaseBean.getStatus()==AppConfig.RESULT_CODE_102){
                        // Same re-login handling as the liked-users step, so the second request is
                        // never made.
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        //不成功
                        if (!TextUtils.isEmpty(mBaseBean.getMessage())) {
                            iView.setDetailDynamics(0,mBaseBean.getMessage(),null,null);
                        }else {
                            iView.setDetailDynamics(0,mContext.getString(R.string.network_error),null,null);
                        }
                    }
                }else {
                    //不成功
                    iView.setDetailDynamics(0,mContext.getString(R.string.network_error),null,null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On a transport failure the throwable's message is discarded, and the view always
                // gets the network_error string.
                iView.setDetailDynamics(0,mContext.getString(R.string.network_error),null,null);
            }
        });
    }
    /**
     * The progress dialog opens before the request, and each callback closes it first, so it
     * closes even if parsing later throws.
     */
    public void commentPublish(final CommentBean commentBean){
        iView.showP("正在发布中，请稍等···");
        commentMode.commentPublish(commentBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                iView.dimessP();
                // Parsing errors and exceptions thrown by the view methods are caught here; the
                // exception message is reported with status 0.
                try {
                    BaseBean mBaseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (mBaseBean!=null) {
                        if (mBaseBean.getStatus()==AppConfig.RESULT_SUCCESS) {
                            CommentBean mCommentBean=JSON.parseObject(mBaseBean.getResult(),CommentBean.class);
                            // Uses a fixed success text rather than the server message.
                            iView.setResultPublishComment(mCommentBean,mBaseBean.getStatus(),"发布成功");
                        }else if(mBaseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            if (!TextUtils.isEmpty(mBaseBean.getMessage())) {
                                iView.setResultPublishComment(null,0,mBaseBean.getMessage());
                            }else {
                                iView.setResultPublishComment(null,0,"发布失败");
                            }
                        }
                    }else {
                        iView.setResultPublishComment(null,0,"发布失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setResultPublishComment(null,0,e.getMessage());
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimessP();
                iView.setResultPublishComment(null,0,"发布失败");

            }
        });
    }
    /*
    回复列表
     */
    public void getCommentList(final CommentBean commentBean){

        // Shows no progress dialog, unlike publish and delete. A failure forwards the throwable's
        // message, and a non-success reply with a message keeps the server status rather than 0.
        commentMode.getCommentList(commentBean,new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean mBaseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (mBaseBean != null) {
                        if (mBaseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<CommentBean> commentBeanList = JSON.parseArray(mBaseBean.getResult(), CommentBean.class);
                            // Success carries an empty message, so the view gets only the parsed
                            // list.
                            iView.setResultComment(commentBeanList, mBaseBean.getStatus(), "");
                        } else if(mBaseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            if (!TextUtils.isEmpty(mBaseBean.getMessage())) {
                                iView.setResultComment(null, mBaseBean.getStatus(), mBaseBean.getMessage());
                            } else {
                                // With no server message, the view gets status 0 and an empty text
                                // rather than a fallback string.
                                iView.setResultComment(null, 0, "");
                            }
                        }
                    } else {
                        iView.setResultComment(null, 0, "");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    iView.setResultComment(null, 0, e.getMessage());
                }

            }
            @Override
            public void onFailure(Throwable throwable) {
                iView.setResultComment(null, 0, throwable.getMessage());
            }
        });
    }
    /*
    删除评论
     */
    public void commentDelete(final CommentBean commentBean, final int pos){
        // pos is never sent to the model; it is only echoed back in every result call so that the
        // view knows which row the outcome refers to.
        iView.showP("删除中，请稍等···");
        commentMode.commentDelete(commentBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                iView.dimessP();
                try {

                    BaseBean mBaseBean = JSON.parseObject(object.toString(), BaseBean.class);

                    if (mBaseBean!=null) {
                        if (mBaseBean.getStatus()==AppConfig.RESULT_SUCCESS) {

                            // Only the status and position go back; the success reply's result
                            // field is not parsed.
                            iView.setResultDeleteComment(mBaseBean.getStatus(),"删除成功",pos);
                        }else if(mBaseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            if (!TextUtils.isEmpty(mBaseBean.getMessage())) {
                                iView.setResultDeleteComment(0,mBaseBean.getMessage(),pos);
                            }else {
                                iView.setResultDeleteComment(0,"删除失败",pos);
                            }
                        }
                    }else {
                        iView.setResultDeleteComment(0,"删除失败",pos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setResultDeleteComment(0,e.getMessage(),pos);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimessP();
                iView.setResultDeleteComment(0,"删除失败",pos);
            }
        });
    }
}
