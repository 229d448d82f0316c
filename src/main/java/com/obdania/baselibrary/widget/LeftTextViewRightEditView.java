/*
 * Builds a row from an inflated layout holding a label, an edit box and a bottom divider, and
 * exposes each child through getters so callers can set text, hints or visibility. Each
 * constructor stores the context and then calls initView, which inflates the layout into this
 * widget and caches the three children by id.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;

/**
 *
 * 包括一个左边TextView,右边EditView,和一条底部的line
 *
 */
public class LeftTextViewRightEditView extends LinearLayout{
    private TextView leftTv;
    private EditText rightEdit;
    private View bottomLine;
    private Context mContext;
    private View view;//加载进来的布局

    public View getBottomLine() {
        return bottomLine;
    }

    /**
     * Setters only swap the cached reference; the view hierarchy is not changed, so a passed view
     * is not added to the layout.
     */
    public void setBottomLine(View bottomLine) {
        this.bottomLine = bottomLine;
    }

    public EditText getRightEdit() {
        return rightEdit;
    }

    public void setRightEdit(EditText rightEdit) {
        this.rightEdit = rightEdit;
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public void setLeftTv(TextView leftTv) {
        this.leftTv = leftTv;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public LeftTextViewRightEditView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LeftTextViewRightEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LeftTextViewRightEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children here and returns this widget
        // itself, so view refers to the same object as the container.
        view = LayoutInflater.from(mContext).inflate(R.layout.left_tv_right_ev, this);
        leftTv = (TextView) findViewById(R.id.rent_money_hint);
        rightEdit = (EditText) findViewById(R.id.rent_money);
        bottomLine = findViewById(R.id.bottom_line);

    }
}
