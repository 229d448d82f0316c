package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.R;

/**
 * Shows one notice sent to many tenants at once (message type 206): its text and the time it was
 * sent. Everything comes from the extras; nothing is fetched.
 */
public class MassNoticeDetailActivity extends ToolbarBaseActivity {

    public static final String ContentKey = "MassNoticeContentKey";
    /**
     * The send time in seconds, as the message list gives it.
     */
    public static final String SendTimeKey = "MassNoticeSendTimeKey";

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView timeTv;
    private TextView contentTv;

    /**
     * Needs an Activity context, because no FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void toMassNoticeDetailActivity(Context context, String content, long sendTime) {
        Intent intent = new Intent(context, MassNoticeDetailActivity.class);
        intent.putExtra(ContentKey, content);
        intent.putExtra(SendTimeKey, sendTime);
        context.startActivity(intent);
    }

    /**
     * From a notification: any context, a new task, and a copy already on top is replaced.
     */
    public static void toMassNoticeDetailActivityByNotifi(Context context, String content, long sendTime) {
        Intent intent = new Intent(context, MassNoticeDetailActivity.class);
        intent.putExtra(ContentKey, content);
        intent.putExtra(SendTimeKey, sendTime);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launch flags are cleared so the base class does not take the start for a
        // brought-to-front copy and finish at once.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mass_notice_detail_activity_layout;
    }

    @Override
    protected void initPresenter() {
        toolbar = (Toolbar) findViewById(R.id.mass_notice_toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        timeTv = (TextView) findViewById(R.id.mass_notice_time_tv);
        contentTv = (TextView) findViewById(R.id.mass_notice_content_tv);
        initToolBarAsHome("通知详情", toolbar, toolbarTitle);
        showNotice(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showNotice(intent);
    }

    private void showNotice(Intent intent) {
        if (intent == null) {
            return;
        }
        String content = intent.getStringExtra(ContentKey);
        long sendTime = intent.getLongExtra(SendTimeKey, 0);
        contentTv.setText(TextUtils.isEmpty(content) ? "" : content);
        if (sendTime > 0) {
            timeTv.setText(RentDateUtils.formatyyyyMMddHHmmTime(sendTime));
            timeTv.setVisibility(View.VISIBLE);
        } else {
            timeTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setNotStatusBar() {

    }
}
