/*
 * Drives an article detail screen: it loads the article, toggles a favorite, and publishes, lists,
 * pages and deletes comments. The article and favorite calls go through IHomeContentWebViewMode,
 * and comment calls go through CommentMode. Each reply is parsed into a BaseBean, and its status
 * selects the view call. In every method that checks status, RESULT_CODE_102 goes only to
 * AppRentUtils.toastRestartLogin with the stored context. Publishing and deleting call showP
 * before the request and dimessP first in both callbacks. Every method except setFavorite catches
 * exceptions in onSuccess and reports status 0 with the exception message.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.activity.IView.IHomeContentWebView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.CommentMode;
import com.obdania.community.mode.CommentModeImpl;
import com.obdania.community.mode.IHomeContentWebViewMode;
import com.obdania.community.mode.IHomeContentWebViewModeImpl;
import com.obdania.community.mode.beans.CommentBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.utils.AppRentUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class HomeContentWebViewPresenter extends BasePresenter<IHomeContentWebView>{
    private IHomeContentWebViewMode homeContentWebViewMode;

    private CommentMode commentMode;

    /**
     * Used only to hand to AppRentUtils.toastRestartLogin.
     */
    private Context mContext;

    public HomeContentWebViewPresenter(Context context, IHomeContentWebView iView) {
        super(context, iView);
        mContext=context;
        homeContentWebViewMode = new IHomeContentWebViewModeImpl();
        commentMode = new CommentModeImpl();
    }

    public void getArticleDetail(int id) {
        // The view is told status 3 before the request starts; later calls carry the server status
        // or 0.
        iView.setResult(3,"");
        homeContentWebViewMode.getArticleDetail(id,new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);

                    if (null!=baseBean){
                        if (baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                            // On success, setArticleDetail is followed by setResult with the
                            // server status whether or not the result parsed into a FullBean.
                            FullBean fullBean= JSON.parseObject(baseBean.getResult(),FullBean.class);
                            if (fullBean!=null){
                                iView.setArticleDetail(fullBean);
                                iView.setResult(baseBean.getStatus(),baseBean.getMessage());
                            }else {
                                iView.setArticleDetail(null);
                                iView.setResult(baseBean.getStatus(),baseBean.getMessage());
                            }
                        }else if (baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        }else {
                            iView.setArticleDetail(null);
                            // A non-success status other than RESULT_CODE_102 reaches the view as
                            // 0 rather than the server's own status.
                            iView.setResult(0,baseBean.getMessage());
                        }
                    }else {
                        iView.setArticleDetail(null);
                        iView.setResult(0,baseBean.getMessage());
                    }

                }catch (Exception e){
                    // Any exception thrown while parsing or inside the view calls ends up here and
                    // reaches the view as status 0 with the exception's message, which may be
                    // null.
                    e.printStackTrace();
                    iView.setArticleDetail(null);
                    iView.setResult(0,e.getMessage());
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
              // Timeouts get their own message; other failures the general one.
              if (throwable instanceof SocketTimeoutException){
                  iView.setResult(0,"网络请求超时，请稍后重试");
              }else {
                  iView.setResult(0,"网络请求失败，请稍后重试");
              }
            }
        });
    }
    /**
     * Only converts the reply to a BaseBean before forwarding it. Status handling is left to
     * callBackListener, and a null parse result is forwarded as it is.
     */
    public void setFavorite(String targetType, int targetId, final int liked, final CallBackListener callBackListener){
        homeContentWebViewMode.setFavorite(targetType, targetId, liked, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean= JSON.parseObject(o.toString(),BaseBean.class);
                callBackListener.onSuccess(baseBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }

    public void commentPublish(CommentBean commentBean){
        iView.showP("正在发布中，请稍等···");
        commentMode.commentPublish(commentBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // dimessP runs before parsing, so it is called even when the parse below throws.
                iView.dimessP();
                try {
                    BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);
                    if (baseBean!=null){
                        if (baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                            // The result holds the published comment, which is parsed and returned
                            // with the fixed success text and the server status.
                            CommentBean mCommentBean= JSON.parseObject(baseBean.getResult(),CommentBean.class);
                            iView.setResultPublishComment(mCommentBean,baseBean.getStatus(),"发布成功");
                        }else if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        }else {
                            if (!TextUtils.isEmpty(baseBean.getMessage())){
                                // Failures report a null comment and status 0, preferring the
                                // server's message over the fixed failure text.
                                iView.setResultPublishComment(null,0,baseBean.getMessage());
                            }else{
                                iView.setResultPublishComment(null,0,"发布失败");
                            }
                        }
                    }else {
                        iView.setResultPublishComment(null,0,"发布失败");
                    }
                }catch (Exception e){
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

    /**
     * Loads comments for commentBean without a progress display. The result goes to
     * setResultComment, which getCommentLoadMoreList also uses.
     */
    public void getCommentList(CommentBean commentBean){
        commentMode.getCommentList(commentBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {

                try {
                    BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);
                    if (baseBean!=null){
                        if (baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                            // The parsed list goes straight to the view with no null or size
                            // check, together with an empty message.
                            List<CommentBean> commentBeanList=JSON.parseArray(baseBean.getResult(),CommentBean.class);
                            iView.setResultComment(commentBeanList,baseBean.getStatus(),"");
                        }else if (baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        }else {
                            if (!TextUtils.isEmpty(baseBean.getMessage())){
                                // This branch keeps the server's own status, unlike commentPublish
                                // and commentDelete, which report 0.
                                iView.setResultComment(null,baseBean.getStatus(),baseBean.getMessage());
                            }else {
                                iView.setResultComment(null,0,"");
                            }
                        }
                    }else {
                        iView.setResultComment(null,0,"");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    iView.setResultComment(null,0,e.getMessage());
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setResultComment(null,0,throwable.getMessage());
            }
        });
    }



    /**
     * Handles replies the same way as getCommentList, with a PagingBean choosing the page. Both
     * deliver to setResultComment, and onFailure here makes no view call.
     */
    public void getCommentLoadMoreList(CommentBean commentBean, PagingBean p){
        commentMode.getCommentLoadMoreList(commentBean, p,new CallBackListener() {
            @Override
            public void onSuccess(Object object) {

                try {
                    BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);
                    if (baseBean!=null){
                        if (baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                            List<CommentBean> commentBeanList=JSON.parseArray(baseBean.getResult(),CommentBean.class);
                            iView.setResultComment(commentBeanList,baseBean.getStatus(),"");
                        }else if (baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);

                        }else {
                            if (!TextUtils.isEmpty(baseBean.getMessage())){
                                iView.setResultComment(null,baseBean.getStatus(),baseBean.getMessage());
                            }else {
                                iView.setResultComment(null,0,"");
                            }
                        }
                    }else {
                        iView.setResultComment(null,0,"");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    iView.setResultComment(null,0,e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }


    /**
     * pos is echoed back unchanged in every setResultDeleteComment call, on success and on
     * failure.
     */
    public void commentDelete(CommentBean commentBean, final int pos){
        iView.showP("删除中，请稍等···");
        commentMode.commentDelete(commentBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                iView.dimessP();
                try {
                    BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);
                    if (baseBean!=null){
                        if (baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                            // Success reports the server status with a fixed success text; every
                            // failure path reports 0.
                            iView.setResultDeleteComment(baseBean.getStatus(),"删除成功",pos);
                        }else if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        }else {
                            if (!TextUtils.isEmpty(baseBean.getMessage())){
                                iView.setResultDeleteComment(0,baseBean.getMessage(),pos);
                            }else{
                                iView.setResultDeleteComment(0,"删除失败",pos);
                            }
                        }
                    }else {
                        iView.setResultDeleteComment(0,"删除失败",pos);
                    }
                }catch (Exception e){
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


    @Override
    public void release() {

    }
}
