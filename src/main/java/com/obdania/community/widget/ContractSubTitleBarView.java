/*
 * Inflates a fixed subtitle-bar layout into this LinearLayout and exposes its icon and three
 * labels through getters so callers can change them. The setters replace only the held reference.
 * Each constructor stores the context and runs initView, so the children are in place once
 * construction returns.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.community.R;

public class ContractSubTitleBarView extends LinearLayout {

    private ImageView leftIcon;
    private TextView leftLable;
    private TextView rightLable;
    private TextView modifyTv;


    private Context mContext;

    public TextView getModifyTv() {
        return modifyTv;
    }

    /**
     * Replacing the reference neither removes nor adds any view; getModifyTv then returns the
     * passed view instead of the inflated one.
     */
    public void setModifyTv(TextView modifyTv) {
        this.modifyTv = modifyTv;
    }

    public TextView getLeftLable() {
        return leftLable;
    }

    public void setLeftLable(TextView leftLable) {
        this.leftLable = leftLable;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(ImageView leftIcon) {
        this.leftIcon = leftIcon;
    }

    public TextView getRightLable() {
        return rightLable;
    }

    public void setRightLable(TextView rightLable) {
        this.rightLable = rightLable;
    }

    public ContractSubTitleBarView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ContractSubTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ContractSubTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // inflate returns this view because it is the attached root, so mixing view.findViewById
        // and findViewById in the lookups below makes no difference.
        View view = LayoutInflater.from(mContext).inflate(R.layout.contract_sub_title_bar_view_layout, this);
        leftIcon = (ImageView) view.findViewById(R.id.left_icon);
        leftLable = (TextView) view.findViewById(R.id.left_lable);
        modifyTv = (TextView) findViewById(R.id.modify_tv);
        rightLable = (TextView) findViewById(R.id.right_lable);
    }
}
