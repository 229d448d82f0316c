/*
 * Shows the signed-in user and the unread message counts, and handles the avatar upload.
 * onViewCreated finds the views, routes each tappable entry to onClick and starts the presenter;
 * initView fills in the cached user. Each onResume asks the presenter for the profile and the
 * three counts, and the answers come back through the IUserFragmentView callbacks setUserInfo and
 * setUnreadMessage. For the avatar, pickHead starts TakePhoto, takeSuccess hands the file to
 * presenter.uploadHead, and uploadHeadPhoto applies the result. userBean, shownPortrait and
 * photoTime tie these steps together, and the user held by CommunityApplication is overwritten on
 * each successful profile or avatar reply.
 */
package com.obdania.community.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.FeedbackActivity;
import com.obdania.community.activity.IView.IUserFragmentView;
import com.obdania.community.activity.MyDynamicsActivity;
import com.obdania.community.activity.MyFavoritesNewActivity;
import com.obdania.community.activity.MyWalletTwoActivity;
import com.obdania.community.activity.RealNameAuthenticationActivity;
import com.obdania.community.activity.RealNameAuthenticationResultActivity;
import com.obdania.community.activity.SettingAvtivity;
import com.obdania.community.activity.UserInfoActivity;
import com.obdania.community.activity.UserMessageActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.UserFragmentPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 * The "me" tab: the user's avatar, nickname and mobile, the unread counts of the three message
 * categories, and the entries to profile, verification, wallet, posts, favourites, feedback and
 * settings. The profile and the counts are fetched again each time the tab resumes. Tapping the
 * avatar takes or picks a new one (cropped square) and uploads it.
 */
public class UserFragment extends BaseFragment<UserFragmentPresenter> implements IUserFragmentView, View.OnClickListener {

    /**
     * Message categories, as UserMessageActivity and the message list endpoint use them.
     */
    private static final int MESSAGE_MANAGE = 121;
    private static final int MESSAGE_BILL = 122;
    private static final int MESSAGE_SYSTEM = 123;
    /**
     * Bit 0 of UserBean.certificates is set once the real-name check has passed.
     */
    private static final long CERTIFICATE_REAL_NAME = 0x01L;

    /**
     * These stay null until onViewCreated, which is why onResume and the callbacks check them
     * before use.
     */
    private ImageView userHeadIv;
    private TextView userNickTv;
    private TextView userMobileTv;
    private TextView manageCountTv;
    private TextView billCountTv;
    private TextView systemCountTv;
    private TextView realNameStateTv;

