/*
 * Shows a swipeable set of full-screen guide images with one indicator dot per page, and its start
 * button records that the guide was shown and opens login. initPresenter builds the pages and dots
 * from imageIdArray, hands the pages to GuidePageAdapter, and keeps the dots in step with the
 * pager through selectPage.
 */
package com.obdania.community.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obdania.community.R;
import com.obdania.community.adapter.GuidePageAdapter;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: shown on the first run; its start button leads to login.
 */
public class GuidePageActivity extends ToolbarBaseActivity {
    @BindView(R.id.hacky_view_pager)
    HackyViewPager hackyViewPager;
    @BindView(R.id.guide_ll_point)
    LinearLayout guideLlPoint;
    @BindView(R.id.guide_ib_start)
    ImageView guideIbStart;

    /**
     * Order here is page order; the length sets both the page count and the dot count.
     */
    private int[] imageIdArray = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @Override
    protected int getLayoutResId() {
        return R.layout.guide_page_activity_layout;
    }

    @Override
    protected void initPresenter() {
        List<View> viewList = new ArrayList<>();
        for (int imageId : imageIdArray) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(imageId);
            viewList.add(imageView);
            // A dot is added for each page, so child i of guideLlPoint stands for page i.
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.guide_point_selector);
            point.setPadding(8, 0, 8, 0);
            guideLlPoint.addView(point);
        }
        hackyViewPager.setAdapter(new GuidePageAdapter(viewList));
        hackyViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
        // onPageSelected does not fire for the page shown at start, so the first dot is selected
        // by hand.
        selectPage(0);
        guideIbStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemPreferences.save(WelcomeActivity.GUIDE_SHOWN_KEY, true);
                LoginActivity.toLoginActivity(mActivity);
            }
        });
    }

    /**
     * A position outside the dot range leaves every dot unselected.
     */
    private void selectPage(int position) {
        for (int i = 0; i < guideLlPoint.getChildCount(); i++) {
            guideLlPoint.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void setNotStatusBar() {
    }
}
