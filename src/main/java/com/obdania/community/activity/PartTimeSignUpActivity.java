/*
 * Sign-up form for one part-time job, where the user picks tags, writes an introduction and
 * confirms a phone number before submitting through the presenter. The job id arrives as an intent
 * extra from the static launcher, and the screen finishes if that id is missing or not positive.
 * On submit, check copies the selected tags into the tags field, then a confirm dialog opens, and
 * only a confirmed dialog calls the presenter. When setSignUp reports success, the enrollment goes
 * back to the caller under EnrollsBeanKey and the screen finishes; any other outcome only shows
 * the message.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IPartTimeSignUpActivityView;
import com.obdania.community.mode.beans.EnrollsBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.PartTimeSignUpActivityPresenter;
import com.obdania.community.utils.ListUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import com.obdania.community.config.AppConfig;

/**
 * description:报名
 */
public class PartTimeSignUpActivity extends ToolbarBaseActivity<PartTimeSignUpActivityPresenter> implements IPartTimeSignUpActivityView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.input_phone_edit_layout)
    AutoLinearLayout inputPhoneEditLayout;
    @BindView(R.id.input_phone_edit)
    ClearEditText inputPhoneEdit;
    @BindView(R.id.submit_tv_layout)
    AutoLinearLayout submitTvLayout;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.bottom_linearlayout)
    AutoLinearLayout bottomLinearlayout;
    /**
     * Maximum count shown in the counter. tempCount starts equal to it and is the remaining count
     * shown while the text is empty.
     */
    private int mEditCount = 200;
    private int tempCount = mEditCount;
    public static final String parttimeIdKey = "parttimeIdKey";//传过来的兼职ID
    public static final String EnrollsBeanKey = "EnrollsBeanKey";//提交，数据
    /**
     * Set from the intent in initView, with 0 as the default when the extra is absent.
     */
    private int parttimeId;
    /**
     * Filled by check with the selected tag strings just before the confirm dialog, and reused
     * across submits.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Also used as the result code in setSignUp, so the caller receives 192 for a successful
     * sign-up.
     */
    public static final int requestCode = 192;
    private List<String> stringList;
    private TagAdapter flowLayoutTagAdapter;

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void toPartTimeSignUpActivity(Context context, int parttimeId) {
        Intent intent = new Intent(context, PartTimeSignUpActivity.class);
        intent.putExtra(parttimeIdKey, parttimeId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.part_time_sign_up_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new PartTimeSignUpActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            parttimeId = getIntent().getIntExtra(parttimeIdKey, 0);
            // The rest of initView still runs after finish is requested here.
            if (parttimeId <= 0) {
                toastShow("系统异常");
                finish();
            }
        }
        initToolBarAsHome("报名", toolbar, toolbarTitle);
        // Tag labels come from a string array resource, and check maps selected positions back
        // into this same list, so the adapter and check must use it together.
        stringList = Arrays.asList(mActivity.getResources().getStringArray(R.array.part_time_sign_up_array));

        numTv.setText(tempCount + "/" + mEditCount);
        // 剩余字数提示
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining count is tempCount minus the text length, clamped at zero: 35
                // characters show 165/200 and 250 characters show 0/200. Only the counter is
                // clamped, and no length limit is put on the text here.
                if (s.length() > 0) {
                    int length = 0;
                    length = tempCount - s.length();
                    if (length >= 0) {
                        numTv.setText(length + "/" + mEditCount);
                    } else {
                        numTv.setText("0/" + mEditCount);
                    }
                } else {
                    numTv.setText(tempCount + "/" + mEditCount);
                }
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While a finger is down on the field, the parent is asked not to take over the
                // touch so the field's own text can scroll, and ACTION_UP hands control back.
                // Returning false lets the EditText still handle the event as usual.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        // Each tag is a TextView inflated from R.layout.tv with its label as text. The flow layout
        // keeps the selection state, and check reads it later.
        flowLayoutTagAdapter = new TagAdapter<String>(stringList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                TextView tv = (TextView) layoutInflater.inflate(R.layout.tv, flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        flowlayout.setAdapter(flowLayoutTagAdapter);
        //设置手机号
        UserBean userBean = CommunityApplication.getInstance().getmUserBean();
        // The phone field is prefilled only when a user is loaded and has a non-empty mobile, and
        // the user can still edit it.
        if (userBean != null && !TextUtils.isEmpty(userBean.getMobile())) {
            inputPhoneEdit.setText(userBean.getMobile());
        }

    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void showP(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismiss() {
        dismissProgressDialog();
    }

    @Override
    public void setSignUp(int code, String msg, EnrollsBean mEnrollsBean) {
        // Success hands the enrollment back and closes the screen. Any other code shows msg when
        // it is non-empty and keeps the form open for another try.
        if (code == AppConfig.RESULT_SUCCESS) {//报名成功
            Intent intent = new Intent();
            intent.putExtra(EnrollsBeanKey, mEnrollsBean);
            setResult(requestCode, intent);
            finish();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }
        }
    }

    @OnClick({R.id.submit_tv_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        // The layout and the text inside it share one handler, so a tap on either one submits.
        switch (view.getId()) {
            case R.id.submit_tv_layout:
            case R.id.submit_tv:
                // Nothing is sent until check passes and the user confirms, and the negative
                // button only closes the dialog.
                if (check()) {
                    AlertDialogAppShow.show(mActivity, mActivity.getString(R.string.hint)
                            , "确定报名吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    String intros = editText.getText().toString();
                                    String mobile = inputPhoneEdit.getText().toString();
                                    // Tags are sent as one string that ListUtils.join builds from
                                    // the tags field check has just filled.
                                    presenter.enrollParttime(parttimeId, ListUtils.join(tags), intros, mobile);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                }
                break;
        }
    }


    /**
     * 是否可以提交数据
     */
    private boolean check() {
        Set<Integer> integerSet = flowlayout.getSelectedList();
        // A null or empty selection stops the submit with a prompt to pick a tag.
        if (integerSet != null && integerSet.size() > 0) {
            // Clearing first keeps tags from an earlier submit from piling up, and each selected
            // position is looked up in stringList.
            tags.clear();
            for (Integer in : integerSet) {
                tags.add(stringList.get(in));
            }
        } else {
            toastShow("请选择标签");
            return false;
        }
        String phoneNum = inputPhoneEdit.getText().toString();
        // Once at least one tag is selected, the check passes.
        return true;
    }
}