    /**
     * Last user passed to showUser, possibly null. onClick and uploadHeadPhoto read it.
     */
    private UserBean userBean;
    /**
     * Goes into the photo address so that a new avatar is not served from a cache; it changes
     * when the stored photo changes.
     */
    private long photoTime = System.currentTimeMillis();
    /**
     * Portrait file of the user last shown. It is null before the first non-null user, so the
     * first showUser never renews photoTime.
     */
    private String shownPortrait;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new UserFragmentPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userHeadIv = (ImageView) view.findViewById(R.id.user_head_iv);
        userNickTv = (TextView) view.findViewById(R.id.user_nick_tv);
        userMobileTv = (TextView) view.findViewById(R.id.user_mobile_tv);
        manageCountTv = (TextView) view.findViewById(R.id.user_message_manage_count_tv);
        billCountTv = (TextView) view.findViewById(R.id.user_message_bill_count_tv);
        systemCountTv = (TextView) view.findViewById(R.id.user_message_system_count_tv);
        realNameStateTv = (TextView) view.findViewById(R.id.user_real_name_state_tv);
        // Every id here must exist in the layout, or findViewById returns null and
        // setOnClickListener throws.
        int[] clickable = {R.id.user_head_iv, R.id.user_info_layout,
                R.id.user_message_manage_layout, R.id.user_message_bill_layout, R.id.user_message_system_layout,
                R.id.user_real_name_layout, R.id.user_wallet_tv, R.id.user_dynamics_tv,
                R.id.user_favorites_tv, R.id.user_feedback_tv, R.id.user_setting_tv};
        for (int id : clickable) {
            view.findViewById(id).setOnClickListener(this);
        }
        // BasePresenter.init() calls initView once the views are found.
        presenter.init();
    }

    @Override
    public void initView() {
        // Show what is cached until the server answers.
        showUser(CommunityApplication.getInstance().getmUserBean());
        // A count of 0 hides the badge, so all three start hidden until the presenter reports.
        setUnreadMessage(MESSAGE_MANAGE, 0);
        setUnreadMessage(MESSAGE_BILL, 0);
        setUnreadMessage(MESSAGE_SYSTEM, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The second argument is passed as the presenter expects it.
        if (presenter != null && userHeadIv != null) {
            presenter.getUserInfo();
            presenter.getUnreadMessage(MESSAGE_MANAGE, 1);
            presenter.getUnreadMessage(MESSAGE_BILL, 1);
            presenter.getUnreadMessage(MESSAGE_SYSTEM, 1);
        }
    }

    /**
     * A null user blanks the texts and shows the default picture, and leaves shownPortrait as it
     * was.
     */
    private void showUser(UserBean user) {
        userBean = user;
        if (user == null) {
            userNickTv.setText("");
            userMobileTv.setText("");
            realNameStateTv.setText("");
            loadHead(0);
            return;
        }
        userNickTv.setText(!TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : "");
        userMobileTv.setText(!TextUtils.isEmpty(user.getMobile()) ? user.getMobile() : "未绑定手机号");
        realNameStateTv.setText(isRealNameVerified(user) ? "已认证" : "未认证");
        // Example: shown "a.jpg", now "b.jpg", so photoTime is renewed and the photo address
        // changes. A null portrait is stored as "", so a later non-empty file also counts as a
        // change.
        if (shownPortrait != null && !TextUtils.equals(shownPortrait, user.getPortraitFile())) {
            photoTime = System.currentTimeMillis();
        }
        shownPortrait = user.getPortraitFile() != null ? user.getPortraitFile() : "";
        loadHead(user.getUid());
    }

    private void loadHead(int uid) {
        // Glide.with(this) and the circle transformation both need the fragment attached to an
        // activity.
        if (getActivity() == null) {
            return;
        }
        // A uid of 0 or less means no user. The default picture still goes through Glide, so it
        // gets the same circle crop and replaces any earlier request on the view.
        if (uid > 0) {
            Glide.with(this).load(ApiConfig.getUserPhoto(uid, photoTime))
                    .placeholder(R.drawable.user_photo_default)
                    .error(R.drawable.user_photo_default)
                    .centerCrop().crossFade().bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(userHeadIv);
        } else {
            Glide.with(this).load(R.drawable.user_photo_default)
                    .centerCrop().crossFade().bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(userHeadIv);
        }
    }

    private static boolean isRealNameVerified(UserBean user) {
        // Example: certificates 3 (binary 11) & 1 = 1, so verified; 2 & 1 = 0, so not verified. A
        // null user is never verified.
        return user != null && (user.getCertificates() & CERTIFICATE_REAL_NAME) > 0;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below do nothing.
        switch (view.getId()) {
            case R.id.user_head_iv:
                pickHead();
                break;
            case R.id.user_info_layout:
                // Without a loaded user the profile screen opens with no bean.
                if (userBean != null) {
                    UserInfoActivity.toUserInfoActivity(getActivity(), userBean);
                } else {
                    UserInfoActivity.toUserInfoActivity(getActivity());
                }
                break;
            case R.id.user_message_manage_layout:
                UserMessageActivity.toUserMessageActivity(getActivity(), MESSAGE_MANAGE);
                break;
            case R.id.user_message_bill_layout:
                UserMessageActivity.toUserMessageActivity(getActivity(), MESSAGE_BILL);
                break;
            case R.id.user_message_system_layout:
                UserMessageActivity.toUserMessageActivity(getActivity(), MESSAGE_SYSTEM);
                break;
            case R.id.user_real_name_layout:
                // Verified users see the result; the form screen itself shows a pending or
                // refused review.
                if (isRealNameVerified(userBean)) {
                    RealNameAuthenticationResultActivity.toRealNameAuthenticationResultActivity(getActivity());
                } else {
                    RealNameAuthenticationActivity.toRealNameAuthenticationActivity(getActivity());
                }
                break;
            case R.id.user_wallet_tv:
                MyWalletTwoActivity.toMyWalletTwoActivity(getActivity());
                break;
            case R.id.user_dynamics_tv:
                MyDynamicsActivity.toMyDynamicsActivity(getActivity());
                break;
            case R.id.user_favorites_tv:
                MyFavoritesNewActivity.toMyFavoritesNewActivity(getActivity());
                break;
            case R.id.user_feedback_tv:
                FeedbackActivity.toFeedbackActivity(getActivity());
                break;
            case R.id.user_setting_tv:
                SettingAvtivity.toSettingAvtivity(getActivity());
                break;
        }
    }

    /**
     * Camera or album, as the profile screen does it: one picture, cropped square, compressed.
     */
    private void pickHead() {
        // Closing the sheet without a choice does nothing, because onDismiss is empty.
        showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.photos_array), new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The order of photos_array: 0 camera, 1 album.
                switch (index) {
                    case 0:
                        // Both branches configure compression and options before starting. The
                        // outcome arrives in takeSuccess or takeFail.
                        AppRentUtils.configCompress(getTakePhoto());
                        AppRentUtils.configTakePhotoOption(getTakePhoto());
                        getTakePhoto().onPickFromCaptureWithCrop(AppRentUtils.getImageUri(), AppRentUtils.getCropOptions());
                        break;
                    case 1:
                        AppRentUtils.configCompress(getTakePhoto());
                        AppRentUtils.configTakePhotoOption(getTakePhoto());
                        // The album allows at most one picture.
                        getTakePhoto().onPickMultipleWithCrop(1, AppRentUtils.getCropOptions());
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        TImage photo = result.getImage();
        if (photo == null) {
            return;
        }
        // The compressed file is preferred and the original is the fallback. If both are empty,
        // nothing is uploaded and no message is shown.
        String path = !TextUtils.isEmpty(photo.getCompressPath()) ? photo.getCompressPath() : photo.getOriginalPath();
        if (!TextUtils.isEmpty(path)) {
            presenter.uploadHead(path);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        KLog.d("UserFragment", "takeFail--->" + msg);
        toastShow("获取图片失败");
    }

    @Override
    public void setUserInfo(int code, UserBean mUserBean) {
        // Drops failed replies and those that arrive after the fragment is detached or before its
        // views exist.
        if (code != AppConfig.RESULT_SUCCESS || mUserBean == null || getActivity() == null || userHeadIv == null) {
            return;
        }
        // The profile reply need not carry the session fields; keep those of the stored user.
        UserBean stored = CommunityApplication.getInstance().getmUserBean();
        // Fields are merged only for the same uid. Example: stored uid 5 with token T, reply uid 5
        // with an empty token, so the reply takes T. A reply for another uid is stored as it came.
        if (stored != null && stored.getUid() == mUserBean.getUid()) {
            if (TextUtils.isEmpty(mUserBean.getAccessToken())) {
                mUserBean.setAccessToken(stored.getAccessToken());
            }
            if (TextUtils.isEmpty(mUserBean.getAuthType())) {
                mUserBean.setAuthType(stored.getAuthType());
            }
        }
        // The bean is stored before showUser, so userBean and the application hold the same merged
        // instance.
        CommunityApplication.getInstance().setLoginUserBean(mUserBean);
        showUser(mUserBean);
    }

    @Override
    public void setReLogin() {
        if (getActivity() != null) {
            AppRentUtils.toastRestartLogin(getActivity());
        }
    }

    @Override
    public void setUnreadMessage(int messageType, int count) {
        // Message types other than the three categories are ignored.
        TextView countTv;
        switch (messageType) {
            case MESSAGE_MANAGE:
                countTv = manageCountTv;
                break;
            case MESSAGE_BILL:
                countTv = billCountTv;
                break;
            case MESSAGE_SYSTEM:
                countTv = systemCountTv;
                break;
            default:
                return;
        }
        if (countTv == null) {
            return;
        }
        if (count > 0) {
            // Example: 150 shows "99+" and 7 shows "7". Zero or a negative count hides the badge.
            countTv.setText(count > 99 ? "99+" : String.valueOf(count));
            countTv.setVisibility(View.VISIBLE);
        } else {
            countTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHeadProgress() {
        // The dialog stays up until dimessHeadProgress.
        showProgressDialog("上传头像中···");
    }

    @Override
    public void uploadHeadPhoto(int code, String msg, String url) {
        if (getActivity() == null) {
            return;
        }
        // Setting shownPortrait to the new file keeps the next profile reply with that file from
        // renewing photoTime again. If userBean is null, the head reloads with uid 0, which is the
        // default picture.
        if (code == AppConfig.RESULT_SUCCESS) {
            if (userBean != null) {
                userBean.setPortraitFile(url);
                CommunityApplication.getInstance().setLoginUserBean(userBean);
                shownPortrait = url;
            }
            photoTime = System.currentTimeMillis();
            loadHead(userBean != null ? userBean.getUid() : 0);
        } else if (code == AppConfig.RESULT_CODE_102) {
            // Code 102 returns before the toast, so the server message is not shown; any other
            // failure code falls through and shows it.
            setReLogin();
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }

    @Override
    public void dimessHeadProgress() {
        dismissProgressDialog();
    }
}
