/*
 * Wraps an inflated layout of three image buttons for signing in through outside accounts and
 * exposes each button through a getter so callers can attach their own handling; this class sets
 * no click listeners itself. Every constructor stores the context first because initView reads it
 * to get the LayoutInflater.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 描述:第三方登録控件
 */
public class ThirdPartyLoginView extends AutoLinearLayout {
    private Context mContext;
    private ImageButton baseQqLoginIbtn;//QQ登录按钮
    private ImageButton baseWechatLoginIbtn;//微信登录按钮
    private ImageButton baseMicroBlogLoginIbtn;//微博登录按钮

    public ImageButton getBaseQqLoginIbtn() {
        return baseQqLoginIbtn;
    }

    /**
     * Replacing a button reference here does not touch the layout; the inflated button stays on
     * screen and only the cached field changes.
     */
    public void setBaseQqLoginIbtn(ImageButton baseQqLoginIbtn) {
        this.baseQqLoginIbtn = baseQqLoginIbtn;
    }

    public ImageButton getBaseWechatLoginIbtn() {
        return baseWechatLoginIbtn;
    }

    public void setBaseWechatLoginIbtn(ImageButton baseWechatLoginIbtn) {
        this.baseWechatLoginIbtn = baseWechatLoginIbtn;
    }

    public ImageButton getBaseMicroBlogLoginIbtn() {
        return baseMicroBlogLoginIbtn;
    }

    public void setBaseMicroBlogLoginIbtn(ImageButton baseMicroBlogLoginIbtn) {
        this.baseMicroBlogLoginIbtn = baseMicroBlogLoginIbtn;
    }

    public ThirdPartyLoginView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ThirdPartyLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ThirdPartyLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public ThirdPartyLoginView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }
    /**
     * Inflating with this as root attaches the layout's children directly to this widget, so
     * findViewById on this finds the three buttons; any id missing from the layout leaves its
     * field null.
     */
    private void initView(){
        LayoutInflater.from(mContext).inflate(R.layout.third_party_login_view, this);
        baseQqLoginIbtn = (ImageButton) findViewById(R.id.base_qq_login_ibtn);
        baseWechatLoginIbtn = (ImageButton) findViewById(R.id.base_wechat_login_ibtn);
        baseMicroBlogLoginIbtn = (ImageButton) findViewById(R.id.base_micro_blog_login_ibtn);
    }
}
