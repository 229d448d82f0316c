/*
 * Turns the view's comment actions (publish, first-page list, next-page list and delete) into
 * calls on a CommentMode, then turns each JSON reply back into view callbacks. Every reply is
 * parsed with fastjson into a BaseBean envelope, and its status picks one of three paths. A
 * success status unwraps the result string into CommentBean data. RESULT_CODE_102 is handed to
 * AppRentUtils.toastRestartLogin and the view gets no result call. Any other status reports a
 * message. Publish and delete wrap the request in showP/dimessP, while the two list loads show no
 * progress dialog.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.activity.IView.IShopsReviewCommtentActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.CommentMode;
import com.obdania.community.mode.CommentModeImpl;
import com.obdania.community.mode.beans.CommentBean;
import com.obdania.community.utils.AppRentUtils;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class ShopsReviewCommtentPresenter extends BasePresenter<IShopsReviewCommtentActivityView> {
    private CommentMode commentMode;
    /**
     * Kept so the RESULT_CODE_102 branches have a Context to pass to toastRestartLogin.
     */
    private Context mContext;

    public ShopsReviewCommtentPresenter(Context mContext, IShopsReviewCommtentActivityView iView) {
        super(mContext, iView);
        this.mContext = mContext;
        // One CommentModeImpl per presenter, and all four requests go through this single
        // instance.
        commentMode = new CommentModeImpl();
    }

    /**
     * The progress text is shown before the request, and dimessP is the first step in both
     * callbacks, so it closes whatever the outcome.
     */
    public void commentPublish(CommentBean commentBean) {
        iView.showP("正在发布中，请稍等···");
        commentMode.commentPublish(commentBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                iView.dimessP();
                // A parse failure, such as a non-JSON reply or a result that does not map to
                // CommentBean, lands in the catch and is reported with the exception's message.
                try {
                    com.obdania.baselibrary.bean.BaseBean baseBean = JSON.parseObject(object.toString(), com.obdania.baselibrary.bean.BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // The envelope's result field is itself a JSON string, so it is parsed
                            // a second time into the comment returned by the server.
                            CommentBean mCommentBean = JSON.parseObject(baseBean.getResult(), CommentBean.class);
                            iView.setResultPublishComment(mCommentBean, baseBean.getStatus(), "发布成功");
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            // A non-blank server message wins, and a null or empty one falls back
                            // to the fixed failure text; status 0 is sent rather than the server's
                            // status.
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                iView.setResultPublishComment(null, 0, baseBean.getMessage());
                            } else {
                                iView.setResultPublishComment(null, 0, "发布失败");
                            }
                        }
                    } else {
                        iView.setResultPublishComment(null, 0, "发布失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setResultPublishComment(null, 0, e.getMessage());
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimessP();
                // The throwable is not used here: transport failures report the same fixed failure
                // text as a null envelope.
                iView.setResultPublishComment(null, 0, "发布失败");
            }
        });
    }

    /**
     * Loads the first page with no progress dialog, and on success the view gets the parsed list
     * with an empty message.
     */
    public void getCommentList(CommentBean commentBean) {
        commentMode.getCommentList(commentBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // parseArray maps the result string to a list, so an empty JSON array
                            // reaches the view as an empty list with the success status.
                            List<CommentBean> commentBeanList = JSON.parseArray(baseBean.getResult(), CommentBean.class);
                            iView.setResultComment(commentBeanList, baseBean.getStatus(), "");
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                // Unlike publish, this error path forwards the server's own status
                                // with its message; a blank message gives status 0 and an empty
                                // text instead.
                                iView.setResultComment(null, baseBean.getStatus(), baseBean.getMessage());
                            } else {
                                iView.setResultComment(null, 0, "");
                            }
                        }
                    } else {
                        iView.setResultComment(null, 0, "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setResultComment(null, 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The throwable's message is passed through as is, and getMessage may return null.
                iView.setResultComment(null, 0, throwable.getMessage());
            }
        });
    }

    /**
     * Same branching as getCommentList, but the paging bean goes to the model and every outcome
     * goes to the separate load-more callback.
     */
    public void getCommentLoadMoreList(CommentBean commentBean, PagingBean paging) {
        commentMode.getCommentLoadMoreList(commentBean, paging, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<CommentBean> commentBeanList = JSON.parseArray(baseBean.getResult(), CommentBean.class);
                            iView.setResultCommentLoadMoreList(commentBeanList, baseBean.getStatus(), "");
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                iView.setResultCommentLoadMoreList(null, baseBean.getStatus(), baseBean.getMessage());
                            } else {
                                iView.setResultCommentLoadMoreList(null, 0, "");
                            }
                        }
                    } else {
                        iView.setResultCommentLoadMoreList(null, 0, "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setResultCommentLoadMoreList(null, 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setResultCommentLoadMoreList(null, 0, throwable.getMessage());
            }
        });
    }

    /**
     * pos is not sent to the model; the callbacks capture it and echo it back, so a delete started
     * for pos 3 reports pos 3 on success and on failure alike.
     */
    public void commentDelete(CommentBean commentBean, int pos) {
        iView.showP("删除中，请稍等···");
        commentMode.commentDelete(commentBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                iView.dimessP();
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            iView.setResultDeleteComment(baseBean.getStatus(), "删除成功", pos);
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                iView.setResultDeleteComment(0, baseBean.getMessage(), pos);
                            } else {
                                iView.setResultDeleteComment(0, "删除失败", pos);
                            }
                        }
                    } else {
                        iView.setResultDeleteComment(0, "删除失败", pos);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.setResultDeleteComment(0, e.getMessage(), pos);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimessP();
                iView.setResultDeleteComment(0, "删除失败", pos);

            }
        });
    }

    @Override
    public void release() {

    }
}
