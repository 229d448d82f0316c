/*
 * Builds a bottom bar by inflating a fixed layout into this LinearLayout and caching its child
 * views, of which only the two button TextViews are handed out through accessors. Every
 * constructor stores the context and runs initView, so the children exist as soon as the view is
 * built from code or from XML.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.community.R;

public class BottomBarLeftBackRightOrangView extends LinearLayout {

    private LinearLayout lineBottomLayout;
    private LinearLayout leftBtnLayout;
    private TextView leftBtn;
    private LinearLayout rightBtnLayout;
    private TextView rightBtn;

    private Context mContext;

    public TextView getLeftBtn() {
        return leftBtn;
    }

    /**
     * Only replaces the cached reference; the TextView inflated into the bar stays where it is,
     * and later getLeftBtn calls return whatever was passed here.
     */
    public void setLeftBtn(TextView leftBtn) {
        this.leftBtn = leftBtn;
    }

    public TextView getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(TextView rightBtn) {
        this.rightBtn = rightBtn;
    }

    public BottomBarLeftBackRightOrangView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BottomBarLeftBackRightOrangView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public BottomBarLeftBackRightOrangView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflating with this as root attaches the layout's contents as children, which is why the id
     * lookups right after can find them on this view.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.bottom_bar_left_back_right_orang_view, this);
        lineBottomLayout = (LinearLayout) findViewById(R.id.line_bottom_layout);
        leftBtnLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
        leftBtn = (TextView) findViewById(R.id.left_btn);
        rightBtnLayout = (LinearLayout) findViewById(R.id.right_btn_layout);
        rightBtn = (TextView) findViewById(R.id.right_btn);
    }
}
