/*
 * Shows a location-based feed of posts in a pull-to-refresh list, hidden behind a prompt while the
 * location service or location op check fails. Refresh and load-more both fill the one shared
 * dynamicsParameterBean with geo, paging and the "NEARBY" mode, then hand it to the presenter. The
 * presenter answers through setRefreshData and setLoadmoreData, which fill dynamicsBeanAdapter.
 * Each row binds likes, deletion, link preview and a tap that opens the details screen. Changes
 * made there come back through a refresh broadcast keyed by this class name, which inserts,
 * replaces or removes rows. initView must have run before any presenter callback, because those
 * callbacks use dynamicsBeanAdapter without a null check.
 */
package com.obdania.community.activity.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.Joker.model.entiy.Geo;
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
import com.obdania.community.utils.DlgUtils;
import com.obdania.community.utils.PermissionHelper;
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
import com.umeng.socialize.utils.ContextUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 * Implements ILifeiCrcleView so the presenter created in initPresenter can deliver refresh and
 * load-more results to this fragment.
 */
public class LifeiCrcleNearbyFragment extends BaseFragment<LifeiCrcleBasePresenter> implements ILifeiCrcleView {
    @BindView(R.id.mAutoRelativeLayout)
    AutoRelativeLayout mAutoRelativeLayout;
    @BindView(R.id.mNotLocationViewIv)
    ImageView mNotLocationViewIv;
    @BindView(R.id.mNotLocationViewDes)
    TextView mNotLocationViewDes;
    @BindView(R.id.mNotLocationView_btn)
    Button mNotLocationViewBtn;
    @BindView(R.id.mNotLocationView)
    AutoRelativeLayout mNotLocationView;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mEmptyOrErrorView)
    EmptyOrErrorView mEmptyOrErrorView;
    @BindView(R.id.iv_totop)
    ImageView ivToTop;
    private final int REQUEST_CODE = 101;
    private View mHeaderView;
    private ConvenientBanner mConvenientBanner;
    /**
     * Set when the user taps the no-location button, which may open a settings screen. onResume
     * then calls autoRefresh on return, and getData clears the flag again.
     */
    private boolean isOnlickmNotLocationViewBtn = false;


    /**
     * Backing list passed to the adapter constructor; rows are added, replaced and removed through
     * the adapter rather than through this field.
     */
    private List<DynamicsBean> dynamicsBeanList = new ArrayList<>();
    // 让ListView数据和Adapter绑定
    private Adapter<DynamicsBean> dynamicsBeanAdapter;
    /**
     * One request object shared by refresh and load-more. Each request overwrites its nearby flag,
     * paging and mode. Geo is only overwritten when a location is known, so a request without a
     * fresh location reuses the last geo that was set.
     */
    private DynamicsParameterBean dynamicsParameterBean;
    /**
     * Filled by getData from the application's cached location, and reused by load-more so later
     * pages use the same coordinates as the first page.
     */
    private Geo geo;//地理位置


    /**
     * Captured in initPresenter and later used to load the scroll-to-top animations in initView.
     */
    Context mContext;

    /**
     * Index of a visible child that firstVisibleItem must pass before the scroll-to-top button
     * appears. It is recomputed by setShowPointNum every time a row is bound.
     */
    private int showPointNum = 0;
    AnimationSet animationSetUp;
    AnimationSet animationSetDown;
    //加载时间
    private long image_time;

    public static LifeiCrcleNearbyFragment newInstance() {
        LifeiCrcleNearbyFragment homePageFragment = new LifeiCrcleNearbyFragment();
        return homePageFragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.lifei_crcle_nearby_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // mContext is stored before the presenter is built, so initView can use it later to load
        // animations.
        mContext=getContext();
        presenter = new LifeiCrcleBasePresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the row-tap guard that a row click clears, so one details screen opens per tap
        // and tapping works again after coming back.
        onListItemClick = true;
        // Reloads only when the user went through the no-location button, for example returning
        // from location settings with location now enabled.
        if (isOnlickmNotLocationViewBtn) {
            mSmartRefreshLayout.autoRefresh();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns true only when the location service is enabled and either checkOp call, made with
     * codes 2 and 1, returns 0. In that case the list is shown. Every other path shows the
     * no-location prompt and returns false, so callers use the result to decide whether to load
     * data.
     */
    private boolean setLocationState() {
        boolean isLosadData = false;
        if (PermissionHelper.isLocServiceEnable(getContext())) {
            int checkResult = PermissionHelper.checkOp(getContext(),
                    2, "android:fine_location");
            int checkResult2 = PermissionHelper.checkOp(getContext(),
                    1, "android:fine_location");
            if (0 == checkResult || 0 == checkResult2) {
                setmNotLocationState(true);
                isLosadData = true;
            } else {
                setmNotLocationState(false);
            }
        } else {
            setmNotLocationState(false);
        }
        return isLosadData;
    }

    /**
     * Keeps exactly one of the prompt and the refresh layout visible: false shows the prompt, true
     * shows the list.
     */
    private void setmNotLocationState(boolean isLocation) {
        if (!isLocation) {
            mNotLocationView.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.setVisibility(View.GONE);
        } else {
            mNotLocationView.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 检查定位权限
     */
    public void checkLocationPermission() {
        // Does nothing while the fragment has no context. If the location service is off, the GPS
        // dialog is shown; otherwise the permission dialog appears only when a check returns 1,
        // and other results show nothing.
        if (null != getContext()) {
            if (!PermissionHelper.isLocServiceEnable(getContext())) {
                DlgUtils.showOpenGPSDialog(getContext());
            } else {
                int checkResult = PermissionHelper.checkOp(getContext(),
                        2, "android:fine_location");
                int checkResult2 = PermissionHelper.checkOp(getContext(),
                        1, "android:fine_location");
                if (1 == checkResult || 1 == checkResult2) {
                    DlgUtils.showGetPermissionDialog(getContext());
                }
            }
        }
    }

    @Override
    public void initView() {
        mEmptyOrErrorView.setMode(2);
        dynamicsParameterBean = new DynamicsParameterBean();
        mSmartRefreshLayout.setEnableAutoLoadmore(true);//开启自动加载功能（非必须）
        // getData is posted through the refresh layout's view with a zero delay, so it runs in a
        // later message on the UI thread rather than inside the listener call.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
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
                        // Load-more pages start at the number of rows already in the adapter. For
                        // example, with 20 rows loaded the request asks for index 20 and count 10.
                        // If there is no adapter, the load spinner is stopped so it does not spin
                        // forever.
                        if (dynamicsBeanAdapter != null) {
                            PagingBean pagingBean = new PagingBean();
                            pagingBean.setIndex(dynamicsBeanAdapter.getCount());
                            pagingBean.setCount(10);
                            if (geo != null) {
                                dynamicsParameterBean.setGeo(geo);
                            }
                            dynamicsParameterBean.setNearby(true);
                            dynamicsParameterBean.setPaging(pagingBean);
                            dynamicsParameterBean.setMode("NEARBY");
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

        // convert runs for every row bind, including recycled views. That is why each branch below
        // sets both the visible and the gone state, and why it re-sets enabled flags.
        dynamicsBeanAdapter = new Adapter<DynamicsBean>(getContext(), dynamicsBeanList,
                new int[]{R.layout.dynamics_bean_adapter_layout}) {
            @Override
            protected void convert(AdapterHelper helper, final DynamicsBean item) {
                AutoLinearLayout itemContentView = helper.getView(R.id.content_layout_view);
                itemContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first tap clears the fragment-wide guard, so further taps on any row
                        // are ignored until onResume. After 300 ms the item is tagged with its
                        // list position and this class name. The refresh receiver later uses that
                        // position to find the row when the details screen sends the post back.
                        if (onListItemClick) {
                            onListItemClick = false;
                            helper.getItemView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    item.setTagItemPosition(helper.getPosition());
                                    item.setTagRefresh(LifeiCrcleNearbyFragment.class.getName());
                                    DynamicsDetailsActivity.toDynamicsDetailsActivity(getContext(), item);
                                }
                            }, 300L);

                        }
                    }
                });
                //年头
                LifeiItemHeadView lifeiItemHeadView = helper.getView(R.id.mLifeiItemHeadView);
                // The year header appears only for items whose head year is positive. The value is
                // shown with the 年 suffix.
                if (item.getHeadYear() > 0) {
                    lifeiItemHeadView.setVisibility(View.VISIBLE);
                    lifeiItemHeadView.getLifeiItemHeadTv().setText((item.getHeadYear() + "年"));
                } else {
                    lifeiItemHeadView.setVisibility(View.GONE);
                }
                //检查是否自己发的动态
                UserBean loginUser = CommunityApplication.getInstance().getmUserBean();
                if (null != loginUser) {
                    // The delete icon shows only when the logged-in user's uid equals the post's
                    // uid. With no logged-in user it stays hidden.
                    helper.getView(R.id.lifei_item_delete_iv).setVisibility(loginUser.getUid() == item.getUid() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.lifei_item_delete_iv).setVisibility(View.GONE);
                }


                //评论
                if (item.getCommentCount() > 0) {
                    // A positive comment count is formatted by BaseUtils.getNumOver9999ToW; zero
                    // shows the plain 评论 label instead.
                    helper.setText(R.id.lifei_comment_tv, "" + BaseUtils.getNumOver9999ToW(item.getCommentCount()));
                } else {
                    helper.setText(R.id.lifei_comment_tv, "评论");
                }
                //用户头像
                ImageView userHeadImageIv = helper.getView(R.id.user_photo_iv);
                // The avatar URL includes image_time, and both disk and memory caching are off, so
                // each refresh fetches the current photo. The default photo is used when loading
                // fails.
                Glide.with(getContext())
                        .load(ApiConfig.getUserPhoto(item.getUid(), image_time))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用掉Glide的缓存功能
                        .skipMemoryCache(true)
                        .error(R.drawable.user_photo_default)
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new CropCircleTransformation(getContext()))
                        .into(userHeadImageIv);
                //浏览量
                TextView browsingAmountTv = helper.getView(R.id.browsing_amount_tv);
                browsingAmountTv.setText(BaseUtils.getNumOver9999ToW(item.getViewCount()) + "人看过");

                //用户名
                UserBean itemUser = item.getUser();
                if (itemUser != null) {
                    if (!TextUtils.isEmpty(itemUser.getNickname())) {
                        helper.setText(R.id.user_name_tv, itemUser.getNickname());
                    }
                }
                //内容是否显示
                if (!(TextUtils.isEmpty(item.getContent()))) {
                    helper.getView(R.id.lifei_content_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.lifei_content_tv, item.getContent());
                } else {
                    helper.getView(R.id.lifei_content_tv).setVisibility(View.GONE);
                }
                //多图
                LifeiCrcleImageViewWidget mLifeiCrcleImageViewWidget = helper.getView(R.id.mLifeiCrcleImageViewWidget);
                // Attachments are a comma-separated string. For example, "a.jpg,b.jpg" becomes two
                // entries, and a value with no comma becomes a single entry.
                if (!TextUtils.isEmpty(item.getAttachments())) {
                    mLifeiCrcleImageViewWidget.setVisibility(View.VISIBLE);
                    String mAttachmentsitem = item.getAttachments();
                    List<String> srcString = new ArrayList<>();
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

                //源地址布局
                final LifeiCrcleUrlView mLifeiCrcleUrlView = helper.getView(R.id.mLifeiCrcleUrlView);
                // Converts 112 dp to pixels for the thumbnail request. For example, a density of 3
                // gives 336, which is passed as both width and height.
                int chooseImageWidth = (int) (112 * getContext().getResources().getDisplayMetrics().density);
                if (!TextUtils.isEmpty(item.getSourceUrl())) {
                    mLifeiCrcleUrlView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getSourceThumbnail())) {
                        Glide.with(context.getApplicationContext())
                                .load(ApiConfig.getFile(item.getSourceThumbnail(), true, chooseImageWidth, chooseImageWidth))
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
                //赞
                final TextView likesTextView = helper.getView(R.id.lifei_like_tv);
                // Re-enabled on every bind, because a recycled view may still be disabled from a
                // like request made for another item.
                likesTextView.setEnabled(true);
                // The pressed icon shows only when the post has likes and a positive liked time.
                // With no likes, the label 赞 and the normal icon are used.
                if (item.getLikedCount() > 0) {
                    likesTextView.setText(BaseUtils.getNumOver9999ToW(item.getLikedCount()) + " ");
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
                    public void onClick(View v) {
                        // Disabled until the request returns, so repeated taps cannot send
                        // overlapping like or unlike calls. Both onSuccess and onFailure enable it
                        // again.
                        likesTextView.setEnabled(false);
                        KLog.d("item", "item--->" + JSON.toJSONString(item) + "helper.getPosition()--->" + helper.getPosition());
                        KLog.d("item", "item---helper.getPosition()--->" + helper.getPosition());
                        int indexlike = 0;
                        // The value sent to setLike follows the item's current state: a positive
                        // liked time sends 0 to unlike, otherwise 1 to like.
                        if (item.getLikedTime() > 0) {//已经点赞过了  取消
                            indexlike = 0;
                        } else {
                            indexlike = 1;
                        }
                        new HomeFragementModeImpl().setLike("WALLPOST", String.valueOf(item.getWallpostId()), indexlike, new CallBackListener() {
                            @Override
                            public void onSuccess(Object object) {
                                likesTextView.setEnabled(true);
                                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {//成功
                                        // The liked post itself is updated, and the count is
                                        // changed locally by one rather than reloaded.
                                        DynamicsBean fullBean = item;
                                        int likes = 0;
                                        // The item is updated locally from its old state. For
                                        // example, a liked post with 5 likes becomes 4 with liked
                                        // time 0. An unliked post with 5 becomes 6 with the
                                        // current time in seconds.
                                        if (item.getLikedTime() > 0) {//已经点赞过了  取消
                                            likes = fullBean.getLikedCount() - 1;
                                            fullBean.setLikedTime(0L);
                                        } else {
                                            likes = fullBean.getLikedCount() + 1;
                                            fullBean.setLikedTime(System.currentTimeMillis() / 1000);
                                        }
                                        fullBean.setLikedCount(likes);
                                        // The row's position is looked up in the adapter's list
                                        // again, because the list may have shifted since the bind.
                                        // updateItem then redraws that row only if it is on
                                        // screen.
                                        updateItem(dynamicsBeanAdapter.getAll().indexOf(item));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable baseError) {
                                likesTextView.setEnabled(true);
                            }
                        });

                    }
                });
                //时间
                TextView lifei_time_tv = helper.getView(R.id.lifei_time_tv);
                AppRentUtils.setDynamicsDetails(item.getCreateTime(), lifei_time_tv);
                //删除文章
                helper.getView(R.id.lifei_item_delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogAppShow.show(getContext(),
                                getString(R.string.hint),
                                "删除此条动态吗？",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Disabled while the delete request runs. The item leaves
                                        // the adapter only when the returned BaseBean reports
                                        // AppConfig.RESULT_SUCCESS; a failure just enables the
                                        // icon again.
                                        helper.getView(R.id.lifei_item_delete_iv).setEnabled(false);
                                        DynamicsParameterBean mParameterBean = new DynamicsParameterBean();
                                        mParameterBean.setWallpostId(item.getWallpostId());
                                        new PublishingDynamicsModeImpl().deleteDynamics(mParameterBean, new CallBackListener() {
                                            @Override
                                            public void onSuccess(Object object) {
                                                helper.getView(R.id.lifei_item_delete_iv).setEnabled(true);
                                                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                                if (baseBean != null) {
                                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {//成功
                                                        dynamicsBeanAdapter.remove(item);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Throwable baseError) {
                                                helper.getView(R.id.lifei_item_delete_iv).setEnabled(true);
                                            }
                                        });
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
                // The link view opens the source URL through AppRentUtils only when that URL is
                // non-empty.
                mLifeiCrcleUrlView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getSourceUrl())) {
                            AppRentUtils.openUrlComm(getContext(), item.getSourceUrl());
                        }
                    }
                });
                helper.getView(R.id.lifei_comment_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // Recomputed on each bind, because the heights of the child views change as rows
                // are filled.
                setShowPointNum();
            }
        };
        mListView.setAdapter(dynamicsBeanAdapter);
        // Registered under this class name, and the bundle carries the DynamicsBean under the same
        // key. That key is the tag the row click gives items before opening the details screen.
        initRefreshBroadcastReceiver(LifeiCrcleNearbyFragment.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (null != bundle) {
                    DynamicsBean itemDynamicsBean = (DynamicsBean) bundle.getSerializable(LifeiCrcleNearbyFragment.class.getName());
                    if (itemDynamicsBean != null) {
                        // A tag position of -1 with the tag "add" marks a new post. It is inserted
                        // at the top of this list, and LifeiCrcleFragment is then told to refresh
                        // with an int 0 under its own class name.
                        if (itemDynamicsBean.getTagItemPosition() == -1 && itemDynamicsBean.getTagRefresh().equals("add")) {
                            //如果是 添加  在刷新附近一条
                            dynamicsBeanAdapter.addAt(0, itemDynamicsBean);
                            //刷新最新动态
                            Bundle newB = new Bundle();
                            newB.putInt(LifeiCrcleFragment.class.getName(), 0);
                            LifeiCrcleFragment.setRefresh(getContext(), LifeiCrcleFragment.class.getName(), newB);
                        } else {
                            // a post deleted in its details leaves the list
                            if (itemDynamicsBean.isDeleted()) {
                                dynamicsBeanAdapter.removeAt(itemDynamicsBean.getTagItemPosition());
                                return;
                            }
                            // Any other returned post replaces the row at its tagged position, and
                            // updateItem redraws it in place without reloading the list.
                            dynamicsBeanAdapter.replaceAt(itemDynamicsBean.getTagItemPosition(), itemDynamicsBean);
                            //局部刷新
                            updateItem(itemDynamicsBean.getTagItemPosition());
                        }
                    }
                }
            }
        });

        mNotLocationViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the location service off, this opens location source settings. If no
                // activity handles that, it falls back to the general settings screen, and errors
                // from that are only printed.
                if (!PermissionHelper.isLocServiceEnable(getContext())) {
                    // 转到Setting界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    int checkResult = PermissionHelper.checkOp(getContext(),
                            2, "android:fine_location");
                    int checkResult2 = PermissionHelper.checkOp(getContext(),
                            1, "android:fine_location");
                    // If a check now returns 0, the list is shown directly. Otherwise the app's
                    // details settings screen is opened: by the standard action on SDK 9 and
                    // above, and by the InstalledAppDetails component on older versions.
                    if (0 == checkResult || 0 == checkResult2) {
                        setmNotLocationState(true);
                    } else {
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= 9) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", ContextUtil.getPackageName());
                        }
                        startActivity(localIntent);
                    }
                }
                // The flag is set on every path, so onResume reloads the list whichever screen was
                // opened.
                isOnlickmNotLocationViewBtn = true;
            }
        });
        // The first load happens only when location is available. Otherwise the prompt stays
        // visible and nothing is requested.
        if (setLocationState()) {
            mSmartRefreshLayout.autoRefresh();
        }

        // Loaded once and reused by the scroll listener for every show and hide. onDestroy resets
        // them and drops the references.
        animationSetUp = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        animationSetDown = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Checking the current visibility first means the animation runs only when the
                // button changes state, not on every scroll callback.
                if (firstVisibleItem > showPointNum) {
                    if (ivToTop.getVisibility() == View.GONE) {
                        ivToTop.startAnimation(animationSetUp);
                        ivToTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivToTop.getVisibility() == View.VISIBLE) {
                        ivToTop.startAnimation(animationSetDown);
                        ivToTop.setVisibility(View.GONE);
                    }

                }
            }
        });
        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted so the scroll starts after any pending layout pass of the list.
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        mListView.smoothScrollToPosition(0);
                    }
                });
            }
        });
    }

    /**
     * Always requests the first page: index 0, count 10. When the application has no location yet,
     * map location is started and this request goes out with whatever geo the bean already holds.
     * image_time is renewed so avatars are fetched again, and the presenter's head year is reset
     * to 0 before the request.
     */
    private void getData() {
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(0);
        pagingBean.setCount(10);
        LocationGeoBean geoBean = CommunityApplication.getInstance().getGeo();
        if (geoBean == null) {
            CommunityApplication.getInstance().initMapLocation();
        }
        image_time = System.currentTimeMillis();
        if (geoBean != null) {
            geo = new Geo();
            geo.setLatitude(geoBean.getLatitude());
            geo.setLongitude(geoBean.getLongitude());
            dynamicsParameterBean.setGeo(geo);
        }
        dynamicsParameterBean.setNearby(true);
        dynamicsParameterBean.setPaging(pagingBean);
        dynamicsParameterBean.setMode("NEARBY");
        presenter.setHeadYear(0);
        presenter.getListDynamicsRefresh(dynamicsParameterBean);
        isOnlickmNotLocationViewBtn = false;
    }

    /**
     * 设置ivToTop什么时候显示
     */
    private void setShowPointNum() {
        int mListViewHeight = mListView.getHeight();
        int sum = 0;
        for (int i = 0; i < mListView.getCount(); i++) {
            View childView = mListView.getChildAt(i);
            showPointNum = i;
            if (childView == null) {
                break;
            }
            sum += childView.getHeight();
            if (sum >= mListViewHeight / 2) {
                break;
            }
        }
    }

    /**
     * 不重新加载局部刷新
     *
     * @param position
     */
    private void updateItem(int position) {
        //得到第一个可显示控件的位置，
        int visiblePosition = mListView.getFirstVisiblePosition();
        //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
        int lastVisiblePosition = mListView.getLastVisiblePosition();
        // Only positions between the first and last visible ones are redrawn. The child index is
        // the offset from the first visible position. For example, with first visible 4, position
        // 6 uses child 2, and getView rebinds that existing view in place.
        if (position >= visiblePosition && position <= lastVisiblePosition) {
            //拿到要更新的view
            View view = mListView.getChildAt(position - visiblePosition);
            //调用adapter更新界面
            dynamicsBeanAdapter.getView(position, view, mListView);
        }
    }

    /**
     * 给 ListView 添加头部布局
     *
     * @param listView
     */
    private void setHeader(ListView listView) {
        // Inflates the banner header layout, keeps the banner view in mConvenientBanner, and adds
        // the layout to the given list as a header view.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.lifei_crcle_hot_fragment_head_layout, null, false);
        mConvenientBanner = (ConvenientBanner) mHeaderView.findViewById(R.id.mConvenientBanner);
        listView.addHeaderView(mHeaderView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any refresh or load-more that is still running, so its indicator does not stay on
        // while the fragment is paused.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setRefreshData(int status, String message, List<DynamicsBean> mRefreshDatas) {
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        // This exact message string is handled as the location prompt. If location is now
        // available, the list is reloaded; otherwise the no-location view is shown.
        if (message != null && message.equals("开启定位您将看到离您最近的精彩内容")) {
            if (setLocationState()) {
                getData();
            } else {
                setmNotLocationState(false);
            }
        } else {
            if (setLocationState()) {
                // Only when location is available, the status and message go to showEmpty. Its
                // result callback replaces the adapter's contents with the new page when that page
                // is non-null.
                showEmpty(mEmptyOrErrorView,
                        mListView,
                        status, message, message,
                        new EmptyOrErrorViewListener() {
                            @Override
                            public void result() {
                                if (mRefreshDatas != null) {
                                    dynamicsBeanAdapter.clear();
                                    dynamicsBeanAdapter.addAll(mRefreshDatas);

                                }
                            }

                            @Override
                            public void getDate() {

                            }
                        });
            }
        }

    }

    @Override
    public void setRefreshData(int status, String message, List<AdvertisementBean> advertisementBeanList, List<DynamicsBean> mRefreshDatas) {
    }

    @Override
    public void setLoadmoreData(int status, String message, List<DynamicsBean> mLoadmoreDatas) {
        // Appends a non-null page and stops the load indicator in every case, including a null
        // page.
        if (mLoadmoreDatas != null) {
            dynamicsBeanAdapter.addAll(mLoadmoreDatas);
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroy() {
        // Both animations are reset and released before super.onDestroy. Any exception from reset
        // is swallowed, so destruction always goes on to super.onDestroy.
        if (animationSetUp != null) {
            try {
                animationSetUp.reset();
                animationSetUp = null;
            } catch (Exception e) {

            }
        }

        if (animationSetDown != null) {
            try {
                animationSetDown.reset();
                animationSetDown = null;
            } catch (Exception e) {

            }
        }
        super.onDestroy();
    }
}
