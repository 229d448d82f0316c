/*
 * Runs the real-name verification screen. On start it asks the presenter for the user's review
 * state, then shows either an entry form or a status panel. In the form the user enters a name and
 * an ID number and fills three photo slots. Tapping a slot records it in onViewClicked_ID and
 * opens a camera-or-gallery sheet; the picked image's compressed path is uploaded, and uploadImage
 * then shows the image in that slot and keeps its server name. Submitting runs check, asks for
 * confirmation and passes the filled bean to the presenter; success moves the screen to the
 * under-review state.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.NameLengthFilter;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.IdCardViewWidth;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IRealNameAuthenticationActivityView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.RealNameAuthenticationBean;
import com.obdania.community.presenter.RealNameAuthenticationActivityPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.BaseUtils;
import com.obdania.community.utils.DensityUtil;
import com.obdania.community.widget.EmptyOrErrorView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.obdania.community.config.AppConfig;

public class RealNameAuthenticationActivity extends BaseTakePhotoActivity<RealNameAuthenticationActivityPresenter> implements IRealNameAuthenticationActivityView {


    /**
     * Starts the screen with default intent flags, so the context should normally be an Activity;
     * starting an activity from another context without FLAG_ACTIVITY_NEW_TASK is rejected by
     * Android.
     */
    public static void toRealNameAuthenticationActivity(Context context) {
        Intent intent = new Intent(context, RealNameAuthenticationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Variant for callers that may not be an Activity. FLAG_ACTIVITY_NEW_TASK allows the start
     * from any context, and FLAG_ACTIVITY_CLEAR_TOP finishes activities stacked above an existing
     * instance. onCreate later resets the intent's flags to 0.
     */
    public static void toRealNameAuthenticationActivityByNotifi(Context context) {
        Intent intent = new Intent(context, RealNameAuthenticationActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.real_name_authentication_activity;
    }

    @Override
    protected void initPresenter() {

        // The toolbar is set up before the presenter exists; the presenter receives this activity
        // for both constructor arguments and is initialised at once.
        initToolBarAsHome(getString(R.string.real_name_authentication_text), toolbar, toolbarTitle);
        presenter = new RealNameAuthenticationActivityPresenter(this, this);
        presenter.init();

    }

    /**
     * Left empty, so this screen adds no status-bar handling of its own through this hook.
     */
    @Override
    protected void setNotStatusBar() {

    }


    @Override
    public void initView() {

        // The status request is sent first; the choice between form and status panel happens only
        // when userGetIdReviewStatusResult runs.
        presenter.userGetIdReviewStatus();
        // NameLengthFilter gets the limit 16 and the toast text to show; how Chinese and other
        // characters are weighed against that limit is decided inside the filter.
        inputNameEdit.setFilters(new InputFilter[]{new NameLengthFilter(16, mActivity, "姓名不能超过8个中文或16个英文")});

        // Each of the three photo slots gets its own hint text and sample image, which stay until
        // an upload fills the slot.
        faceIcCardView.getIvTvHint().setText(R.string.card_url_just);
        faceIcCardView.getImageIcon().setImageResource(R.drawable.idcard_face);
        sideIcCardView.getIvTvHint().setText(R.string.card_url_back);
        sideIcCardView.getImageIcon().setImageResource(R.drawable.idcard_side);
        handIcCardView.getIvTvHint().setText("上传手持身份证");
        handIcCardView.getImageIcon().setImageResource(R.drawable.idcard_hand);

    }

    @Override
    public void showP(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dimess() {
        dismissProgressDialog();
    }

    @Override
    public void uploadImage(int code, String msg, String accessName) {

        // On failure only the server message is shown, and the slot keeps its previous image and
        // stored name.
        if (code == AppConfig.RESULT_SUCCESS) {
            toastShow("上传成功");

            // The preview height is the screen width times this fixed ratio. For example, a 1080
            // px wide screen gives 1080 × 1.8157895 ≈ 1961.05, which is cast to 1961 for both the
            // file request size and Glide's override.
            float scale = 1.8157895F;
            float h = DensityUtil.getScreenWidth() * scale;
            // The result goes to whichever slot was tapped last, so onViewClicked_ID must still
            // hold that slot's id when the callback arrives. Any other id leaves all three slots
            // unchanged.
            switch (onViewClicked_ID) {

                case R.id.face_ic_card_view:

                    // Hiding the hint layer reveals the loaded image. The returned server name,
                    // not the local path, is what check later submits.
                    faceIcCardView.getHintLayout().setVisibility(View.GONE);
                    faceIcCardViewUrl = accessName;
                    Glide.with(mActivity)
                            .load(ApiConfig.getFile(faceIcCardViewUrl,true,DensityUtil.getScreenWidth(),(int) h))
                            .fitCenter()
                            .placeholder(R.drawable.default_loding)
                            .error(R.drawable.default_loding)
                            .override(DensityUtil.getScreenWidth(), (int) h)
                            .into(faceIcCardView.getImageSrc());

                    break;
                case R.id.side_ic_card_view:
                    sideIcCardView.getHintLayout().setVisibility(View.GONE);
                    sideIcCardViewUrl = accessName;
                    Glide.with(mActivity)
                            .load(ApiConfig.getFile(sideIcCardViewUrl,true,DensityUtil.getScreenWidth(),(int) h))
                            .fitCenter()
                            .placeholder(R.drawable.default_loding)
                            .error(R.drawable.default_loding)
                            .override(DensityUtil.getScreenWidth(), (int) h)
                            .into(sideIcCardView.getImageSrc());
                    break;
                case R.id.hand_ic_card_view:
                    handIcCardView.getHintLayout().setVisibility(View.GONE);
                    handIcCardViewUrl = accessName;
                    Glide.with(mActivity)
                            .load(ApiConfig.getFile(handIcCardViewUrl,true,DensityUtil.getScreenWidth(),(int) h))
                            .fitCenter()
                            .placeholder(R.drawable.default_loding)
                            .error(R.drawable.default_loding)
                            .override(DensityUtil.getScreenWidth(), (int) h)
                            .into(handIcCardView.getImageSrc());
                    break;
            }

        } else {
            toastShow(msg);
        }
    }

    @Override
    public void userIdReviewResult(int code, String msg) {

        // After a successful submit the form is replaced by the under-review panel without asking
        // the server again; on failure the form stays as filled.
        if (code == AppConfig.RESULT_SUCCESS) {
            toastShow("提交成功");
            // 1: under review
            setDisplayStateView(1, null);

        } else {
            toastShow(msg);
        }
    }

    @Override
    public void userGetIdReviewStatusResult(int code, String msg, final RealNameAuthenticationBean mRealNameAuthenticationBean) {
        // showEmpty is given a retry path and a success path: getDate sends the status request
        // again, and result applies the returned state. The parameter shadows the field of the
        // same name and is never stored in it, so check starts from its own bean.
        showEmpty(loadingEmptyView, contextRelativeLayout, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                presenter.userGetIdReviewStatus();
            }

            @Override
            public void result() {

                // With a null bean no panel is switched here.
                if (mRealNameAuthenticationBean != null) {
                    setDisplayStateView(mRealNameAuthenticationBean.getState(), mRealNameAuthenticationBean.getReason());
                }
            }
        });
    }


    @BindView(R.id.input_name_edit)
    EditText inputNameEdit;
    @BindView(R.id.input_name_edit_layout)
    AutoRelativeLayout inputNameEditLayout;
    @BindView(R.id.input_idcard_edit)
    EditText inputIdcardEdit;
    @BindView(R.id.input_idcard_edit_layout)
    AutoRelativeLayout inputIdcardEditLayout;
    @BindView(R.id.top_nested_scroll_view_layout)
    NestedScrollView topNestedScrollViewLayout;
    @BindView(R.id.push_to_rent_tv)
    TextView pushToRentTv;
    @BindView(R.id.bootom_submit_layout)
    AutoLinearLayout bootomSubmitLayout;
    @BindView(R.id.face_ic_card_view)
    IdCardViewWidth faceIcCardView;
    @BindView(R.id.side_ic_card_view)
    IdCardViewWidth sideIcCardView;
    @BindView(R.id.hand_ic_card_view)
    IdCardViewWidth handIcCardView;
    @BindView(R.id.authentication_image_view)
    ImageView authenticationImageView;
    @BindView(R.id.re_authentication_btn)
    Button reAuthenticationBtn;

    @BindView(R.id.authentication_fail_msg)
    TextView authenticationFailMsg;
    @BindView(R.id.state_view)
    AutoRelativeLayout stateView;
    @BindView(R.id.loading_emptyView)
    EmptyOrErrorView loadingEmptyView;
    @BindView(R.id.edit_view)
    AutoRelativeLayout editView;
    @BindView(R.id.context_RelativeLayout)
    AutoRelativeLayout contextRelativeLayout;
    @BindView(R.id.authentication_tips)
    TextView tv_authenticationTips;
    /**
     * Submission payload, created lazily by check and filled in place; the same object is reused
     * across submit attempts.
     */
    private RealNameAuthenticationBean mRealNameAuthenticationBean;

    // state: 0 not submitted, 1 under review, 2 approved, -1 rejected
    private void setDisplayStateView(int state, String msg) {
        // State 0 is the only state that shows the editable form. Every other value shows the
        // status panel, and values other than 2, 1 and -1 change nothing else on it.
        if (state == 0) {

            editView.setVisibility(View.VISIBLE);
            stateView.setVisibility(View.GONE);

        } else {

            editView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);

            // Approved: only the button and the icon are set, so the tips and failure text keep
            // whatever visibility they already had.
            if (state == 2) {
                reAuthenticationBtn.setVisibility(View.GONE);
                authenticationImageView.setImageResource(R.drawable.real_name_authenticated_icon);
            }else if(state == 1) {

                authenticationImageView.setImageResource(R.drawable.real_name_authentication_in_audit_icon);
                tv_authenticationTips.setVisibility(View.VISIBLE);
                reAuthenticationBtn.setVisibility(View.GONE);
                authenticationFailMsg.setVisibility(View.GONE);

            } else if (state == -1) {

                authenticationImageView.setImageResource(R.drawable.real_name_authentication_not_pass_icon);

                // A null reason leaves the failure text's visibility and content unchanged.
                if (msg != null) {
                    authenticationFailMsg.setVisibility(View.VISIBLE);
                    authenticationFailMsg.setText("拒绝原因：" + msg);
                }

                reAuthenticationBtn.setVisibility(View.VISIBLE);
                // Re-verify returns to state 0. The form reappears with the previous entries and
                // uploaded names still in place, because nothing here clears them.
                reAuthenticationBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        setDisplayStateView(0, null);

                    }
                });
            }


        }
    }


    /**
     * Server names from successful uploads, one per photo slot; an empty or null value means that
     * slot still needs a photo.
     */
    private String faceIcCardViewUrl;

    private String sideIcCardViewUrl;

    private String handIcCardViewUrl;

    /**
     * Validates fields in display order and returns false at the first problem, after a toast;
     * fields that already passed have been written to the bean. It returns true only when the
     * name, the ID number and all three photo names are present.
     */
    private boolean check() {

        boolean flag = false;

        if (mRealNameAuthenticationBean == null) {
            mRealNameAuthenticationBean = new RealNameAuthenticationBean();
        }

        String fullNameString = inputNameEdit.getText().toString();
        if (TextUtils.isEmpty(fullNameString)) {
            toastShow("请填写真实姓名");
            return flag;
        } else if (!VerificationUtils.matcherRealName(fullNameString)) {
            // The error text reuses the name label resource with its last character removed by
            // removeLastChar.
            toastShow("请填写正确的" + removeLastChar(getString(R.string.full_name_left_text)));
            return flag;
        }
        mRealNameAuthenticationBean.setFullname(fullNameString);



        // The ID is uppercased before it is validated and stored, so a trailing lowercase x is
        // checked and sent as X.
        String idcardString = inputIdcardEdit.getText().toString().toUpperCase();
        if (!TextUtils.isEmpty(idcardString)) {

            if (!VerificationUtils.checkIdCard(idcardString)) {
                toastShow(R.string.idcard_error);
                return flag;
            }
            mRealNameAuthenticationBean.setIdNumber(idcardString);

        } else {
            toastShow("请填写身份证号码");
            return flag;
        }


        if (!TextUtils.isEmpty(faceIcCardViewUrl)) {
            mRealNameAuthenticationBean.setIdFaceFile(faceIcCardViewUrl);
        } else {
            toastShow("请上传身份证正面照");
            return flag;
        }

        if (!TextUtils.isEmpty(sideIcCardViewUrl)) {
            mRealNameAuthenticationBean.setIdBackFile(sideIcCardViewUrl);
        } else {
            toastShow("请上传身份证背面照");
            return flag;
        }

        if (!TextUtils.isEmpty(handIcCardViewUrl)) {
            mRealNameAuthenticationBean.setIdPhotoFile(handIcCardViewUrl);
        } else {
            toastShow("请上传手持身份证正面照");
            return flag;
        }

        return true;
    }


    /**
     * Id of the photo slot tapped most recently. It is set before the action sheet opens and read
     * when an upload result comes back.
     */
    private int onViewClicked_ID;

    private void myShowActionSheet() {
        showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.photos_array), new ActionSheet.ActionSheetListener() {

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                // Index 0 takes a photo with the camera into the URI from
                // AppRentUtils.getImageUri, and index 1 picks one image from the gallery. Both
                // first apply compression and option settings to the TakePhoto instance; other
                // indexes do nothing.
                switch (index) {
                    case 0:
                        AppRentUtils.configCompress(getTakePhoto());
                        AppRentUtils.configTakePhotoOption(getTakePhoto());
                        getTakePhoto().onPickFromCapture(AppRentUtils.getImageUri());

                        break;
                    case 1:
                        //通过相册获取照片
                        AppRentUtils.configCompress(getTakePhoto());
                        AppRentUtils.configTakePhotoOption(getTakePhoto());
                        getTakePhoto().onPickMultiple(1);

                        break;
                }
            }
        });

    }

    @Override
    public void takeSuccess(TResult result) {
        KLog.i("dlh", "takeSuccess：" + result.getImage().getCompressPath());
        TImage tImage = result.getImage();
        // Only the compressed path is uploaded, so compression has to be configured before
        // picking, as myShowActionSheet does.
        presenter.uploadFile(tImage.getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {

        // Failures and cancels are only logged; no slot or stored name changes.
        KLog.i("dlh", "takeFail:" + msg);

    }

    @Override
    public void takeCancel() {
        KLog.i("dlh", getResources().getString(R.string.msg_operation_canceled));
    }

    @OnClick({R.id.bootom_submit_layout, R.id.face_ic_card_view, R.id.side_ic_card_view, R.id.hand_ic_card_view})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bootom_submit_layout:
                // Confirmation is asked only after check passes. The positive button sends the
                // bean, and the negative button only closes the dialog.
                if (check()) {
                    AlertDialogAppShow.show(mActivity, mActivity.getResources().getString(R.string.hint), "确定提交吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.userIdReview(mRealNameAuthenticationBean);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.face_ic_card_view:
                // The slot id is stored before the sheet opens so that uploadImage knows which
                // slot to fill.
                onViewClicked_ID = R.id.face_ic_card_view;
                myShowActionSheet();
                break;
            case R.id.side_ic_card_view:
                onViewClicked_ID = R.id.side_ic_card_view;
                myShowActionSheet();
                break;
            case R.id.hand_ic_card_view:
                onViewClicked_ID = R.id.hand_ic_card_view;
                myShowActionSheet();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Flags on the launching intent are reset to 0 before the base class setup runs.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field and throws if a required view is missing,
        // so the content view must already be set when it runs.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button ends the screen through finishActivityByNotifi and consumes the
        // event.
        if (item.getItemId() == android.R.id.home) {
            BaseUtils.finishActivityByNotifi(RealNameAuthenticationActivity.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The back key also goes through finishActivityByNotifi but still falls through to the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseUtils.finishActivityByNotifi(RealNameAuthenticationActivity.this);
            return super.onKeyDown(keyCode, event);

        }

        return super.onKeyDown(keyCode, event);
    }


}
