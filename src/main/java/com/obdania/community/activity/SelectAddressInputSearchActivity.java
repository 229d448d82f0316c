/*
 * A keyword entry screen that is started for a result. When the user presses the keyboard's search
 * action with non-empty text, the screen returns that text to the caller under KeyWordKey with
 * result code ResultCode and closes. Empty input shows a toast and leaves the screen open. The
 * query button closes the screen without setting any result. initPresenter reads inputRoomNumber
 * and queryBtn, so those bound fields must already be filled before it runs.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectAddressInputSearchActivity extends ToolbarBaseActivity {

    @BindView(R.id.input_room_number)
    EditText inputRoomNumber;
    @BindView(R.id.query_btn)
    Button queryBtn;
    @BindView(R.id.default_bottom_line)
    View defaultBottomLine;
    @BindView(R.id.search_edit_layout)
    AutoLinearLayout searchEditLayout;
    /**
     * Serves as both the request code passed to startActivityForResult and the result code passed
     * to setResult. SelectAddressSearchActivity.onActivityResult matches returned results against
     * it.
     */
    public static final int ResultCode = 1033;
    public static final String KeyWordKey = "KeyWordKey";


    /**
     * The context is cast to Activity so that a result can come back to it, so a non-Activity
     * context throws ClassCastException here.
     */
    public static void toSelectAddressInputSearchActivity(Context context) {
        Intent intent = new Intent(context, SelectAddressInputSearchActivity.class);
        ((Activity) context).startActivityForResult(intent, ResultCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_address_input_search_activity_layout;
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void initPresenter() {
        inputRoomNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action lets
                // the widget's default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = inputRoomNumber.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        Intent intent = new Intent();
                        intent.putExtra(KeyWordKey, s);
                        setResult(ResultCode, intent);
                        finish();
                    } else {
                        toastShow("请输入地址");
                    }
                    // Returns true even when the input is empty, so the search key counts as
                    // handled and the screen stays open to show the toast.
                    return true;
                }
                return false;
            }
        });
        queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so the caller receives the default canceled
                // code, which does not equal ResultCode, and the caller ignores it.
                finish();
            }
        });
    }
}
