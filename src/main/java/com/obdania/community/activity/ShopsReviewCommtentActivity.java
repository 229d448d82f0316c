/*
 * Shows a paged list of comments on a target, and lets the user post a top-level comment, reply to
 * a comment, like or unlike one, and delete their own. Pull-to-refresh asks the presenter for the
 * first 10 comments. Load-more asks for the next 10, starting at the current list size. The
 * presenter answers through the setResult* view methods. mCommentBean is one request object shared
 * by refresh, load-more and publish; mReplyCommentId picks both the reply target and the key of
 * the unsent draft kept in stringSparseArray. heightDifference, refreshed on every layout pass,
 * tells whether the soft keyboard is open, and commentCount is kept locally for the toolbar and
 * for MerchantDetails_activity.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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
import com.code19.library.SystemUtils;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.View.activity.MerchantDetails_activity;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IShopsReviewCommtentActivityView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.beans.CommentBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.ShopsReviewCommtentPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoSlidingScrollview;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.umeng.socialize.utils.Log;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 * 邻店评论
 */
public class ShopsReviewCommtentActivity
        extends ToolbarBaseActivity<ShopsReviewCommtentPresenter>
        implements IShopsReviewCommtentActivityView {
    /**
     * Log tag used by KLog when a comment row is tapped.
     */
    private static final String tag = ShopsReviewCommtentActivity.class.getName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.comment_recyclerview)
    RecyclerView commentRecyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.comment_box_edit_text)
    EditText commentBoxEditText;
    @BindView(R.id.comment_box_layout)
    AutoLinearLayout commentBoxLayout;
    @BindView(R.id.contenxt_AutoRelativeLayout)
    AutoRelativeLayout contenxtAutoRelativeLayout;
    @BindView(R.id.empty_view)
    EmptyOrErrorView emptyView;
    @BindView(R.id.NoSlidingScrollview)
    NoSlidingScrollview NoSlidingScrollview;

    @Override
    protected int getLayoutResId() {
        return R.layout.shops_review_commtent_activity_layout;
    }

    public static final String indexCommentidKey = "indexCommentid";

    /**
     * 需要定位的评论id
     */
    private int indexCommentid = 0;
    /**
     * 当前选择回复评论的id，为0表示发表一级评论
     */
    private int mReplyCommentId = 0;

    /**
     * Stays null until the first non-empty list arrives, which is why load-more, publish and the
     * like callback depend on it being created by setRecyclerAdapter.
     */
    private RecyclerAdapter<CommentBean> commentBeanRecyclerAdapter;
    /**
     * Reused for every request, so refresh, load-more and publish each reset targetId, targetType
     * and paging before passing it on; fields that a path does not set, such as content,
     * replyCommentId or user, keep their values from the previous request.
     */
    private CommentBean mCommentBean = new CommentBean();//新发表的评论
    /**
     * Vertical centre of the tapped row, measured from the row's parent; it is compared with
     * heightDifference to decide whether to scroll after a reply is chosen.
     */
    private int clickViewY = 0;//点击评论标题时距离顶部的Y
    /**
     * Pixel height hidden by the soft keyboard; a value above 0 means the keyboard is open, and 0
     * or less means it is closed.
     */
    private int heightDifference = 0;//屏幕和键盘的高度
    /**
     * Reused by the layout listener on every pass instead of being allocated each time.
     */
    private DisplayMetrics dm;//屏幕实际的高度
    private int screenHeight;
    /**
     * Root view height minus the display metrics height, i.e. the part of the window not counted
     * in heightPixels; it is subtracted so that part is not mistaken for a keyboard.
     */
    private int bottomKeyboardHeight;

    /**
     * 保存要评论的内容
     */
    private HashMap<Integer, String> stringSparseArray = new HashMap<>();

    /**
     * 目标id
     */
    private int targetId = 0;
    /**
     * Read from the intent; only the refresh request uses it, while load-more and publish always
     * send "SHOP".
     */
    private String targetType;//目标类型
    private View indexView;

    /** 评论数 */
    public static final String KEY_COMMENT_COUNT = "keyCommentCount";
    /** 目标id */
    public static final String KEY_TARGET_ID = "keyTargetId";
    /** 目标类型 */
    public static final String KEY_TARGET_TYPE = "keyTargetType";

    /**
     * Starts from the intent extra (0 when the extra is absent, as on the notification entry),
     * goes up by one on each publish and down by one on each delete, and never drops below 0.
     */
    private int commentCount = 0;

    /**
     * 获取商品评论列表的页面进入
     * @param context
     * @param targetId  目标id
     * @param commentCounts 评论数
     */
    public static void toShopsReviewCommtentActivity(Context context, int targetId, int commentCounts) {
        // The type is fixed to "SHOP" on this entry, and the passed count seeds the toolbar title.
        Intent intent = new Intent(context, ShopsReviewCommtentActivity.class);
        intent.putExtra(KEY_TARGET_ID, targetId);
        intent.putExtra(KEY_TARGET_TYPE, "SHOP");
        intent.putExtra(KEY_COMMENT_COUNT, commentCounts);
        context.startActivity(intent);
    }

    /**
     * 通过通知进入
     * @param context       上下文
     * @param targetId      目标id
     * @param targerType    类型
     */
    public static void toShopsReviewCommtentActivityByNotifi(Context context, int targetId, String targerType ) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity; no count
        // extra is sent, so the title starts without a number.
        Intent intent = new Intent(context, ShopsReviewCommtentActivity.class);
        intent.putExtra(KEY_TARGET_ID, targetId);
        intent.putExtra(KEY_TARGET_TYPE,  targerType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the launch flags on the incoming intent (such as NEW_TASK|CLEAR_TOP from the
        // notification entry) before the base class handles it.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate, so the @BindView fields stay null until this line has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        // The activity serves as both the Context and the view callback target that the presenter
        // reports results to.
        presenter = new ShopsReviewCommtentPresenter(this, this);
        presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh or load-more indicator still running, so it does not keep spinning
        // when the screen comes back.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void initView() {
        initToolBarAsHome("评论", toolbar, toolbarTitle);
        if (getIntent() != null) {
            // targetId falls back to its current value of 0 when the extra is missing.
            targetId = getIntent().getIntExtra(KEY_TARGET_ID, targetId);
            targetType = getIntent().getStringExtra(KEY_TARGET_TYPE);
            commentCount = getIntent().getIntExtra(KEY_COMMENT_COUNT, 0);
        }
        emptyView.setMode(2);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableAutoLoadmore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCommentBean.setTargetId(targetId);
                        mCommentBean.setTargetType(targetType);
                        // The first page always starts at index 0 with 10 items.
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setIndex(0);
                        pagingBean.setCount(10);
                        mCommentBean.setPagingBean(pagingBean);
                        presenter.getCommentList(mCommentBean);
                        // Re-enables load-more after a previous load-more marked the end of the
                        // data.
                        smartRefreshLayout.setLoadmoreFinished(false);
                    }
                }, 0);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCommentBean.setTargetId(targetId);
                        mCommentBean.setTargetType("SHOP");
                        PagingBean pagingBean = new PagingBean();
                        // The next page starts after the rows already shown; with 20 rows loaded
                        // the request is index 20, count 10. If no adapter exists yet, the index
                        // keeps PagingBean's default.
                        if (commentBeanRecyclerAdapter != null)
                            pagingBean.setIndex(commentBeanRecyclerAdapter.getSize());
                        pagingBean.setCount(10);
                        mCommentBean.setPagingBean(pagingBean);
                        presenter.getCommentLoadMoreList(mCommentBean, pagingBean);
                    }
                }, 0);
            }
        });
        // These two settings let a long comment wrap over many lines while the keyboard still
        // offers the send action.
        commentBoxEditText.setHorizontallyScrolling(false);
        commentBoxEditText.setMaxLines(Integer.MAX_VALUE);
        commentBoxEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the send action is handled; empty text shows a toast, and non-empty text
                // closes the keyboard and publishes.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = commentBoxEditText.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        SystemUtils.closeSoftInput(mActivity);
                        mCommentBean.setReplyCommentId(mReplyCommentId);
                        mCommentBean.setTargetId(targetId);
                        mCommentBean.setTargetType("SHOP");
                        mCommentBean.setContent(content);
                        // The current user is attached only to top-level comments; for replies the
                        // user field keeps whatever the shared bean held before.
                        if (mReplyCommentId == 0)
                            mCommentBean.setUser(CommunityApplication.getInstance().getmUserBean());
                        presenter.commentPublish(mCommentBean);
                    } else {
                        toastShow("请输入评论内容");
                    }
                }
                // Returning false leaves the IME's default handling of the action in place.
                return false;
            }
        });
        commentBoxEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                KLog.d("onTextChanged", "------>" + mReplyCommentId + "---------->" + s.toString());
                // Drafts are stored per reply target, with key 0 for a top-level comment. Empty
                // text is never stored, so when the box is cleared (on keyboard close or a mode
                // switch) the saved draft survives and can be restored.
                if (s.length() > 0) {
                    if (mReplyCommentId <= 0) {
                        stringSparseArray.put(0, s.toString());
                    } else {
                        stringSparseArray.put(mReplyCommentId, s.toString());
                    }
                }
            }
        });
        initRecyclerView();

        // The counter reaches 2 exactly once, so this listener restores the draft a single time;
        // later restores come from the click listener. Returning false lets the touch still reach
        // the EditText.
        commentBoxEditText.setOnTouchListener(new View.OnTouchListener() {
            // --- 记录触摸次数，第二次触摸时填入已保存的内容
            int touch_flag = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    isInputText();
                }
                return false;
            }
        });
        commentBoxEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInputText();
            }
        });

        dm =new DisplayMetrics();
        smartRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: root height 1920 and heightPixels 1794 give bottomKeyboardHeight 126;
                // with the keyboard open the visible frame bottom is 1000, so heightDifference =
                // 1920 - 1000 - 126 = 794. With the keyboard closed the bottom is 1794, giving 0.
                Rect r = new Rect();
                //获取当前界面可视部分
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
                getWindowManager().getDefaultDisplay()
                        .getMetrics(dm);
                int bottom2 = dm.heightPixels;

                bottomKeyboardHeight = screenHeight - bottom2;

                heightDifference = screenHeight - r.bottom - bottomKeyboardHeight;
                Log.d("Keyboard Size", "heightDifference---》Size: " + heightDifference);
                // While the keyboard is hidden, each layout pass empties the box; the draft map
                // keeps the text because afterTextChanged skips empty strings.
                if (heightDifference <= 0) {
                    commentBoxEditText.setText("");
                }
            }
        });

    }

    /**
     * 给输入框输入内容
     */
    private void isInputText() {
        // A missing key gives null from the HashMap, and TextUtils.isEmpty(null) is true, so a
        // comment with no draft clears the box; otherwise the draft is restored with the cursor at
        // its end.
        if (!TextUtils.isEmpty(stringSparseArray.get(mReplyCommentId))) {
            commentBoxEditText.setText(stringSparseArray.get(mReplyCommentId));
            commentBoxEditText.setSelection(stringSparseArray.get(mReplyCommentId).length());
        } else {
            commentBoxEditText.setText("");
        }
    }

    /**
     * 初始化 commentRecyclerview
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerview.setLayoutManager(layoutManager);
        // Nested scrolling is switched off so this list does not take part in nested scrolling
        // with a scrolling parent.
        commentRecyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * 设置adapter， 绑定数据
     * @param commentBeens
     */
    private void setRecyclerAdapter(List<CommentBean> commentBeens) {
        // A non-empty result always builds a new adapter, so a refresh replaces every row; a null
        // or empty result hides the list and shows the empty view.
        if (commentBeens != null && commentBeens.size() > 0) {
            commentRecyclerview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            commentBeanRecyclerAdapter = new RecyclerAdapter<CommentBean>(mActivity, commentBeens, new int[]{R.layout.comment_recyclerview_item_layout}) {
                @Override
                protected void convert(RecyclerAdapterHelper helper, CommentBean item) {
                    // Any exception while binding a row, for example a comment with no user, is
                    // caught and printed, leaving the rest of that row as the recycled view had
                    // it.
                    try {
                        UserBean userBean = item.getUser();
                        helper.setText(R.id.comment_name_tv, userBean.getNickname());
                        ImageView headImageView = helper.getView(R.id.comment_head_iv);
                        Glide.with(getBaseContext())
                                .load(ApiConfig.getUserPhoto(userBean.getUid()))
                                .placeholder(R.drawable.comment_default_head)//图片加载出来前，显示的图片
                                .error(R.drawable.comment_default_head)//图片加载失败后，显示的图片
                                .dontAnimate()
                                .centerCrop()
                                .override(68, 68)
                                .bitmapTransform(new CropCircleTransformation(getBaseContext()))
                                .into(headImageView);
                        // The content is HTML-escaped so user text is not read as markup by
                        // Html.fromHtml; a reply gets a "回复" prefix and the replied user's
                        // nickname in colour, and String.valueOf turns a null nickname or content
                        // into "null".
                        String contentText = TextUtils.htmlEncode(item.getContent());
                        if (item.getReplyUser() != null) {
                            contentText = "回复 " + "<font color= '#fc6923'>" + TextUtils.htmlEncode(String.valueOf(item.getReplyUser().getNickname())) + ": </font>" + TextUtils.htmlEncode(String.valueOf(item.getContent()));
                        }
                        helper.setText(R.id.comment_content_tv, Html.fromHtml(contentText));
                        helper.setText(R.id.comment_time_tv, RentDateUtils.formatyyyyMMddHHmmTime(item.getCreateTime()));

                        final TextView likesTextView = helper.getView(R.id.comment_item_likes);
                        likesTextView.setEnabled(true);
                        // likedTime being non-empty marks a comment the current user has liked. A
                        // positive count shows the number with the pressed or normal icon; zero
                        // shows "赞" with the normal icon.
                        if (item.getLikes() > 0) {
                            likesTextView.setText(item.getLikes() + "");
                            if (!TextUtils.isEmpty(item.getLikedTime())) {//已经赞过了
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
                                // The button is disabled until the request ends, which blocks
                                // double taps; it is re-enabled on both success and failure.
                                likesTextView.setEnabled(false);
                                KLog.d("item", "item--->" + JSON.toJSONString(item));
                                // Sends 1 to like when the item has no likedTime yet, and 0 to
                                // remove an existing like.
                                int indexlike = 0;//1：点赞   0：取消点赞
                                if (TextUtils.isEmpty(item.getLikedTime())) {
                                    indexlike = 1;//点赞
                                }
                                new HomeFragementModeImpl().setLike("COMMENT", item.getCommentId() + "", indexlike, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        likesTextView.setEnabled(true);
                                        BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                        if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {

                                            // Updates the comment that was liked, because
                                            // positions and recycled views may change while the
                                            // request is pending.
                                            CommentBean fullBean = item;
                                            int likes;
                                            // Example: likes 3 with likedTime set becomes 2 with
                                            // likedTime cleared; likes 3 without it becomes 4,
                                            // with likedTime set to the current Unix seconds.
                                            if (!TextUtils.isEmpty(item.getLikedTime())) {//已经加赞，点击取消赞
                                                likes = fullBean.getLikes() - 1;
                                                fullBean.setLikedTime("");
                                            } else {
                                                likes = fullBean.getLikes() + 1;
                                                fullBean.setLikedTime(System.currentTimeMillis() / 1000 + "");//增加时间
                                            }
                                            fullBean.setLikes(likes);
                                            // indexOf gives -1 when a refresh has already replaced
                                            // the list, and then no row is redrawn.
                                            int itemPosition = commentBeanRecyclerAdapter.getAll().indexOf(fullBean);
                                            if (itemPosition >= 0) {
                                                commentBeanRecyclerAdapter.notifyItemChanged(itemPosition);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        likesTextView.setEnabled(true);
                                    }
                                });
                            }
                        });

                        if (item.getCommentId() == indexCommentid) {
                            indexView = helper.getItemView();
                        }

                        helper.getItemView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("ssss","sss"+heightDifference);
                                // With the keyboard open, a row tap only closes it and returns to
                                // top-level mode; the draft stays in the map because the cleared
                                // text is not saved.
                                if (heightDifference > 0) {//关闭键盘+清空评论内容+切换评论模式
                                    SystemUtils.closeSoftInput(mActivity);
                                    mReplyCommentId = 0;
                                    commentBoxEditText.setText("");
                                    commentBoxEditText.setHint("发表一下我的看法");
                                } else {
                                    KLog.d(tag, "----Y--->" + v.getY());
                                    // Example: a row at y 400 with height 200 gives clickViewY
                                    // 500.
                                    clickViewY = ((int) v.getY()) + v.getHeight() / 2;
                                    Log.d("Keyboard Size", "clickViewY---》Size: " + clickViewY);
                                    //弹出操作菜单
                                    showReplyActionSheet(item, helper.getAdapterPosition());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            commentRecyclerview.setAdapter(commentBeanRecyclerAdapter);
        } else {
            commentRecyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // The title is refreshed whether or not the list is empty.
        setToolbarTitleAndCount();
    }

    /**
     * 设置toolbarTitle
     */
    private void setToolbarTitleAndCount() {
        // Counts above 0 are formatted by BaseUtils.getNumOver9999ToW after the label; 0 shows
        // only the label.
        if (commentCount > 0) {
            toolbarTitle.setText("评论" + " " + " " + BaseUtils.getNumOver9999ToW(commentCount));
        } else {
            toolbarTitle.setText("评论");
        }
    }

    /**
     * 返回后更新MerchantDetails_activity 的评论数目
     */
    private void sendCommentCount() {
        Bundle bundle = new Bundle();
        // Any count of 0 or less is sent as 0.
        if (commentCount > 0) {
            bundle.putInt(MerchantDetails_activity.class.getName(), commentCount);
        } else {
            bundle.putInt(MerchantDetails_activity.class.getName(), 0);
        }
        // The bundle key and the target both use MerchantDetails_activity's class name, so that
        // page can read the new count when it refreshes.
        MerchantDetails_activity.setRefresh(mActivity, MerchantDetails_activity.class.getName(), bundle);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void setResultComment(List<CommentBean> commentBeanList, int code, String msg) {
        // The code and message are not checked; a failed or empty result shows the empty view
        // through setRecyclerAdapter.
        smartRefreshLayout.finishRefresh();
        setRecyclerAdapter(commentBeanList);
    }

    @Override
    public void setResultCommentLoadMoreList(List<CommentBean> commentBeanList, int code, String msg) {
        // Only a successful, non-empty page is appended. Any other result ends loading and marks
        // the list finished until the next refresh resets that flag.
        if (code == AppConfig.RESULT_SUCCESS && commentBeanList != null && commentBeanList.size() > 0) {
            if (commentBeanRecyclerAdapter != null)
                commentBeanRecyclerAdapter.addAll(commentBeanList);
            if (smartRefreshLayout.isLoading())
                smartRefreshLayout.finishLoadmore();
        } else {
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void setResultDeleteComment(int code, String msg, int pos) {
        if (code == AppConfig.RESULT_SUCCESS) {
            // Removes the row at the position captured when the action sheet opened; the toolbar
            // count was already lowered when delete was chosen.
            commentBeanRecyclerAdapter.removeAt(pos);
        }
    }

    @Override
    public void setResultPublishComment(CommentBean commentBean, int code, String msg) {
        toastShow(msg);
        if (code == AppConfig.RESULT_SUCCESS) {
            // The draft for the comment just answered is dropped and the box goes back to
            // top-level mode before the new comment is shown.
            stringSparseArray.remove(mReplyCommentId);
            mReplyCommentId = 0;
            commentBoxEditText.setText("");
            commentBoxEditText.setHint("发表一下我的看法");
            // With no adapter yet (for example, the list was empty), the new comment becomes a
            // one-item list; otherwise it is inserted at the top.
            if (commentBeanRecyclerAdapter == null) {
                List<CommentBean> lists = new ArrayList<CommentBean>();
                mCommentBean.setReplyUser(CommunityApplication.getInstance().getmUserBean());
                lists.add(commentBean);
                setRecyclerAdapter(lists);
            } else {
                commentBeanRecyclerAdapter.addAt(0, commentBean);
            }

            // The title is rebuilt here and MerchantDetails_activity is told the new count
            // straight away.
            commentCount += 1;
            toolbarTitle.setText("评论 " + BaseUtils.getNumOver9999ToW(commentCount));

            //返回的逻辑，
            sendCommentCount();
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


    /**
     * 弹出评论ActionSheet
     *
     * @param commentBean 评论实体
     * @param pos         删除数据的位置
     */
    private void showReplyActionSheet(final CommentBean commentBean, final int pos) {
        // The author of a comment sees reply and delete; every other user sees only reply, so
        // index 1 can only be chosen on the user's own comment.
        String[] title = new String[]{"回复", "删除"};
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
                    case 0://回复
                        //更新 评论数据，准备发布评论
                        mReplyCommentId = commentBean.getCommentId();
                        commentBoxEditText.setHint("回复" + commentBean.getUser().getNickname() + ":");
                        SystemUtils.showSoftInputMethod(mActivity, commentBoxEditText);
                        // -- 展示文本数据内容，拉动列表页
                        isInputText();
                        // The 500 ms delay gives the keyboard time to open and the layout listener
                        // time to update heightDifference. If the row centre lies lower than the
                        // keyboard height (e.g. 900 > 794), the view scrolls up by that height.
                        NoSlidingScrollview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (clickViewY > heightDifference) {//点击item在键盘上面显示的情况
                                    NoSlidingScrollview.scrollBy(0, heightDifference);
                                }
                            }
                        }, 500);
                        break;
                    case 1:
                        // The count is lowered, clamped at 0, shown and sent to the detail page
                        // before the delete result comes back.
                        presenter.commentDelete(commentBean, pos);
                        commentCount -= 1;
                        if (commentCount < 0) {
                            commentCount = 0;
                        }
                        toolbarTitle.setText("评论 " + BaseUtils.getNumOver9999ToW(commentCount));
                        //返回的逻辑，
                        sendCommentCount();
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                // After the default back handling, the activity is passed to
                // finishActivityByNotifi.
                super.onBackPressed();
                com.obdania.community.utils.BaseUtils.finishActivityByNotifi(this);
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the back key, so the default back handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            com.obdania.community.utils.BaseUtils.finishActivityByNotifi(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
