/*
 * Searches posts by keyword and shows the matches in a paged, pull-to-refresh list. The screen
 * starts in edit mode, with only the input field visible. An IME search action stores the typed
 * keyword in the shared DynamicsParameterBean, switches to search mode and triggers an automatic
 * refresh. The refresh and load-more listeners fill in paging on that same bean and ask the
 * presenter for data, and the results come back through setRefreshData and setLoadmoreData. Each
 * row sends likes and deletes straight to the model classes, and edits made on the details page
 * come back through a refresh broadcast keyed by this class's name.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.code19.library.SystemUtils;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ILifeiCrcleView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.PublishingDynamicsModeImpl;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.LifeiCrcleBasePresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.LifeiCrcleImageViewWidget;
import com.obdania.community.widget.LifeiCrcleUrlView;
import com.obdania.community.widget.LifeiItemHeadView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

public class LifeiCrcleSearchActivity extends ToolbarBaseActivity<LifeiCrcleBasePresenter> implements ILifeiCrcleView {
    @BindView(R.id.input_room_number)
    EditText inputRoomNumber;
    @BindView(R.id.query_btn)
    Button queryBtn;
    @BindView(R.id.search_edit_layout)
    AutoLinearLayout searchEditLayout;
    @BindView(R.id.display_room_number)
    TextView displayRoomNumber;
    @BindView(R.id.default_bottom_line)
    View defaultBottomLine;
    @BindView(R.id.display_default_bottom_line)
    View displayDefaultBottomLine;
    @BindView(R.id.display_layout)
    AutoLinearLayout displayLayout;
    @BindView(R.id.mAutoRelativeLayout)
    AutoRelativeLayout mAutoRelativeLayout;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mEmptyOrErrorView)
    EmptyOrErrorView mEmptyOrErrorView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    private Adapter<DynamicsBean> dynamicsBeanAdapter;
    private List<DynamicsBean> dynamicsBeanList = new ArrayList<>();
    /**
     * Taken once per refresh and passed with each uid into ApiConfig.getUserPhoto for every row.
     * Rows appended by load-more therefore reuse the value from the refresh before them.
     */
    private long image_time;
    /**
     * The one query object shared by the search, refresh and load-more paths. The keyword is set
     * only on an IME search, and the paging is replaced before every request. It is created in
     * initView, so it is null until then.
     */
    private DynamicsParameterBean dynamicsParameterBean;
    //编辑模式
    public static final int EditMode = 1;
    //搜索模式
    public static final int SearchMode = 2;

    /**
     * Starts the screen with no extras, so it always opens in edit mode with an empty list.
     */
    public static void toLifeiCrcleSearchActivity(Context context) {
        Intent mIntent = new Intent(context, LifeiCrcleSearchActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lifei_crcle_search_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new LifeiCrcleBasePresenter(getBaseContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Must exist before any editor, refresh or load-more callback runs, because each of them
        // writes into it.
        dynamicsParameterBean = new DynamicsParameterBean();
        displayRoomNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setToolBarState(EditMode);
                SystemUtils.showSoftInputMethod(mActivity, inputRoomNumber);
            }
        });
        mEmptyOrErrorView.setMode(2);
        // Only IME_ACTION_SEARCH is handled. Blank text still consumes the action (returns true)
        // but does nothing, so the screen stays in edit mode. Any other action returns false so
        // the default handling applies.
        inputRoomNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = inputRoomNumber.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        setToolBarState(SearchMode);
                        displayRoomNumber.setText(text);
                        dynamicsParameterBean.setKeyword(text);
                        // autoRefresh only starts the refresh animation and fires the
                        // OnRefreshListener below, which performs the actual query with the
                        // keyword set just above.
                        mSmartRefreshLayout.autoRefresh();
                        SystemUtils.closeSoftInputMethod(mActivity, inputRoomNumber);
                    }
                    return true;
                }
                return false;
            }
        });
        // The list stays hidden until the first search switches the screen to SearchMode.
        setToolBarState(EditMode);

        mSmartRefreshLayout.setEnableAutoLoadmore(true);
        // The work is posted with a 0 ms delay, so it runs on a later pass of the UI message loop
        // instead of inside the listener call. A refresh always asks for the first page: index 0,
        // count 10.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setIndex(0);
                        pagingBean.setCount(10);
                        // A new timestamp is taken before the request, so rows bound from this
                        // result use the new value in their avatar requests.
                        image_time = System.currentTimeMillis();
                        dynamicsParameterBean.setNearby(false);
                        dynamicsParameterBean.setPaging(pagingBean);
                        // The presenter's head year is reset to 0 before a fresh query, and only
                        // on refresh, never on load-more.
                        presenter.setHeadYear(0);
                        presenter.getListDynamicsRefresh(dynamicsParameterBean);
                    }
                }, 0L);
            }
        });
        // The next page starts at the number of rows already in the adapter. For example, with 20
        // rows loaded the request uses index 20 and count 10. If the adapter does not exist yet,
        // the loading indicator is closed so it does not keep spinning.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dynamicsBeanAdapter != null) {
                            PagingBean pagingBean = new PagingBean();
                            pagingBean.setIndex(dynamicsBeanAdapter.getCount());
                            pagingBean.setCount(10);
                            dynamicsParameterBean.setNearby(false);
                            dynamicsParameterBean.setPaging(pagingBean);
                            presenter.getListDynamicsLoadmore(dynamicsParameterBean);
                        } else {
                            if (mSmartRefreshLayout.isLoading()) {
                                mSmartRefreshLayout.finishLoadmore();
                            }
                        }
                    }
                }, 0L);
            }
        });
        // There is a single row layout. convert runs on every bind, including for recycled views,
        // so every listener below is registered again and captures the current item and helper.
        dynamicsBeanAdapter = new Adapter<DynamicsBean>(mActivity, dynamicsBeanList, new int[]{R.layout.dynamics_bean_adapter_layout}) {
            @Override
            protected void convert(final AdapterHelper helper, final DynamicsBean item) {
                AutoLinearLayout itemContentView = helper.getView(R.id.content_layout_view);
                itemContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转详情页面
                        if (onListItemClick) {
                            onListItemClick = false;
                            helper.getItemView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The row position and this class's name are stored on the
                                    // item so the details page can send the edited item back. The
                                    // broadcast receiver at the end of initView uses that position
                                    // with replaceAt or removeAt.
                                    item.setTagItemPosition(helper.getPosition());
                                    item.setTagRefresh(LifeiCrcleSearchActivity.class.getName());
                                    DynamicsDetailsActivity.toDynamicsDetailsActivity(mActivity, item);
                                }
                            }, 300L);
                        }
                    }
                });

                LifeiItemHeadView lifeiItemHeadView = helper.getView(R.id.mLifeiItemHeadView);
                // A positive head year shows a header above the row, with the number followed by
                // "年". A value of 0 or less hides the header.
                if (item.getHeadYear() > 0) {
                    lifeiItemHeadView.setVisibility(View.VISIBLE);
                    lifeiItemHeadView.getLifeiItemHeadTv().setText(item.getHeadYear() + "年");
                } else {
                    lifeiItemHeadView.setVisibility(View.GONE);
                }
                //用户已登录且UID与当前用户相同的Item删除按钮作显示处理
                UserBean loginUser = CommunityApplication.getInstance().getmUserBean();
                // The delete icon is shown only when someone is logged in and their uid equals the
                // post's uid. It stays hidden for everyone else and when nobody is logged in.
                if (loginUser != null) {
                    helper.getView(R.id.lifei_item_delete_iv).setVisibility(loginUser.getUid() == item.getUid() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.lifei_item_delete_iv).setVisibility(View.GONE);
                }

                // Positive comment counts are formatted through BaseUtils.getNumOver9999ToW. A
                // count of zero shows the label "评论" instead.
                if (item.getCommentCount() > 0) {
                    helper.setText(R.id.lifei_comment_tv, BaseUtils.getNumOver9999ToW(item.getCommentCount()));
                } else {
                    helper.setText(R.id.lifei_comment_tv, "评论");
                }

                ImageView userHeadImageIv = helper.getView(R.id.user_photo_iv);
                Glide.with(mActivity).load(ApiConfig.getUserPhoto(item.getUid(), image_time)).error(R.drawable.user_photo_default).centerCrop().
                        crossFade().bitmapTransform(new CropCircleTransformation(mActivity)).into(userHeadImageIv);
                TextView browsingAmountTv = helper.getView(R.id.browsing_amount_tv);
                browsingAmountTv.setText(BaseUtils.getNumOver9999ToW(item.getViewCount()) + "人看过");
                UserBean itemUser = item.getUser();
                if (itemUser != null) {
                    if (!TextUtils.isEmpty(itemUser.getNickname())) {
                        helper.setText(R.id.user_name_tv, itemUser.getNickname());
                    }
                }
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.getView(R.id.lifei_content_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.lifei_content_tv, item.getContent());
                } else {
                    helper.getView(R.id.lifei_content_tv).setVisibility(View.GONE);
                }
                LifeiCrcleImageViewWidget mLifeiCrcleImageViewWidget = helper.getView(R.id.mLifeiCrcleImageViewWidget);
                // Attachments are one comma-separated string. "a.jpg,b.jpg" gives two entries and
                // "a.jpg" gives one. String.split also drops trailing empty parts, so "a.jpg,"
                // gives one entry.
                if (!TextUtils.isEmpty(item.getAttachments())) {
                    mLifeiCrcleImageViewWidget.setVisibility(View.VISIBLE);
                    String mAttachmentsitem = item.getAttachments();
                    List<String> srcString = new ArrayList<String>();
                    if (mAttachmentsitem.indexOf(",") >= 0) {
                        String[] s = mAttachmentsitem.split(",");
                        srcString.addAll(Arrays.asList(s));
                    } else {
                        srcString.add(mAttachmentsitem);
                    }
                    mLifeiCrcleImageViewWidget.setData(srcString);
                } else {
                    mLifeiCrcleImageViewWidget.setVisibility(View.GONE);
                }

                LifeiCrcleUrlView mLifeiCrcleUrlView = helper.getView(R.id.mLifeiCrcleUrlView);
                // 112 dp is converted to pixels and used for both the width and height of the
                // thumbnail request. For example, a density of 2.0 gives 224 px.
                final int width = (int) (112 * mActivity.getResources().getDisplayMetrics().density);
                if (!TextUtils.isEmpty(item.getSourceUrl())) {
                    mLifeiCrcleUrlView.setVisibility(View.VISIBLE);
                    // The thumbnail and the title are written only when they are non-empty.
                    // Otherwise the recycled view keeps whatever it was showing before.
                    if (!TextUtils.isEmpty(item.getSourceThumbnail())) {
                        Glide.with(context.getApplicationContext()).load(ApiConfig.getFile(item.getSourceThumbnail(), true, width, width)).centerCrop().crossFade().into(mLifeiCrcleUrlView.getmUrlIv());
                    }
                    if (!TextUtils.isEmpty(item.getSourceTitle())) {
                        mLifeiCrcleUrlView.getmUrlTv().setText(item.getSourceTitle());
                    }
                } else {
                    mLifeiCrcleUrlView.setVisibility(View.GONE);
                }
                final TextView likesTextView = helper.getView(R.id.lifei_like_tv);
                // Re-enabled on every bind, because the click handler below disables it while a
                // request is in flight.
                likesTextView.setEnabled(true);
                if (item.getLikedCount() > 0) {
                    likesTextView.setText(BaseUtils.getNumOver9999ToW(item.getLikedCount()));
                    // A liked time above 0 marks the post as liked by the current user. It picks
                    // the pressed icon here and the direction of the toggle when tapped.
                    if (item.getLikedTime() > 0) {
                        //赞
                        likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_pressed), null, null, null);
                    } else {
                        //非赞
                        likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                    }
                } else {
                    likesTextView.setText("赞");
                    likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                }

                likesTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled until the request's success or failure callback runs, so
                        // repeated taps cannot send overlapping like requests.
                        likesTextView.setEnabled(false);
                        KLog.d("item", "item--->" + JSON.toJSONString(item) + "helper.getPosition()--->" + helper.getPosition());
                        KLog.d("item", "item---helper.getPosition()--->" + helper.getPosition());
                        int indexlike = 0;
                        // The request value is 1 to like and 0 to remove a like. It is sent with
                        // the type "WALLPOST" and the post's id.
                        if (item.getLikedTime() > 0) {
                            //点过赞就变取消赞
                            indexlike = 0;
                        } else {
                            //没点过赞就变点赞
                            indexlike = 1;
                        }

                        new HomeFragementModeImpl().setLike("WALLPOST", String.valueOf(item.getWallpostId()), indexlike, new CallBackListener() {
                            @Override
                            public void onSuccess(Object object) {
                                likesTextView.setEnabled(true);
                                // The raw response is parsed into a BaseBean. Only a status equal
                                // to AppConfig.RESULT_SUCCESS changes local state, and any other
                                // result just re-enables the view.
                                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                        // The counts are changed on the tapped item itself,
                                        // wherever it now sits in the list. The toggle direction
                                        // comes from the same item.
                                        DynamicsBean fullBean = item;
                                        int likes = 0;
                                        // The local state is updated without a reload. For
                                        // example, a liked post with 5 likes becomes 4 with liked
                                        // time 0. An unliked post with 5 likes becomes 6, with the
                                        // liked time set to the current epoch seconds.
                                        if (item.getLikedTime() > 0) {
                                            likes = fullBean.getLikedCount() - 1;
                                            fullBean.setLikedTime(0L);
                                        } else {
                                            likes = fullBean.getLikedCount() + 1;
                                            fullBean.setLikedTime(System.currentTimeMillis() / 1000L);
                                        }
                                        fullBean.setLikedCount(likes);
                                        // Only this item's row is rebound instead of notifying the
                                        // whole adapter.
                                        updateItem(dynamicsBeanAdapter.getAll().indexOf(item));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                likesTextView.setEnabled(true);
                            }
                        });
                    }
                });

                TextView lifei_time_tv = helper.getView(R.id.lifei_time_tv);
                // AppRentUtils turns the creation time into the text of the time view.
                AppRentUtils.setDynamicsDetails(item.getCreateTime(), lifei_time_tv);
                //Item删除
                helper.getView(R.id.lifei_item_delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon is disabled while the delete request runs and re-enabled in
                        // both callbacks. The row is removed from the adapter only when the
                        // response status equals RESULT_SUCCESS.
                        helper.getView(R.id.lifei_item_delete_iv).setEnabled(false);
                        DynamicsParameterBean mParameterBean = new DynamicsParameterBean();
                        mParameterBean.setWallpostId(item.getWallpostId());
                        new PublishingDynamicsModeImpl().deleteDynamics(mParameterBean, new CallBackListener() {
                            @Override
                            public void onSuccess(Object object) {
                                helper.getView(R.id.lifei_item_delete_iv).setEnabled(true);
                                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                        dynamicsBeanAdapter.remove(item);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                helper.getView(R.id.lifei_item_delete_iv).setEnabled(true);
                            }
                        });
                    }
                });
                //跳转第三方链接
                mLifeiCrcleUrlView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getSourceUrl())) {
                            AppRentUtils.openUrlComm(getBaseContext(), item.getSourceUrl());
                        }
                    }
                });
                //评论点击
                helper.getView(R.id.lifei_comment_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        // The adapter is attached only after the load-more listener is registered. Until this
        // point that listener's null check covers an early load-more.
        mListView.setAdapter(dynamicsBeanAdapter);
        // The details page broadcasts the edited DynamicsBean in a Bundle under this class's name.
        // The position the row had when it was opened decides which adapter entry is replaced or
        // removed.
        initRefreshBroadcastReceiver(LifeiCrcleSearchActivity.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle saveInstanceState) {
                if (saveInstanceState != null) {
                    DynamicsBean itemDynamicsBean = (DynamicsBean) saveInstanceState.getSerializable(LifeiCrcleSearchActivity.class.getName());
                    if (itemDynamicsBean != null) {
                        // a post deleted in its details leaves the list
                        if (itemDynamicsBean.isDeleted()) {
                            // A post flagged as deleted is removed at its recorded position, and
                            // the method returns before the replace step.
                            dynamicsBeanAdapter.removeAt(itemDynamicsBean.getTagItemPosition());
                            return;
                        }
                        // Otherwise the returned bean replaces the old entry, and only that row is
                        // rebound if it is on screen.
                        dynamicsBeanAdapter.replaceAt(itemDynamicsBean.getTagItemPosition(), itemDynamicsBean);
                        updateItem(itemDynamicsBean.getTagItemPosition());
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so returning from the details page lets the next row tap open
        // details again.
        onListItemClick = true;
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly, whatever mode it is in.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.query_btn, R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the keyboard and shows the result layout. It does not read the input or start
            // a query; loading starts only from the IME search action.
            case R.id.query_btn:
                SystemUtils.closeSoftInputMethod(mActivity, inputRoomNumber);
                setToolBarState(SearchMode);
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * EditMode shows the input and hides the keyword display and the list. SearchMode does the
     * reverse. Any other value leaves the views as they are.
     */
    private void setToolBarState(int i) {
        if (i == EditMode) {
            searchEditLayout.setVisibility(View.VISIBLE);
            displayLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        } else if (i == SearchMode) {
            searchEditLayout.setVisibility(View.GONE);
            displayLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void onPause() {
        // Closes any running refresh or load-more animation when the screen leaves the foreground.
        // A response that arrives later is still handled by the set methods below.
        super.onPause();
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setRefreshData(int code, String msg, List<DynamicsBean> mRefreshDatas) {
        // The refresh indicator is closed first, whatever the result.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        // A non-null list, even an empty one, replaces the adapter's contents and hides the empty
        // view. Only null shows the empty view.
        if (mRefreshDatas != null) {
            mListView.setVisibility(View.VISIBLE);
            mEmptyOrErrorView.setVisibility(View.GONE);
            dynamicsBeanAdapter.clear();
            dynamicsBeanAdapter.addAll(mRefreshDatas);
        } else {
            mEmptyOrErrorView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            // In the null case the progress indicator and the button are hidden, leaving only the
            // message layout with the text "暂无数据".
            mEmptyOrErrorView.getIndicatorView().setVisibility(View.GONE);
            mEmptyOrErrorView.getIndicatorView().hide();
            mEmptyOrErrorView.getButton().setVisibility(View.GONE);
            mEmptyOrErrorView.getEmptyErrorLayout().setVisibility(View.VISIBLE);
            mEmptyOrErrorView.getEmptyorerrordes().setText("暂无数据");
        }
    }

    @Override
    public void setRefreshData(int code, String msg, List<AdvertisementBean> advertisementBeanList, List<DynamicsBean> mRefreshDatas) {

    }

    @Override
    public void setLoadmoreData(int code, String msg, List<DynamicsBean> mLoadmoreDatas) {
        // Pages are appended after the existing rows, and null adds nothing. The loading indicator
        // is closed in either case, so a failed page does not leave it spinning.
        if (mLoadmoreDatas != null) {
            dynamicsBeanAdapter.addAll(mLoadmoreDatas);
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 条目点击后只刷新一个Item，Item数据源头判断
     *
     * @param position
     */
    private void updateItem(int position) {
        // Only a row currently on screen is rebound: getView is called with that row's existing
        // child view, so convert runs on it in place. Off-screen rows are rebound by the ListView
        // when they scroll in.
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int lastVisiblePosition = mListView.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            // Child indexes are relative to the first visible row. For example, with the first
            // visible row at 3, position 5 maps to child 2.
            final View view = mListView.getChildAt(position - firstVisiblePosition);
            dynamicsBeanAdapter.getView(position, view, mListView);
        }
    }
}
