/*
 * Shows the logged-in user's profile and lets the user change the avatar, nickname, gender and
 * age. Each change is sent to a UserInfoPresenter, which reports back through the IUserInfoView
 * callbacks. initPresenter builds the presenter and calls its init. initView lays out the label
 * rows, builds the gender and age pickers, and then fills the rows from the application's user
 * bean. Photo results arrive in takeSuccess, and upload results arrive in uploadHeadPhoto. The
 * nickname editor's answer comes back through onActivityResult, which also stores the edited bean
 * on the application.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IUserInfoView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.UserInfoPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.UserLableItemView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 * Base class supplies the TakePhoto instance and the photo result callbacks, and this class
 * supplies the presenter type.
 */
public class UserInfoActivity extends BaseTakePhotoActivity<UserInfoPresenter> implements IUserInfoView {
    @BindView(R.id.user_info_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_info_photo)
    ImageView userInfoPhoto;
    @BindView(R.id.user_account_uliv)
    UserLableItemView userAccountUliv;
    @BindView(R.id.user_way_uliv)
    UserLableItemView userWayUliv;
    @BindView(R.id.user_nick_uliv)
    UserLableItemView userNickUliv;
    @BindView(R.id.user_sex_uliv)
    UserLableItemView userSexUliv;
    @BindView(R.id.user_age_uliv)
    UserLableItemView userAgeUliv;
    @BindView(R.id.user_phone_uliv)
    UserLableItemView userPhoneUliv;
    @BindView(R.id.user_change_account_uliv)
    UserLableItemView userChangeAccountUliv;
    @BindView(R.id.user_update_pass_uliv)
    UserLableItemView userUpdatePassUliv;
    /**
     * Built in initView; the age picker's row index maps to an age as 100 minus the index.
     */
    private OptionsPickerView ageOptionsPickerView;
    /**
     * Built in initView; the row index plus one is the stored gender code.
     */
    private OptionsPickerView sexOptionsPickerView;
    /**
     * Profile being displayed and edited; the picker listeners and the nickname result write into
     * it, and setViewValues replaces it with the application's user bean.
     */
    private UserBean userBean;


    public static void toUserInfoActivity(Context context) {
        Intent toInfo = new Intent(context, UserInfoActivity.class);
        context.startActivity(toInfo);
    }


