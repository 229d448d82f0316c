package com.obdania.community.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars drawn in code that shows and picks a whole-star rating. setsyarnum sets how many
 * stars there are (5 by default); a tap or drag over the row picks the stars up to the touched
 * one, and getstarnum returns how many are chosen, 0 until the user picks.
 */
public class RatingView extends View {
    private static final int DEFAULT_STAR_COUNT = 5;
    private static final int CHECKED_COLOR = Color.parseColor("#ffb400");
    private static final int NORMAL_COLOR = Color.parseColor("#dddddd");

    //星星总数
    private int starCount = DEFAULT_STAR_COUNT;
    //已选星数
    private int starNum = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starSize;
    private float starSpacing;
    private float defaultStarSize;
    private float defaultStarSpacing;

    public RatingView(Context context) {
        super(context);
        init();
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        defaultStarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                getResources().getDisplayMetrics());
        defaultStarSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        setClickable(true);
    }

    /**
     * Sets the number of stars shown. Values below 1 count as 1. A chosen rating above the new count
     * is lowered to it.
     */
    public void setsyarnum(int num) {
        starCount = Math.max(1, num);
        if (starNum > starCount) {
            starNum = starCount;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Number of stars the user has chosen, from 0 (none) to the star count.
     */
    public int getstarnum() {
        return starNum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantWidth = (int) (starCount * defaultStarSize + (starCount - 1) * defaultStarSpacing)
                + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeStarSize();
    }

    /**
     * Fits the stars into the content area: the default size and spacing when they fit, otherwise
     * scaled down together so the row still fits the width and height.
     */
    private void computeStarSize() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float wantWidth = starCount * defaultStarSize + (starCount - 1) * defaultStarSpacing;
        float scale = 1f;
        if (wantWidth > 0 && width < wantWidth) {
            scale = width / wantWidth;
        }
        if (defaultStarSize * scale > height) {
            scale = height / defaultStarSize;
        }
        scale = Math.max(0f, scale);
        starSize = defaultStarSize * scale;
        starSpacing = defaultStarSpacing * scale;
    }

    private float rowLeft() {
        float rowWidth = starCount * starSize + (starCount - 1) * starSpacing;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The row is centred horizontally in the content area.
        return getPaddingLeft() + Math.max(0f, (width - rowWidth) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeStarSize();
        if (starSize <= 0) {
            return;
        }
        float left = rowLeft();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float top = getPaddingTop() + (height - starSize) / 2f;
        for (int i = 0; i < starCount; i++) {
            float x = left + i * (starSize + starSpacing);
            paint.setColor(i < starNum ? CHECKED_COLOR : NORMAL_COLOR);
            buildStar(x + starSize / 2f, top + starSize / 2f, starSize / 2f);
            canvas.drawPath(starPath, paint);
        }
    }

    /**
     * Five-pointed star centred at (cx, cy), pointing up, with outer radius r.
     */
    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = (i % 2 == 0) ? r : inner;
            float px = (float) (cx + radius * Math.cos(angle));
            float py = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                updateFromX(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromX(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                updateFromX(event.getX());
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The touched star and every star before it become chosen. Touches left of the row choose the
     * first star and touches right of it choose all, so at least one star is chosen once touched.
     */
    private void updateFromX(float x) {
        if (starSize <= 0) {
            return;
        }
        float offset = x - rowLeft();
        int num = (int) (offset / (starSize + starSpacing)) + 1;
        if (offset < 0) {
            num = 1;
        }
        num = Math.max(1, Math.min(starCount, num));
        if (num != starNum) {
            starNum = num;
            invalidate();
        }
    }
}
