/*
 * Builds a vertical, padded panel in code: a title above a horizontal RadioGroup holding two
 * equally wide buttons. Only the group is kept in a field; the buttons are reached through it, and
 * nothing is checked at start.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdania.baselibrary.R;

/**
 * 交租方式选择
 * A title and two radio buttons, 现金 (id R.id.cash_radio, which callers compare the checked id
 * against) and 转账. Callers listen through getRadioGroup().
 */
public class DeliveryModeViewWidget extends LinearLayout {
    private RadioGroup radioGroup;

    public DeliveryModeViewWidget(Context context) {
        super(context);
        initView(context);
    }

    public DeliveryModeViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeliveryModeViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Converts 15dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating;
        // at density 1.5 this gives 22.5 + 0.5 = 23 px on every side.
        int padding = (int) (15 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText("请选择交租方式");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xFF333333);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        radioGroup.setGravity(Gravity.CENTER_VERTICAL);

        RadioButton cashRadio = new RadioButton(context);
        // The fixed resource id gives a stable value to compare the checked id against; the
        // transfer button gets only an id generated at run time, so it is recognised as any
        // checked id other than cash_radio.
        cashRadio.setId(R.id.cash_radio);
        cashRadio.setText("现金");
        RadioButton transferRadio = new RadioButton(context);
        transferRadio.setId(generateViewId());
        transferRadio.setText("转账");

        // Width 0 with weight 1 on each button splits the group's width equally between the two.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        radioGroup.addView(cashRadio, lp);
        radioGroup.addView(transferRadio, new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(radioGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the live group; with nothing checked at first, getCheckedRadioButtonId() gives -1
     * until the user picks a button.
     */
    public RadioGroup getRadioGroup() {
        return radioGroup;
    }
}
