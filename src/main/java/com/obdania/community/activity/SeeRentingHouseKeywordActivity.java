/*
 * Lets the user type a keyword and hands it back to the screen that opened it.
 * toSeeRentingHouseKeywordActivity starts it for a result with RequestCode. Pressing the
 * keyboard's search action returns the typed text under KeyWordKey with ResultCode and closes the
 * screen.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SeeRentingHouseKeywordActivity extends ToolbarBaseActivity {
    /**
     * Request and result codes that the caller matches in onActivityResult. ResultCode is a custom
     * value, not RESULT_OK.
     */
    public static final int RequestCode = 1002;
    public static final int ResultCode = 1003;
    public static final String KeyWordKey = "KeyWordKey";


    @BindView(R.id.input_room_number)
    EditText inputRoomNumber;
    @BindView(R.id.query_btn)
    Button queryBtn;
    @BindView(R.id.default_bottom_line)
    View defaultBottomLine;
    @BindView(R.id.search_edit_layout)
    AutoLinearLayout searchEditLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.see_renting_house_key_word_layout;
    }

    /**
     * context must be an Activity, since it is cast in order to call startActivityForResult. Any
     * other Context throws ClassCastException.
     */
    public static void toSeeRentingHouseKeywordActivity(Context context) {
        Intent intent = new Intent(context, SeeRentingHouseKeywordActivity.class);
        ((Activity) context).startActivityForResult(intent, RequestCode);
    }

    @Override
    protected void initPresenter() {

        // Reads inputRoomNumber, so the view fields must be bound before initPresenter runs.
        inputRoomNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field is still returned, as an empty string.
                    String keyWord = inputRoomNumber.getText().toString();
                    Intent intent = new Intent() ;
                    intent.putExtra(KeyWordKey,keyWord) ;
                    setResult(ResultCode,intent);
                    finish();
                    // Returning true consumes the search action. Any other editor action returns
                    // false and gets default handling.
                    return true;
                }
                return false;
            }
        });
        // The button closes the screen without calling setResult, so the caller gets
        // RESULT_CANCELED and no keyword.
        queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setNotStatusBar() {

    }
}
