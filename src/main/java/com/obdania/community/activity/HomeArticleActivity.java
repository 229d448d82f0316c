/*
 * Hosts a HomeFragement in frame_layout to show a home article. The two launchers start the screen
 * with or without a FullBean in the intent. initPresenter builds the fragment from that bean when
 * present, or with no arguments otherwise, and adds it to the container.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.obdania.community.R;
import com.obdania.community.activity.fragment.HomeFragement;
import com.obdania.community.mode.beans.FullBean;

/**
 * 首页文章详情
 */

public class HomeArticleActivity extends ToolbarBaseActivity {
    /**
     * Shared key: the launcher writes the FullBean under it and initPresenter reads it back.
     */
    public static final String FullBeanKey = "FullBeanKey";
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    private HomeFragement fragment;
    private FullBean mFullBean;

    public static void toHomeArticleActivity(Context context, FullBean fullBean) {
        Intent intent = new Intent(context, HomeArticleActivity.class);
        intent.putExtra(FullBeanKey, fullBean);
        context.startActivity(intent);
    }

    public static void toHomeArticleActivity(Context context) {
        Intent intent = new Intent(context, HomeArticleActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.home_article_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // After recreation the fragment manager restores the old fragment itself; adding another
        // would stack a second copy in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) != null) {
            return;
        }
        // A missing intent or missing bean both fall back to the no-argument fragment.
        if (getIntent() != null) {
            mFullBean = (FullBean) getIntent().getSerializableExtra(FullBeanKey);
            if (mFullBean != null) {
                fragment = HomeFragement.newInstance(mFullBean);
            } else {
                fragment = HomeFragement.newInstance();
            }
        } else {
            fragment = HomeFragement.newInstance();
        }
        FragmentManager fragmrentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmrentManager.beginTransaction();
        beginTransaction.add(R.id.frame_layout, fragment);
        beginTransaction.commit();
    }


    @Override
    protected void setNotStatusBar() {

    }
}
