package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.code19.library.SystemUtils;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseShareBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.baselibrary.utils.BaseShareListtener;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.widget.CommentNotDataView;
import com.obdania.baselibrary.widget.CustomLinearLayoutManager;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IDynamicsDetailsActivityView;
import com.obdania.community.activity.fragment.LifeiCrcleHotFragment;
import com.obdania.community.activity.fragment.LifeiCrcleNearbyFragment;
import com.obdania.community.activity.fragment.MyDynamicsFragment;
import com.obdania.community.activity.fragment.MyFavoritesFragment;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.PublishingDynamicsModeImpl;
import com.obdania.community.mode.beans.CommentBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.obdania.community.mode.beans.MyFavoritesRefreshBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.DynamicsDetailsBasePresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.DensityUtil;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.LifeiCrcleImageViewWidget;
import com.obdania.community.widget.LifeiCrcleUrlView;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.socks.library.KLog;
import com.umeng.socialize.utils.Log;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 * The presenter built in initPresenter holds this activity as its view and answers through
 * setDetailDynamics, setResultComment, setResultDeleteComment, setResultPublishComment and the
 * showP/dimessP progress hooks.
 */
public class DynamicsDetailsActivity extends ToolbarBaseActivity<DynamicsDetailsBasePresenter> implements IDynamicsDetailsActivityView{
    /**
     * Extra key for the Serializable DynamicsBean that both launchers put in the intent; besides
     * the post id, that bean carries the list position, the target comment id and the refresh tag
     * read in initView and setRefreshList.
     */
    public static final String DynamicsBeanKey="DynamicsBeanKey";
    public static final String indexCommentidKey="indexCommentid";
    private static final String tag= DynamicsDetailsActivity.class.getName();
    private long startTime;
    private long endTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.user_photo_iv)
    ImageView userPhotoIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.browsing_amount_tv)
    TextView browsingAmountTv;
    @BindView(R.id.lifei_icon_d_iv)
    ImageView lifeiIconDIv;
    @BindView(R.id.user_photo_lifei_icon_d_layout)
    AutoRelativeLayout userPhotoLifeiIconDLayout;
    @BindView(R.id.mLifeiCrcleUrlView)
    LifeiCrcleUrlView mLifeiCrcleUrlView;
    @BindView(R.id.mLifeiCrcleImageViewWidget)
    LifeiCrcleImageViewWidget mLifeiCrcleImageViewWidget;
    @BindView(R.id.lifei_content_tv)
    TextView lifeiContentTv;
    @BindView(R.id.likesmRecyclerView)
    RecyclerView likesmRecyclerView;
    @BindView(R.id.lifei_time_tv)
    TextView lifeiTimeTv;
    @BindView(R.id.mDynamicsDetails_like_tv)
    TextView lifeiLikeTv;
    @BindView(R.id.lifei_item_delete_iv)
    ImageView lifeiItemDeleteIv;
    @BindView(R.id.lifei_time_layout)
    AutoRelativeLayout lifeiTimeLayout;
    @BindView(R.id.comment_recyclerview)
    RecyclerView commentRecyclerview;
    @BindView(R.id.comment_notdata_view)
    CommentNotDataView commentNotdataView;
    @BindView(R.id.title_count_tv)
    TextView titleCountTv;
    @BindView(R.id.title_count_layout)
    AutoLinearLayout titleCountLayout;
    @BindView(R.id.comment_layout)
    AutoLinearLayout commentLayout;
    @BindView(R.id.content_layout_view)
    AutoLinearLayout contentLayoutView;
    @BindView(R.id.comment_box_edit_text)
    EditText commentBoxEditText;
    @BindView(R.id.comment_box_layout)
    AutoLinearLayout commentBoxLayout;
    @BindView(R.id.mEmptyOrErrorView)
    EmptyOrErrorView mEmptyOrErrorView;
    @BindView(R.id.left_lable)
    TextView leftLable;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_head_view)
    AutoLinearLayout contentHeadView;
    /**
     * Null until the first non-empty comment list or the first published comment reaches
     * setRecyclerAdapter; setResultPublishComment checks for null to choose between building it
     * and inserting into it.
     */
    private RecyclerAdapter<CommentBean> commentBeanRecyclerAdapter;
    /**
     * Rebuilt on each details result with at most seven likers; the post's like toggle inserts the
     * signed-in user at the front or removes them from this adapter.
     */
    private RecyclerAdapter<UserBean> beanRecyclerAdapter;
    /**
     * mDynamicsBean is the post returned by the server and stays null until
     * setDetailDynamicsViewData runs, so sharing, comment loading and comment rendering all depend
     * on details having arrived; mParamDynamicsBean is the bean from the intent and supplies the
     * post id, list position, refresh tag and favorites refresh bean.
     */
    private DynamicsBean mDynamicsBean;
    private DynamicsBean mParamDynamicsBean;
    /**
     * One timestamp per activity instance, taken in initView and passed to every getUserPhoto call
     * here except the comment avatars, so all those avatar URLs share it.
     */
    private long image_time=0;
    private UserBean loginUserBean;
    /**
     * Id of a comment to scroll to once comments load; 0 means no target, and a positive id that
     * is not found leads to a toast instead of a scroll.
     */
    private int indexCommentid=0;//指定评论
    /**
     * Becomes true only after the server confirms removing the favorite, and is cleared by any
     * later add or failure; setBackResulProcessing reads it when the screen closes.
     */
    private boolean isCancel=false;//收藏被取消
    /**
     * Position of this post in the list that opened it, copied from the intent bean;
     * setBackResulProcessing sends its update only when this is 0 or more.
     */
    private int pos=-1;//data所在Position
    /**
     * Row view of the comment whose id equals indexCommentid, captured while that row is bound;
     * stays null when no row matches, which the delayed scroll treats as a deleted comment.
     */
    private View indexView=null;
    /**
     * 0 means the box writes a top-level comment; a positive value is the id of the comment being
     * replied to. It is also the key for the drafts map, so switching targets swaps the saved
     * text.
     */
    private int mReplyCommentId=0;
    /**
     * A single CommentBean serves as both the comment-list query and the publish payload, so
     * fields set for one request, such as target id and type, stay on it for the next.
     */
    private CommentBean mCommentBean=new CommentBean();
    /**
     * Vertical centre of the last tapped comment row inside the comment list; the reply action
     * adds the header height to it before scrolling.
     */
    private int clickViewY=0;
    /**
     * Root view height minus the bottom of the visible window frame, recalculated on every layout
     * pass; a value above 0 is treated as the keyboard being open.
     */
    private int heightDifference=0;
    /**
     * Unsent drafts keyed by reply target, with key 0 for a top-level comment; the entry for the
     * current target is removed after a successful publish.
     */
    private HashMap<Integer,String> stringSparseArray=new HashMap<>();
