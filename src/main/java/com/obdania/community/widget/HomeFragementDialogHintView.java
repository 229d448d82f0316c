/*
 * Shows a full-screen, non-cancelable dialog that pages through three guide images in a ViewPager,
 * with one instance shared through getInit. Each tap advances one page. A tap on the third page
 * dismisses the shared instance and saves a SystemPreferences entry, which is also saved whenever
 * the third page becomes selected by any means.
 */
package com.obdania.community.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.obdania.baselibrary.widget.GuidePageHintView;
import com.obdania.community.R;
import com.obdania.community.adapter.GuidePageAdapter;
import com.obdania.community.config.SystemPreferences;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public  class HomeFragementDialogHintView extends Dialog {
    private Context mContext;
    private ViewPager guideHintHackyviewpager;
    /**
     * Read by the ACTION_UP branch, which advances pages only while this is 0.
     */
    int flage=0;
    public HomeFragementDialogHintView(Context context) {
        super(context);
        mContext=context;
        initView();
    }
    protected static HomeFragementDialogHintView dialogHintView;
    /**
     * Lazily shares one static instance. A new instance is built when a call passes a Context
     * other than the one the current instance was built with.
     */
    public static HomeFragementDialogHintView getInit(Context z) {
        if (dialogHintView == null || dialogHintView.mContext != z) {
            dialogHintView = new HomeFragementDialogHintView(z, R.style.theme_fullScreen);
        }
        return dialogHintView;
    }
    public HomeFragementDialogHintView(Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
        initView();
    }

    protected HomeFragementDialogHintView(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
        mContext=context;
        initView();
    }
    private AutoLinearLayout guideHintLayout;
    /**
     * setContentView must run before the findViewById calls. setCancelable(false) stops back
     * presses and outside touches from closing the dialog.
     */
    private void initView() {
        setContentView(R.layout.home_fragement_dialog_hint_view);
        setCancelable(false);
        guideHintLayout=(AutoLinearLayout)findViewById(R.id.guide_hint_layout);
        guideHintHackyviewpager=(ViewPager)findViewById(R.id.guide_hint_hackyviewpager);
        initGuideHintViewpager();
    }
    private List<View> viewList;
    private int[] imageIdArray;
    private void initGuideHintViewpager(){
        // The array order sets the page order. Its length of 3 matches the touch handler's fixed
        // items 0, 1 and 2 and the length-1 check in onPageSelected.
        imageIdArray=new int[]{R.drawable.guide_hint_hackyviewpager1,R.drawable.guide_hint_hackyviewpager2,R.drawable.guide_hint_hackyviewpager3};
        viewList = new ArrayList<View>();
        for (int i = 0, len = imageIdArray.length; i < len; i++) {
            GuidePageHintView guidePageHintView=new GuidePageHintView(getContext());
            guidePageHintView.getGuideIv().setImageResource(imageIdArray[i]);
            viewList.add(guidePageHintView);
        }

        // The adapter receives one view per image, in the same index order as imageIdArray.
        GuidePageAdapter guidePageAdapter = new GuidePageAdapter(viewList);
        guideHintHackyviewpager.setAdapter(guidePageAdapter);
        guideHintHackyviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images this fires at position 2, whether the page was reached by
                // swiping or by the tap handler.
                if(position==imageIdArray.length-1){
                    // Key and value are the same string, and the same pair is written again in the
                    // tap-to-dismiss branch below.
                    SystemPreferences.save("Base_COMMUNITY_APP_HomeFragementDialogHintView_KEY","Base_COMMUNITY_APP_HomeFragementDialogHintView_KEY");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        guideHintHackyviewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN and ACTION_MOVE both set flage to 0 before ACTION_UP reads it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        KLog.d("onTouch","ACTION_DOWN---->"+flage);
                        flage=0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        flage=0;
                        KLog.d("onTouch","ACTION_MOVE---->"+flage);
                        break;
                    case MotionEvent.ACTION_UP:
                        KLog.d("onTouch","ACTION_UP---->"+flage);
                        // Maps the current item to the next one: 0 goes to 1, 1 goes to 2, and 2
                        // closes the dialog.
                        if(flage==0){
                            int item=guideHintHackyviewpager.getCurrentItem();
                            if(item==0){
                                guideHintHackyviewpager.setCurrentItem(1);
                            }else if(item==1){
                                guideHintHackyviewpager.setCurrentItem(2);
                            }else if(item==2){
                                // Dismisses the static shared instance, which is this dialog only
                                // when it was obtained through getInit.
                                if(null!=dialogHintView)dialogHintView.dismiss();
                                SystemPreferences.save("Base_COMMUNITY_APP_HomeFragementDialogHintView_KEY","Base_COMMUNITY_APP_HomeFragementDialogHintView_KEY");
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swipes still page normally
                // after the listener runs.
                return false;
                }
        });
    }
}
