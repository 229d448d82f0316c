/*
 * Shows one article in a progress-aware web view with a comment thread, reply box, like buttons
 * and a share or favorite sheet beneath it. Launch extras pick the article, an optional outside
 * page to load instead, a list position to report back and a comment to scroll to. initView reads
 * them and asks the presenter for the article. The presenter answers through the
 * IHomeContentWebView callbacks: setArticleDetail builds the page and then requests comments, and
 * setResultComment fills the list. Reply drafts, the reply target, keyboard height and favorite
 * state live in fields shared by the listeners, and leaving the screen logs the time spent and may
 * hand a result back to the favorites list.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.code19.library.SystemUtils;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseShareBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseShareListtener;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.widget.CommentNotDataView;
import com.obdania.baselibrary.widget.ProgressWebView;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IHomeContentWebView;
import com.obdania.community.activity.fragment.MyFavoritesFragment;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.beans.CommentBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.mode.beans.MyFavoritesRefreshBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.HomeContentWebViewPresenter;
import com.obdania.community.utils.BaseUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.socks.library.KLog;
import com.umeng.socialize.utils.Log;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 * The presenter type is bound through the generic base class, which exposes it as the presenter
 * field used throughout.
 */
public class HomeContentWebView extends ToolbarBaseActivity<HomeContentWebViewPresenter> implements IHomeContentWebView {


