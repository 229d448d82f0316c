/*
 * Reports which on-screen row of a ListView first reaches half the list's height, by summing
 * attached child heights from the top.
 */
package com.obdania.community.utils;

import android.view.View;
import android.widget.ListView;

public class SomeUtils {

    public static int getShowPointNum(ListView listView) {
        int result = 0;
        int mListViewHeight = listView.getHeight();
        int totleHeight = 0;
        for (int i = 0; i < listView.getCount(); i++) {
            result = i;
            final View childView = listView.getChildAt(i);
            if (childView == null) {
                break;
            }
            totleHeight = totleHeight + childView.getHeight();
            // Example: a list height of 1000 with rows of 300 gives totals of 300, then 600 ≥ 500,
            // so it returns 1. An empty list returns 0.
            if (totleHeight >= (mListViewHeight / 2)) {
                break;
            }
        }
        return result;
    }
}
