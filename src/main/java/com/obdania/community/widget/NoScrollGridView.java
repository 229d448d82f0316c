package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The base library's GridView that takes its full content height, under this package's name.
 */
public class NoScrollGridView extends com.obdania.baselibrary.widget.NoScrollGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
