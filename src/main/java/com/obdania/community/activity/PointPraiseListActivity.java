/*
 * Shows the paged list of users who liked one post, with pull-to-refresh and load-more. The static
 * launcher puts the post into the intent, and initView reads it back before any request is built.
 * Refresh and load-more each send the post's wallpost id and a paging window to the presenter. The
 * presenter answers through the two set methods, which fill the shared list through its adapter
 * and stop the matching spinner. mDynamicsBean must be set before a request runs or a row is
 * drawn, since both read it.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IPointPraiseListView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.PointPraiseListBasePresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PointPraiseListActivity extends ToolbarBaseActivity<PointPraiseListBasePresenter> implements IPointPraiseListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.left_lable)
    TextView leftLable;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.mAutoRelativeLayout)
    AutoRelativeLayout mAutoRelativeLayout;
    @BindView(R.id.mEmptyOrErrorView)
    EmptyOrErrorView mEmptyOrErrorView;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The post whose likes are listed; its uid also marks the author's row.
     */
    private DynamicsBean mDynamicsBean;
    /**
     * Taken once in initView and passed with each uid to build every avatar URL, so all rows use
     * one value for the life of this screen.
     */
    private long image_time ;
    /**
     * Backing list owned by mUserBeanAdapter; it changes only through the adapter's clear and
     * addAll.
     */
    private List<UserBean> list = new ArrayList<>();
    private Adapter<UserBean> mUserBeanAdapter;

    /**
     * The extra key must match the one read in initView, and the bean must be Serializable for
     * putExtra and getSerializableExtra to carry it.
     */
    public static void toPointPraiseListActivity(Context context, DynamicsBean dy) {
        Intent intent = new Intent(context, PointPraiseListActivity.class);
        intent.putExtra("DynamicsBeanKey", dy);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.point_praise_list_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new PointPraiseListBasePresenter(getBaseContext(), this);
        presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }


    @Override
    public void initView() {
        // Sets the toolbar title and home button through the base class helper.
        initToolBarAsHome("点赞", toolbar, toolbarTitle);
        // If the extra is absent, mDynamicsBean stays null and later reads of its wallpost id or
        // uid would fail.
        if (getIntent() != null) {
            mDynamicsBean = (DynamicsBean) getIntent().getSerializableExtra("DynamicsBeanKey");
        }
        image_time=System.currentTimeMillis();
        // Mode 2 is passed to the empty/error view as is; its meaning lives in that widget.
        mEmptyOrErrorView.setMode(2);
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadmore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The empty view is hidden as soon as a refresh starts;
                        // setRefreshLikedUserListDynamics decides again whether to show it.
                        if (mEmptyOrErrorView.getVisibility() == View.VISIBLE) {
                            mEmptyOrErrorView.setVisibility(View.GONE);
                        }

                        // A refresh always starts at index 0 and asks for 10 users.
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setIndex(0);
                        pagingBean.setCount(10);
                        DynamicsParameterBean mDynamicsParameterBean = new DynamicsParameterBean();
                        mDynamicsParameterBean.setWallpostId(mDynamicsBean.getWallpostId());
                        mDynamicsParameterBean.setPaging(pagingBean);
                        presenter.getRefreshLikedUserListDynamics(mDynamicsParameterBean);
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
                        // The next page starts after the rows already shown; with 10 users loaded
                        // the request asks for index 10, count 10.
                        PagingBean pagingBean = new PagingBean();
                        if (mUserBeanAdapter != null) {
                            pagingBean.setIndex(mUserBeanAdapter.getCount());
                        }
                        pagingBean.setCount(10);
                        DynamicsParameterBean mDynamicsParameterBean = new DynamicsParameterBean();
                        mDynamicsParameterBean.setWallpostId(mDynamicsBean.getWallpostId());
                        mDynamicsParameterBean.setPaging(pagingBean);
                        presenter.getLoadmoreLikedUserListDynamics(mDynamicsParameterBean);
                    }
                }, 0);
            }
        });

        mUserBeanAdapter = new Adapter<UserBean>(mActivity, list, new int[]{R.layout.point_praise_list_item_layout}) {
            @Override
            protected void convert(AdapterHelper helper, UserBean item) {
                ImageView userPhotoIv = (ImageView) helper.getView(R.id.user_photo_iv);
                ImageView lifeiIconDIv = (ImageView) helper.getView(R.id.lifei_icon_d_iv);
                // certificate bit flags decide which badge is shown
                if ((item.getCertificates() & 2147483648L) > 0) {
                    helper.getView(R.id.pont_praise_list_item_type).setVisibility(View.VISIBLE);
                    lifeiIconDIv.setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.pont_praise_list_item_type).setVisibility(View.GONE);
                    // Only when bit 31 is clear does bit 2 decide whether the icon shows; for
                    // example 4 shows it, and 2147483652 shows the label instead.
                    if ((item.getCertificates() & 4L) > 0) {
                        lifeiIconDIv.setVisibility(View.VISIBLE);
                    } else {
                        lifeiIconDIv.setVisibility(View.GONE);
                    }
                }
                // Tags the row whose uid equals the post's uid, so the post's author is marked if
                // they liked their own post.
                if (mDynamicsBean.getUid() == item.getUid()) {
                    helper.getView(R.id.pont_author_list_item_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.pont_author_list_item_type, "作者");
                } else {
                    helper.getView(R.id.pont_author_list_item_type).setVisibility(View.GONE);
                }
                // A failed load falls back to the default photo, and the image is cropped to a
                // circle.
                Glide.with(mActivity).load(ApiConfig.getUserPhoto(item.getUid(),image_time))
                        .error(R.drawable.user_photo_default)
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new CropCircleTransformation(mActivity))
                        .into(userPhotoIv);
                helper.setText(R.id.pont_praise_list_item_tv, item.getNickname());
            }
        };
        mListView.setAdapter(mUserBeanAdapter);
    }

    @Override
    protected void setNotStatusBar() {

    }


    @Override
    public void setRefreshLikedUserListDynamics(int code, String msg, List<UserBean> userBeanList) {
        if (mUserBeanAdapter != null) {
            mUserBeanAdapter.clear();
            mUserBeanAdapter.addAll(userBeanList);
        }
        // showEmpty gets the same msg for both of its text arguments and a listener whose
        // callbacks do nothing.
        showEmpty(mEmptyOrErrorView, mListView, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {

            }

            @Override
            public void result() {

            }
        });
        // Whatever showEmpty set, the final visibility depends only on whether any users came
        // back: the list for one or more, the empty view for none or null.
        if (userBeanList != null && userBeanList.size() > 0) {
            mEmptyOrErrorView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mEmptyOrErrorView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setLoadmoreLikedUserListDynamics(int code, String msg, List<UserBean> userBeanList) {
        if (mUserBeanAdapter != null) {
            mUserBeanAdapter.addAll(userBeanList);
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }
}