//分享
    BaseShareListtener  mBaseShareListtener;
    /**
     * Author avatar decoded at 100 by 100 pixels in setDetailDynamicsViewData and attached to the
     * share content; the share sheet does not open until it is set.
     */
    private Bitmap shareBitmap=null;
    /**
     * Read from the loaded post; favorite() changes it.
     */
    private int favorited=0;//0未收藏，1收藏
    /**
     * Set when the share button is tapped before the avatar bitmap is ready; onResourceReady opens
     * the sheet and clears it once the bitmap arrives.
     */
    private boolean isRightLable=false;

    /**
     * Launch from another screen; the bean goes in as a Serializable extra and must carry the
     * wallpostId and, when the caller wants updates back, its refresh tag and position.
     */
    public static void toDynamicsDetailsActivity(Context context,DynamicsBean dynamicsBean) {
        Intent intent = new Intent(context, DynamicsDetailsActivity.class);
        intent.putExtra(DynamicsBeanKey,dynamicsBean);
        context.startActivity(intent);
    }

    /**
     * Launch from a non-activity context such as a notification: NEW_TASK lets a plain Context
     * start the activity, and CLEAR_TOP finishes activities above an existing instance in that
     * task.
     */
    public static void toDynamicsDetailsActivityByNotifi(Context context,DynamicsBean dynamicsBean) {
        Intent intent = new Intent(context, DynamicsDetailsActivity.class);
        intent.putExtra(DynamicsBeanKey,dynamicsBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resets the flags on the intent this activity holds before the base onCreate runs, so
        // later reads of getIntent().getFlags() see 0 rather than the notification launch flags.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dynamics_details_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter=new DynamicsDetailsBasePresenter(getBaseContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Sets the toolbar title and turns the right label into a more-options icon; tapping it
        // reaches onViewClicked, which opens the share sheet.
        initToolBarAsHome( "详情", toolbar, toolbarTitle);
        rightLable.setCompoundDrawables(null,null, getBaseDrawable(R.drawable.toolbar_more_black_icom),null);
        rightLable.setVisibility(View.VISIBLE);
        image_time= System.currentTimeMillis();
    if (getIntent()!=null){
        // Precondition: the intent must carry a DynamicsBean under DynamicsBeanKey, because its
        // position, comment id and post id are read without a null check before the details
        // request goes out.
        mParamDynamicsBean=(DynamicsBean)getIntent().getSerializableExtra(DynamicsBeanKey);
        pos=mParamDynamicsBean.getTagItemPosition();
        indexCommentid=mParamDynamicsBean.getCommentId();
        load();
    }
        loginUserBean=CommunityApplication.getInstance().getmUserBean();
        // The likers row is horizontal with scrolling disabled in its layout manager and nested
        // scrolling off, so vertical gestures go to the surrounding NestedScrollView.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mActivity);
        layoutManager.setScrollEnabled(false);//将纵向滑动交给ScrollView
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        likesmRecyclerView.setLayoutManager(layoutManager);
        likesmRecyclerView.setNestedScrollingEnabled(false);
        // Turning off horizontal scrolling and allowing unlimited lines makes long comments wrap
        // onto new lines instead of running off the right edge.
        commentBoxEditText.setHorizontallyScrolling(false);
        commentBoxEditText.setMaxLines(Integer.MAX_VALUE);
        commentBoxEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits; returning false lets the editor's
                // default handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content=commentBoxEditText.getText().toString();
                    // Empty input only shows a toast. Otherwise the keyboard closes and the shared
                    // CommentBean is filled with the reply id (0 for top-level), the post id, the
                    // WALLPOST type and the text; the user is set to the signed-in user only for
                    // top-level comments, and replies leave that field as it was.
                    if (!TextUtils.isEmpty(content)){
                        SystemUtils.closeSoftInput(mActivity);
                        mCommentBean.setReplyCommentId(mReplyCommentId);
                        mCommentBean.setTargetId(mParamDynamicsBean.getWallpostId());
                        mCommentBean.setTargetType("WALLPOST");
                        mCommentBean.setContent(content);
                        if (mReplyCommentId==0){
                            mCommentBean.setUser(CommunityApplication.getInstance().getmUserBean());
                        }
                        presenter.commentPublish(mCommentBean);
                    }else {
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
                KLog.d("onTextChanged","------>"+mReplyCommentId+"---------->"+s.toString());
                // Caps the text at 200 characters: pasting text that makes the box 250 long
                // replaces it with the first 200 and moves the cursor to position 200. The setText
                // call fires the watcher again, but at length 200 this branch does not repeat.
                if (s.length() > 200) {
                    toastShow("最多输入200字哦");
                    commentBoxEditText.setText(s.subSequence(0,200));
                    commentBoxEditText.setSelection(s.subSequence(0,200).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves the box text as the draft for the current target, key 0 for top-level or
                // the reply comment id; only lengths 1 to 200 are stored, so clearing the box does
                // not overwrite an existing draft.
                if (s.length()>0&&s.length()<=200){
                    if (mReplyCommentId<=0){
                        stringSparseArray.put(0,s.toString());
                    }else {
                        stringSparseArray.put(mReplyCommentId,s.toString());
                    }
                }

            }
        });
        initRecyclerView();

        commentBoxEditText.setOnTouchListener(new View.OnTouchListener() {
            // Counts every touch event this listener receives, including down, move and up, and
            // restores the draft only when the count reaches exactly 2; later touches rely on the
            // click listener below.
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
        //触摸滚动区域时收起键盘并取消回复评论
        mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                    KLog.d("dlhonTouch","---action down-----");
                    KLog.d("dlhonTouch","---heightDifference-----"+heightDifference);
                    SystemUtils.closeSoftInput(mActivity);
                    mReplyCommentId=0;
                    commentBoxEditText.setHint("发表一下我的看法");
                return false;
            }
        });
        // Recomputes the keyboard height after each layout: for example, a 1920-pixel root with
        // the visible frame ending at 1200 gives 720, meaning the keyboard is up, while a frame
        // reaching 1920 gives 0.
        mNestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
                heightDifference = screenHeight - r.bottom;
                Log.d("Keyboard Size", "Size: " + heightDifference);
            }
        });
    }

    /**
     * Loads the draft saved for the current reply target into the box and puts the cursor at its
     * end, e.g. a draft of 5 characters for comment 42 leaves the cursor at 5; with no draft the
     * box is cleared.
     */
    private void isInputText(){
        if(!TextUtils.isEmpty(stringSparseArray.get(mReplyCommentId))) {
            commentBoxEditText.setText(stringSparseArray.get(mReplyCommentId));
            commentBoxEditText.setSelection(stringSparseArray.get(mReplyCommentId).length());
        }else {
            commentBoxEditText.setText("");
        }
    }
    /**
     * Comments lay out vertically with nested scrolling off, so the list grows to full height
     * inside the NestedScrollView and scrolls together with the post header.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerview.setLayoutManager(layoutManager2);
        commentRecyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * Only the post id is sent; the presenter replies through setDetailDynamics, which is also the
     * path the retry callback in showEmpty takes.
     */
    private void load() {

        DynamicsParameterBean mDynamicsParameterBean=new DynamicsParameterBean();
        mDynamicsParameterBean.setWallpostId(mParamDynamicsBean.getWallpostId());
        presenter.getDetailDynamics(mDynamicsParameterBean);
    }

    /**
     * Needs mDynamicsBean loaded; callers also wait for shareBitmap. The share listener is told
     * whether the post is already favorited, and its favorite and report callbacks act on the post
     * id from the intent.
     */
    private void showShare() {
        if (favorited==0){
            mBaseShareListtener=new BaseShareListtener(mActivity, false);
        }else {
            mBaseShareListtener=new BaseShareListtener(mActivity, true);
        }
        mBaseShareListtener.setShareBackListtener(new BaseShareListtener.ShareBackListtener() {
            @Override
            public void onFavorite() {
            favorite(mParamDynamicsBean.getWallpostId());
            }
            @Override
            public void onReport() {
                MerchantReportActivity.toMerchantReportActivity(mActivity,mParamDynamicsBean.getWallpostId(),"WALLPOST");
            }
        });
        BaseShareBean mBaseShareBean=new BaseShareBean();
        // The link is the share API base plus /wallpost/ and the post id, so post 1234 yields the
        // base followed by /wallpost/1234.html.
        String url = BaseConfig.getShareApi(false);
        url=url+"/wallpost/"+mDynamicsBean.getWallpostId()+".html";
        mBaseShareBean.setUrl(url);
        // Title is the first 12 characters of the post text, so a 20-character text is cut to 12;
        // without text it falls back to a label by post type, and a type matching none of the four
        // leaves it empty. getType() must be non-null when the text is empty.
        String s="";
        if (!TextUtils.isEmpty(mDynamicsBean.getContent())){
            s=mDynamicsBean.getContent();
            if (s.length()>12){
                s=s.substring(0,12);
            }
        }else if (mDynamicsBean.getType().equals(BaseConfig.DYNAMICS_IMAGE)) {
            s = "分享图片";
        } else if (mDynamicsBean.getType().equals(BaseConfig.DYNAMICS_VIDEO)) {
            s = "分享视频";
        }else if (mDynamicsBean.getType().equals(BaseConfig.DYNAMICS_MUSIC)) {
            s = "分享音乐";
        }else if (mDynamicsBean.getType().equals(BaseConfig.DYNAMICS_URL)) {
            s = "分享链接";
        }
        mBaseShareBean.setTitle(s);
        // Assumes the loaded post has a user, since its nickname goes into the description without
        // a check.
        mBaseShareBean.setDescription("来自 "+mDynamicsBean.getUser().getNickname()+ " 的趣事分享");
        mBaseShareBean.setShareBitmap(shareBitmap);
        mBaseShareListtener.setmBaseShareBean(mBaseShareBean);
        mBaseShareListtener.show();
    }
    //收藏
    private void favorite(final int targetId){
        //0,取消，1 添加
        if (favorited==0){
            favorited=1;
            showProgressDialog("正在添加收藏中···");
        }else {
            favorited=0;
            showProgressDialog("正在取消收藏中···");
        }
        presenter.setFavorite("WALLPOST", targetId, favorited, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                dismissProgressDialog();
                // The presenter hands this callback a BaseBean object, unlike the like and delete
                // callbacks below, which parse JSON from the result's text.
                BaseBean baseBean=(BaseBean)o;
                if (baseBean!=null){
                    if (baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                        if (favorited==1){
                            isCancel=false;
                            favorited=1;
                            if (!TextUtils.isEmpty(baseBean.getMessage()))toastShow(baseBean.getMessage());else
                                toastShow("收藏成功");
                        }else {
                            favorited=0;
                            isCancel=true;
                            if (!TextUtils.isEmpty(baseBean.getMessage()))toastShow(baseBean.getMessage());else
                                toastShow("取消收藏成功");
                        }
                    }else {
                        isCancel=false;
                        if (favorited==1){
                            favorited=0;
                        }else {
                            favorited=1;
                        }
                        // A rejected request shows the server's message only when one is present;
                        // otherwise the rollback happens silently.
                        if (!TextUtils.isEmpty(baseBean.getMessage()))toastShow(baseBean.getMessage());
                    }
                }else {
                    isCancel=false;
                    if(favorited==1){
                        toastShow("收藏失败");
                        favorited=0;
                    }else {
                        toastShow("取消收藏失败");
                        favorited=1;
                    }

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                isCancel=false;
                if(favorited==1){
                    toastShow("收藏失败");
                    favorited=0;
                }else {
                    toastShow("取消收藏失败");
                    favorited=1;
                }
            }
        });
    }

    //沉浸不需要
    @Override
    protected void setNotStatusBar() {

    }
     //点击
    @OnClick(R.id.right_lable)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_lable:
                KLog.d("rightLable","----->onClick");
                // Opens the share sheet only once the avatar bitmap exists; otherwise the tap is
                // remembered in isRightLable and the sheet opens from the Glide callback when the
                // bitmap arrives.
                if (shareBitmap!=null) {
                    showShare();
                }else {
                    isRightLable=true;
                }
                break;
        }
    }
    /**
     * A null item skips all post rendering but still rebuilds the likers row and requests
     * comments. A non-null item becomes mDynamicsBean and sets favorited, and from here on
     * sharing, comment loading and comment binding can use it.
     */
    private void setDetailDynamicsViewData(DynamicsBean item, List<UserBean> userBeanList){
    if (item!=null){
        mDynamicsBean=item;
        favorited=item.getFavorited();
        // Loads the author avatar a second time as a 100 by 100 bitmap only to capture it for
        // sharing; both callbacks return false so Glide's normal handling continues.
        Glide.with(mActivity)
                .load(ApiConfig.getUserPhoto(item.getUid(),image_time))
                .asBitmap()
                .centerCrop()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        shareBitmap=resource;
                        if (shareBitmap!=null&&isRightLable){
                            showShare();
                            isRightLable=false;
                        }
                        return false;
                    }
                })
                .into(100, 100);
        if(loginUserBean!=null){
            // The delete icon shows only when the signed-in user's uid equals the post author's
            // uid, and stays hidden when nobody is signed in.
            lifeiItemDeleteIv.setVisibility(loginUserBean.getUid()==item.getUid()?View.VISIBLE:View.GONE);
        }else {
            lifeiItemDeleteIv.setVisibility(View.GONE);
        }
        lifeiItemDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogAppShow.show(mActivity, getString(R.string.hint), "删除此条动态吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The icon is disabled for the duration of the request so repeat
                                // taps cannot send a second delete, and either callback enables it
                                // again.
                                lifeiItemDeleteIv.setEnabled(false);
                                DynamicsParameterBean mParameterBean = new DynamicsParameterBean();
                                mParameterBean.setWallpostId(item.getWallpostId());
                                new PublishingDynamicsModeImpl().deleteDynamics(mParameterBean, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        lifeiItemDeleteIv.setEnabled(true);
                                        // The result's text is parsed as JSON into a BaseBean; a
                                        // status other than success leaves the screen open and
                                        // shows nothing.
                                        BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                        if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                            toastShow("删除成功");
                                            // On success, the opening list drops the post and any
                                            // favorite removal is reported before the screen
                                            // closes.
                                            item.setDeleted(true);
                                            setRefreshList(item);
                                            setBackResulProcessing();
                                            finish();
                                        }
                                    }
                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        lifeiItemDeleteIv.setEnabled(true);
                                    }
                                });
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
            }
        });
        // Circular avatar for the header, with the default user photo on error; it shares the URL
        // used for the share bitmap.
        Glide.with(mActivity)
                .load(ApiConfig.getUserPhoto(item.getUid(),image_time))
                .error(R.drawable.user_photo_default)
                .centerCrop()
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(mActivity))
                .into(userPhotoIv);

        browsingAmountTv.setText(BaseUtils.getNumOver9999ToW(item.getViewCount())+"人看过");

        UserBean itemUser=item.getUser();
        if (itemUser!=null){
            // The nickname is written only when non-empty, so a missing name leaves whatever text
            // the layout had.
            if (!TextUtils.isEmpty(itemUser.getNickname()))userNameTv.setText(itemUser.getNickname());
        }

        if (!TextUtils.isEmpty(item.getContent())){
            lifeiContentTv.setText(item.getContent());
            lifeiContentTv.setVisibility(View.VISIBLE);
        }else {
            lifeiContentTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getAttachments())){
            mLifeiCrcleImageViewWidget.setVisibility(View.VISIBLE);
            // Attachments arrive as one comma-separated string: "a.jpg,b.jpg" gives two entries, a
            // value without a comma gives one, and split drops trailing empty pieces, so
            // "a.jpg,b.jpg," also gives two.
            String mAttachmentsitem= item.getAttachments();
            List<String> srcString=new ArrayList<>();
            if (mAttachmentsitem.indexOf(",")>=0){
                String[] s=mAttachmentsitem.split(",");
                srcString.addAll(Arrays.asList(s));
            }else {
                srcString.add(mAttachmentsitem);
            }
            mLifeiCrcleImageViewWidget.setData(srcString);
        }else {
            mLifeiCrcleImageViewWidget.setVisibility(View.GONE);
        }
         // 链接
        int width=(int)(56*2*  mActivity.getResources().getDisplayMetrics().density);
        if ( !TextUtils.isEmpty(item.getSourceUrl())){
            mLifeiCrcleUrlView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getSourceThumbnail())){
                Glide.with(mActivity)
                        .load(ApiConfig.getFile(item.getSourceThumbnail(),true,width,width))
                        .centerCrop()
                        .crossFade()
                        .into(mLifeiCrcleUrlView.getmUrlIv());
            }
            if (!TextUtils.isEmpty(item.getSourceTitle())){
                mLifeiCrcleUrlView.getmUrlTv().setText(item.getSourceTitle());
            }

        }else {
            mLifeiCrcleUrlView.setVisibility(View.GONE);
        }
        //赞
        if (item.getLikedCount()>0){
            lifeiLikeTv.setText(BaseUtils.getNumOver9999ToW(item.getLikedCount()));
            if (item.getLikedTime()>0){
                lifeiLikeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_pressed),null,null,null);
            }else {
                lifeiLikeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal),null,null,null);
            }
        }else {
            lifeiLikeTv.setText("赞");
            lifeiLikeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal),null,null,null);
        }
        lifeiLikeTv.setEnabled(true);
        lifeiLikeTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button stays disabled until the request answers; likedTime above 0 means the
            // user already liked, so 0 (unlike) is sent, otherwise 1 (like).
            lifeiLikeTv.setEnabled(false);
            int indexlike = 0;
            if (item.getLikedTime()>0){
                indexlike=0;
            }else {
                indexlike=1;
            }
            new HomeFragementModeImpl().setLike("WALLPOST", String.valueOf(item.getWallpostId()), indexlike, new CallBackListener() {
                @Override
                public void onSuccess(Object object) {
                    lifeiLikeTv.setEnabled(true);
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        DynamicsBean fullBean = item;
                        int likes=0;
                        // On success the bean is updated in place: an unlike lowers the count by
                        // one, clears likedTime and removes the signed-in user from the likers row
                        // by uid; a like raises it by one, stores the time in seconds and adds the
                        // user at the front. For example, 5 liked becomes 4 not liked.
                        if (item.getLikedTime()>0){
                            likes = fullBean.getLikedCount() - 1;
                            fullBean.setLikedTime(0);
                            // Errors while searching the likers row, such as no signed-in user,
                            // are printed and ignored, so the count change below still applies.
                            try {
                                if (beanRecyclerAdapter!=null) {
                                    List<UserBean> userBeanList = beanRecyclerAdapter.getAll();
                                    for (UserBean u : userBeanList) {
                                        if (u.getUid() == loginUserBean.getUid()) {
                                            beanRecyclerAdapter.remove(u);
                                            break;
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            likes = fullBean.getLikedCount() + 1;
                            fullBean.setLikedTime(System.currentTimeMillis()/1000);
                            if (beanRecyclerAdapter!=null) {
                                beanRecyclerAdapter.addAt(0,loginUserBean);
                            }
                        }
                        fullBean.setLikedCount(likes);
                        // Pushes the new like state to the opening list, then redraws the button
                        // from the same bean.
                        setRefreshList(fullBean);
                        setLiked(fullBean);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    lifeiLikeTv.setEnabled(true);
                }
            });

        }
    });
    AppRentUtils.setDynamicsDetails(item.getCreateTime(),lifeiTimeTv);
}

    // The row shows at most the first seven likers: 10 likers show 7, 3 show all 3. The full list
    // opens from a tap on any avatar.
    if (userBeanList!=null){
        List<UserBean> temp = new ArrayList<>();
        if (userBeanList.size()>=7){
            for (int i=0;i<7;i++){
                temp.add( userBeanList.get(i));
            }
        }else {
            temp.addAll(userBeanList);
        }
        beanRecyclerAdapter = new RecyclerAdapter<UserBean>(mActivity, temp, new int[]{R.layout.bean_recycler_adapter_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final UserBean mUserBean) {
                ImageView imageView = (ImageView) helper.getView(R.id.enrolls_iv);
                // Each avatar is sized to split the screen width minus 160 dp evenly across seven
                // slots, e.g. a 1080-pixel screen at density 3 gives (1080 - 480) / 7, truncated
                // to 85 pixels.
                float w=(DensityUtil.getScreenWidth()-DensityUtil.getDensity() *160)/7f;
                // Avatars are requested only for a positive uid; other rows keep the layout's
                // default image.
                if (mUserBean.getUid()>0)
                Glide.with(mActivity)
                        .load(ApiConfig.getUserPhoto(mUserBean.getUid(),image_time))
                        .error(R.drawable.user_photo_default)
                        .dontAnimate()
                        .centerCrop()
                        .override((int)w,(int)w)
                        .bitmapTransform(new CropCircleTransformation(mActivity))
                        .into(imageView);
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    PointPraiseListActivity.toPointPraiseListActivity(mActivity,mDynamicsBean);
                    }
                });

            }
        };
        likesmRecyclerView.setAdapter(beanRecyclerAdapter);
    }
