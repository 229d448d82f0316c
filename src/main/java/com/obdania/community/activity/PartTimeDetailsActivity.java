/*
 * Shows the details of one part-time job posting and lets the viewer share, favourite, report,
 * call the publisher or sign up for it. The job id arrives as an intent extra, initView asks the
 * presenter for the details, and setPartTimeDetails stores the returned bean and renders it
 * through setViewDate. Rendering ends in initEnrollsBean, which calls setSignUpBtnState to set the
 * sign-up button from the posting state, its expiry and the viewer's own enrolment. Sign-up and
 * calling both pass through isToSignUp first, which needs the real-name status loaded in onResume.
 * Favouriting can set isCancel, and leaving the screen then reports the position back to the
 * caller and to the favourites list.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseShareBean;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.baselibrary.utils.BaseShareListtener;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.widget.HourMinSecondView;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.View.activity.Personal_homepage_acitivity;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IPartTimeDetailsActivityView;
import com.obdania.community.activity.fragment.MyFavoritesFragment;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.RealNameAuthenticationModeImpl;
import com.obdania.community.mode.beans.DutyHoursBean;
import com.obdania.community.mode.beans.EnrollsBean;
import com.obdania.community.mode.beans.MyFavoritesRefreshBean;
import com.obdania.community.mode.beans.PartTimeDetailsBean;
import com.obdania.community.mode.beans.RealNameAuthenticationBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.PartTimeDetailsActivityPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 * 兼职详情
 */

public class PartTimeDetailsActivity extends ToolbarBaseActivity<PartTimeDetailsActivityPresenter> implements IPartTimeDetailsActivityView {

    /**
     * Opens the details screen for a job id without asking for a result, so no position is passed
     * and pos stays -1; setBackResulProcessing then never sets a result.
     */
    public static void toPartTimeDetailsActivity(Context context, int parttimeId) {
        Intent intent = new Intent(context, PartTimeDetailsActivity.class);
        intent.putExtra(PartTimeDetailsActivity.parttimeIdKey, parttimeId);
        context.startActivity(intent);
    }

