/*
 * Shows a list of posts requested with mode "MINE" in a pull-to-refresh list that loads more rows
 * on its own as the user scrolls. Refresh and load-more both fill one shared DynamicsParameterBean
 * and hand it to the presenter, which answers through setRefreshData and setLoadmoreData. Refresh
 * restarts at index 0, while load-more continues at the adapter's current row count, ten rows per
 * page. Each row binds its own like, delete, link and details handlers; after a like succeeds only
 * that row is redrawn through updateItem. Edits and deletions made in the details screen come back
 * through a broadcast keyed by this class's name, carrying the row position stored on the item
 * before that screen opened.
 */
package com.obdania.community.activity.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.model.entiy.Geo;
import com.obdania.community.R;
import com.obdania.community.activity.DynamicsDetailsActivity;
import com.obdania.community.activity.IView.ILifeiCrcleView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.PublishingDynamicsModeImpl;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.obdania.community.mode.beans.LocationGeoBean;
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

/**
 * Hands itself to the presenter in initPresenter, so the results of the requests built in initView
 * arrive back in setRefreshData and setLoadmoreData.
 */
public class MyDynamicsFragment extends BaseFragment<LifeiCrcleBasePresenter> implements ILifeiCrcleView {

    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mEmptyOrErrorView)
    EmptyOrErrorView mEmptyOrErrorView;
    @BindView(R.id.mAutoRelativeLayout)
    AutoRelativeLayout mAutoRelativeLayout;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mNotLocationViewIv)
    ImageView mNotLocationViewIv;
    @BindView(R.id.mNotLocationViewDes)
    TextView mNotLocationViewDes;
    @BindView(R.id.mNotLocationView_btn)
    Button mNotLocationViewBtn;
    @BindView(R.id.mNotLocationView)
    AutoRelativeLayout mNotLocationView;
    Unbinder unbinder;
    /**
     * Location copied from the application on the last refresh that had one; load-more reuses it,
     * so later pages ask with the same coordinates as the first.
     */
    private Geo geo;
    private Adapter<DynamicsBean> dynamicsBeanAdapter;
    /**
     * Backing list handed to the adapter; after setup, rows are changed only through the adapter's
     * add, remove and replace calls.
     */
    private List<DynamicsBean> dynamicsBeanList = new ArrayList<>();
    /**
     * One request object reused by every refresh and load-more; each request overwrites paging,
     * nearby and mode, while geo keeps the last value set.
     */
    private DynamicsParameterBean dynamicsParameterBean;
    /**
     * Taken at each refresh and passed with every row's avatar URL, so all rows use the same value
     * until the next refresh.
     */
    private long image_time;
    public static MyDynamicsFragment newInstance() {
        MyDynamicsFragment homePageFragment = new MyDynamicsFragment();
        return homePageFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lifei_crcle_nearby_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new LifeiCrcleBasePresenter(getContext(), this);
        presenter.init();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-arms row taps: a tap clears this flag before opening details, so at most one details
        // screen opens per return to this fragment.
        onListItemClick = true;
    }

    @Override
    public void initView() {
        mEmptyOrErrorView.setMode(2);
        mNotLocationView.setVisibility(View.GONE);
        dynamicsParameterBean = new DynamicsParameterBean();
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadmore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh always asks for the first page, index 0 with ten rows.
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setIndex(0);
                        pagingBean.setCount(10);
                        LocationGeoBean geoBean = CommunityApplication.getInstance().getGeo();
                        image_time = System.currentTimeMillis();
                        // With no location in the application, both geo and the request's earlier
                        // coordinates stay as they were.
                        if (geoBean != null) {
                            geo = new Geo();
                            geo.setLatitude(geoBean.getLatitude());
                            geo.setLongitude(geoBean.getLongitude());
                            dynamicsParameterBean.setGeo(geo);
                        }
                        dynamicsParameterBean.setNearby(true);
                        dynamicsParameterBean.setPaging(pagingBean);
                        dynamicsParameterBean.setMode("MINE");
                        // The presenter's head-year value goes back to 0 only before a first-page
                        // request; load-more leaves it as it is.
                        presenter.setHeadYear(0);
                        presenter.getListDynamicsRefresh(dynamicsParameterBean);
                    }
                }, 0);
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more needs the adapter; if it does not exist yet, only the loading
                        // state is ended.
                        if (dynamicsBeanAdapter != null) {
                            PagingBean pagingBean = new PagingBean();
                            // The next page starts after the rows already shown: with 20 rows
                            // loaded the request asks for index 20, count 10.
                            pagingBean.setIndex(dynamicsBeanAdapter.getCount());
                            pagingBean.setCount(10);
                            if (geo != null) {
                                dynamicsParameterBean.setGeo(geo);
                            }
                            dynamicsParameterBean.setNearby(true);
                            dynamicsParameterBean.setPaging(pagingBean);
                            dynamicsParameterBean.setMode("MINE");
                            presenter.getListDynamicsLoadmore(dynamicsParameterBean);
                        } else {
                            if (mSmartRefreshLayout.isLoading()) {
                                mSmartRefreshLayout.finishLoadmore();
                            }
                        }
                    }
                }, 0);
            }
        });

        dynamicsBeanAdapter = new Adapter<DynamicsBean>(getContext(), dynamicsBeanList, new int[]{R.layout.dynamics_bean_adapter_layout}) {
            @Override
            protected void convert(final AdapterHelper helper, final DynamicsBean item) {
                AutoLinearLayout itemContentView = (AutoLinearLayout) helper.getView(R.id.content_layout_view);
                itemContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag blocks repeated taps from opening several details screens;
                        // onResume sets it back.
                        if (onListItemClick) {
                            onListItemClick = false;
                            // After 300 ms the item gets its row position and this class's name,
                            // which the details screen's broadcast later uses to find and update
                            // this row.
                            helper.getItemView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    item.setTagItemPosition(helper.getPosition());
                                    item.setTagRefresh(MyDynamicsFragment.class.getName());
                                    DynamicsDetailsActivity.toDynamicsDetailsActivity(MyDynamicsFragment.this.getContext(), item);
                                }
                            }, 300);

                        }
                    }
                });
                LifeiItemHeadView lifeiItemHeadView = helper.getView(R.id.mLifeiItemHeadView);
                // A positive head year shows a header reading the year plus a year suffix; 0 or
                // less hides it. Both branches are set because row views are reused.
                if (item.getHeadYear() > 0) {
                    lifeiItemHeadView.setVisibility(View.VISIBLE);
                    lifeiItemHeadView.getLifeiItemHeadTv().setText(item.getHeadYear() + "年");
                } else {
                    lifeiItemHeadView.setVisibility(View.GONE);
                }
                UserBean loginUser = CommunityApplication.getInstance().getmUserBean();
                // The delete icon appears only when a user is logged in and that user's uid equals
                // the post's uid.
                if (loginUser != null) {
                    helper.getView(R.id.lifei_item_delete_iv).setVisibility(loginUser.getUid() == item.getUid() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.lifei_item_delete_iv).setVisibility(View.GONE);
                }
                // A positive count is shown through BaseUtils.getNumOver9999ToW; zero shows a
                // fixed comment label instead.
                if (item.getCommentCount() > 0) {
                    helper.setText(R.id.lifei_comment_tv, BaseUtils.getNumOver9999ToW(item.getCommentCount()));
                } else {
                    helper.setText(R.id.lifei_comment_tv, "评论");
                }
                ImageView userHeadImageIv = helper.getView(R.id.user_photo_iv);
                // The avatar URL is built from the post's uid and the refresh timestamp; on a load
                // error the default photo is shown, cropped to a circle.
                Glide.with(MyDynamicsFragment.this.getContext())
                        .load(ApiConfig.getUserPhoto(item.getUid(), image_time))
                        .error(R.drawable.user_photo_default)
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new CropCircleTransformation(MyDynamicsFragment.this.getContext()))
                        .into(userHeadImageIv);
                TextView browsingAmountTv = helper.getView(R.id.browsing_amount_tv);
                browsingAmountTv.setText(BaseUtils.getNumOver9999ToW(item.getViewCount()) + "人看过");

                UserBean itemUser = item.getUser();
                if (itemUser != null && !TextUtils.isEmpty(itemUser.getNickname())) {
                    helper.setText(R.id.user_name_tv, itemUser.getNickname());
                }

                // Content and images are hidden explicitly when empty, because a reused row may
                // still show the previous post's.
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.getView(R.id.lifei_content_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.lifei_content_tv, item.getContent());
                } else {
                    helper.getView(R.id.lifei_content_tv).setVisibility(View.GONE);
                }


                LifeiCrcleImageViewWidget mLifeiCrcleImageViewWidget = helper.getView(R.id.mLifeiCrcleImageViewWidget);
                if (!TextUtils.isEmpty(item.getAttachments())) {
                    mLifeiCrcleImageViewWidget.setVisibility(View.VISIBLE);
                    String mAttachmentsitem = item.getAttachments();
                    List<String> srcString = new ArrayList<>();
                    // Attachments are one comma-separated string: "a.jpg,b.jpg" gives two entries,
                    // a value with no comma gives one.
                    if (mAttachmentsitem.indexOf(",") >= 0) {
                        String s[] = mAttachmentsitem.split(",");
                        srcString.addAll(Arrays.asList(s));
                    } else {
                        srcString.add(mAttachmentsitem);
                    }
                    mLifeiCrcleImageViewWidget.setData(srcString);
                } else {
                    mLifeiCrcleImageViewWidget.setVisibility(View.GONE);
                }


                LifeiCrcleUrlView mLifeiCrcleUrlView = helper.getView(R.id.mLifeiCrcleUrlView);
                // Thumbnail size is 112 dp turned into pixels: at a density of 3.0 the image is
                // requested at 336 by 336.
                int width = (int) (112.0F * MyDynamicsFragment.this.getContext().getResources().getDisplayMetrics().density);
                if (!TextUtils.isEmpty(item.getSourceUrl())) {
                    mLifeiCrcleUrlView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getSourceThumbnail())) {
                        Glide.with(context.getApplicationContext())
                                .load(ApiConfig.getFile(item.getSourceThumbnail(), true, width, width))
                                .centerCrop()
                                .crossFade()
                                .into(mLifeiCrcleUrlView.getmUrlIv());
                    }

                    if (!TextUtils.isEmpty(item.getSourceTitle())) {
                        mLifeiCrcleUrlView.getmUrlTv().setText(item.getSourceTitle());
                    }
                } else {
                    mLifeiCrcleUrlView.setVisibility(View.GONE);
                }


                final TextView likesTextView = helper.getView(R.id.lifei_like_tv);
                // Re-enabled on every bind, because a tap disables it until the like request
                // answers.
                likesTextView.setEnabled(true);
                // A filled icon shows only when the count is positive and the post has a liked
                // time; otherwise the plain icon is shown, with a fixed label for zero likes.
                if (item.getLikedCount() > 0) {
                    likesTextView.setText(BaseUtils.getNumOver9999ToW(item.getLikedCount()));
                    if (item.getLikedTime() > 0) {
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
                    public void onClick(View view) {
                        // Stays disabled until the request succeeds or fails, so repeated taps
                        // cannot send overlapping requests.
                        likesTextView.setEnabled(false);
                        KLog.d("item", "item--->" + JSON.toJSONString(item) + "helper.getPosition()--->" + helper.getPosition());
                        KLog.d("item", "item---helper.getPosition()--->" + helper.getPosition());
                        final int indexlike;
                        // The value sent flips with the current state: 0 when the post already has
                        // a liked time, 1 when it does not.
                        if (item.getLikedTime() > 0) {
                            indexlike = 0;
                        } else {
                            indexlike = 1;
                        }
                        HomeFragementModeImpl homeFragementMode = new HomeFragementModeImpl();
                        homeFragementMode.setLike("WALLPOST", String.valueOf(item.getWallpostId()), indexlike, new CallBackListener() {
                            @Override
                            public void onSuccess(Object object) {
                                likesTextView.setEnabled(true);
                                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                if(baseBean!=null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS){
                                    // The count is changed on the tapped item, then only its row
                                    // is redrawn, wherever it now sits in the list.
                                    DynamicsBean fullBean = item;
                                    // On success the item itself is updated: 5 likes with a liked
                                    // time become 4 with time 0; without one they become 6 with
                                    // the current time in seconds.
                                    int likes;
                                    if (item.getLikedTime() > 0) {
                                        likes = fullBean.getLikedCount() - 1;
                                        fullBean.setLikedTime(0);
                                    } else {
                                        likes = fullBean.getLikedCount() + 1;
                                        fullBean.setLikedTime(System.currentTimeMillis() / 1000L);
                                    }
                                    fullBean.setLikedCount(likes);
                                    // If the item is no longer in the adapter, indexOf gives -1,
                                    // which fails updateItem's visible-range check, so nothing is
                                    // redrawn.
                                    updateItem(dynamicsBeanAdapter.getAll().indexOf(fullBean));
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
                // AppRentUtils formats the post's creation time into this text view.
                AppRentUtils.setDynamicsDetails(item.getCreateTime(), lifei_time_tv);

                helper.getView(R.id.lifei_item_delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletion runs only after the user confirms in the dialog; the second
                        // listener just closes it.
                        AlertDialogAppShow.show(MyDynamicsFragment.this.getContext(), getString(R.string.hint), "删除此条动态吗？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The delete icon stays disabled while the request is
                                        // running and is enabled again on success or failure.
                                        helper.getView(R.id.lifei_item_delete_iv).setEnabled(false);
                                        DynamicsParameterBean mParameterBean = new DynamicsParameterBean();
                                        mParameterBean.setWallpostId(item.getWallpostId());
                                        PublishingDynamicsModeImpl publishingDynamicsMode = new PublishingDynamicsModeImpl();
                                        publishingDynamicsMode.deleteDynamics(mParameterBean, new CallBackListener() {
                                            @Override
                                            public void onSuccess(Object object) {
                                                helper.getView(R.id.lifei_item_delete_iv).setEnabled(true);
                                                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                                if(baseBean!=null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS){
                                                    // Removed by object, not by position, so the right
                                                    // row goes even if the list changed while the
                                                    // request ran.
                                                    dynamicsBeanAdapter.remove(item);
                                                }
                                            }
                                            @Override
                                            public void onFailure(Throwable t) {
                                                helper.getView(R.id.lifei_item_delete_iv).setEnabled(true);
                                            }
                                        });
                                    }
                                }
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                });

                mLifeiCrcleUrlView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the post's link only when it has one; the view is hidden in that
                        // case anyway.
                        if (!TextUtils.isEmpty(item.getSourceUrl())) {
                            AppRentUtils.openUrlComm(MyDynamicsFragment.this.getContext(), item.getSourceUrl());
                        }
                    }
                });
                helper.getView(R.id.lifei_comment_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
        mListView.setAdapter(dynamicsBeanAdapter);
        // Listens under this class's name, the same name each item carries into the details
        // screen.
        initRefreshBroadcastReceiver(MyDynamicsFragment.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (bundle != null) {
                    DynamicsBean itemDynamicsBean = (DynamicsBean) bundle.getSerializable(MyDynamicsFragment.class.getName());
                    if (itemDynamicsBean != null) {
                        // a post deleted in its details leaves the list
                        if (itemDynamicsBean.isDeleted()) {
                            // The stored position decides which row goes, so it must still match
                            // the row that opened the details screen.
                            dynamicsBeanAdapter.removeAt(itemDynamicsBean.getTagItemPosition());
                            return;
                        }
                        // A returned item replaces the row at its stored position, which is then
                        // redrawn if it is on screen.
                        dynamicsBeanAdapter.replaceAt(itemDynamicsBean.getTagItemPosition(), itemDynamicsBean);
                        updateItem(itemDynamicsBean.getTagItemPosition());
                    }
                }
            }
        });
    }


    /**
     * Rebinds a single row in place instead of refreshing the whole list. With position 12 and
     * rows 10 to 15 visible, child 2 is rebound; rows outside that range are skipped and are bound
     * again when scrolled into view.
     */
    private void updateItem(int position) {
        /**第一个可见的位置**/
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        /**最后一个可见的位置**/
        int lastVisiblePosition = mListView.getLastVisiblePosition();
        /**在看见范围内才更新，不可见的滑动后自动会调用getView方法更新*/
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            /**获取指定位置view对象 */
            View view = mListView.getChildAt(position - firstVisiblePosition);
            // Passing the existing child as the convert view makes the adapter bind the item into
            // that same view.
            dynamicsBeanAdapter.getView(position, view, mListView);
        }
    }

    private void setCount(int count, TextView textView, String endString) {
        textView.setText(BaseUtils.getNumOver9999ToW(count) + endString);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any running refresh or load-more when the fragment pauses, so the layout is not
        // left in that state.
        if (mSmartRefreshLayout.isRefreshing()) mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout.isLoading()) mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setRefreshData(int code, String msg, final List<DynamicsBean> mRefreshDatas) {
        // The list is replaced only inside the result callback given to showEmpty, and only when
        // data is non-null.
        showEmpty(mEmptyOrErrorView, mListView, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
            }

            @Override
            public void result() {
                if (mRefreshDatas != null) {
                    dynamicsBeanAdapter.clear();
                    dynamicsBeanAdapter.addAll(mRefreshDatas);
                }
            }
        });
        // The refresh state is ended whether or not data arrived.
        if (mSmartRefreshLayout.isRefreshing()) mSmartRefreshLayout.finishRefresh();
    }

    /**
     * This screen shows no advertisements, so this variant ignores its call.
     */
    @Override
    public void setRefreshData(int code, String msg, List<AdvertisementBean> advertisementBeanList, List<DynamicsBean> mRefreshDatas) {

    }

    @Override
    public void setLoadmoreData(int code, String msg, List<DynamicsBean> mLoadmoreDatas) {
        // A null page adds nothing, but the loading state is still ended.
        if (mLoadmoreDatas != null) {
            dynamicsBeanAdapter.addAll(mLoadmoreDatas);
        }
        if (mSmartRefreshLayout.isLoading()) mSmartRefreshLayout.finishLoadmore();
    }
}
