/*
 * Serves a wheel of consecutive integers: an item's index is its offset from the smallest value,
 * getItemText builds its string and getItem puts that string in a reused or new centred TextView.
 * The style setters change the label, size or colour and tell every registered observer, so each
 * wheel using the adapter redraws with the new look.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 数字滚轮适配器
 * Items are the numbers from min to max, each formatted with the given pattern (e.g. "%02d")
 * and followed by the label. One adapter may serve several wheels.
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";
    private int textSize = 18;
    private int textColor = Color.BLACK;
    private final List<DataSetObserver> observers = new ArrayList<>();

    /**
     * @param format a String.format pattern for one int, or null for the plain number
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        // Bounds given in reverse are swapped, so (59, 0) behaves like (0, 59) and yields 60
        // items.
        this.minValue = Math.min(minValue, maxValue);
        this.maxValue = Math.max(minValue, maxValue);
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        notifyDataChanged();
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        notifyDataChanged();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyDataChanged();
    }

    /**
     * The text of the item at the index, or null outside the range.
     */
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        // Example: min 1, format "%02d" and label "月" give index 0 → "01月" and index 11 → "12月";
        // the fixed Locale keeps the formatting from following the device locale.
        String text = format != null ? String.format(Locale.CHINA, format, value) : Integer.toString(value);
        return text + label;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    private TextView obtainTextView(View convertView) {
        // A recycled view is reused only if it is a TextView; size, colour and padding are applied
        // again each time, so a view made before a setter call picks up the new style.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        textView.setSingleLine();
        // 8dp above and below each item, e.g. 24px each at density 3.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        textView.setPadding(0, padding, 0, padding);
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = obtainTextView(convertView);
        textView.setText(getItemText(index));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = obtainTextView(convertView);
        textView.setText("");
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Repeated registrations are ignored, so an observer gets one onChanged per change.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    private void notifyDataChanged() {
        // Iterates over a copy so an observer may unregister itself inside onChanged without a
        // ConcurrentModificationException.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
