/*
 * Inflates a title bar with a title text, a "more" text view and a background layout into this
 * relative layout, and exposes each through getters so the caller can set the title, handle clicks
 * and change the background. Every constructor stores the context and runs initView before
 * returning.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeNewTitleBar extends AutoRelativeLayout {
    private Context mContext;
    private TextView homeTitleTv;
    private TextView homeTitleMoreIbtn;
    private View view;
    private AutoRelativeLayout homeTitleBg;

    /**
     * Return the background container so the caller can change its color or drawable; this class
     * never sets it.
     */
    public AutoRelativeLayout getHomeTitleBg() {
        return homeTitleBg;
    }

    public void setHomeTitleBg(AutoRelativeLayout homeTitleBg) {
        this.homeTitleBg = homeTitleBg;
    }

    /**
     * Returns the root from inflation, which is this title bar itself.
     */
    public View getView() {
        return view;
    }

    /**
     * Only swaps the stored reference; nothing is added to or removed from the view tree.
     */
    public void setView(View view) {
        this.view = view;
    }

    public TextView getHomeTitleTv() {
        return homeTitleTv;
    }

    public void setHomeTitleTv(TextView homeTitleTv) {
        this.homeTitleTv = homeTitleTv;
    }

    public TextView getHomeTitleMoreIbtn() {
        return homeTitleMoreIbtn;
    }

    public void setHomeTitleMoreIbtn(TextView homeTitleMoreIbtn) {
        this.homeTitleMoreIbtn = homeTitleMoreIbtn;
    }

    public HomeNewTitleBar(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public HomeNewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public HomeNewTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public HomeNewTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }


    private void initView() {
        // With this as the root, inflate attaches the children and returns this, so view is this
        // bar.
        view= LayoutInflater.from(mContext).inflate(R.layout.home_new_title_bar_layout, this);
        homeTitleTv = (TextView) findViewById(R.id.home_title_tv);
        // Looked up and cast as TextView; the layout element must be a TextView or subclass, or
        // construction throws ClassCastException.
        homeTitleMoreIbtn = (TextView) findViewById(R.id.home_title_more_ibtn);
        homeTitleBg = (AutoRelativeLayout) findViewById(R.id.home_title_bg);
    }
}
