/*
 * Collects an identity document for a contract user (document type, number, name, and front and
 * back photos) and submits it as an access request through the presenter, reporting success to the
 * launching activity through the result code. The launcher starts it for result with a serialized
 * ContractUser, and initView prefills fields from the application's logged-in user bean and builds
 * the type picker. Every text change, type pick and upload result re-runs check(), which enables
 * the submit layout only when every field is valid. Photos come from the take-photo base class and
 * go to presenter.uploadFile; uploadImage stores the returned name in whichever slot
 * select_onclick recorded before the pick. Confirming submit copies the fields into mContractUser
 * and calls presenter.checkAccessRequest.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.ImageUploadView;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ICheckAccessRequestView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.ContractUser;
import com.obdania.community.presenter.CheckAccessRequestPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class CheckAccessRequestActivity extends BaseTakePhotoActivity<CheckAccessRequestPresenter> implements ICheckAccessRequestView {
    /**
     * Intent extra key under which the ContractUser travels as a Serializable.
     */
    public static final String ContractUserKey = "ContractUserKey";
    /**
     * Used both as the startActivityForResult request code and, in setCheckAccessRequest, as the
     * result code, so the caller sees 8877 in both places on success.
     */
    public static final int ForResultCode = 8877;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.tenant_papers_type_txtv)
    TextView tvTenantPapersTypeTxtv;
    @BindView(R.id.tenant_idcard_number_tv)
    TextView tenantIdcardNumberTv;
    @BindView(R.id.tenant_idcard_number_edit)
    EditText tenantIdcardNumberEdit;
    @BindView(R.id.tenant_papers_name_edit)
    EditText editTenantPapersName;
    @BindView(R.id.tenant_idcard_number_view)
    AutoRelativeLayout tenantIdcardNumberView;
    @BindView(R.id.card_url_just)
    ImageUploadView cardUrlJust;
    @BindView(R.id.card_url_back)
    ImageUploadView cardUrlBack;
    @BindView(R.id.content_layout)
    AutoLinearLayout contentLayout;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;
    @BindView(R.id.bottom_children_layout)
    AutoLinearLayout bottomChildrenLayout;
    @BindView(R.id.bottom_parent_layout)
    AutoLinearLayout bottomParentLayout;

    /**
     * Both hold names returned by a successful upload, not local file paths; they stay empty until
     * then, and check() requires both to be non-empty.
     */
    protected String cardUrlJustPath = "";
    protected String cardUrlBackPath = "";
    protected ContractUser mContractUser;
    private String idCardNumber;
    private String fullName;
    /**
     * Compared against "身份证" in the picker callback, check() and saveData() to choose ID-card
     * validation and upper-casing; it stays empty until setData locks it or the picker sets it.
     */
    private String type = "";
    private List<String> typeStringList;
    private ArrayList<String> typeArrayList;
    private OptionsPickerView typeOptionsPickerView;

    /**
     * The context is cast to Activity for startActivityForResult, so passing a non-Activity
     * context throws ClassCastException.
     */
    public static void toCheckAccessRequestActivity(Context context, ContractUser contractUser) {
        Intent intent = new Intent(context, CheckAccessRequestActivity.class);
        intent.putExtra(ContractUserKey, contractUser);
        ((Activity) context).startActivityForResult(intent, ForResultCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.check_access_request_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckAccessRequestPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome("门禁管理", toolbar, toolbarTitle);
        if (getIntent() != null) {
            // Fields are prefilled from the application's user bean in setData, not from this
            // object; mContractUser is read later by the picker callback and written on submit.
            mContractUser = (ContractUser) getIntent().getSerializableExtra(ContractUserKey);
            setData();
        } else {
            toastShow("程序异常");
            finish();
        }
        typeOptionsPickerView = new OptionsPickerView(mActivity);
        // The picker is given the ArrayList copy, and options1 in the select callback indexes that
        // same list.
        typeStringList = Arrays.asList(getResources().getStringArray(R.array.papers_type_array));
        typeArrayList = new ArrayList<>();
        typeArrayList.addAll(typeStringList);
        typeOptionsPickerView.setPicker(typeArrayList);//添加数据源
        //设置选项
        typeOptionsPickerView.setSelectOptions(0);
        typeOptionsPickerView.setTitle("");
        //设置为false时，选项滚动到头部或者底部便不会再循环滚动
        typeOptionsPickerView.setCyclic(false);
        typeOptionsPickerView.setLabels("");
        typeOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {//这里是点击事件的回调，options1表示typeStringList的位置
                // Only the first picker column is used; the other two indexes are ignored.
                type = typeArrayList.get(options1);
                tvTenantPapersTypeTxtv.setText(type);

                // Picking the ID card refills the number from mContractUser when it has one and
                // leaves the field's enabled state unchanged. Any other type clears the number and
                // enables the field.
                if (type.equals("身份证")) {
                    if (!TextUtils.isEmpty(mContractUser.getIdNumber())) {
                        tenantIdcardNumberEdit.setText(mContractUser.getIdNumber());
                    }
                } else {
                    tenantIdcardNumberEdit.setText("");
                    tenantIdcardNumberEdit.setEnabled(true);
                }
                // When the ID card is picked and mContractUser has no number, no setText runs and
                // the watcher never fires, so this explicit call is what re-validates against the
                // new type.
                updateSumbitState();
            }
        });
        // Both edits share one watcher, so any keystroke in either re-runs the full check.
        editTenantPapersName.addTextChangedListener(textWatcher);
        editTenantPapersName.setOnFocusChangeListener(focusChangeListener);
        tenantIdcardNumberEdit.addTextChangedListener(textWatcher);
        tenantIdcardNumberEdit.setOnFocusChangeListener(focusChangeListener);
        cardUrlBack.getIvtvhint().setText("证件反面");
        // Submit starts disabled; only updateSumbitState turns it on.
        bottomChildrenLayout.setEnabled(false);

    }

    /**
     * Last edit to gain focus, used to hide the keyboard before the picker opens. It is never
     * reset to null, so later clicks may clear focus on an edit that no longer holds it.
     */
    private EditText focusedEditText;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSumbitState();
        }
    };

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // The cast holds because initView attaches this listener only to the two
                // EditTexts.
                focusedEditText = (EditText) v;
            }
        }
    };

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tenant_papers_type_txtv, R.id.card_url_just, R.id.card_url_back, R.id.bottom_children_layout, R.id.bottom_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tenant_papers_type_txtv:
                // Disabled when setData locked the type to the ID card, so the picker cannot open
                // in that case.
                if (tvTenantPapersTypeTxtv.isEnabled()) {
                    if (focusedEditText != null) {
                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(focusedEditText.getWindowToken(), 0);
                        }
                        focusedEditText.clearFocus();
                    }
                    typeOptionsPickerView.show();
                }
                break;
            case R.id.card_url_just:
                // Records which slot the next upload result fills; uploadImage reads it when the
                // presenter reports back, so the most recently tapped slot receives the image.
                select_onclick = R.id.card_url_just;
                myShowActionSheet();
                break;
            case R.id.card_url_back:
                select_onclick = R.id.card_url_back;
                myShowActionSheet();
                break;
            case R.id.bottom_children_layout:
            case R.id.bottom_tv:
                // The layout and its text both submit, but the layout's enabled state, set by
                // updateSumbitState, gates either tap.
                if (bottomChildrenLayout.isEnabled()) {
                    AlertDialogAppShow.show(mActivity, mActivity.getString(R.string.hint), "确定提交申请吗？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // saveData runs before the request so the presenter sees the
                                    // current field values in mContractUser.
                                    saveData();
                                    dialog.dismiss();
                                    presenter.checkAccessRequest(mContractUser);
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
        }
    }


    /**
     * If the user bean has an ID number, the type is fixed to the ID card and both the number and
     * type controls are locked, while the prefilled name stays editable. Otherwise both stay
     * enabled and type stays empty, so check() fails until a type is picked.
     */
    private void setData() {
        idCardNumber = CommunityApplication.getInstance().getmUserBean().getIdNumber();
        if (!TextUtils.isEmpty(idCardNumber)) {
            tenantIdcardNumberEdit.setText(idCardNumber);
            tenantIdcardNumberEdit.setEnabled(false);
            tvTenantPapersTypeTxtv.setText("身份证");
            tvTenantPapersTypeTxtv.setEnabled(false);
            type = "身份证";

            fullName = CommunityApplication.getInstance().getmUserBean().getFullname();
            if (!TextUtils.isEmpty(fullName)) {
                editTenantPapersName.setText(fullName);
            }
        } else {
            tenantIdcardNumberEdit.setEnabled(true);
            tvTenantPapersTypeTxtv.setEnabled(true);
        }
    }

    private void updateSumbitState() {
        if (check()) {
            bottomChildrenLayout.setEnabled(true);
        } else {
            bottomChildrenLayout.setEnabled(false);
        }
    }

    /**
     * An empty type label fails first. For the ID card, the number must pass checkIdCard: a
     * 17-character entry just returns false, while an invalid 18-character one also shows the
     * error, so no error appears while the user is still typing. Other types accept any non-empty
     * number. Then the name and both upload names must be non-empty.
     */
    private boolean check() {
        if (TextUtils.isEmpty(tvTenantPapersTypeTxtv.getText())) {
            return false;
        }
        // Trimmed so surrounding spaces neither fail validation nor count as input.
        String idcardHint = tenantIdcardNumberEdit.getText().toString().trim();
        if (type.equals("身份证")) {
            if (!VerificationUtils.checkIdCard(idcardHint)) {
                if (!TextUtils.isEmpty(idcardHint) && idcardHint.length() >= 18) {
                    tenantIdcardNumberEdit.setError(getString(R.string.idcard_error));
                }
                return false;
            }
        } else {
            if (TextUtils.isEmpty(idcardHint)) {
                return false;
            }

        }
        return !TextUtils.isEmpty(editTenantPapersName.getText().toString().trim())
                && !TextUtils.isEmpty(cardUrlJustPath) && !TextUtils.isEmpty(cardUrlBackPath);
    }

    private void saveData() {
        // The type comes from the label text, which every path sets alongside type.
        mContractUser.setCertificateType(tvTenantPapersTypeTxtv.getText().toString());
        mContractUser.setFullname(editTenantPapersName.getText().toString());
        if (type.equals("身份证")) {
            // ID-card numbers are upper-cased, so a trailing check letter typed as x is saved as
            // X.
            mContractUser.setIdNumber(tenantIdcardNumberEdit.getText().toString().trim().toUpperCase());
        } else {
            mContractUser.setIdNumber(tenantIdcardNumberEdit.getText().toString().trim());//其他证件不必转换大写
        }
        mContractUser.setIdFaceFile(cardUrlJustPath);
        mContractUser.setIdBackFile(cardUrlBackPath);
    }

    private void myShowActionSheet() {
        showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.photos_array),
                new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 captures a new photo to the URI from AppRentUtils, and index 1
                        // picks a single image from the gallery. Both apply the same compression
                        // and options first.
                        switch (index) {
                            case 0:
                                AppRentUtils.configCompress(getTakePhoto());
                                AppRentUtils.configTakePhotoOption(getTakePhoto());
                                getTakePhoto().onPickFromCapture(AppRentUtils.getImageUri());
                                break;
                            case 1:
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
        // The compressed path, not the original image, is what the presenter uploads.
        KLog.i("dlh", "takeSuccess：" + result.getImage().getCompressPath());
        TImage tImage = result.getImage();
        presenter.uploadFile(tImage.getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        KLog.i("dlh", "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        KLog.i("dlh", getResources().getString(R.string.msg_operation_canceled));
    }

    private int select_onclick;

    @Override
    public void uploadImage(int code, String msg, String urlName) {
        // On success the name goes to the slot in select_onclick and the preview replaces the
        // hint. On failure the slot keeps its previous value.
        if (code == AppConfig.RESULT_SUCCESS) {
            toastShow("上传成功");
            switch (select_onclick) {
                case R.id.card_url_just:
                    cardUrlJustPath = urlName;
                    Glide.with(mActivity).load(ApiConfig.getFile(urlName, true, 0, 0)).centerCrop().placeholder(R.drawable.default_loding)
                            .error(R.drawable.default_loding).into(cardUrlJust.getImageview());
                    cardUrlJust.getIvtvhint().setVisibility(View.INVISIBLE);
                    break;
                case R.id.card_url_back:
                    cardUrlBackPath = urlName;
                    Glide.with(mActivity).load(ApiConfig.getFile(urlName, true, 0, 0)).centerCrop().placeholder(R.drawable.default_loding)
                            .error(R.drawable.default_loding).into(cardUrlBack.getImageview());
                    cardUrlBack.getIvtvhint().setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            toastShow("上传失败");
        }
        // Runs on both outcomes, so a successful second photo can enable submit straight away.
        updateSumbitState();
    }

    @Override
    public void showImageProgress(String msg) {
        // An empty or null message falls back to the default uploading text.
        if (!TextUtils.isEmpty(msg)) {
            showProgressDialog(msg);
        } else {
            showProgressDialog("上传中···");
        }
    }

    @Override
    public void dimessImageProgress() {
        dismissProgressDialog();
    }

    @Override
    public void setCheckAccessRequest(int code, String msg) {
        // On success it sets ForResultCode as the result and closes. On failure it stays open for
        // another try, showing the server message only when one was sent.
        if (code == AppConfig.RESULT_SUCCESS) {
            setResult(ForResultCode);
            finish();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }
        }
    }
}
