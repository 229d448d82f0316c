/*
 * Builds a horizontal row of a 24dp icon, a borderless EditText that takes the spare width and a
 * hidden text toggle. The mode methods reconfigure that one EditText: phone and number modes hide
 * the toggle, while password mode may show it and starts with the text masked. passwordShown is
 * the shared state; showPassword sets it and the toggle's click passes its inverse, so each tap
 * flips between masked and visible text. Until a mode method is called the field keeps the
 * EditText defaults.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 登录输入框
 * A left icon, an input field and, in password mode, a "显示/隐藏" switch for the password.
 * The mode methods set the keyboard and input rules for phone numbers, codes or passwords.
 */
public class LoginPasswordEditText extends LinearLayout {
    private ImageView leftiv;
    private EditText eidttext;
    private TextView rightToggle;
    private boolean passwordShown;

    public LoginPasswordEditText(Context context) {
        super(context);
        initView(context);
    }

    public LoginPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int dp(float value) {
        // Converts dp to pixels rounding to nearest: 10dp at density 2.75 is 27.5, which becomes
        // 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        leftiv = new ImageView(context);
        leftiv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams ivLp = new LayoutParams(dp(24), dp(24));
        ivLp.rightMargin = dp(10);
        addView(leftiv, ivLp);

        eidttext = new EditText(context);
        eidttext.setSingleLine(true);
        // A null background drops the EditText's default underline.
        eidttext.setBackground(null);
        eidttext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(eidttext, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightToggle = new TextView(context);
        rightToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        rightToggle.setTextColor(0xFF999999);
        rightToggle.setPadding(dp(8), dp(4), 0, dp(4));
        rightToggle.setVisibility(View.GONE);
        rightToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassword(!passwordShown);
            }
        });
        addView(rightToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getLeftiv() {
        return leftiv;
    }

    public EditText getEidttext() {
        return eidttext;
    }

    /**
     * Phone number: phone keyboard, at most 11 digits.
     */
    public void setPhoneMode() {
        rightToggle.setVisibility(View.GONE);
        eidttext.setInputType(InputType.TYPE_CLASS_PHONE);
        // setFilters replaces any earlier filters, so switching here from password mode swaps its
        // 18-character limit for 11.
        eidttext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * Digits only, e.g. a verification code. Length filters already set are kept.
     */
    public void setNumberMode() {
        rightToggle.setVisibility(View.GONE);
        // Filters are left as they are, so after setPhoneMode the 11 limit still applies and after
        // setPasswordMode the 18 limit does.
        eidttext.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Hidden password input, at most 18 characters.
     *
     * @param showToggle whether to offer the 显示/隐藏 switch
     */
    public void setPasswordMode(boolean showToggle) {
        eidttext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        rightToggle.setVisibility(showToggle ? View.VISIBLE : View.GONE);
        // Password mode always starts masked, so text shown before a mode switch is hidden again
        // and the toggle reads 显示.
        showPassword(false);
    }

    private void showPassword(boolean show) {
        passwordShown = show;
        // The cursor end is read before the input type and transformation change and set back
        // afterwards, so tapping the toggle leaves the cursor where it was; a negative value,
        // meaning no selection, is not restored.
        int selection = eidttext.getSelectionEnd();
        if (show) {
            eidttext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eidttext.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            eidttext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eidttext.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        rightToggle.setText(show ? "隐藏" : "显示");
        if (selection >= 0 && selection <= eidttext.length()) {
            eidttext.setSelection(selection);
        }
    }
}
