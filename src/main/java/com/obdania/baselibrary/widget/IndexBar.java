/*
 * Draws a vertical column of index strings and turns touches into selections. setIndexs supplies
 * the strings and clears the selection; onDraw splits the padded height into one equal slot per
 * string, and onTouchEvent maps the touch's y to a slot with the same arithmetic, so drawing and
 * hit-testing stay aligned. touchedIndex is shared by both: it colours the touched letter and
 * keeps the listener and the TextView from firing again until the slot changes.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条
 * Draws the index letters evenly from top to bottom. Touching or sliding over a letter reports
 * it once per change and shows it in the selected-index TextView, which hides again when the
 * finger lifts.
 */
public class IndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String index);
    }

    /**
     * Starts empty rather than null so onDraw and onTouchEvent can test the length without a null
     * check; setIndexs keeps that rule.
     */
    private String[] indexs = new String[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no slot is touched; a lift resets to it, so the first slot of the next touch always
     * counts as a change.
     */
    private int touchedIndex = -1;
    private TextView selectedIndexTextView;
    private OnIndexChangedListener onIndexChangedListener;

    public IndexBar(Context context) {
        super(context);
        init();
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexs(String[] indexs) {
        this.indexs = indexs == null ? new String[0] : indexs;
        touchedIndex = -1;
        invalidate();
    }

    public void setSelectedIndexTextView(TextView selectedIndexTextView) {
        this.selectedIndexTextView = selectedIndexTextView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener onIndexChangedListener) {
        this.onIndexChangedListener = onIndexChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexs.length == 0) {
            return;
        }
        float top = getPaddingTop();
        // Example: a 270px height with 10px padding top and bottom and 26 letters gives slots of
        // 250 / 26 ≈ 9.6px each.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexs.length; i++) {
            paint.setColor(i == touchedIndex ? 0xFFFC6923 : 0xFF646464);
            float centerY = top + itemHeight * i + itemHeight / 2f;
            // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // until the glyphs sit centred on centerY.
            canvas.drawText(indexs[i], x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexs.length == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.length;
                // Example: y = 100 with 10px top padding and 9.6px slots gives 90 / 9.6 ≈ 9.4,
                // which truncates to slot 9.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // Touches above or below the letters are clamped to the first or last one, so
                // sliding past either end keeps the end letter selected.
                index = Math.max(0, Math.min(indexs.length - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (selectedIndexTextView != null) {
                        selectedIndexTextView.setText(indexs[index]);
                        selectedIndexTextView.setVisibility(VISIBLE);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(indexs[index]);
                    }
                    invalidate();
                }
                // Returning true on DOWN claims the gesture, so this view keeps receiving the MOVE
                // and UP events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (selectedIndexTextView != null) {
                    selectedIndexTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
