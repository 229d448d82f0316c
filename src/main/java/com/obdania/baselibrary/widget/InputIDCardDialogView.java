/*
 * Builds a vertical LinearLayout holding one single-line EditText that accepts only digits and X,
 * at most 18 characters, shown in upper case; getInputIdCardEdit gives the caller the field to
 * read.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 身份证输入对话框内容
 * A single field for an 18-character ID number (digits and X), meant as a dialog's custom view.
 */
public class InputIDCardDialogView extends LinearLayout {
    private EditText inputIdCardEdit;

    public InputIDCardDialogView(Context context) {
        super(context);
        initView(context);
    }

    public InputIDCardDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InputIDCardDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // 20dp rounded to pixels for the sides, with half of it on top; at density 3 that is 60px
        // and 30px.
        int padding = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding / 2, padding, 0);
        inputIdCardEdit = new EditText(context);
        inputIdCardEdit.setSingleLine(true);
        inputIdCardEdit.setHint("请输入身份证号码");
        inputIdCardEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Every other character is rejected; lowercase x is allowed here and the AllCaps filter
        // below turns it into X.
        inputIdCardEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
        // keep the digit filter but offer a text keyboard, so X can be typed
        inputIdCardEdit.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // setFilters replaces the field's filter list with these two, so typed or pasted text past
        // 18 characters is cut off and letters are upper-cased.
        inputIdCardEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new InputFilter.AllCaps()});
        addView(inputIdCardEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputIdCardEdit() {
        return inputIdCardEdit;
    }
}