    /**
     * Opens the details screen for a result, passing the list position so the caller can drop that
     * row if the favourite is cancelled here. The context must be an Activity, because the cast
     * below throws ClassCastException otherwise.
     */
    public static void toPartTimeDetailsActivity(Context context, int parttimeId, int pos, int requestCode) {
        Intent intent = new Intent(context, PartTimeDetailsActivity.class);
        intent.putExtra(PartTimeDetailsActivity.POSKey, pos);
        intent.putExtra(PartTimeDetailsActivity.parttimeIdKey, parttimeId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.title_type_tv)
    TextView titleTypeTv;
    @BindView(R.id.creat_time_tv)
    TextView creatTimeTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.working_address_tv)
    TextView workingAddressTv;
    @BindView(R.id.buildingName)
    TextView buildingName;
    @BindView(R.id.working_distance_tv)
    TextView workingDistanceTv;
    @BindView(R.id.working_address_layout)
    AutoLinearLayout workingAddressLayout;
    @BindView(R.id.working_hours_layout)
    AutoLinearLayout workingHoursLayout;
    @BindView(R.id.working_hours_tv)
    TextView workingHoursTv;
    @BindView(R.id.working_time_title_tv)
    TextView workingTimeTitleTv;
    @BindView(R.id.working_time_tv)
    TextView workingTimeTv;
    @BindView(R.id.working_time_layout)
    AutoLinearLayout workingTimeLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.user_phone)
    AutoLinearLayout userPhone;
    @BindView(R.id.expired_tv)
    TextView expiredTv;
    @BindView(R.id.effective_time_layout)
    AutoRelativeLayout effectiveTimeLayout;
    @BindView(R.id.hourMinSecondView)
    HourMinSecondView hourMinSecondView;
    @BindView(R.id.content_auto_rl)
    AutoRelativeLayout contentAutoRl;
    @BindView(R.id.browser_count_tv)
    TextView browserCountTv;
    @BindView(R.id.job_content_tv)
    TextView jobContentTv;
    @BindView(R.id.job_content_layout)
    AutoLinearLayout jobContentLayout;
    @BindView(R.id.job_content_layout_top_line)
    View jobContentLayoutTopLine;
    @BindView(R.id.already_sign_up_recylerview)
    RecyclerView alreadySignUpRecylerview;
    @BindView(R.id.already_sign_up_layout)
    AutoLinearLayout alreadySignUpLayout;
    @BindView(R.id.sign_up_btn)
    Button signUpBtn;

    @BindView(R.id.job_tv)
    TextView jobTv;

    //经纬度
    private GeoBean geoBean;
    @BindView(R.id.publishing_party_layout)
    AutoLinearLayout publishingPartyLayout;
    @BindView(R.id.already_sign_up_layout_top_line)
    View alreadySignUpLayoutTopLine;
    @BindView(R.id.head_context_layout)
    NestedScrollView headContextLayout;
    @BindView(R.id.sign_up_btn_layout)
    AutoLinearLayout signUpBtnLayout;
    private RecyclerAdapter<EnrollsBean> enrollsBeanRecyclerAdapter;
    private PartTimeDetailsBean mPartTimeDetailsBean;

    /**
     * Set when the more button is tapped before the share bitmap has loaded; onResourceReady then
     * opens the share panel and clears the flag.
     */
    private boolean isRightLable = false;
    /**
     * Working days of a fixed-schedule job (dutyType 1), copied from the bean so the calendar
     * screen can be opened with them; it stays null for other duty types.
     */
    private ArrayList<String> daysString;

    /**
     * Publisher mobile number from the last render, used by the phone row; the empty default means
     * the call is skipped.
     */
    private String publisherPhone = "";
    private int parttimeId = 0;
    /**
     * 0 means not favourited and anything else means favourited. The value comes from the bean and
     * is flipped by favorite before the server answers.
     */
    private int favorited = 0;
    /**
     * True only after a successful un-favourite; setBackResulProcessing reads it to tell the
     * caller this entry should leave the favourites list.
     */
    private boolean isCancel = false;
    /**
     * Publisher avatar loaded for sharing, or the bundled share icon if that load fails; null
     * until either happens.
     */
    private Bitmap shareBitmap;//分享图片
    private BaseShareListtener mBaseShareListtener;
    public static final String POSKey = "POSKey";
    public static final String parttimeIdKey = "parttimeIdKey";
    /**
     * Result code that setBackResulProcessing sends with the list position when a favourite was
     * cancelled.
     */
    public static final int resultCode = 2899;
    /**
     * List position passed by the caller, or -1 when opened without one.
     */
    private int pos = -1;
    /**
     * Real-name verification status, fetched on every onResume. isToSignUp treats state 2 as
     * verified and state 1 as under review; null counts as not verified.
     */
    private RealNameAuthenticationBean mRealNameAuthenticationBean;
    /**
     * Set when the combined "bind phone and verify" dialog is confirmed. Once the phone-binding
     * broadcast arrives, it chains straight into real-name verification.
     */
    private boolean isToAuthentication = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.part_time_details_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new PartTimeDetailsActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome("详情", toolbar, toolbarTitle);
        // An id of 0 or less, the default when the extra is missing, closes the screen instead of
        // loading. finish() does not return, so the toolbar and list setup below still run.
        if (getIntent() != null) {
            parttimeId = getIntent().getIntExtra(parttimeIdKey, 0);
            pos = getIntent().getIntExtra(POSKey, -1);
            if (parttimeId <= 0) {
                finish();
            } else {
                presenter.getParttimeDetail(parttimeId);
            }
        } else {
            finish();
        }
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText("");
        rightLable.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.toolbar_more_black_icom), null);
        // Sharing needs the bitmap loaded in setViewDate. If it is not ready yet, the tap is only
        // remembered, and the share panel opens when the image arrives.
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.d("rightLable", "----->onClick");
                if (shareBitmap != null) {
                    showShare();
                } else {
                    isRightLable = true;
                }
            }
        });

        // The enrolled users are shown as a horizontal strip of avatars. Nested scrolling is
        // turned off so the strip does not fight the NestedScrollView holding the page.
        emptyOrErrorView.setMode(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        alreadySignUpRecylerview.setLayoutManager(layoutManager);
        alreadySignUpRecylerview.setNestedScrollingEnabled(false);

        // Runs when phone binding completes. Only a bind that was started from the combined
        // bind-and-verify dialog in isToSignUp goes on to the verification screen; a plain bind
        // does not.
        initRefreshBroadcastReceiver("BIND_MOBILE_COMPLETE", new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (isToAuthentication) {
                    isToAuthentication = false;
                    RealNameAuthenticationActivity.toRealNameAuthenticationActivity(mActivity);
                }
            }
        });
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void onResume() {
        // onListItemClick is cleared when the sign-up button is tapped and is set back here, so
        // the button works again after returning from the sign-up screen. The button state is also
        // refreshed, and the verification status is fetched again because the user may have
        // verified on another screen.
        super.onResume();
        //恢复可点击状态
        onListItemClick = true;
        setSignUpBtnState();
        RealNameAuthenticationModeImpl mode = new RealNameAuthenticationModeImpl();
        mode.userGetIdReviewStatus(new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // The response is parsed as a JSON string into BaseBean and its result is parsed
                // again into the verification bean. Status 102 prompts a fresh login, and any
                // other status leaves the previous value in place.
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        mRealNameAuthenticationBean = JSON.parseObject(baseBean.getResult(), RealNameAuthenticationBean.class);
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                       AppRentUtils.toastRestartLogin(mActivity);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The toolbar home button goes back the same way the hardware back key does, so the
            // favourite-cancel result is prepared here too.
            case android.R.id.home:
                super.onBackPressed();
                KLog.d("dlh", "endTime   onOptionsItemSelected()---->");
                setBackResulProcessing();
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Runs only when a favourite was cancelled on this screen and a list position was given. It
     * sets the result for the opening activity and sends MyFavoritesFragment a refresh bundle with
     * operation 1, target type "PARTTIME", the bean and the position. The result has to be set
     * before finish() for the caller to receive it.
     */
    private void setBackResulProcessing() {
        if (isCancel && pos >= 0) {
            Intent intent = new Intent();
            intent.putExtra(POSKey, pos);
            setResult(resultCode, intent);

            Bundle bundle = new Bundle();
            MyFavoritesRefreshBean bean = new MyFavoritesRefreshBean();
            bean.setOperation(1);
            bean.setTarget(mPartTimeDetailsBean);
            bean.setPosition(pos);
            bean.setTargetType("PARTTIME");
            bundle.putSerializable("MyFavoritesRefreshBeanKey", bean);
            MyFavoritesFragment.setRefresh(mActivity,MyFavoritesFragment.class.getName(), bundle);
        }
    }

    /**
     * Only the back key is taken over so that the favourite-cancel result can be sent before
     * finishing; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//仅重写返回键
            setBackResulProcessing();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes the response code and message to showEmpty with a listener. getDate fetches the same
     * id again when the empty or error view asks for a retry, and result stores the bean and
     * renders it.
     */
    @Override
    public void setPartTimeDetails(int code, String message, PartTimeDetailsBean partTimeDetailsBean) {
        showEmpty(emptyOrErrorView, contentAutoRl, code, message,"", new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                if (parttimeId > 0) {
                    presenter.getParttimeDetail(parttimeId);
                }
            }

            @Override
            public void result() {
                mPartTimeDetailsBean = partTimeDetailsBean;
                setViewDate();
            }
        });
    }

    /**
     * 设置View的数据，界面显示。
     */
    private void setViewDate() {
        // Fills every section from mPartTimeDetailsBean. Empty text fields keep what the layout
        // already shows, and optional sections (description, address, enrolled users) are hidden
        // when they have nothing to show.
        if (mPartTimeDetailsBean != null) {
            if (!TextUtils.isEmpty(mPartTimeDetailsBean.getTitle())) {
                titleTypeTv.setText(mPartTimeDetailsBean.getTitle());
            }
            if (!TextUtils.isEmpty(mPartTimeDetailsBean.getDescription())) {
                jobContentLayout.setVisibility(View.VISIBLE);
                jobContentLayoutTopLine.setVisibility(View.VISIBLE);
                jobContentTv.setText(mPartTimeDetailsBean.getDescription());
            } else {
                jobContentLayout.setVisibility(View.GONE);
                jobContentLayoutTopLine.setVisibility(View.GONE);
            }

            if (mPartTimeDetailsBean.getCreateTime() > 0) {
                creatTimeTv.setText(RentDateUtils.formatyyyyMMddHHmmTime(mPartTimeDetailsBean.getCreateTime()));
            }

            // A cost of 0 is still shown; only a negative cost leaves the field untouched.
            if (mPartTimeDetailsBean.getCost() >= 0) {
                moneyTv.setText(decimalFormat.format(mPartTimeDetailsBean.getCost()) + "元");
            }

            favorited = mPartTimeDetailsBean.getFavorited();

            // The location row joins building name and house number with two spaces, for example a
            // building "A" with house number "3" shows "A  3". Either part may be missing.
            String addressStr = "";
            if (!TextUtils.isEmpty(mPartTimeDetailsBean.getBuildingName())) {
                addressStr = mPartTimeDetailsBean.getBuildingName();
            }
            if (!TextUtils.isEmpty(mPartTimeDetailsBean.getHouseNumber())) {
                addressStr = addressStr + "  " + mPartTimeDetailsBean.getHouseNumber();
            }
            workingAddressTv.setText(addressStr);

            String address = "";
            if (!TextUtils.isEmpty(mPartTimeDetailsBean.getAddress())) {
                address = mPartTimeDetailsBean.getAddress();
            }
            buildingName.setText(address);

            // The map coordinates are taken only on the first render. A later reload through
            // onActivityResult keeps the first latitude and longitude.
            if(geoBean == null){
                geoBean = new GeoBean();
                geoBean.setLatitude(mPartTimeDetailsBean.getLatitude());
                geoBean.setLongitude(mPartTimeDetailsBean.getLongitude());
            }

            // The divider is shown only when a distance string comes back. The address row is
            // hidden only when both distance and address are empty; the building and house text
            // does not count.
            String addressDistance = AppRentUtils.getDistance(mPartTimeDetailsBean.getLatitude(), mPartTimeDetailsBean.getLongitude());
            if (!TextUtils.isEmpty(addressDistance)) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            workingDistanceTv.setText(addressDistance);

            if (TextUtils.isEmpty(addressDistance) && TextUtils.isEmpty(address)) {
                workingAddressLayout.setVisibility(View.GONE);
            } else {
                workingAddressLayout.setVisibility(View.VISIBLE);
            }

            browserCountTv.setText(mPartTimeDetailsBean.getVisits() + "");
            //工作时间
            if (mPartTimeDetailsBean.getDutyType() == 1) {
                // Fixed-schedule jobs show the first day followed by the total day count; for
                // example days [d1, d2, d3] show d1 followed by the count 3. The copied list
                // enables the calendar row.
                workingTimeTitleTv.setText("工作时间");
                if (mPartTimeDetailsBean.getDutyHours() != null) {
                    DutyHoursBean dutyHoursBean = mPartTimeDetailsBean.getDutyHours();
                    if (dutyHoursBean.getDays() != null && dutyHoursBean.getDays().size() > 0) {
                        workingHoursTv.setText(dutyHoursBean.getDays().get(0) + "等,共" + dutyHoursBean.getDays().size() + "天");
                        //日历
                        daysString = new ArrayList<String>(dutyHoursBean.getDays());
                    }
                    if (!TextUtils.isEmpty(dutyHoursBean.getStartTime()) && !TextUtils.isEmpty(dutyHoursBean.getEndTime())) {
                        workingTimeTv.setText(dutyHoursBean.getStartTime() + "-" + dutyHoursBean.getEndTime());
                    }
                }
                effectiveTimeLayout.setVisibility(View.GONE);
                workingHoursLayout.setVisibility(View.VISIBLE);
            } else if (mPartTimeDetailsBean.getDutyType() == 2) {
                // Duration jobs show a length and an expiry countdown instead of the working-days
                // row.
                workingTimeTitleTv.setText("工作时长");
                if (mPartTimeDetailsBean.getDutyHours() != null) {
                    DutyHoursBean dutyHoursBean = mPartTimeDetailsBean.getDutyHours();
                    int hours = 0;
                    int minutes = 0;
                    String timeS = "";

                    // A duration of 60 or more is split as seconds. For example 5400 gives
                    // 5400/60/60 = 1 hour and 5400/60%60 = 30 minutes. Below 60 the value is used
                    // as minutes directly, so 45 shows 45 minutes. When both parts are zero the
                    // text is empty.
                    if (dutyHoursBean.getDuration() > 0) {
                        if (dutyHoursBean.getDuration() >= 60) {
                            hours = dutyHoursBean.getDuration() / 60 / 60;
                            minutes = dutyHoursBean.getDuration() / 60 % 60;
                        } else {
                            minutes = dutyHoursBean.getDuration();
                        }
                    }
                    if (hours > 0) {
                        timeS = hours + "小时";
                    }
                    if (minutes > 0) {
                        timeS += minutes + "分钟";
                    }
                    workingTimeTv.setText(timeS);
                }

                // expireTime is compared with the current time in epoch seconds. While it lies in
                // the future, the countdown runs and its end callback hides it and shows the
                // expired label; otherwise the expired label shows at once.
                if (mPartTimeDetailsBean.getExpireTime() > 0 && (mPartTimeDetailsBean.getExpireTime() > (System.currentTimeMillis() / 1000))) {
                    hourMinSecondView.setVisibility(View.VISIBLE);
                    expiredTv.setVisibility(View.GONE);
                    hourMinSecondView.setHourMinSecondViewTime(mPartTimeDetailsBean.getExpireTime());
                    hourMinSecondView.setViewListener(new HourMinSecondView.HourMinSecondViewListener() {
                        @Override
                        public void backListener() {
                            hourMinSecondView.setVisibility(View.GONE);
                            setexpiredState(false);
                        }
                    });
                } else {
                    setexpiredState(false);
                    hourMinSecondView.setVisibility(View.GONE);
                }
                effectiveTimeLayout.setVisibility(View.VISIBLE);
                workingHoursLayout.setVisibility(View.GONE);
            }

        }

        if (mPartTimeDetailsBean.getPublisher() != null) {
            // The avatar skips both memory and disk cache, so it is fetched again on every render.
            // It is cropped to an 80x80 circle, and the default photo is shown on error.
            final UserBean publisher = mPartTimeDetailsBean.getPublisher();
            //userPhoto
            Glide.with(mActivity)
                    .load(ApiConfig.getUserPhoto(publisher.getUid()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.user_photo_default)
                    .dontAnimate()
                    .centerCrop()
                    .override(80, 80)
                    .bitmapTransform(new CropCircleTransformation(mActivity))
                    .into(userPhoto);

            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, Personal_homepage_acitivity.class);
                    intent.putExtra("uid", publisher.getUid());
                    startActivity(intent);
                }
            });
            //分享图片
            Glide.with(mActivity)
                    .load(ApiConfig.getUserPhoto(publisher.getUid()))
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .listener(new RequestListener<String, Bitmap>() {
                        // A second, uncached request loads the same avatar as a 100x100 bitmap for
                        // sharing. On failure the error is toasted and the bundled share icon is
                        // used instead. On success a share tap that came in early is served now.
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            toastShow(e.getLocalizedMessage());
                            try {
                                shareBitmap = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.share_icon);
                            } catch (Exception ec) {
                                ec.printStackTrace();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            shareBitmap = resource;
                            if (shareBitmap != null && isRightLable) {
                                showShare();
                                isRightLable = false;
                            }
                            return false;
                        }
                    }).into(100, 100);
            if (!TextUtils.isEmpty(publisher.getNickname())) {
                userName.setText(publisher.getNickname());
            }
            publisherPhone = publisher.getMobile();
            // A positive hasShop value puts the badge drawable to the right of the title; in every
            // other case the badge is removed.
            int c = publisher.getHasShop();
            if (c > 0) {
                titleTypeTv.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.renzhen), null);
            } else {
                titleTypeTv.setCompoundDrawables(null, null, null, null);
            }
        } else {
            titleTypeTv.setCompoundDrawables(null, null, null, null);
        }
        // Runs on every render, so the enrolled strip and the sign-up button always match the
        // latest bean.
        initEnrollsBean(mPartTimeDetailsBean.getEnrolls());
    }

    /**
     * 显示分享
     */
    private void showShare() {
        // The favourited flag chooses the share panel variant. The share link is the share API
        // base followed by "/parttime/<id>.html", for example id 42 gives ".../parttime/42.html".
        // Favourite and report actions from the panel come back through the listener set below.
        if (favorited == 0) {
            mBaseShareListtener = new BaseShareListtener(mActivity, false);
        } else {
            mBaseShareListtener = new BaseShareListtener(mActivity, true);
        }
        BaseShareBean mBaseShareBean = new BaseShareBean();
        mBaseShareBean.setTitle(mPartTimeDetailsBean.getTitle());
        mBaseShareBean.setShareBitmap(shareBitmap);
        mBaseShareBean.setDescription("赚钱机会多，总有适合你的");

        String url = BaseConfig.getShareApi(false);
        url = url + "/parttime/" + mPartTimeDetailsBean.getParttimeId() + ".html";
        mBaseShareBean.setUrl(url);
        mBaseShareListtener.setmBaseShareBean(mBaseShareBean);

        mBaseShareListtener.setShareBackListtener(new BaseShareListtener.ShareBackListtener() {
            @Override
            public void onFavorite() {
                favorite(parttimeId);
            }

            @Override
            public void onReport() {
                MerchantReportActivity.toMerchantReportActivity(mActivity, parttimeId, "PARTTIME");
            }
        });
        mBaseShareListtener.show();
        setAppLogEvent("PARTTIME_INFO", parttimeId+"_SHARE", 0L);
    }

    /**
     * true hides the label, used when the publisher has taken the job down; false shows the
     * expired text.
     */
    private void setexpiredState(boolean isTime) {
        if (isTime) {
            expiredTv.setVisibility(View.GONE);
            expiredTv.setText("发布方已下架");
        } else {
            expiredTv.setVisibility(View.VISIBLE);
            expiredTv.setText("已过期");
        }
    }

    /**
     * Returns true only when the user is logged in, has a bound mobile number, is real-name
     * verified (state 2) and is not the publisher. The checks run in that order and the first one
     * that fails shows its own prompt. Missing phone and missing verification together give one
     * dialog, which marks isToAuthentication so the phone-binding broadcast leads on to
     * verification.
     */
    public boolean isToSignUp() {
        UserBean userBean = CommunityApplication.getInstance().getmUserBean();
        if (userBean != null) {
            if (TextUtils.isEmpty(userBean.getMobile()) && (mRealNameAuthenticationBean == null || mRealNameAuthenticationBean.getState() != 2)) {
                AlertDialogAppShow.show(mActivity, mActivity.getResources().getString(R.string.hint), "认证信息，再报名兼职", "去认证", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isToAuthentication = true;
                        BindMobilePhoneNumberActivity.toBindMobilePhoneNumberActivity(mActivity);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else if (TextUtils.isEmpty(userBean.getMobile())) {
                AlertDialogAppShow.show(mActivity, mActivity.getResources().getString(R.string.hint), "请先绑定手机号，再报名兼职", "去绑定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BindMobilePhoneNumberActivity.toBindMobilePhoneNumberActivity(mActivity);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else if (mRealNameAuthenticationBean == null || mRealNameAuthenticationBean.getState() != 2) {
                //未实名认证提示认证
                if (mRealNameAuthenticationBean != null && mRealNameAuthenticationBean.getState() == 1) {
                    // State 1 means the review is still pending, so only a toast is shown instead
                    // of sending the user to verify again.
                    toastShow("实名认证审核中");
                } else {
                    AlertDialogAppShow.show(mActivity, mActivity.getResources().getString(R.string.hint), "请先实名认证，再报名兼职", "去认证", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            RealNameAuthenticationActivity.toRealNameAuthenticationActivity(mActivity);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } else if (mPartTimeDetailsBean != null && mPartTimeDetailsBean.getPublisher() != null && mPartTimeDetailsBean.getPublisher().getUid() == userBean.getUid()) {
                toastShow("不可报名自己发布的兼职");
            } else
                return true;
        } else {
            //未登录提示登陆
            AppRentUtils.restartLogin(mActivity, false);
            // With no user in the application, the login state is reset and the login screen is
            // opened; the method then returns false.
            LoginActivity.toLoginActivity(mActivity);
        }
        return false;
    }


    /**
     * 设置报名按钮状态
     */
    private void setSignUpBtnState() {
        // Does nothing until the details have loaded, which is the case on the first onResume.
        // Posting state 0 means taken down. Otherwise an expiry time before now (in seconds)
        // disables the button as expired, and an expireTime of 0 also counts as expired. Only a
        // live posting checks whether the current user has already enrolled.
        if (mPartTimeDetailsBean != null) {
            if (mPartTimeDetailsBean.getState() == 0) {
                signUpBtn.setText("发布方已下架");
                signUpBtn.setEnabled(false);
                setexpiredState(true);
            } else {
                //判断是否过期
                if (mPartTimeDetailsBean.getExpireTime() < (System.currentTimeMillis() / 1000)) {
                    signUpBtn.setText("已过期");
                    signUpBtn.setEnabled(false);
                    setexpiredState(false);
                } else {
                    // 判断是否可以报名
                    EnrollsBean myUser = getSignUpState(mPartTimeDetailsBean.getEnrolls());
                    if (myUser != null) {
                        signUpBtn.setEnabled(false);
                        signUpBtn.setText("已报名");
                    } else {
                        signUpBtn.setEnabled(true);
                        signUpBtn.setText("我要报名");
                    }
                }
            }
        }
    }


    /**
     * 展示已报名用户
     */
    private void initEnrollsBean(List<EnrollsBean> enrollsBeens) {
        // The button state is refreshed first because it depends on the same enrol list. The
        // adapter is rebuilt on each call rather than updated.
        setSignUpBtnState();

        if (enrollsBeens != null && enrollsBeens.size() > 0) {
            alreadySignUpLayoutTopLine.setVisibility(View.VISIBLE);
            alreadySignUpLayout.setVisibility(View.VISIBLE);
            enrollsBeanRecyclerAdapter = new RecyclerAdapter<EnrollsBean>(mActivity, enrollsBeens, new int[]{R.layout.enrolls_recycler_adapter_item_layout}) {
                @Override
                protected void convert(RecyclerAdapterHelper helper, final EnrollsBean item) {
                    ImageView imageView = helper.getView(R.id.enrolls_iv);
                    // Users with a uid of 0 or less get no photo request, so the item keeps
                    // whatever the layout shows; tapping still opens the homepage with that uid.
                    if (item.getUid() > 0) {
                        Glide.with(mActivity)
                                .load(ApiConfig.getUserPhoto(item.getUid()))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.drawable.user_photo_default)
                                .dontAnimate()
                                .centerCrop()
                                .override(80, 80)
                                .bitmapTransform(new CropCircleTransformation(mActivity))
                                .into(imageView);
                    }
                    helper.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, Personal_homepage_acitivity.class);
                            intent.putExtra("uid", item.getUid());
                            startActivity(intent);
                        }
                    });
                }
            };
            alreadySignUpRecylerview.setAdapter(enrollsBeanRecyclerAdapter);
        } else {
            alreadySignUpLayoutTopLine.setVisibility(View.GONE);
            alreadySignUpLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 切换收藏
     */
    private void favorite(int targetId) {
        // The flag is flipped before the request, so the callbacks read favorited as the outcome
        // that was asked for. Any failure, non-success status or null response flips it back and
        // clears isCancel. For example, un-favouriting sets favorited to 0; a success then sets
        // isCancel to true, while a failure restores favorited to 1.
        if (favorited == 0) {
            favorited = 1;
            showProgressDialog("正在添加收藏中···");
        } else {
            favorited = 0;
            showProgressDialog("正在取消收藏中···");
        }
        presenter.setFavorite("PARTTIME", targetId, favorited, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                dismissProgressDialog();
                BaseBean mBaseBean = (BaseBean) o;
                if (mBaseBean != null) {
                    if (mBaseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // On success the requested state is kept, and isCancel records whether
                        // this was an un-favourite so leaving the screen can update the favourites
                        // list.
                        if (favorited == 1) {
                            isCancel = false;
                            favorited = 1;
                            if (!TextUtils.isEmpty(mBaseBean.getMessage())) {
                                toastShow(mBaseBean.getMessage());
                            } else
                                toastShow("收藏成功");
                        } else {
                            favorited = 0;
                            isCancel = true;
                            if (!TextUtils.isEmpty(mBaseBean.getMessage())) {
                                toastShow(mBaseBean.getMessage());
                            } else
                                toastShow("取消收藏成功");
                        }
                    } else {
                        // A non-success status rolls back the optimistic flip and toasts the
                        // server message only if there is one.
                        isCancel = false;
                        if (favorited == 1) {
                            favorited = 0;
                        } else {
                            favorited = 1;
                        }
                        if (!TextUtils.isEmpty(mBaseBean.getMessage()))
                            toastShow(mBaseBean.getMessage());
                    }
                } else {
                    // Unlike the status check in onResume, this callback casts the object straight
                    // to BaseBean, so a null means no usable response and the flip is rolled back.
                    isCancel = false;
                    //如果服务器返回异常，则不进行收藏处理
                    if (favorited == 1) {
                        toastShow("收藏失败");
                        favorited = 0;
                    } else {
                        toastShow("取消收藏失败");
                        favorited = 1;
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                isCancel = false;
                if (favorited == 1) {
                    toastShow("收藏失败");
                    favorited = 0;
                } else {
                    toastShow("取消收藏失败");
                    favorited = 1;
                }
            }
        });
    }


    /**
     * Returns the first enrolment that has the current user's uid and a state of 1 or 2, or null.
     * Enrolments in other states do not block signing up again. Without a logged-in user the uid
     * compared is 0. Exceptions are logged and give null.
     */
    private EnrollsBean getSignUpState(List<EnrollsBean> myUser) {
        EnrollsBean mEnrollsBean = null;
        int myUid = 0;
        try {
            if (CommunityApplication.getInstance().getmUserBean() != null) {
                myUid = CommunityApplication.getInstance().getmUserBean().getUid();
            }
            if (myUser != null && myUser.size() > 0) {
                for (EnrollsBean bean : myUser) {
                    if (bean.getUid() == myUid) {
                        if (bean.getState() == 1 || bean.getState() == 2) {
                            mEnrollsBean = bean;
                            return mEnrollsBean;
                        }
                    }
                }
            }
        } catch (Exception e) {
            KLog.d("dlh", e.getMessage());
            e.printStackTrace();
        }
        return mEnrollsBean;
    }

    /**
     * 获取前后两段颜色不同的SpannableString
     */
    private SpannableString getSPSpannableString(String picProportion, String msz, String color) {
        // Colours the first msz.length() characters of picProportion dark grey and the rest light
        // grey; for example "60%abc" with msz "60%" gives 0–3 dark and 3–6 light. msz must be no
        // longer than picProportion, or setSpan throws.
        SpannableString msp = new SpannableString(picProportion);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, msz.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#b2b2b2")), msz.length(), picProportion.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The calendar row acts only for jobs with working days, and the address row only once
     * coordinates are set. The phone row and the sign-up button both require isToSignUp to pass
     * first.
     */
    @OnClick({R.id.working_hours_layout, R.id.working_address_layout, R.id.user_phone, R.id.sign_up_btn, R.id.user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.working_hours_layout:
                // daysString is filled only for dutyType 1, so duration jobs do nothing here.
                if (daysString != null && daysString.size() > 0)
                    CalendarActivity.toCalendarActivity(mActivity, daysString);
                break;
            case R.id.working_address_layout:
                if (geoBean != null) {
                    ContractLocationAddressActivity.toContractLocationAddressActivity(mActivity, geoBean);
                }
                break;
            case R.id.user_phone:
                // The call is logged and placed only if the publisher's number was present in the
                // details.
                if (isToSignUp()) {
                    if (!TextUtils.isEmpty(publisherPhone)) {
                        setAppLogEvent("PARTTIME_INFO", parttimeId + "_MOBILE", 0L);
                        AppRentUtils.callPhone(mActivity, publisherPhone);
                    }
                }
                break;
            case R.id.sign_up_btn:
                if (isToSignUp()) {
                    // onListItemClick blocks repeated taps until onResume sets it back. The
                    // sign-up screen opens after a 300 ms delay posted on the button.
                    if (onListItemClick) {
                        setAppLogEvent("PARTTIME_INFO", parttimeId + "_ENROOL", 0L);
                        onListItemClick = false;
                        signUpBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PartTimeSignUpActivity.toPartTimeSignUpActivity(mActivity, parttimeId);
                            }
                        }, 300L);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown view's handler is removed before destruction so its pending updates stop.
        // The two stored host and path preferences are then removed, and any error doing so is
        // only printed.
        hourMinSecondView.removeHandler();
        super.onDestroy();
        try{
            SystemPreferences.remove("BaseHostKey");
            SystemPreferences.remove("BasePathKey");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code 192 both have to match. The extra is read, but the screen simply
        // reloads the details so the enrolled list and the button state show the new enrolment.
        if (requestCode == 192 && resultCode == 192) {
            EnrollsBean enrollsBean = (EnrollsBean) data.getSerializableExtra("EnrollsBeanKey");
            presenter.getParttimeDetail(parttimeId);
        }
    }
}
