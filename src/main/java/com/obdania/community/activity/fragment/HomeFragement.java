/*
 * Hosts article categories as tabs over a view pager and can open on the category of a given
 * article. initView reads that optional article, shows a first-run hint dialog, hides the empty
 * view and asks the presenter for the category list. The presenter answers through
 * setArticleBeanList, which builds the pager adapter, or through setResult, which shows the empty
 * or error state with a retry that asks again. The back button finishes the host activity.
 */
package com.obdania.community.activity.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.obdania.baselibrary.widget.PagerSlidingTabStrip;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IHomeFragementView;
import com.obdania.community.adapter.HomeFragementPagerAdapter;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.ArticleBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.presenter.HomeFragementBasePresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.HomeFragementDialogHintView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class HomeFragement extends BaseFragment<HomeFragementBasePresenter> implements IHomeFragementView {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.home_viewpager)
    ViewPager pager;
    @BindView(R.id.rent_empty_or_error_view)
    EmptyOrErrorView rentEmptyOrErrorView;
    @BindView(R.id.content_line_view)
    AutoRelativeLayout contentLineView;
    @BindView(R.id.home_new_back)
    ImageButton homeNewBack;
    /**
     * Last non-null list received from the presenter; the same list is handed to the adapter.
     */
    protected List<ArticleBean> articleBeans; //文章列表
    //adapter
    private HomeFragementPagerAdapter adapter;

    //进入指定的类别
    private int mCurrentItem = 0;
    /**
     * Target article read from the agrs1 argument; when present, initAdapter selects its
     * category's tab and passes it to the adapter.
     */
    private FullBean mFullBean;

    public static HomeFragement newInstance(FullBean param) {
        HomeFragement fragment = new HomeFragement();
        Bundle args = new Bundle();
        args.putSerializable("agrs1", param);
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeFragement newInstance() {
        HomeFragement fragment = new HomeFragement();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragement_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new HomeFragementBasePresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mFullBean = (FullBean) getArguments().getSerializable("agrs1");
        }
        // The hint dialog is shown only while the preference under this key is empty.
        if (TextUtils.isEmpty(SystemPreferences.getString("Base_COMMUNITY_APP_HomeFragementDialogHintView_KEY"))) {
            HomeFragementDialogHintView.getInit(getActivity()).show();
        }

        // Mode 1 is set before the view is hidden; the view stays hidden until setResult passes it
        // to showEmpty.
        rentEmptyOrErrorView.setMode(1);
        rentEmptyOrErrorView.setVisibility(View.GONE);
        // The request goes out before the pager has an adapter; the adapter is built only when the
        // presenter answers.
        presenter.getFullList();
        // Keeps two pages on each side of the current one alive, so nearby category fragments are
        // not recreated while swiping.
        pager.setOffscreenPageLimit(2);
        homeNewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setArticleBeanList(List<ArticleBean> articleBeanList) {
        // A null list is ignored, and any earlier adapter stays in place.
        if (articleBeanList != null) {
            articleBeans = articleBeanList;
            initAdapter(articleBeanList);
        }

    }

    @Override
    public void setResult(final int code, final String msg) {
        showEmpty(rentEmptyOrErrorView, contentLineView, code, "", "暂无数据",
                new EmptyOrErrorViewListener() {
                    @Override
                    public void getDate() {
                        // Retry repeats the same request that initView made.
                        presenter.getFullList();
                    }

                    @Override
                    public void result() {
                    }
                });
    }

    /**
     * With a target article, the first category whose getCategory() equals the article's category
     * wins. For categories A, B, C and an article of category B, mCurrentItem becomes 1 and the
     * article's viewpagePos is set to 1. If none match, mCurrentItem keeps its earlier value and
     * viewpagePos is left as it was. Each category's getCategory() must be non-null for the equals
     * call.
     */
    private void initAdapter(List<ArticleBean> articleBeens) {
        if (mFullBean != null) {
            for (int i = 0; i < articleBeens.size(); i++) {
                ArticleBean articleBean = articleBeens.get(i);
                if (articleBean.getCategory().equals(mFullBean.getCategory())) {
                    mCurrentItem = i;
                    mFullBean.setViewpagePos(mCurrentItem);
                    break;
                }
            }
            adapter = new HomeFragementPagerAdapter(getChildFragmentManager(), articleBeens, mFullBean);
        }else {
            adapter = new HomeFragementPagerAdapter(getChildFragmentManager(), articleBeens);
        }
        // The tab strip is attached after the pager has its adapter, and the current item is set
        // last so the chosen category is the page shown.
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        getResources().getDisplayMetrics();
        pager.setCurrentItem(mCurrentItem);
        // Reselecting a tab does nothing.
        tabs.setOnTabReselectedListener(new PagerSlidingTabStrip.OnTabReselectedListener() {
            @Override
            public void onTabReselected(int position) {
            }
        });
    }

}