    /**
     * The bean travels as a Serializable extra under "UserBean_Key", which initPresenter reads
     * back.
     */
    public static void toUserInfoActivity(Context context, UserBean mUserBean) {
        Intent toInfo = new Intent(context, UserInfoActivity.class);
        toInfo.putExtra("UserBean_Key", mUserBean);
        context.startActivity(toInfo);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.user_info_activity;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.user_info),toolbar, toolbarTitle);
        if (getIntent() != null) {
            // Yields null when the no-bean launcher was used, since no extra was put.
            userBean = (UserBean) getIntent().getSerializableExtra("UserBean_Key");
        }
        presenter = new UserInfoPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        userAccountUliv.setMode(1011);
        userAccountUliv.getLefttv().setText(R.string.user_account);
        // Read-only rows (account, login way, phone) lose their right-hand compound drawables; the
        // tappable rows keep theirs.
        userAccountUliv.getRighttv().setCompoundDrawables(null, null, null, null);
        userAccountUliv.getRighttv().setTextSize(16f);
        userWayUliv.setMode(1011);
        userWayUliv.getLefttv().setText(R.string.user_way);
        userWayUliv.getRighttv().setCompoundDrawables(null, null, null, null);
        userWayUliv.getRighttv().setTextSize(16f);
        // Hidden for now; setViewValues shows either this row or the account row, depending on
        // whether a mobile number exists.
        userWayUliv.setVisibility(View.GONE);
        userNickUliv.setMode(1011);
        userNickUliv.getLefttv().setText(R.string.user_nick);
        userNickUliv.getRighttv().setTextSize(16f);
        userSexUliv.setMode(1011);
        userSexUliv.getLefttv().setText(R.string.user_sex);
        userSexUliv.getRighttv().setTextSize(16f);
        userPhoneUliv.setMode(1011);
        userPhoneUliv.getLefttv().setText(R.string.user_phone);
        userPhoneUliv.setVisibility(View.GONE);
        userPhoneUliv.getRighttv().setTextSize(16f);
        userPhoneUliv.getRighttv().setCompoundDrawables(null, null, null, null);
        userPhoneUliv.getUserlablebootomline().setVisibility(View.GONE);
        userAgeUliv.setMode(1011);
        userAgeUliv.getLefttv().setText(R.string.user_age);
        userAgeUliv.getRighttv().setTextSize(16f);
        userChangeAccountUliv.getLefttv().setText(R.string.user_change_account);
        userChangeAccountUliv.getRighttv().setTextSize(16f);
        userUpdatePassUliv.getLefttv().setText(R.string.user_update_pass);
        userUpdatePassUliv.getRighttv().setTextSize(16f);
        userUpdatePassUliv.setVisibility(View.GONE);
        sexOptionsPickerView = new OptionsPickerView(mActivity);
        // The sex_array resource is copied into a modifiable ArrayList, which both the picker and
        // the select listener read.
        final List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.sex_array));
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(stringList);
        sexOptionsPickerView.setPicker(arrayList);
        sexOptionsPickerView.setSelectOptions(0);
        sexOptionsPickerView.setTitle("");
        sexOptionsPickerView.setCyclic(false);
        sexOptionsPickerView.setLabels("");
        sexOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                UserInfoActivity.this.userSexUliv.getRighttv().setText(arrayList.get(options1));
                // A fresh bean with only gender set goes to the presenter, while the screen's own
                // bean is updated separately.
                UserBean sexUser=new UserBean();
                // Shifts the index into the stored gender code: index 0 becomes 1 and index 1
                // becomes 2, matching the cases in setViewValues, where 0 means unset.
                sexUser.setGender(options1+1);
                userBean.setGender(options1+1);
                presenter.updateUserInfo(sexUser);
            }
        });
        ageOptionsPickerView = new OptionsPickerView(mActivity);
        final List<String> ageStringList = Arrays.asList(getResources().getStringArray(R.array.year_array));
        final ArrayList<String> ageArrayList = new ArrayList<>();
        ageArrayList.addAll(ageStringList);
        ageOptionsPickerView.setPicker(ageArrayList);
        // Starts on index 99, which the listener below turns into age 1.
        ageOptionsPickerView.setSelectOptions(99);
        ageOptionsPickerView.setTitle("");
        ageOptionsPickerView.setCyclic(false);
        ageOptionsPickerView.setLabels("");
        ageOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Age is 100 minus the index: index 0 gives "100", index 70 gives "30", index 99
                // gives "1".
                String age=String.valueOf(99-options1+1);
                userAgeUliv.getRighttv().setText(age);
                // Clears the "please select" hint that setViewValues shows when no age is stored.
                userAgeUliv.getRighttv().setHint("");
                UserBean ageUser=new UserBean();
                ageUser.setAge(age);
                userBean.setAge(age);
                presenter.updateUserInfo(ageUser);
            }
        });


        // Must run after both pickers exist, because it preselects their rows from the stored
        // gender and age.
        setViewValues();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void setViewValues() {
        //个人信息 回显
        userBean = CommunityApplication.getInstance().getmUserBean();
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getPortraitFile())) {
                // The portrait path is resolved through ApiConfig.getFile and cropped to a circle;
                // the default drawable shows if loading fails.
                Glide.with(this)
                        .load(ApiConfig.getFile(userBean.getPortraitFile(),true)).error(R.drawable.user_photo_default)
                        .centerCrop().crossFade().bitmapTransform(new CropCircleTransformation(this))
                        .into(userInfoPhoto);
            } else {
                Glide.with(this).load(R.drawable.user_photo_default)
                        .error(R.drawable.user_photo_default).centerCrop()
                        .crossFade().bitmapTransform(new CropCircleTransformation(this))
                        .into(userInfoPhoto);
            }
            if (!TextUtils.isEmpty(userBean.getMobile())) {
                userAccountUliv.getRighttv().setText(userBean.getMobile());
                userAccountUliv.setVisibility(View.VISIBLE);
                userWayUliv.setVisibility(View.GONE);
            } else {
                // With no mobile number, the login way row shows the application's auth type
                // converted to text by BaseUtils.
                userWayUliv.getRighttv().setText(BaseUtils.getAuthTypeToZhString(CommunityApplication.getInstance().getAuthType()));
                userWayUliv.setVisibility(View.VISIBLE);
                userAccountUliv.setVisibility(View.GONE);
            }
            if (userNickUliv != null) {
                userNickUliv.getRighttv().setText(userBean.getNickname());
            }
            if (userSexUliv != null) {
                // Gender 1 and 2 show their text and preselect picker index gender-1; any other
                // nonzero value leaves the row unchanged.
                if (userBean.getGender() == 0) {
                    userSexUliv.getRighttv().setHint(getString(R.string.please_select));
                } else if (userBean.getGender() == 1) {
                    userSexUliv.getRighttv().setText("男");
                    sexOptionsPickerView.setSelectOptions(userBean.getGender()-1);
                } else if (userBean.getGender() == 2) {
                    sexOptionsPickerView.setSelectOptions(userBean.getGender()-1);
                    userSexUliv.getRighttv().setText("女");
                }

            }
            if (userPhoneUliv != null) {
                userPhoneUliv.getRighttv().setText(userBean.getMobile());
            }
            if (userAgeUliv != null) {
                String age=userBean.getAge();
                // This reverses the picker mapping: a stored "30" preselects index 70. A
                // non-numeric age makes Integer.valueOf throw NumberFormatException.
                if (userBean.getAge() == null) {
                    userAgeUliv.getRighttv().setHint(getString(R.string.please_select));
                } else {
                    userAgeUliv.getRighttv().setText(age);
                    ageOptionsPickerView.setSelectOptions(100-Integer.valueOf(age));
                }

            }
        }
    }


    @OnClick({R.id.user_change_account_uliv, R.id.user_update_pass_uliv,
            R.id.user_info_photo, R.id.user_nick_uliv, R.id.user_sex_uliv, R.id.user_age_uliv})
    public void onClick(View view) {
        // Each case handles one of the ids listed in the @OnClick annotation.
        switch (view.getId()) {
            case R.id.user_info_photo:
                showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.photos_array), new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Both choices first apply the compression and take-photo options to the
                        // shared TakePhoto instance. The cropped image is delivered to
                        // takeSuccess.
                        switch (index) {
                            case 0:
                                //跳转拍照
                                AppRentUtils.configCompress(getTakePhoto());
                                AppRentUtils.configTakePhotoOption(getTakePhoto());
                                getTakePhoto().onPickFromCaptureWithCrop(AppRentUtils.getImageUri(), AppRentUtils.getCropOptions());
                                break;
                            case 1:
                                // 从相册中选择
                                AppRentUtils.configCompress(getTakePhoto());
                                AppRentUtils.configTakePhotoOption(getTakePhoto());
                                // Limits the gallery pick to one image.
                                getTakePhoto().onPickMultipleWithCrop(1,AppRentUtils.getCropOptions());
                                break;
                            default:

                        }
                    }
                });
                break;
            case R.id.user_nick_uliv:
                if (userBean != null) {
                    // When the bean is present, the current nickname is passed as an extra
                    // argument; the edited value returns through onActivityResult.
                    EditNickActivity.toEditNickActivity(mActivity, removeLastChar(mActivity.getString(R.string.user_nick)), 100, userBean.getNickname());
                } else {
                    EditNickActivity.toEditNickActivity(mActivity, removeLastChar(mActivity.getString(R.string.user_nick)), 100);
                }
                break;
            case R.id.user_sex_uliv:
                sexOptionsPickerView.show();
                break;
            case R.id.user_age_uliv:
                ageOptionsPickerView.show();
                break;
            case R.id.user_change_account_uliv:
                // Passes the stored mobile number to the account-change screen.
                UserChangeAccountAcitivity.toUserChangeAccountAcitivity(mActivity, userBean.getMobile(), 1090);
                break;
            case R.id.user_update_pass_uliv:
                EditUserPassActivity.toEditUserPassActivity(mActivity);
                break;

        }


    }


    @Override
    public void takeSuccess(TResult result) {
        // Only one image is taken from the result, and its compressed file is uploaded; the
        // outcome arrives in uploadHeadPhoto.
        TImage photo = result.getImage();
        //上传图片
        presenter.uploadHead(photo.getCompressPath());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code, so any RESULT_SUCCESS result that
        // carries data is treated as a nickname edit.
        switch (resultCode) {
            case AppConfig.RESULT_SUCCESS:
                if (data != null) {
                    KLog.d("devtag", "onActivityResult--->----->data---");
                    String nick = data.getStringExtra("update_content_key");
                    userBean.setNickname(nick);
                    userNickUliv.getRighttv().setText(nick);
                    // Storing the edited bean on the application keeps the nickname for screens
                    // that later read the application's user bean.
                    CommunityApplication.getInstance().setLoginUserBean(userBean);
                }
                break;
        }


    }

    @Override
    public void uploadHeadPhoto(int code, String msg, String url) {
        // On success, the returned path is resolved and shown as a circle; on failure, the default
        // drawable replaces whatever portrait was shown.
        if (code == AppConfig.RESULT_SUCCESS) {
            KLog.d("devtag", "---uploadHeadPhoto-name->" + url);
            Glide.with(this).load(ApiConfig.getFile(url,true)).error(R.drawable
                    .user_photo_default)
                    .centerCrop().crossFade().bitmapTransform(new CropCircleTransformation(this))
                    .into(userInfoPhoto);
        } else {
            Glide.with(this).load(R.drawable.user_photo_default)
                    .error(R.drawable.user_photo_default).centerCrop()
                    .crossFade().bitmapTransform(new CropCircleTransformation(this))
                    .into(userInfoPhoto);
        }

    }

    @Override
    public void showHeadProgress() {
        showProgressDialog("上传头像中···");
    }

    @Override
    public void dimessHeadProgress() {
        dismissProgressDialog();
    }

    @Override
    public void result(int result, String msg) {

        // Shows the presenter's message as a toast whatever the result code.
        toastShow(msg);

    }

    @Override
    public void showProgress() {
        showProgressDialog("修改性别提交中···");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

}
