/* Stand-in for AVLoadingIndicatorView, which no registry serves: a spinning loading indicator
 * (a circle of dots whose brightest dot turns around) drawn in the indicator colour. show() makes
 * it visible and spinning, hide() hides it and stops the animation. */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 8;
    private static final long TURN_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultSize;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are not read here, unlike the library, which takes indicatorName and
     * indicatorColor from them. Every view draws the same ring of dots, white until
     * setIndicatorColor is called.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        defaultSize = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float dotRadius = Math.min(w, h) / 10f;
        float ringRadius = Math.min(w, h) / 2f - dotRadius;
        int lead = (int) ((SystemClock.uptimeMillis() % TURN_MILLIS) * DOTS / TURN_MILLIS);
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            int behind = (lead - i + DOTS) % DOTS;
            paint.setAlpha(baseAlpha * (DOTS - behind) / DOTS);
            canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)), cy + (float) (ringRadius * Math.sin(angle)),
                    dotRadius, paint);
        }
        paint.setAlpha(baseAlpha);
        if (isShown()) postInvalidateDelayed(50);
    }
}