    /**
     * Extra keys shared with callers; the launchers below pass most of them as equal string
     * literals, so the literal and the constant must stay identical.
     */
    public final static String AdvertisementUrlKEY = "AdvertisementUrlKEY";
    /**
     * The request code is not used inside this class; callers choose their own code in the
     * four-argument launcher.
     */
    public final static int HCWV_requestCode= 8888;
    /**
     * Result code sent back by setBackResulProcessing when a favorite was removed.
     */
    public final static int HCWV_resultCode= 9999;
    public final static String POSKey = "POSKey";
    public final static String articleIdKey = "articleIdKey";
    public final static String indexCommentidKey= "indexCommentid";
    private final static String tag = "HomeContentWebView";
    @BindView(R.id.home_content_webView)
    ProgressWebView homeContentWebView;
    @BindView(R.id.comment_recyclerview)
    RecyclerView commentRecyclerview;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_count_tv)
    TextView titleCountTv;
    @BindView(R.id.title_count_layout)
    AutoLinearLayout titleCountLayout;
    @BindView(R.id.comment_notdata_view)
    CommentNotDataView commentNotdataView;
    @BindView(R.id.comment_box_edit_text)
    EditText commentBoxEditText;
    @BindView(R.id.comment_box_layout)
    AutoLinearLayout commentBoxLayout;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.favorites_lable)
    TextView favoritesLable;
    @BindView(R.id.empty_view)
    EmptyOrErrorView emptyView;
    @BindView(R.id.comment_layout)
    AutoLinearLayout commentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    /**
     * Canonical article page address built in initContentView; it is also the address shared even
     * when an advertisement page was loaded instead.
     */
    private String Url;
    /**
     * Set only after a confirmed un-favorite, and read on exit to tell the favorites list to drop
     * this item.
     */
    private boolean isCancel = false;
    /**
     * Position in the caller's list; stays -1 unless the requestCode launcher was used, which
     * disables the back result.
     */
    private int pos = -1;
    /**
     * Comment to scroll to after the page loads; 0 means no scrolling.
     */
    private int indexCommentid = 0;
    /**
     * Comment being replied to; 0 means a new top-level comment on the article.
     */
    private int mReplyCommentId = 0;
    /**
     * One request bean reused for loading the list and for publishing, so each use sets the fields
     * it needs before calling the presenter.
     */
    private CommentBean mCommentBean = new CommentBean();
    /**
     * Vertical centre of the last tapped comment row, relative to the comment list.
     */
    private int clickViewY = 0;
    /**
     * Pixels hidden at the bottom of the window, recomputed on every layout; a value above 0 is
     * taken to mean the keyboard is open.
     */
    private int heightDifference = 0;
    /**
     * Unsent drafts keyed by reply comment id, with key 0 holding the top-level draft.
     */
    private HashMap<Integer, String> stringSparseArray = new HashMap<Integer, String>();
    /**
     * Cover image for the share sheet; stays null until Glide delivers it.
     */
    private Bitmap shareBitmap = null;
    /**
     * Favorite state, 1 for favorited and 0 otherwise; favorite() flips it before the request and
     * flips it back if the request fails.
     */
    private int favorited = 0;
    /**
     * Records a share tap made before the cover bitmap arrived, so the sheet opens once it loads.
     */
    private boolean isRightLable = false;
    /**
     * Row view of the comment matching indexCommentid, captured while rows are bound and used for
     * the scroll after page load.
     */
    private View indexView;
    FullBean mFullBean;
    private int articleId;
    BaseShareListtener mBaseShareListtener;
    private RecyclerAdapter<CommentBean> commentBeanRecyclerAdapter;

    /**
     * Wall-clock start and end in milliseconds; their difference is the view time sent by
     * setAppLogEvent.
     */
    private long startTime, endTime;

    /**
     * Plain launch by article id; every launcher requires the id to be above 0, or initView goes
     * to the error path.
     */
    public static void toHomeContentWebView(Context context, int articleId) {
        Intent intent = new Intent(context, HomeContentWebView.class);
        intent.putExtra("articleIdKey", articleId);
        context.startActivity(intent);
    }

    public static void toHomeContentWebView(Context context, int articleId,int indexCommentid) {
        Intent intent = new Intent(context, HomeContentWebView.class);
        intent.putExtra("articleIdKey", articleId);
        intent.putExtra(indexCommentidKey, indexCommentid);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP reuses an existing task
     * stack instead of stacking another copy.
     */
    public static void toHomeContentWebViewByNotifi(Context context, int articleId,int indexCommentid) {
        Intent intent = new Intent(context, HomeContentWebView.class);
        intent.putExtra("articleIdKey", articleId);
        intent.putExtra(indexCommentidKey, indexCommentid);
        intent.setFlags(  Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The url replaces the article page in the web view; the article id still drives the title,
     * comments and sharing.
     */
    public static void toHomeContentWebView(Context context, int articleId, String url) {
        Intent intent = new Intent(context, HomeContentWebView.class);
        intent.putExtra("articleIdKey", articleId);
        intent.putExtra("AdvertisementUrlKEY", url);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity for startActivityForResult, so passing any other Context
     * throws ClassCastException. The pos extra is what lets setBackResulProcessing report an
     * un-favorite back.
     */
    public static void toHomeContentWebView(Context context, int articleId, int pos, int requestCode) {
        Intent intent = new Intent(context, HomeContentWebView.class);
        intent.putExtra("POSKey", pos);
        intent.putExtra("articleIdKey", articleId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_content_web_view;
    }


    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void initPresenter() {
        // The activity is passed as both the view callback target and the context.
        presenter = new HomeContentWebViewPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {


        // Missing extras fall back to article 0, position -1, no advertisement url and no target
        // comment.
        if (getIntent() != null) {
            articleId = getIntent().getIntExtra("articleIdKey", 0);
            pos = getIntent().getIntExtra("POSKey", -1);
            advertisementUrl = getIntent().getStringExtra("AdvertisementUrlKEY");
            indexCommentid = getIntent().getIntExtra(indexCommentidKey, 0);
        }

         // Starts the view-time clock that onKeyDown and the toolbar home button close.
         startTime = System.currentTimeMillis();


        emptyView.setMode(1);
        // With no valid id, setResult is called with code 0, which is neither 3 nor (unless
        // AppConfig.RESULT_SUCCESS is 0) success, so the generic error dialog appears and closes
        // the screen on confirm.
        if (articleId > 0) {
            presenter.getArticleDetail(articleId);
        } else {
            setResult(0, "");
        }


        // Turning off horizontal scrolling and lifting the line cap lets the text wrap onto more
        // lines, while the keyboard's send action still fires below.
        commentBoxEditText.setHorizontallyScrolling(false);
        commentBoxEditText.setMaxLines(Integer.MAX_VALUE);

        commentBoxEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the send action is handled; returning false leaves the event to the default
                // handling afterwards.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 收起键盘
                    String content = commentBoxEditText.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        SystemUtils.closeSoftInput(mActivity);
                        // The reply target and article id are copied in at send time because
                        // mCommentBean is shared with loadingCommentLists.
                        mCommentBean.setReplyCommentId(mReplyCommentId);
                        mCommentBean.setTargetId(mFullBean.getArticleId());
                        mCommentBean.setTargetType("ARTICLE");
                        mCommentBean.setContent(content);
                        // The author is attached only for top-level comments; replies go out with
                        // just the reply comment id.
                        if (mReplyCommentId == 0) {
                            mCommentBean.setUser(CommunityApplication.getInstance().getmUserBean());
                        }

                        presenter.commentPublish(mCommentBean);

                    } else {
                        toastShow("请输入评论内容");
                    }


                }
                return false;
            }
        });

        commentBoxEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke saves the box text as the draft for the current reply target, so
                // switching targets and back can restore it.
                KLog.d("onTextChanged", "------>" + mReplyCommentId + "---------->" + s.toString());

                // Empty text is never stored, so clearing the box in code (setText("")) leaves the
                // saved draft in place.
                if (s.length() > 0) {
                    if (mReplyCommentId <= 0) {
                        stringSparseArray.put(0, s.toString());
                    } else {
                        stringSparseArray.put(mReplyCommentId, s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        initRecyclerView();


        commentBoxEditText.setOnTouchListener(new View.OnTouchListener() {

            // Counts touches for the lifetime of this listener and is never reset, so the draft
            // restore below fires once, on the second touch event, which is normally the finger
            // lifting from the first tap.
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    isInputText();
                }
                // Returning false keeps normal focus, cursor and click handling running.
                return false;
            }
        });

        commentBoxEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInputText();
            }
        });


        // Any touch on the scrolling area ends reply mode: it hides the keyboard, drops the
        // current target's draft, goes back to top-level and restores the default hint.
        swipeTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KLog.d("dlhonTouch", "---action down-----");
                KLog.d("dlhonTouch", "---heightDifference-----" + heightDifference);
                SystemUtils.closeSoftInput(mActivity);
                stringSparseArray.remove(mReplyCommentId);
                mReplyCommentId = 0;
                commentBoxEditText.setText("");
                commentBoxEditText.setHint("发表一下我的看法");

                // Not consuming the event lets the scroll view still scroll.
                return false;

            }
        });



        // Runs on every layout pass to measure how much of the window's bottom is covered.
        swipeTarget.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                heightDifference = screenHeight - r.bottom;
                Log.d("Keyboard Size", "Size: " + heightDifference);

                // When nothing is covered the keyboard is treated as closed and the box is
                // emptied; the draft survives because empty text is not stored.
                if (heightDifference <= 0) {
                    commentBoxEditText.setText("");
                }
            }
        });

    }

    /**
     * Puts the saved draft for the current reply target back into the box with the cursor at its
     * end, or empties the box when none exists.
     */
    private void isInputText() {

        if (!TextUtils.isEmpty(stringSparseArray.get(mReplyCommentId))) {
            commentBoxEditText.setText(stringSparseArray.get(mReplyCommentId));
            commentBoxEditText.setSelection(stringSparseArray.get(mReplyCommentId).length());
        } else {
            commentBoxEditText.setText("");
        }

    }

    /**
     * Optional outside page from the launch extras; empty or null means the article page is
     * loaded.
     */
    private String advertisementUrl = "";

    /**
     * Called once the article detail arrives; it sets up the toolbar, the share button, the cover
     * download, the web view and the post-load scroll.
     */
    private void initContentView() {
        if (null != mFullBean) {

            initToolBar(mFullBean.getCategory(), toolbar, toolbarTitle);

            toolbar.setNavigationIcon(R.drawable.toolbar_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toolbar back arrow hands back the favorites result but, unlike the back
                    // key, sends no view-time log.
                    setBackResulProcessing();
                   finish();
                }
            });


            // For example, article 42 gives the API base followed by the path /article/42.html.
            Url = ApiConfig.getApi() + "/article/" + mFullBean.getArticleId() + ".html";

            rightLable.setVisibility(View.VISIBLE);
            rightLable.setText("");
            rightLable.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.toolbar_more_black_icom), null);
            // The sheet needs the cover bitmap; an early tap only sets isRightLable, and
            // onResourceReady opens the sheet later.
            rightLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KLog.d("rightLable", "----->" + "onClick");

                    if (null != shareBitmap) {
                        showShare();
                    } else {
                        isRightLable = true;
                    }


                }
            });


            favoritesLable.setVisibility(View.GONE);
            favoritesLable.setText("");

            // Starting favorite state comes from the server so the share sheet shows the right
            // option.
            favorited = mFullBean.getFavorited();
        }

        // The cover is fetched as a 100 by 100 bitmap with memory and disk caching off, so each
        // visit downloads it again; it only feeds the share sheet.
        Glide.with(mActivity).load(ApiConfig.getFile(mFullBean.getFaceFile(), true)).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                // A failed download only shows a toast, so shareBitmap stays null and share taps
                // keep being deferred.
                toastShow(e.getLocalizedMessage());
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

                shareBitmap = resource;
                if (null != shareBitmap) {
                    // Opens the deferred share sheet and clears the flag so later loads do not
                    // reopen it.
                    if (isRightLable) {
                        showShare();
                        isRightLable = false;
                    }
                }
                return false;
            }
        }).into(100, 100);


        // The session token goes to an advertisement page only when isApiHostUrl matches its host
        // and scheme to the API's; other pages get an empty token.
        if (!TextUtils.isEmpty(advertisementUrl)) {
            String advertisementToken = isApiHostUrl(advertisementUrl) ? CommunityApplication.getInstance().getToke() : "";
            homeContentWebView.loadUrl(advertisementUrl, advertisementToken, " ddcom/" + CommunityApplication.AppVersion);
        } else {
            homeContentWebView.loadUrl(Url, CommunityApplication.getInstance().getToke(), " ddcom/" + CommunityApplication.AppVersion);
        }

        homeContentWebView.setmProgressWebViewLister(new ProgressWebView.ProgressWebViewLister() {
            @Override
            public void loadingStart() {
                // The comment box and list stay hidden while a page loads, so they cannot be used
                // before the article shows.
                commentBoxLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);

            }

            @Override
            public void loadingFinish() {
                commentBoxLayout.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.VISIBLE);
                // The 500 ms delay gives the comment list time to lay out before positions are
                // read.
                if(indexCommentid>0){

                    swipeTarget.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            KLog.d("loadingFinish", "loadingFinish" + clickViewY);


                            KLog.d(tag, "--loadingFinish---getMeasuredHeight----->" + commentRecyclerview.getMeasuredHeight());
                            KLog.d(tag, "--loadingFinish---getHeight----->" + commentRecyclerview.getHeight());
                            try {
                                KLog.d(tag, "--loadingFinish---indexView.getY()----->" + indexView.getY());
                                int[] oPoint = new int[]{0, 0};
                                homeContentWebView.getLocationOnScreen(oPoint);

                                int[] index = new int[]{(int) indexView.getX(), (int) indexView.getY()};
                                indexView.getLocationOnScreen(index);

                                KLog.d(tag, "--loadingFinish---indexView.getLocationOnScreen(index)----->" + index[1]);

                                // The row's screen Y minus the web view's screen Y is taken as the
                                // row's offset from the top of the scroll content. If no row
                                // matched, indexView is null and the exception is caught and
                                // logged, so no scroll happens.
                                swipeTarget.smoothScrollTo(0, index[1] - oPoint[1]);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }, 500);

                }
            }
        });




    }

    /**
     * Case-insensitive match of host and scheme only; ports and paths are ignored. An http page on
     * the API host does not match an https API base, and a url with no host never matches.
     */
    private boolean isApiHostUrl(String url) {
        Uri target = Uri.parse(url);
        Uri api = Uri.parse(String.valueOf(ApiConfig.getApi()));
        return target.getHost() != null && target.getHost().equalsIgnoreCase(api.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(api.getScheme());
    }

    private void showShare() {

        // A fresh share helper is built on each open so its favorite option matches the current
        // state.
        if (favorited == 0) {
            mBaseShareListtener = new BaseShareListtener(mActivity, false);
        } else {
            mBaseShareListtener = new BaseShareListtener(mActivity, true);
        }

        mBaseShareListtener.setShareBackListtener(new BaseShareListtener.ShareBackListtener() {
            @Override
            public void onFavorite() {
                favorite(mFullBean.getArticleId());
            }

            @Override
            public void onReport() {
                // Report opens the report screen for this article with target type ARTICLE.
                MerchantReportActivity.toMerchantReportActivity(mActivity, mFullBean.getArticleId(),"ARTICLE");
            }
        });

        BaseShareBean mBaseShareBean = new BaseShareBean();
        mBaseShareBean.setUrl(Url);
        mBaseShareBean.setTitle(mFullBean.getTitle());
        mBaseShareBean.setDescription(mFullBean.getDescription());
        mBaseShareBean.setShareBitmap(shareBitmap);
        mBaseShareListtener.setmBaseShareBean(mBaseShareBean);
        mBaseShareListtener.show();

    }

    /**
     * Flips favorited to the requested state before the call, so it already holds the outcome the
     * user asked for; each failure branch below flips it back.
     */
    private void favorite(int targetId) {


        if (favorited == 0) {
            favorited = 1;
            showProgressDialog("正在添加收藏中···");

        } else {
            favorited = 0;
            showProgressDialog("正在取消收藏中···");
        }


        // The new state is sent as an absolute value, 1 to favorite and 0 to remove.
        presenter.setFavorite("ARTICLE", targetId, favorited, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                dismissProgressDialog();
                BaseBean baseBean = (BaseBean) o;
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // On success favorited already equals the request; isCancel is set only
                        // when the favorite was removed, which is what the exit result reports.
                        if (favorited == 1) {
                            isCancel = false;
                            favorited = 1;

                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                toastShow(baseBean.getMessage());
                            } else {
                                toastShow("收藏成功");
                            }

                        } else {
                            favorited = 0;
                            isCancel = true;
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                toastShow(baseBean.getMessage());
                            } else {
                                toastShow("取消收藏成功");
                            }
                        }

                    } else {
                        // A non-success status reverts the optimistic flip and shows the server
                        // message only when there is one.
                        isCancel = false;
                        if (favorited == 1) {
                            favorited = 0;
                        } else {
                            favorited = 1;
                        }

                        if (!TextUtils.isEmpty(baseBean.getMessage()))
                            toastShow(baseBean.getMessage());
                    }
                } else {
                    // A null response is treated as a failure: the flip is reverted and a failure
                    // toast is shown.
                    isCancel = false;
                    if (favorited == 1) {
                        toastShow("收藏失败");
                        favorited = 0;
                    } else {
                        toastShow("取消收藏失败");
                        favorited = 1;
                    }
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                // Network failure reverts the same way; isCancel is cleared so no removal is
                // reported on exit.
                dismissProgressDialog();
                isCancel = false;
                if (favorited == 1) {
                    toastShow("收藏失败");
                    favorited = 0;
                } else {
                    toastShow("取消收藏失败");
                    favorited = 1;
                }
            }
        });
    }

    @Override
    public void setArticleDetail(FullBean fullBean) {
        // A null detail is ignored, which leaves the screen with no content.
        if (fullBean != null) {
            mFullBean = fullBean;
            initContentView();
            loadingCommentLists();
        }
    }

    /**
     * Reuses mCommentBean to ask for this article's comments; the result comes back through
     * setResultComment.
     */
    private void loadingCommentLists() {
        mCommentBean.setTargetId(mFullBean.getArticleId());
        mCommentBean.setTargetType("ARTICLE");
        presenter.getCommentList(mCommentBean);
    }

    @Override
    public void setResult(int code, String msg) {
        // Code 3 shows the empty view in place of the web view, success shows the web view, and
        // any other code shows a dialog whose button closes the screen.
        if (code == 3) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setMode(1);
            homeContentWebView.setVisibility(View.GONE);
        } else if (code == AppConfig.RESULT_SUCCESS) {
            emptyView.setVisibility(View.GONE);
            homeContentWebView.setVisibility(View.VISIBLE);
        } else {
            String s1 = TextUtils.isEmpty(msg) ? "系统异常" : msg;
            AlertDialogAppShow.show(mActivity, getString(R.string.hint), s1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

        }
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        commentRecyclerview.setLayoutManager(layoutManager);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView with
        // the article.
        commentRecyclerview.setNestedScrollingEnabled(false);

    }

    /**
     * Each call builds a new adapter over the given list, replacing any earlier one, and the count
     * label shows the list size.
     */
    private void setRecyclerAdapter(List<CommentBean> commentBeens) {


        if (commentBeens != null && commentBeens.size() > 0) {
            titleCountTv.setVisibility(View.VISIBLE);
            titleCountTv.setText("" + commentBeens.size());
            commentRecyclerview.setVisibility(View.VISIBLE);

            commentNotdataView.setVisibility(View.GONE);
            // The list is wrapped as given, so the adapter's size later counts published and
            // deleted rows.
            commentBeanRecyclerAdapter = new RecyclerAdapter<CommentBean>(mActivity, commentBeens, new int[]{R.layout.comment_recyclerview_item_layout}) {
                @Override
                protected void convert(RecyclerAdapterHelper helper, CommentBean item) {

                    try {

                        UserBean userBean = item.getUser();

                        helper.setText(R.id.comment_name_tv, userBean.getNickname());

                        ImageView headImageView = helper.getView(R.id.comment_head_iv);
                        Glide.with(getBaseContext()).load(ApiConfig.getUserPhoto(userBean.getUid())).error(R.drawable.comment_default_head).dontAnimate().centerCrop().override(68, 68).bitmapTransform(new CropCircleTransformation(getBaseContext())).into(headImageView);
                        // Both the comment text and the reply nickname are HTML-escaped before
                        // being placed in the font tag, so user text shows literally and only the
                        // added colour markup is rendered by Html.fromHtml.
                        String contentText = TextUtils.htmlEncode(item.getContent());

                        if (item.getReplyUser() != null) {
                            contentText = "回复 <font color= '#fc6923'>" + TextUtils.htmlEncode(item.getReplyUser().getNickname()) + ": </font>" +  TextUtils.htmlEncode(item.getContent());
                        }

                        helper.setText(R.id.comment_content_tv, Html.fromHtml(contentText));



                        helper.setText(R.id.comment_time_tv, RentDateUtils.formatyyyyMMddHHmmTime(item.getCreateTime()));


                        final TextView likesTextView = helper.getView(R.id.comment_item_likes);


                        // Rows are recycled, so the button is re-enabled on every bind in case a
                        // pending click disabled this view.
                        likesTextView.setEnabled(true);

                        // A non-empty likedTime means the current user already liked the comment
                        // and selects the pressed icon; a count of 0 shows the placeholder label.
                        if (item.getLikes() > 0) {
                            likesTextView.setText(item.getLikes() + "");

                            if (!TextUtils.isEmpty(item.getLikedTime())) {
                                likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_pressed), null, null, null);
                            } else {
                                likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                            }
                        } else {
                            likesTextView.setText("赞");
                            likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                        }


                        likesTextView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Disabled until the request returns so repeated taps cannot send
                                // duplicate requests.
                                likesTextView.setEnabled(false);
                                KLog.d("item", "item--->" + JSON.toJSONString(item));

                                int indexlike;
                                // Sends 0 to remove an existing like and 1 to add one, chosen from
                                // likedTime.
                                if (!TextUtils.isEmpty(item.getLikedTime())) {
                                    indexlike = 0;
                                } else {
                                    indexlike = 1;
                                }

                                HomeFragementModeImpl mHomeFragementModeImpl = new HomeFragementModeImpl();
                                mHomeFragementModeImpl.setLike("COMMENT", String.valueOf(item.getCommentId()), indexlike,
                                        new CallBackListener() {
                                            @Override
                                            public void onSuccess(Object object) {

                                                likesTextView.setEnabled(true);

                                                // The response arrives as an object whose text is
                                                // parsed as JSON into a BaseBean.
                                                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);

                                                if (baseBean != null) {
                                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {

                                                        int likes;
                                                        // The liked comment itself is updated, because rows
                                                        // may have shifted since binding.
                                                        // Counts change only on status 100.
                                                        CommentBean fullBean = item;

                                                        // For example a liked comment with 5 likes becomes 4
                                                        // with likedTime cleared, and an unliked one becomes
                                                        // 6 with likedTime set to the current Unix time in
                                                        // seconds.
                                                        if (!TextUtils.isEmpty(item.getLikedTime())) {
                                                            likes = fullBean.getLikes() - 1;
                                                            fullBean.setLikedTime("");
                                                        } else {
                                                            likes = fullBean.getLikes() + 1;
                                                            fullBean.setLikedTime(String.valueOf(System.currentTimeMillis()/1000));
                                                        }
                                                        fullBean.setLikes(likes);
                                                        int itemPosition = commentBeanRecyclerAdapter.getAll().indexOf(item);
                                                        if (itemPosition >= 0) {
                                                            commentBeanRecyclerAdapter.notifyItemChanged(itemPosition);
                                                        }

                                                    }
                                                }
                                            }

                                            // Failure only re-enables the button; the count and
                                            // icon stay as they were.
                                            @Override
                                            public void onFailure(Throwable throwable) {
                                                likesTextView.setEnabled(true);

                                            }
                                        });

                            }
                        });


                        // Every bind of the matching comment overwrites indexView with the row now
                        // showing it.
                        if(item.getCommentId()==indexCommentid){
                            indexView = helper.getItemView();

                        }

                        helper.getItemView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With the keyboard open, a tap on a row only closes it and resets
                                // to a top-level comment instead of opening the reply sheet.
                                if (heightDifference > 0) {
                                    SystemUtils.closeSoftInput(mActivity);
                                    mReplyCommentId = 0;
                                    commentBoxEditText.setText("");
                                    commentBoxEditText.setHint("发表一下我的看法");
                                } else {

                                    KLog.d(tag, "----Y--->" + v.getY());
                                    // For example a row with top 300 and height 120 gives 360,
                                    // which the reply action later offsets by the web view height.
                                    clickViewY = (int) v.getY() + v.getHeight() / 2;
                                    // The adapter position captured here is the one a later delete
                                    // removes.
                                    showReplyActionSheet(item, helper.getAdapterPosition());
                                }

                            }
                        });

                    } catch (Exception e) {

                        // A row whose binding throws, for example from missing user data, is left
                        // partly filled and the rest of the list still binds.
                        e.printStackTrace();
                    }

                }
            };
            commentRecyclerview.setAdapter(commentBeanRecyclerAdapter);

        } else {
            titleCountTv.setVisibility(View.GONE);
            commentRecyclerview.setVisibility(View.GONE);
            commentNotdataView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
           KLog.d(tag, "----onWindowFocusChanged----commentRecyclerview.getWidth()-------" + commentRecyclerview.getWidth());


        }
    }

    /**
     * Offers reply to anyone, plus delete only when the comment's author uid equals the signed-in
     * user's uid; with one option, index 1 cannot occur.
     */
    private void showReplyActionSheet(final CommentBean commentBean, final int pos) {
        String title[] = new String[]{"回复", "删除"};
        if (commentBean.getUser().getUid() != CommunityApplication.getInstance().getmUserBean().getUid()) {
            title = new String[]{"回复"};
        }
        showActionSheet(R.style.ActionSheetStyleiOS7, title, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                switch (index) {
                    case 0: {
                        // Switching the reply target first and then calling isInputText restores
                        // any draft already saved for this comment.
                        mReplyCommentId = commentBean.getCommentId();
                        commentBoxEditText.setHint("回复" + commentBean.getUser().getNickname() + ":");
                        SystemUtils.showSoftInputMethod(mActivity, commentBoxEditText);
                        isInputText();
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                // Adds the web view height to the row's centre inside the list to
                                // estimate its place in the scroll content, such as 360 plus 2000
                                // gives 2360; clickViewY keeps the sum after this runs.
                                clickViewY = clickViewY + homeContentWebView.getHeight();

                                swipeTarget.smoothScrollTo(0, clickViewY);
                            }
                        }, 500);
                        break;
                    }
                    case 1: {
                        // The presenter answers through setResultDeleteComment with the same
                        // position.
                        presenter.commentDelete(commentBean, pos);
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void setResultComment(List<CommentBean> commentBeens, int code, String msg) {
        if (code == AppConfig.RESULT_SUCCESS) {
            // An empty successful list shows the no-data layout; an error shows the failure layout
            // instead.
            if (commentBeens != null && commentBeens.size() > 0) {
                commentRecyclerview.setVisibility(View.VISIBLE);
                setRecyclerAdapter(commentBeens);
            } else {
                commentRecyclerview.setVisibility(View.GONE);
                commentNotdataView.setVisibility(View.VISIBLE);
                commentNotdataView.getLodingFailLayout().setVisibility(View.GONE);
                commentNotdataView.getLodingNotDataLayout().setVisibility(View.VISIBLE);
            }
        } else {
            commentRecyclerview.setVisibility(View.GONE);
            commentNotdataView.setVisibility(View.VISIBLE);
            commentNotdataView.getLodingFailLayout().setVisibility(View.VISIBLE);
            commentNotdataView.getLodingNotDataLayout().setVisibility(View.GONE);

            // Tapping the failure layout runs the same comment request again.
            commentNotdataView.getLodingFailLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingCommentLists();
                }
            });
        }


    }

    @Override
    public void setResultCommentLoadMoreList(List<CommentBean> commentBeanList, int code, String msg) {

    }

    @Override
    public void setResultDeleteComment(int code, String msg, int pos) {
        if (code == AppConfig.RESULT_SUCCESS) {

            // Removes by the position captured when the sheet opened, so the list must not have
            // shifted since.
            commentBeanRecyclerAdapter.removeAt(pos);
        }
    }

    @Override
    public void setResultPublishComment(CommentBean commentBean, int code, String msg) {
        // The server message is shown whatever the result code.
        toastShow(msg);
        if (code == AppConfig.RESULT_SUCCESS) {
            // A successful send drops the draft for its target and returns the box to a top-level
            // comment.
            stringSparseArray.remove(mReplyCommentId);
            mReplyCommentId = 0;
            commentBoxEditText.setText("");
            commentBoxEditText.setHint("发表一下我的看法");
            // With no adapter yet, for example when the article had no comments, a one-item list
            // creates it; otherwise the new comment goes to the top.
            if (commentBeanRecyclerAdapter == null) {
                List<CommentBean> lists = new ArrayList<CommentBean>();
                mCommentBean.setReplyUser(CommunityApplication.getInstance().getmUserBean());
                lists.add(commentBean);
                setRecyclerAdapter(lists);
            } else {
                commentBeanRecyclerAdapter.addAt(0, commentBean);
            }
            titleCountTv.setText("" + commentBeanRecyclerAdapter.getSize());

        }
    }

    @Override
    public void showP(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dimessP() {
        dismissProgressDialog();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
        // The share helper is built only when the sheet first opens, so these forwards do nothing
        // before that.
        if (mBaseShareListtener != null) {
            mBaseShareListtener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPause() {

        // The web view is paused before and destroyed before the base class tears down the
        // activity.
        if (homeContentWebView != null) {

            homeContentWebView.onPause();
        }


        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (homeContentWebView != null) {
            homeContentWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {

        if (homeContentWebView != null) {

            homeContentWebView.destroy();
        }

        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnvalue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The base back handling runs first; then the view time is logged and the
                // favorites result is set before finishing.
                super.onBackPressed();

                endTime=System.currentTimeMillis();
                KLog.d("dlh", "endTime   onOptionsItemSelected()---->" + endTime);

                // For example a start of 1000 and an end of 61000 logs 60000 ms.
                setAppLogEvent(endTime-startTime);

                setBackResulProcessing();
                BaseUtils.finishActivityByNotifi(this);
                break;

            default:
                returnvalue = super.onOptionsItemSelected(item);
                break;
        }
        return returnvalue;

    }

    /**
     * Sends a result only when a favorite was removed and the screen was opened with a list
     * position. The caller gets result code 9999 with the position, and the favorites fragment is
     * told to refresh with operation 1 for this article.
     */
    private void setBackResulProcessing() {
        if (isCancel) {
            if (pos >= 0) {
                Intent intent = new Intent();
                intent.putExtra("POSKey", pos);
                setResult(HCWV_resultCode, intent);


                Bundle bundle = new Bundle();
                MyFavoritesRefreshBean mMyFavoritesRefreshBean = new MyFavoritesRefreshBean();
                mMyFavoritesRefreshBean.setOperation(1);
                mMyFavoritesRefreshBean.setTarget(mFullBean);
                mMyFavoritesRefreshBean.setPosition(pos);
                mMyFavoritesRefreshBean.setTargetType("ARTICLE");

                bundle.putSerializable("MyFavoritesRefreshBeanKey", mMyFavoritesRefreshBean);
                MyFavoritesFragment.setRefresh(mActivity, MyFavoritesFragment.class.getName(), bundle);


            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnvalue = true;
        // Back first leaves a full-screen web view, then steps back through web history, and only
        // then logs the time and closes the screen; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            endTime=System.currentTimeMillis();
            KLog.d("dlh", "endTime   onKeyDown()---->" + endTime);
            KLog.d("dlh", "endTime   isCustomView()---->" +homeContentWebView.isFullView());

            if (homeContentWebView.isFullView()) {
                homeContentWebView.isCustomViewBack();
            } else if (homeContentWebView.isWebBack()) {
                homeContentWebView.canBack();
            } else {
            // endTime is refreshed on every back press, but the log is sent only from the branch
            // that closes the screen.
            setAppLogEvent(endTime-startTime);

                setBackResulProcessing();
                BaseUtils.finishActivityByNotifi(this);
            }

        }else{
            returnvalue = super.onKeyDown(keyCode, event);
        }

        return   returnvalue;

    }

    /**
     * Sends a PAGE_VIEW event tagged with ARTICLE_ and the article id, with the duration in
     * milliseconds; both outcomes are only logged.
     */
    private void setAppLogEvent(long l) {
        HomeFragementModeImpl mHomeFragementModeImpl=new HomeFragementModeImpl();
        mHomeFragementModeImpl.appLogEvent("PAGE_VIEW", "ARTICLE_" +articleId,l,new CallBackListener() {
            @Override
            public void onSuccess(Object object) {

              BaseBean baseBean = JSON.parseObject(object.toString(),BaseBean.class);
                KLog.d("applog", "applog--->" +JSON.toJSONString(baseBean));
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("applog", "applog--->" +throwable.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the launch flags stored on the intent before the base class runs, so any later
        // read of them sees 0.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base class has set the layout.
        ButterKnife.bind(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share helper, which may have started another activity for
        // sharing.
        if (mBaseShareListtener != null) {

            mBaseShareListtener.onActivityResult(requestCode,resultCode,data);
        }

    }

}
