/*
 * A screen for editing one text value, which it sends to a presenter as a user's nickname. A
 * caller starts it for a result through one of the static helpers, passing the title, the request
 * code and optionally the current text in Intent extras. initPresenter reads those extras before
 * it builds the presenter. The save label passes any non-empty text to presenter.updateUserInfo.
 * When the presenter replies with a success code through saveEditNick, the activity hands the text
 * back to the caller and closes; other codes only show the message.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.community.R;
import com.obdania.community.activity.IView.IEditNickActivityView;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.EditNickPresenter;
import com.obdania.community.config.AppConfig;

public class EditNickActivity extends ToolbarBaseActivity<EditNickPresenter> implements IEditNickActivityView {
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.edit_nick_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Filled from the UPDATE_REQUESTCODE_KEY extra, and set to 100 when the starter sent no such
     * extra.
     */
    private int code = 0;
    private String editNickTitle;
    @BindView(R.id.edit_text)
    EditText editText;
    String content;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * same requestCode is sent both as the extra and as the result request code.
     */
    public static void toEditNickActivity(Context context, String tilte, int requestCode) {
        Intent intent = new Intent(context, EditNickActivity.class);
        intent.putExtra("UPDATE_CONTENT_TITLE_KEY", tilte);
        intent.putExtra("UPDATE_REQUESTCODE_KEY", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    /**
     * Works like the overload above but also sends the current text under update_content_key,
     * which initPresenter puts into the edit box.
     */
    public static void toEditNickActivity(Context context, String tilte, int requestCode, String content) {
        Intent intent = new Intent(context, EditNickActivity.class);
        intent.putExtra("UPDATE_CONTENT_TITLE_KEY", tilte);
        intent.putExtra("UPDATE_REQUESTCODE_KEY", requestCode);
        intent.putExtra("update_content_key", content);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_nick_activity_layout;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            code = getIntent().getIntExtra("UPDATE_REQUESTCODE_KEY", 100);
            editNickTitle = getIntent().getStringExtra("UPDATE_CONTENT_TITLE_KEY");
            content = getIntent().getStringExtra("update_content_key");
            // A title that is null or empty falls back to the fixed toolbar title used when no
            // intent is present.
            if (!TextUtils.isEmpty(editNickTitle)) {
                initToolBarAsHome(editNickTitle, toolbar, toolbarTitle);
            } else {
                initToolBarAsHome("修改", toolbar, toolbarTitle);
            }
            if (!TextUtils.isEmpty(content)) {
                editText.setText(content);
            }
        } else {
            initToolBarAsHome("修改", toolbar, toolbarTitle);
        }
        // Created only after the toolbar and the prefilled text are set up from the intent.
        presenter = new EditNickPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText(R.string.save);
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Empty input is ignored without feedback, so no request is sent and the screen
                // stays open. A nickname made only of spaces is not empty and is sent.
                if (!TextUtils.isEmpty(content)) {
                    UserBean userBean = new UserBean();
                    userBean.setNickname(content);
                    presenter.updateUserInfo(userBean);
                }
            }
        });
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * The result carries the text still in the edit box under update_content_key, the same key the
     * starter uses for the initial text. The code received here, which is RESULT_SUCCESS on this
     * path, becomes the result code.
     */
    @Override
    public void saveEditNick(int code, String content) {
        if (code == AppConfig.RESULT_SUCCESS) {
            String c = editText.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("update_content_key", c);
            setResult(code, intent);
            finish();
            Snackbar.make(editText, content, Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(editText, content, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("修改提交中···");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }
}
