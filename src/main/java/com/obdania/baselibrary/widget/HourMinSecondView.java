/*
 * Counts down to a given time and shows the remaining hours, minutes and seconds in three text
 * views. setHourMinSecondViewTime clears pending ticks, computes the remaining seconds into the
 * shared time field, draws it, and posts a WeakRunnable to the handler one second later. Each run
 * lowers time by one, redraws, and posts the next run until time reaches zero; then the view hides
 * itself and calls the optional listener. Because every run shares one time field, only one chain
 * may be pending, which the clear at the start of each set keeps true.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.ref.WeakReference;
import java.util.Date;

public class HourMinSecondView extends AutoLinearLayout {

    /**
     * Optional; when null the countdown still ends and hides the view, but no one is told.
     */
    private HourMinSecondViewListener viewListener;

    public HourMinSecondViewListener getViewListener() {
        return viewListener;
    }

    public void setViewListener(HourMinSecondViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * The remaining seconds of this instance's countdown.
     */
    private long time = 0;
    private Context mContext;
    /**
     * Queues the one-second ticks; runs execute on the thread whose Looper the handler was bound
     * to.
     */
    private MyHandler handler;
    private AutoLinearLayout btnTimeLayout; //时间布局
    private TextView btnHour;  //小时
    private TextView btnMin;  //分钟
    private TextView btnSecond;  //秒

    public TextView getBtnHour() {
        return btnHour;
    }

    public void setBtnHour(TextView btnHour) {
        this.btnHour = btnHour;
    }

    public TextView getBtnMin() {
        return btnMin;
    }

    public void setBtnMin(TextView btnMin) {
        this.btnMin = btnMin;
    }

    public TextView getBtnSecond() {
        return btnSecond;
    }

    public void setBtnSecond(TextView btnSecond) {
        this.btnSecond = btnSecond;
    }


    public HourMinSecondView(Context context) {
        super(context);
        initView(context);
    }

    public HourMinSecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HourMinSecondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HourMinSecondView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * All constructors funnel here, so the context, the three digit views and the handler are set
     * before any public method can be called.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.hour_min_second_view_layout, this);
        btnTimeLayout = (AutoLinearLayout) findViewById(R.id.btn_time_layout);
        btnHour = (TextView) findViewById(R.id.btn_hour);
        btnMin = (TextView) findViewById(R.id.btn_min);
        btnSecond = (TextView) findViewById(R.id.btn_second);
        // Built after inflation with Handler's default constructor, which binds to the current
        // thread's Looper; the view must be built on a Looper thread (normally the main one) so
        // ticks can touch the TextViews.
        handler = new MyHandler(getContext());

    }

    /**
     * A null token removes every pending tick, which stops the countdown. Nothing in this class
     * calls it, so the owner must when its screen is destroyed.
     */
    public void removeHandler(){
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * mtime is a timestamp in seconds; the * 1000 converts it to milliseconds for Date. Each call
     * removes pending ticks before posting a new tick chain.
     */
    public void setHourMinSecondViewTime(long mtime){
        // Without this, a second call would leave two chains each decrementing the shared time, so
        // the display would drop two seconds per second.
        removeHandler();

        // 剩余时间（秒）
        time = RentDateUtils.subtractDate(new Date(), new Date(mtime * 1000));
        // Integer division drops the sub-second part; a difference of 5999 becomes 5.
        time = time / 1000;


        // Draws the start value at once, so the display is correct during the first second before
        // any tick runs.
        int[] formatLongToTimeStr = formatLongToTimeStr(time);
        btnHour.setText("" + formatLongToTimeStr[0]);
        btnMin.setText("" + formatLongToTimeStr[1]);
        btnSecond.setText("" + formatLongToTimeStr[2]);

        // The first decrement happens one second from now; each run posts its own successor.
        handler.postDelayed(new WeakRunnable(this), 1000);

    }

    /** 时间的转换 */
    public int[] formatLongToTimeStr(Long l) {
        // Splits seconds into hours, minutes and seconds: 3725 gives minute 62 and second 5, then
        // hour 1 and minute 2, so the result is [1, 2, 5].
        int[] ints = new int[3];
        int hour = 0;
        int minute = 0;
        // intValue truncates to int; a negative value skips both branches and comes back as [0, 0,
        // negative].
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60; // 分
            second = second % 60; // 秒
        }

        // Hours are not wrapped into days: 90000 seconds gives [25, 0, 0].
        if (minute >= 60) {
            hour = minute / 60; // 小时
            minute = minute % 60;  // 分
        }

        ints[0] = hour;
        ints[1] = minute;
        ints[2] = second;
        return ints;
    }

    /**
     * Called once when the countdown reaches zero, after the view has been set GONE.
     */
    public interface HourMinSecondViewListener{
        void backListener();
    }

    /**
     * An inner class, so besides the weakly held view it uses the enclosing instance's time,
     * handler, listener and visibility directly.
     */
    private final class WeakRunnable implements Runnable {

        private WeakReference<HourMinSecondView> viewWeakReference;

        public WeakRunnable(HourMinSecondView codeJoinOrDisplayView) {
            viewWeakReference = new WeakReference<HourMinSecondView>(codeJoinOrDisplayView);
        }

        @Override
        public void run() {
            HourMinSecondView mCodeJoinOrDisplayView = viewWeakReference.get();

            // Changes the enclosing view's shared field, so the value persists from one run to the
            // next.
            time --;
            int[] formatLongToTimeStr = formatLongToTimeStr(time);
            // Each index writes its matching view; the result is the same as setting hour, minute
            // and second in turn.
            for (int i =0; i < formatLongToTimeStr.length; i ++){
                if (i == 0){

                    mCodeJoinOrDisplayView.getBtnHour().setText("" + formatLongToTimeStr[0]);
                }

                if (i == 1){
                    mCodeJoinOrDisplayView.getBtnMin().setText("" + formatLongToTimeStr[1]);
                }
                if (i == 2){
                    mCodeJoinOrDisplayView.getBtnSecond().setText("" + formatLongToTimeStr[2]);
                }

            }

            // Reschedules only while time stays positive. At zero the display reads 0 0 0, the
            // enclosing view is set GONE and the listener is told. A start value of zero or less
            // does this after one tick.
            if (time > 0){
                handler.postDelayed(new WeakRunnable(mCodeJoinOrDisplayView), 1000);
            } else {
                // Hides the enclosing view; calling setHourMinSecondViewTime again restarts the
                // count but does not make the view visible again.
                setVisibility(GONE);
                if (viewListener != null) {
                    viewListener.backListener();
                }
            }
        }
    }

    /**
     * Overrides nothing in Handler, so it only queues the posted Runnables; the Context it
     * receives is held through a WeakReference.
     */
    private class MyHandler extends Handler {
        //上下文持有轻引用WeakReference
        private final WeakReference<Context> activity;

        private MyHandler(Context activity) {
            this.activity = new WeakReference<Context>(activity);
        }
    }
}
