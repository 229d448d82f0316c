/*
 * Shows the user's favorites as tabs, with one ViewPager page for each content kind. initPresenter
 * sets up the toolbar and calls initTitle, which builds a MyFavoritesParameterBean for each of
 * five kinds, each holding a mode string and a tab label. The list goes to MyNewFavoritesAdapter,
 * and the TabLayout is then tied to the pager.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.code19.library.DensityUtil;
import com.obdania.community.R;
import com.obdania.community.adapter.MyNewFavoritesAdapter;
import com.obdania.community.mode.beans.MyFavoritesParameterBean;

import java.util.ArrayList;
import java.util.List;

public class MyFavoritesNewActivity extends ToolbarBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.left_lable)
    TextView leftLable;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    /**
     * Its order is the tab and page order, because the list is handed unchanged to the adapter.
     */
    private List<MyFavoritesParameterBean> titles = new ArrayList<>();
    private MyNewFavoritesAdapter mMyNewFavoritesAdapter;

    public static void toMyFavoritesNewActivity(Context mContext) {
        Intent intent = new Intent(mContext, MyFavoritesNewActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_favorites_new_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("我的收藏", toolbar, toolbarTitle);
        initTitle();
    }

    @Override
    protected void setNotStatusBar() {

    }

    private void initTitle() {
        MyFavoritesParameterBean SHOP = new MyFavoritesParameterBean();
        // The mode strings are the same target type strings that MerchantReportActivity switches
        // on; the label is the text shown for that tab.
        SHOP.setMode("SHOP");
        SHOP.setTitle("好货");
        titles.add(SHOP);
        MyFavoritesParameterBean WALLPOST = new MyFavoritesParameterBean();
        WALLPOST.setMode("WALLPOST");
        WALLPOST.setTitle("生活圈");
        titles.add(WALLPOST);
        MyFavoritesParameterBean PARTTIME = new MyFavoritesParameterBean();
        PARTTIME.setMode("PARTTIME");
        PARTTIME.setTitle("达人");
        titles.add(PARTTIME);
        MyFavoritesParameterBean HOUSE_LEASE = new MyFavoritesParameterBean();
        HOUSE_LEASE.setMode("HOUSE_LEASE");
        HOUSE_LEASE.setTitle("好房");
        titles.add(HOUSE_LEASE);
        MyFavoritesParameterBean ARTICLE = new MyFavoritesParameterBean();
        ARTICLE.setMode("ARTICLE");
        ARTICLE.setTitle("叮当说");
        titles.add(ARTICLE);

        // The child fragment manager is not used here, so the pages are managed by this activity's
        // support fragment manager.
        mMyNewFavoritesAdapter = new MyNewFavoritesAdapter(getSupportFragmentManager(), titles);
        mViewPager.setAdapter(mMyNewFavoritesAdapter);
        // The limit equals the page count, 5, so every page stays alive once it is created instead
        // of being destroyed when the user swipes two or more tabs away.
        mViewPager.setOffscreenPageLimit(titles.size());
        // Builds one tab for each adapter page and keeps tab selection and swipe position in step.
        mTabLayout.setupWithViewPager(mViewPager);
        // The inherited reflex helper gets 15 dp converted to pixels for the current screen
        // density.
        reflex(mTabLayout, DensityUtil.dip2px(mActivity,15));
    }

}
