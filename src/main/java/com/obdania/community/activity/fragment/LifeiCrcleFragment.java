/*
 * Hosts two child pages (nearby at 0, hot at 1) in a ViewPager, with a radio-group toolbar
 * switcher. Setup happens once per created view, the first time the fragment is both visible and
 * has a view; whichever of setUserVisibleHint or onViewCreated sees that first runs init, and
 * isFristContent stops the other from running it again. Radio checks, page swipes and a refresh
 * broadcast all route the selection through setCurrentItem and setToobarState, which keeps tab
 * colours and page in step. init also shows a first-visit hint and checks the location service and
 * permission, and the toolbar's side buttons open the publish and search screens.
 */
package com.obdania.community.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdania.baselibrary.utils.CommonUtils;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.R;
import com.obdania.community.activity.LifeiCrcleSearchActivity;
import com.obdania.community.activity.PublishingDynamicsActivity;
import com.obdania.community.adapter.TabsLifeiFragmentPagerAdapter;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.utils.AppLogEventUtil;
import com.obdania.community.utils.DlgUtils;
import com.obdania.community.utils.PermissionHelper;
import com.obdania.community.widget.LifeiFragementDialogHintView;
import com.zhy.autolayout.AutoRelativeLayout;

public class LifeiCrcleFragment extends BaseFragment {
    /**
     * Equal to the class name that init uses both as the broadcast name and as the bundle key for
     * the page index.
     */
    public static final String tag =  LifeiCrcleFragment.class.getName();
    /**
     * Page positions that match the setCurrentItem values used in init and setToobarState.
     */
    public static final int indexNearby = 0;
    public static final int indexHot = 1;

    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.left_radiobtn)
    RadioButton leftRadiobtn;
    @BindView(R.id.right_radiobtn)
    RadioButton rightRadiobtn;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toobar)
    AutoRelativeLayout toobar;
    @BindView(R.id.lefei_crcle_viewpager)
    ViewPager lefeiCrcleViewpager;

    /**
     * Set once init has run for the current view; cleared in onDestroyView so a re-created view
     * is set up again.
     */
    private boolean isFristContent = false;
    /**
     * Set in onCreateView and released in onDestroyView; each view creation gets a new one.
     */
    Unbinder unbinder;
    private TabsLifeiFragmentPagerAdapter mTabsLifeiFragmentPagerAdapter;
    /**
     * Loaded in init, so they are 0 until the first setup; the tab listeners read them.
     */
    private int normalTextColor;
    private int pressedTextColor;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them;
     * newInstance calls it.
     */
    public LifeiCrcleFragment() {
    }


    public static LifeiCrcleFragment newInstance() {
        LifeiCrcleFragment homePageFragment = new LifeiCrcleFragment();
        return homePageFragment;

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lifei_crcle_fragment_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * No presenter is used; the overridden hook is left empty.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setup is deferred until the fragment is first shown to the user, and needs its view:
        // a page the pager re-attaches is made visible before its view is created.
        if (isVisibleToUser && !isFristContent && getView() != null) {
            isFristContent = true;
            init();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A visible page whose view is (re)created after setUserVisibleHint is set up here.
        if (getUserVisibleHint() && !isFristContent) {
            isFristContent = true;
            init();
        }
    }

    protected void init() {
        // The colours are read before any listener is attached, because every tab switch reads
        // them.
        normalTextColor = getContext().getResources().getColor(R.color.color_293140);
        pressedTextColor = getContext().getResources().getColor(R.color.colorPrimary);
        rightTv.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.search_black), null);
        // A radio check moves the pager without animation and swaps the highlight colours.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.left_radiobtn:
                        leftRadiobtn.setTextColor(pressedTextColor);
                        rightRadiobtn.setTextColor(normalTextColor);
                        lefeiCrcleViewpager.setCurrentItem(0, false);
                        break;
                    case R.id.right_radiobtn:
                        rightRadiobtn.setTextColor(pressedTextColor);
                        leftRadiobtn.setTextColor(normalTextColor);
                        lefeiCrcleViewpager.setCurrentItem(1, false);
                        break;
                }
            }
        });
        mTabsLifeiFragmentPagerAdapter = new TabsLifeiFragmentPagerAdapter(getChildFragmentManager());
        lefeiCrcleViewpager.setAdapter(mTabsLifeiFragmentPagerAdapter);
        // After a swipe, setToobarState checks the matching radio. That fires the checked
        // listener, which sets the page the pager is already on.
        lefeiCrcleViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                lefeiCrcleViewpager.setCurrentItem(position);
                setToobarState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initRefreshBroadcastReceiver(LifeiCrcleFragment.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (bundle != null){
                    // Bundle.getInt returns 0 when the key is absent, so a bundle without the
                    // index selects the nearby page.
                    int mCurrentItem = bundle.getInt(LifeiCrcleFragment.class.getName());
                    lefeiCrcleViewpager.setCurrentItem(mCurrentItem);
                    setToobarState(mCurrentItem);
                }
            }
        });

        CommonUtils.controlViewPagerSpeed(getContext(),lefeiCrcleViewpager, 2000);
        // 第一次进入的提醒, until its last step saves "lifei"
        if (TextUtils.isEmpty(SystemPreferences.getString("lifei"))) {
            LifeiFragementDialogHintView.getInit(getContext()).show();
        }
        // 检查定位权限和服务
        checkLocationPermission();
    }

    /**
     * 检查定位权限和服务
     */
    public void checkLocationPermission() {
        // getContext is null once the fragment is detached, so the check is skipped then.
        Context mContext = getContext();
        if (mContext == null)
            return;

        // 服务未开启
        if (!PermissionHelper.isLocServiceEnable(mContext)) {
            DlgUtils.showOpenGPSDialog(mContext);
        } else {
            // 服务已开启，检查定位权限
            int checkResult = PermissionHelper.checkOp(mContext, 2, "android:fine_location");
            int checkResult2 = PermissionHelper.checkOp(mContext, 1, "android:fine_location");

            // 定位权限拒绝，引导用户手动设置
            if (1 == checkResult || 1 == checkResult2) {
                DlgUtils.showGetPermissionDialog(mContext);
            }
        }
    }
    /**
     * Positions other than 0 and 1 change nothing.
     */
    private void setToobarState(int pos) {
        if (pos == 0) {
            radioGroup.check(R.id.left_radiobtn);
            leftRadiobtn.setTextColor(pressedTextColor);
            rightRadiobtn.setTextColor(normalTextColor);
        } else if (pos == 1) {
            radioGroup.check(R.id.right_radiobtn);
            rightRadiobtn.setTextColor(pressedTextColor);
            leftRadiobtn.setTextColor(normalTextColor);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, before onViewCreated, so init can touch the bound views when it
        // runs from there.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing the flag lets the next created view run init again; without it, a re-created
        // view would stay unconfigured.
        isFristContent = false;

    }

    /**
     * The left button logs an app event before opening the publish screen; the right button opens
     * search.
     */
    @OnClick({R.id.left_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                AppLogEventUtil.postAppLogEvent("WALLPOST", "PUBLISH_CLICK");
                PublishingDynamicsActivity.toPublishingDynamicsActivity(getContext());
                break;
            case R.id.right_tv:
                LifeiCrcleSearchActivity.toLifeiCrcleSearchActivity(getContext());
                break;
        }
    }
}
