/* Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: the classic text header shown
 * above the content while pulling down. It shows a status line ("Pull down to refresh",
 * "Release to refresh", "Refreshing...", result) and, if enabled, the time of the last refresh.
 * SmartRefreshLayout tells it the current state through updateState. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout {
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_FAILED = 4;

    private final TextView titleText;
    private final TextView lastTimeText;
    private boolean enableLastTime = true;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        lastTimeText = new TextView(context);
        lastTimeText.setGravity(Gravity.CENTER);
        lastTimeText.setVisibility(View.GONE);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(lastTimeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateState(STATE_PULL);
    }

    /** Colour of the texts. */
    public ClassicsHeader setAccentColor(int color) {
        titleText.setTextColor(color);
        lastTimeText.setTextColor(color);
        return this;
    }

    /** Background colour of the header. */
    public ClassicsHeader setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        showLastTime();
        return this;
    }

    /** Called by SmartRefreshLayout with one of the STATE_ constants. */
    public void updateState(int state) {
        switch (state) {
            case STATE_RELEASE:
                titleText.setText("Release to refresh");
                break;
            case STATE_REFRESHING:
                titleText.setText("Refreshing...");
                break;
            case STATE_SUCCESS:
                titleText.setText("Refresh completed");
                lastTime = new Date();
                break;
            case STATE_FAILED:
                titleText.setText("Refresh failed");
                break;
            default:
                titleText.setText("Pull down to refresh");
                break;
        }
        showLastTime();
    }

    private void showLastTime() {
        if (enableLastTime && lastTime != null) {
            lastTimeText.setText("Last update " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(lastTime));
            lastTimeText.setVisibility(View.VISIBLE);
        } else {
            lastTimeText.setVisibility(View.GONE);
        }
    }
}