// Comments are requested only after details so that loadingCommentLists can read the post id from
// mDynamicsBean.
loadingCommentLists();
}

/**
 * Redraws the post's like button from the bean using the same count and likedTime rule as the
 * first render.
 */
private void setLiked( DynamicsBean item){
    if (item.getLikedCount()>0){
        lifeiLikeTv.setText(BaseUtils.getNumOver9999ToW(item.getLikedCount()));
        if (item.getLikedTime()>0){
            lifeiLikeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_pressed),null,null,null);
        }else {
            lifeiLikeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal),null,null,null);
        }
    }else {
        lifeiLikeTv.setText("赞");
        lifeiLikeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal),null,null,null);
    }
}
    /**
     * Chooses the receiver by the refresh tag from the intent bean. For the hot, nearby, search
     * and my-posts lists it stamps the list position and tag onto the item and sends it under the
     * class name key; the my-posts update goes through LifeiCrcleSearchActivity.setRefresh with
     * the MyDynamicsFragment key. An empty or unknown tag sends nothing.
     */
    private void setRefreshList(DynamicsBean item){
        if (!TextUtils.isEmpty(mParamDynamicsBean.getTagRefresh())&&(mParamDynamicsBean.getTagRefresh().equals(LifeiCrcleHotFragment.class.getName()))){
            Bundle bundle=new Bundle();
            item.setTagItemPosition(mParamDynamicsBean.getTagItemPosition());
            bundle.putSerializable(LifeiCrcleHotFragment.class.getName(),item);
            item.setTagRefresh(mParamDynamicsBean.getTagRefresh());
            LifeiCrcleHotFragment.setRefresh(mActivity,LifeiCrcleHotFragment.class.getName(),bundle);
        }else  if (!TextUtils.isEmpty(mParamDynamicsBean.getTagRefresh())&&(mParamDynamicsBean.getTagRefresh().equals(LifeiCrcleNearbyFragment.class.getName()))){
            Bundle bundle=new Bundle();
            item.setTagItemPosition(mParamDynamicsBean.getTagItemPosition());
            item.setTagRefresh(mParamDynamicsBean.getTagRefresh());
            bundle.putSerializable(LifeiCrcleNearbyFragment.class.getName(),item);
            LifeiCrcleNearbyFragment.setRefresh(mActivity,LifeiCrcleNearbyFragment.class.getName(),bundle);
        }else  if (!TextUtils.isEmpty(mParamDynamicsBean.getTagRefresh())&&(mParamDynamicsBean.getTagRefresh().equals(LifeiCrcleSearchActivity.class.getName()))){
            Bundle bundle=new Bundle();
            item.setTagItemPosition(mParamDynamicsBean.getTagItemPosition());
            item.setTagRefresh(mParamDynamicsBean.getTagRefresh());
            bundle.putSerializable(LifeiCrcleSearchActivity.class.getName(),item);
            LifeiCrcleSearchActivity.setRefresh(mActivity,LifeiCrcleSearchActivity.class.getName(),bundle);
        }
        else  if (!TextUtils.isEmpty(mParamDynamicsBean.getTagRefresh())&&(mParamDynamicsBean.getTagRefresh().equals(MyDynamicsFragment.class.getName()))){
            Bundle bundle=new Bundle();
            item.setTagItemPosition(mParamDynamicsBean.getTagItemPosition());
            item.setTagRefresh(mParamDynamicsBean.getTagRefresh());
            bundle.putSerializable(MyDynamicsFragment.class.getName(),item);
            LifeiCrcleSearchActivity.setRefresh(mActivity,MyDynamicsFragment.class.getName(),bundle);
        }
        else  if (!TextUtils.isEmpty(mParamDynamicsBean.getTagRefresh())&&(mParamDynamicsBean.getTagRefresh().equals(MyFavoritesFragment.class.getName()))){
            Bundle bundle=new Bundle();
            // The favorites branch needs the intent bean to carry a MyFavoritesRefreshBean; it
            // sends operation 2 with the loaded post and list position rather than the item passed
            // in.
            MyFavoritesRefreshBean myFavoritesRefreshBean=mParamDynamicsBean.getmMyFavoritesRefreshBean();
            myFavoritesRefreshBean.setTarget(mDynamicsBean);
            myFavoritesRefreshBean.setPosition(mParamDynamicsBean.getTagItemPosition());
            myFavoritesRefreshBean.setOperation(2);
            bundle.putSerializable("MyFavoritesRefreshBeanKey",myFavoritesRefreshBean);
            MyFavoritesFragment.setRefresh(mActivity,MyFavoritesFragment.class.getName(),bundle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId()) {
            // The toolbar back arrow runs the base back handling, reports a removed favorite and
            // then finishes through the notification-aware helper.
            case android.R.id.home:
                super.onBackPressed() ;
                KLog.d("dlh", "endTime   onOptionsItemSelected()---->");
                setBackResulProcessing();
                com.obdania.community.utils.BaseUtils.finishActivityByNotifi(this);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**结果处理
     */
    private void setBackResulProcessing(){
        if (isCancel&&pos>=0) {
            Bundle bundle = new Bundle();
            MyFavoritesRefreshBean  bean=new MyFavoritesRefreshBean();
            bean.setOperation(1);
            bean.setTarget(mDynamicsBean);
            bean.setPosition(pos);
            bean.setTargetType("WALLPOST");
            bundle.putSerializable("MyFavoritesRefreshBeanKey",bean);
            MyFavoritesFragment.setRefresh(mActivity, MyFavoritesFragment.class.getName(), bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result=true;
        // The back key is consumed here and handled like the toolbar arrow, apart from the base
        // onBackPressed call; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBackResulProcessing();
            com.obdania.community.utils.BaseUtils.finishActivityByNotifi(this);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void setDetailDynamics(int code, String msg,final DynamicsBean dyBean, final List<UserBean> userBeanList) {
        // Only a failed code with no post closes the screen after a toast; a success, or a failure
        // that still carries a post, goes to showEmpty, whose retry callback reloads and whose
        // result callback fills the views.
        if (code!=AppConfig.RESULT_SUCCESS && dyBean==null){
            toastShow(msg);
            finish();
        }else {
            showEmpty(mEmptyOrErrorView, mNestedScrollView, code, msg, msg, new EmptyOrErrorViewListener() {
                @Override
                public void getDate() {
                    load();
                }
                @Override
                public void result() {
                    setDetailDynamicsViewData(dyBean,userBeanList);
                }
            });
        }
    }


    //评论处理
    private void loadingCommentLists(){
        mCommentBean.setTargetId(mDynamicsBean.getWallpostId());
        mCommentBean.setTargetType("WALLPOST");
        presenter.getCommentList(mCommentBean);
    }
    private void showReplyActionSheet(final CommentBean commentBean, final  int pos){
        // Both reply and delete are offered only when the signed-in user wrote the post; anyone
        // else gets reply only, so index 1 is reachable only by the author.
        String  [] title={"回复", "删除"};
        if (mDynamicsBean.getUser().getUid()!=CommunityApplication.getInstance().getmUserBean().getUid()){
            title= new String[]{"回复"
            };
        }
        showActionSheet(R.style.ActionSheetStyleiOS7,title,new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0:
                        // Reply mode stores the comment id, names the user in the hint, opens the
                        // keyboard and restores any draft for that comment, then scrolls 500 ms
                        // later to the tapped row plus the header height, e.g. row centre 300 with
                        // a header of 800 scrolls to 1100.
                        mReplyCommentId = commentBean.getCommentId();
                        commentBoxEditText.setHint("回复" + commentBean.getUser().getNickname() + ":");
                        SystemUtils.showSoftInputMethod(mActivity, commentBoxEditText);
                        isInputText();
                        mNestedScrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickViewY = clickViewY+contentHeadView.getHeight();
                                mNestedScrollView.smoothScrollTo(0, clickViewY);
                            }
                        }, 500);
                        break;
                    case 1:
                        // The position is the adapter position captured when the row was tapped;
                        // the presenter returns it to setResultDeleteComment.
                        presenter.commentDelete(commentBean, pos);
                        break;
                }
            }
        });
    }
    @Override
    public void setResultComment(List<CommentBean> commentBeanList, int code, String msg) {
        // A non-empty list builds the adapter. An empty success shows the no-data state and, when
        // a target comment was requested, a toast; a failure shows the retry state, whose tap
        // requests the list again.
        if (code==AppConfig.RESULT_SUCCESS){
            if (commentBeanList!=null&&commentBeanList.size()>0){
                commentRecyclerview.setVisibility(View.VISIBLE);
                setRecyclerAdapter(commentBeanList);
            }else {
                if (indexCommentid>0){
                    toastShow("评论已删除");
                }
                commentRecyclerview.setVisibility(View.GONE);
                commentNotdataView.setVisibility(View.VISIBLE);
                commentNotdataView.getLodingFailLayout().setVisibility(View.GONE);
                commentNotdataView.getLodingNotDataLayout().setVisibility(View.VISIBLE);
            }
        }else {
            commentRecyclerview.setVisibility(View.GONE);
            commentNotdataView.setVisibility(View.VISIBLE);
            commentNotdataView.getLodingFailLayout().setVisibility(View.VISIBLE);
            commentNotdataView.getLodingNotDataLayout().setVisibility(View.GONE);
            commentNotdataView.getLodingFailLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingCommentLists();
                }
            });
        }
    }

    /**
     * Builds a new adapter on every call and shows the list size as the comment count; an empty or
     * null list shows the no-data view instead.
     */
    private void setRecyclerAdapter(List<CommentBean> commentBeens){
        if (commentBeens!=null && commentBeens.size()>0){
            titleCountTv.setVisibility(View.VISIBLE);
            titleCountTv.setText(""+commentBeens.size());
            commentRecyclerview.setVisibility(View.VISIBLE);
            commentNotdataView.setVisibility(View.GONE);
            commentBeanRecyclerAdapter = new RecyclerAdapter<CommentBean>(mActivity,
                    commentBeens, new int[]{R.layout.dynamics_details_comment_item}) {
                @Override
                protected void convert(final RecyclerAdapterHelper helper, final CommentBean item) {

            // Each row's binding sits in one try block, so an exception such as a comment without
            // a user is printed and that row stays partly bound.
            try {
                UserBean userBean=item.getUser();
                helper.setText(R.id.comment_name_tv,userBean.getNickname());
                ImageView userPhotoIv=   (ImageView)helper.getView(R.id.user_photo_iv);
                ImageView lifeiIconDIv=(ImageView)helper.getView(R.id.lifei_icon_d_iv);
                //	(certificates &	0×80000000)	是否官方账号
                long officialFlag=0x80000000L;
                // The mask is a long literal, so the AND result is a non-negative long and the
                // test passes whenever that high bit is set. The official badge takes precedence:
                // when it shows, the other certificate icon is hidden regardless of its bit.
                if ((userBean.getCertificates()&officialFlag)>0){
                    helper.getView(R.id.pont_praise_list_item_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.pont_praise_list_item_type,"官方");
                    lifeiIconDIv.setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.pont_praise_list_item_type).setVisibility(View.GONE);
                    if ((userBean.getCertificates()&4)>0){
                    lifeiIconDIv.setVisibility(View.VISIBLE);
                    }else {
                        lifeiIconDIv.setVisibility(View.GONE);
                    }
                }
            // The author badge shows on comments whose user uid equals the post's uid.
            if (userBean!=null&&mDynamicsBean.getUid()==userBean.getUid()){
                helper.getView(R.id.pont_author_list_item_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.pont_author_list_item_type,"作者");
            }else {
                helper.getView(R.id.pont_author_list_item_type).setVisibility(View.GONE);
            }
                Glide.with(getBaseContext())
                        .load(ApiConfig.getUserPhoto(userBean.getUid()))
                        .error(R.drawable.comment_default_head)
                        .dontAnimate()
                        .centerCrop()
                        .override(68,68)
                        .bitmapTransform(new CropCircleTransformation(getBaseContext()))
                        .into(userPhotoIv);
                // 用户输入先转义，再交给 Html.fromHtml
                String safeContent=item.getContent()!=null?TextUtils.htmlEncode(item.getContent()):null;
                // A reply gets a prefix with the reply user's name in a coloured font tag; since
                // names and text are escaped first, a reply to Ann with text a<b reaches
                // Html.fromHtml with a&lt;b and shows a<b.
                String contentText=safeContent;
                if (item.getReplyUser()!=null){
                    String replyName=item.getReplyUser().getNickname();
                    String safeReplyName=replyName!=null?TextUtils.htmlEncode(replyName):null;
                    contentText="回复 "+"<font color= '#fc6923'>"+safeReplyName+": </font>"+safeContent;
                }
                    helper.setText(R.id.comment_content_tv,Html.fromHtml(contentText));
                    helper.setText(R.id.comment_time_tv, RentDateUtils.formatyyyyMMddHHmmTime(item.getCreateTime()));
                    final TextView likesTextView=(TextView)helper.getView(R.id.comment_item_likes);
                    likesTextView.setEnabled(true);
                    // Comment likes keep likedTime as a string, with empty meaning not liked,
                    // unlike the numeric likedTime of the post.
                    if (item.getLikes()>0){
                        likesTextView.setText(""+item.getLikes());
                        if (!TextUtils.isEmpty(item.getLikedTime())){
                            likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_pressed),null,null,null);
                        }else {
                            likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal),null,null,null);
                        }
                    }else {
                        likesTextView.setText("赞");
                        likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal),null,null,null);
                    }
                    likesTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            likesTextView.setEnabled(false);
                            KLog.d("item","item--->"+JSON.toJSONString(item));
                            int indexlike = 0;
                            // Same toggle as for the post: an already-liked comment sends 0,
                            // otherwise 1, with the COMMENT target type and the comment id.
                            if (!TextUtils.isEmpty(item.getLikedTime())){
                                indexlike=0;
                            }else {
                                indexlike=1;
                            }
                            new HomeFragementModeImpl().setLike("COMMENT", String.valueOf(item.getCommentId()), indexlike, new CallBackListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    likesTextView.setEnabled(true);
                                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                    if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                        // Updates the liked comment itself, because positions and
                                        // recycled rows may change while the request is pending.
                                        CommentBean mCommentBeanFulldata = item;
                                        int likes=0;
                                        if (!TextUtils.isEmpty(item.getLikedTime())){
                                           likes = mCommentBeanFulldata.getLikes() - 1;
                                            mCommentBeanFulldata.setLikedTime("");
                                        }else {
                                            likes = mCommentBeanFulldata.getLikes() + 1;
                                            mCommentBeanFulldata.setLikedTime(String.valueOf(System.currentTimeMillis()/1000));
                                        }
                                        mCommentBeanFulldata.setLikes(likes);
                                        // indexOf returns -1 when the comment has left the
                                        // adapter, for example after a delete, and then no row is
                                        // refreshed.
                                        int itemPosition = commentBeanRecyclerAdapter.getAll().indexOf(item);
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
                             // Remembers the row of the requested comment so the delayed scroll
                             // below can find it on screen.
                             if (item.getCommentId()==indexCommentid) {
                                 indexView = helper.getItemView();
                             }
                             helper.getItemView().setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     // A tap while the keyboard is open only closes it and resets
                                     // reply mode; otherwise the row centre is recorded, e.g. a
                                     // row at y 400 with height 120 gives 460, and the reply or
                                     // delete sheet opens.
                                     if (heightDifference>0){
                                         SystemUtils.closeSoftInput(mActivity);
                                         mReplyCommentId=0;
                                         commentBoxEditText.setHint("发表一下我的看法");
                                     }else {
                                            KLog.d(tag,"----Y--->"+v.getY());
                                            clickViewY = (int)v.getY()+v.getHeight()/2;
                                            showReplyActionSheet(item,  helper.getAdapterPosition());
                                     }

                                 }
                             });
            }catch (Exception e){
                e.printStackTrace();
            }

                }
            };
            commentRecyclerview.setAdapter(commentBeanRecyclerAdapter);
        }else {
            titleCountTv.setVisibility(View.GONE);
            commentRecyclerview.setVisibility(View.GONE);
            commentNotdataView.setVisibility(View.VISIBLE);
        }

        // With a target comment, waits 500 ms and scrolls by the distance between the row and the
        // header on screen, e.g. header top 200 and row top 1500 scrolls to 1300; a null row shows
        // a toast instead.
        if (indexCommentid>0){
          mNestedScrollView.postDelayed(new Runnable() {
              @Override
              public void run() {
                  KLog.d("loadingFinish","loadingFinish"+clickViewY);
                  KLog.d(tag, "--loadingFinish---getMeasuredHeight----->" + commentRecyclerview.getMeasuredHeight());
                  KLog.d(tag, "--loadingFinish---getHeight----->" + commentRecyclerview.getHeight());
                   try {
                       if (indexView!=null) {
                           KLog.d(tag, "--loadingFinish---indexView.getY()----->" + indexView.getY());
                           int[] oPoint = {0, 0};
                           contentHeadView.getLocationOnScreen(oPoint);

                           // The initial x and y values are overwritten by getLocationOnScreen,
                           // which fills the array with the row's screen coordinates.
                           int[] index = {(int) indexView.getX(),(int) indexView.getY()};
                           indexView.getLocationOnScreen(index);
                           KLog.d(tag, "--loadingFinish---indexView.getLocationOnScreen(index)----->" +  index[1]);
                           mNestedScrollView.smoothScrollTo(0, index[1]-oPoint[1]);
                       }else {
                           toastShow("评论已删除");
                       }
                   }catch (Exception e){
                       e.printStackTrace();
                   }
              }
          },500);
        }

    }

    @Override
    public void setResultDeleteComment(int code, String msg,int pos) {
        // On success the row at the returned position is removed, the post's comment count becomes
        // the new adapter size and is pushed to the opening list, and the header count and empty
        // state are redrawn by setToo.
        if (code==AppConfig.RESULT_SUCCESS){
            commentBeanRecyclerAdapter.removeAt(pos);
            mDynamicsBean.setCommentCount(commentBeanRecyclerAdapter.getSize());
            setRefreshList(mDynamicsBean);
            if (commentBeanRecyclerAdapter!=null){
            setToo(commentBeanRecyclerAdapter.getSize());
            }else {
                setToo(0);
            }
        }
    }
    /**
     * A positive count shows the number and the list; 0 hides both and shows the no-data view.
     */
    private void setToo(int count){
        if (count>0){
            titleCountTv.setVisibility(View.VISIBLE);
            titleCountTv.setText(""+count);
            commentRecyclerview.setVisibility(View.VISIBLE);
            commentNotdataView.setVisibility(View.GONE);
        }else {
            titleCountTv.setVisibility(View.GONE);
            commentRecyclerview.setVisibility(View.GONE);
            commentNotdataView.setVisibility(View.VISIBLE);

        }
    }
    @Override
    public void setResultPublishComment(CommentBean commentBean, int code, String msg) {
        // On success the draft for the current target is removed before reply mode resets to 0;
        // clearing the box fires the watcher with length 0, which stores nothing. The first
        // comment builds the adapter, later ones are inserted at the top.
        if (code==AppConfig.RESULT_SUCCESS){
            stringSparseArray.remove(mReplyCommentId);
            mReplyCommentId=0;
            commentBoxEditText.setText("");
            commentBoxEditText.setHint("发表一下我的看法");
            if (commentBeanRecyclerAdapter==null){
                List<CommentBean> lists=new ArrayList<>();
                mCommentBean.setReplyUser(CommunityApplication.getInstance().getmUserBean());
                lists.add(commentBean);
                setRecyclerAdapter(lists);
            }else {
                commentBeanRecyclerAdapter.addAt(0,commentBean);
            }
            // The post's comment count is set to the adapter size after the insert and pushed to
            // the opening list.
            titleCountTv.setText(""+ commentBeanRecyclerAdapter.getSize());
            // the whole comment list is loaded, so its size is the post's comment count
            mDynamicsBean.setCommentCount(commentBeanRecyclerAdapter.getSize());
            setRefreshList(mDynamicsBean);
        }else {
            toastShow(msg);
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



}
