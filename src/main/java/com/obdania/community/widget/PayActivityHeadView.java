/*
 * Inflates the pay_activity_head_view layout into itself and keeps references to its sub-views, so
 * callers can show, hide or fill them through the getters. Every constructor runs initView once,
 * and no method here changes visibility or content on its own.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.community.R;

public class PayActivityHeadView extends LinearLayout{
    private RelativeLayout wechatLayout;
    private RelativeLayout alipayLayout;
    private TextView lineTv;
    private Context mContext;

    private LinearLayout onLineLayout;

    private View lineTwoV;

    public TextView getOnlineHintTv() {
        return onlineHintTv;
    }

    /**
     * The setters in this class only replace the stored reference. They do not add or move
     * anything in the view hierarchy, so the old view stays on screen.
     */
    public void setOnlineHintTv(TextView onlineHintTv) {
        this.onlineHintTv = onlineHintTv;
    }

    public TextView getLineHintTv() {
        return lineHintTv;
    }

    public void setLineHintTv(TextView lineHintTv) {
        this.lineHintTv = lineHintTv;
    }

    private TextView onlineHintTv;
    private TextView lineHintTv;

    private View lineOneV;

    public View getLineOneV() {
        return lineOneV;
    }

    public void setLineOneV(View lineOneV) {
        this.lineOneV = lineOneV;
    }

    public View getLineTwoV() {
        return lineTwoV;
    }

    public void setLineTwoV(View lineTwoV) {
        this.lineTwoV = lineTwoV;
    }

    public LinearLayout getOnLineLayout() {
        return onLineLayout;
    }

    public void setOnLineLayout(LinearLayout onLineLayout) {
        this.onLineLayout = onLineLayout;
    }

    public RelativeLayout getWechatLayout() {
        return wechatLayout;
    }

    public void setWechatLayout(RelativeLayout wechatLayout) {
        this.wechatLayout = wechatLayout;
    }

    public RelativeLayout getAlipayLayout() {
        return alipayLayout;
    }

    public void setAlipayLayout(RelativeLayout alipayLayout) {
        this.alipayLayout = alipayLayout;
    }

    public TextView getLineTv() {
        return lineTv;
    }

    public void setLineTv(TextView lineTv) {
        this.lineTv = lineTv;
    }
    /**
     * Each constructor stores the context first, because initView inflates with it.
     */
    public PayActivityHeadView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public PayActivityHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public PayActivityHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    /**
     * An id missing from the inflated layout leaves its field null, since findViewById returns
     * null instead of throwing. Each cast throws ClassCastException if the view at that id has
     * another type.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.pay_activity_head_view,this);
        onLineLayout= (LinearLayout) findViewById(R.id.on_line_layout);
        wechatLayout= (RelativeLayout) findViewById(R.id.wechat_layout);
        alipayLayout= (RelativeLayout) findViewById(R.id.alipay_layout);
        lineTv= (TextView) findViewById(R.id.line_tv);
        lineOneV=findViewById(R.id.line_one_v);
        lineTwoV=findViewById(R.id.line_two_v);

        // The hint text views come from the same inflated tree as the views above, so the order of
        // these lookups does not matter.
        onlineHintTv=(TextView)findViewById(R.id.online_hint_tv);
        lineHintTv=(TextView)findViewById(R.id.line_hint_tv);
    }
}
