/*
 * Groups two editable fields and a switch-controlled money field into one view, reporting the
 * money field's state to an optional listener. initView inflates the layout into this view, looks
 * up each child, sets the switch off and then attaches a switch handler, a text watcher and a
 * focus listener to the money field. The switch handler and setConsumptionSwitchBtnisChecked share
 * the flag consumptionSwitchBtnisChecked and the lastIndexView setting, and apply the same
 * visibility rules before notifying the listener. The text watcher reads that flag on every edit,
 * so what it reports depends on the switch state at that moment.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 单价、用量、消费/收益，自定义控件
 */

public class UnitPriceConsumptionMoneyView extends AutoLinearLayout {

    /**
     * Kept only so initView can build a LayoutInflater from it.
     */
    private Context mContext;

    private View view;
    private TextView unitPriceHintTv;
    private EditText unitPriceTv;
    private View unitPriceLayoutBottomLine;
    private AutoRelativeLayout unitPriceLayout;
    private TextView unitReadingHintTv;
    private EditText unitReadingTv;
    private View unitReadingLayoutBottomLine;
    private AutoRelativeLayout unitReadingLayout;
    private TextView consumptionHintTv;
    private SwitchButton consumptionSwitchBtn;
    private TextView moneyHintTv;
    private EditText moneyTv;
    private View moneyBottomSpaceV;
    private View consumptionLayoutBottomLine;
    private AutoRelativeLayout consumptionLayout;
    /**
     * Holds the last state reported by the switch or passed to setConsumptionSwitchBtnisChecked;
     * it starts false to match the setChecked(false) call in initView.
     */
    private boolean consumptionSwitchBtnisChecked = false;
    /**
     * When true, switch changes also hide moneyBottomSpaceV; the bottom line ends up with the same
     * visibility either way.
     */
    private boolean lastIndexView = false;
    /**
     * May stay null; every callback site checks it before calling, so events before registration
     * are simply dropped.
     */
    private OnMoneyTextWatcherListener onMoneyTextWatcherListener;


    public OnMoneyTextWatcherListener getOnMoneyTextWatcherListener() {
        return onMoneyTextWatcherListener;
    }

    public void setOnMoneyTextWatcherListener(OnMoneyTextWatcherListener onMoneyTextWatcherListener) {
        this.onMoneyTextWatcherListener = onMoneyTextWatcherListener;
    }

    /**
     * Every constructor passes its arguments to the superclass and then runs initView, so all
     * child fields are set once construction returns.
     */
    public UnitPriceConsumptionMoneyView(Context context) {
        super(context);
        initView(context);
    }

    public UnitPriceConsumptionMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public UnitPriceConsumptionMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UnitPriceConsumptionMoneyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public AutoRelativeLayout getUnitReadingLayout() {
        return unitReadingLayout;
    }

    public void setUnitReadingLayout(AutoRelativeLayout unitReadingLayout) {
        this.unitReadingLayout = unitReadingLayout;
    }

    public TextView getUnitReadingHintTv() {
        return unitReadingHintTv;
    }

    public void setUnitReadingHintTv(TextView unitReadingHintTv) {
        this.unitReadingHintTv = unitReadingHintTv;
    }

    public View getUnitReadingLayoutBottomLine() {
        return unitReadingLayoutBottomLine;
    }

    public void setUnitReadingLayoutBottomLine(View unitReadingLayoutBottomLine) {
        this.unitReadingLayoutBottomLine = unitReadingLayoutBottomLine;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public AutoRelativeLayout getUnitPriceLayout() {
        return unitPriceLayout;
    }

    public void setUnitPriceLayout(AutoRelativeLayout unitPriceLayout) {
        this.unitPriceLayout = unitPriceLayout;
    }

    public TextView getUnitPriceHintTv() {
        return unitPriceHintTv;
    }

    public void setUnitPriceHintTv(TextView unitPriceHintTv) {
        this.unitPriceHintTv = unitPriceHintTv;
    }

    public View getUnitPriceLayoutBottomLine() {
        return unitPriceLayoutBottomLine;
    }

    public void setUnitPriceLayoutBottomLine(View unitPriceLayoutBottomLine) {
        this.unitPriceLayoutBottomLine = unitPriceLayoutBottomLine;
    }

    public AutoRelativeLayout getConsumptionLayout() {
        return consumptionLayout;
    }

    public void setConsumptionLayout(AutoRelativeLayout consumptionLayout) {
        this.consumptionLayout = consumptionLayout;
    }

    public TextView getConsumptionHintTv() {
        return consumptionHintTv;
    }

    public void setConsumptionHintTv(TextView consumptionHintTv) {
        this.consumptionHintTv = consumptionHintTv;
    }

    public SwitchButton getConsumptionSwitchBtn() {
        return consumptionSwitchBtn;
    }

    /**
     * Replaces the reference only; the checked-change handler stays on the switch found in
     * initView.
     */
    public void setConsumptionSwitchBtn(SwitchButton consumptionSwitchBtn) {
        this.consumptionSwitchBtn = consumptionSwitchBtn;
    }

    public TextView getMoneyHintTv() {
        return moneyHintTv;
    }

    public void setMoneyHintTv(TextView moneyHintTv) {
        this.moneyHintTv = moneyHintTv;
    }


    /**
     * Replaces the reference only; the new view is hidden at the next switch change made while
     * lastIndexView is true.
     */
    public void setMoneyBottomSpaceV(View moneyBottomSpaceV) {
        this.moneyBottomSpaceV = moneyBottomSpaceV;
    }

    public boolean isConsumptionSwitchBtnisChecked() {
        return consumptionSwitchBtnisChecked;
    }

    /**
     * Applies a switch state from code by storing the flag, running the same visibility and
     * listener steps as the switch handler. It does not call setChecked on consumptionSwitchBtn,
     * so the switch's displayed state is left to the caller. Example: with lastIndexView true and
     * false passed in, the money label and field, the bottom line and moneyBottomSpaceV all become
     * GONE, then onNotSwitchBtn is called.
     */
    public void setConsumptionSwitchBtnisChecked(boolean consumptionSwitchBtnisChecked) {
        this.consumptionSwitchBtnisChecked = consumptionSwitchBtnisChecked;
        moneyHintTv.setVisibility(consumptionSwitchBtnisChecked ? VISIBLE : GONE);
        moneyTv.setVisibility(consumptionSwitchBtnisChecked ? VISIBLE : GONE);
        // Not last: the bottom line just follows the flag. Last: the line still follows the flag
        // and the spacer is hidden in both branches.
        if (!lastIndexView) {
            consumptionLayoutBottomLine.setVisibility(consumptionSwitchBtnisChecked ? VISIBLE : GONE);
        } else {
            if (consumptionSwitchBtnisChecked) {
                consumptionLayoutBottomLine.setVisibility(VISIBLE);
                moneyBottomSpaceV.setVisibility(GONE);
            } else {
                consumptionLayoutBottomLine.setVisibility(GONE);
                moneyBottomSpaceV.setVisibility(GONE);
            }
        }

        // Turning on reports whether the money field already holds text, e.g. "12" gives
        // onClickSwitchCheck(true) and "" gives false; turning off calls onNotSwitchBtn whatever
        // the text.
        if (consumptionSwitchBtnisChecked) {
            String moneyTvString = moneyTv.getText().toString();
            if (!TextUtils.isEmpty(moneyTvString)) {
                if (onMoneyTextWatcherListener != null) {
                    onMoneyTextWatcherListener.onClickSwitchCheck(true);
                }
            } else {
                if (onMoneyTextWatcherListener != null) {
                    onMoneyTextWatcherListener.onClickSwitchCheck(false);
                }
            }
        } else {
            if (onMoneyTextWatcherListener != null) {
                onMoneyTextWatcherListener.onNotSwitchBtn();
            }
        }
    }

    public View getConsumptionLayoutBottomLine() {
        return consumptionLayoutBottomLine;
    }

    public void setConsumptionLayoutBottomLine(View consumptionLayoutBottomLine) {
        this.consumptionLayoutBottomLine = consumptionLayoutBottomLine;
    }

    public boolean isLastIndexView() {
        return lastIndexView;
    }

    /**
     * Takes effect at the next switch change or setConsumptionSwitchBtnisChecked call; current
     * visibilities are not recomputed here.
     */
    public void setLastIndexView(boolean lastIndexView) {
        this.lastIndexView = lastIndexView;
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this as root attaches the children here, so the returned view is this
        // widget itself and the findViewById calls below search the inflated children.
        view = LayoutInflater.from(mContext).inflate(R.layout.unit_price_consumption_money_view_layout, this);
        unitPriceLayout = (AutoRelativeLayout) findViewById(R.id.unit_price_layout);
        unitPriceHintTv = (TextView) findViewById(R.id.unit_price_hint_tv);
        unitPriceTv = (EditText) findViewById(R.id.unit_price_tv);
        unitPriceLayoutBottomLine = findViewById(R.id.unit_price_layout_bottom_line);
        unitReadingLayout = (AutoRelativeLayout) findViewById(R.id.unit_reading_layout);
        unitReadingHintTv = (TextView) findViewById(R.id.unit_reading_hint_tv);
        unitReadingTv = (EditText) findViewById(R.id.unit_reading_tv);
        unitReadingLayoutBottomLine = findViewById(R.id.unit_reading_layout_bottom_line);
        consumptionLayout = (AutoRelativeLayout) findViewById(R.id.consumption_layout);
        consumptionHintTv = (TextView) findViewById(R.id.consumption_hint_tv);
        consumptionSwitchBtn = (SwitchButton) findViewById(R.id.consumption_switch_btn);
        moneyHintTv = (TextView) findViewById(R.id.money_hint_tv);
        moneyTv = (EditText) findViewById(R.id.money_tv);
        moneyBottomSpaceV = findViewById(R.id.money_bottom_space_v);
        consumptionLayoutBottomLine = findViewById(R.id.consumption_layout_bottom_line);
        // Done before the checked-change listener is attached below, so this call reaches no
        // listener and the flag's default false stays consistent with the switch.
        consumptionSwitchBtn.setChecked(false);
        // Starts hidden to match the off state of the switch.
        consumptionLayoutBottomLine.setVisibility(GONE);


        // Runs on a user toggle and on any later setChecked call that changes the switch's state.
        consumptionSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the flag is stored here; the block below applies the visibility changes and
                // listener calls, so each toggle reaches the listener once.
                consumptionSwitchBtnisChecked = isChecked;

                moneyHintTv.setVisibility(consumptionSwitchBtnisChecked ? VISIBLE : GONE);
                moneyTv.setVisibility(consumptionSwitchBtnisChecked ? VISIBLE : GONE);
                // Same rules as setConsumptionSwitchBtnisChecked; a change to one block must be
                // made in the other or the two paths will lay out the rows differently.
                if (!lastIndexView) {
                    consumptionLayoutBottomLine.setVisibility(consumptionSwitchBtnisChecked ? VISIBLE : GONE);
                } else {
                    if (consumptionSwitchBtnisChecked) {
                        consumptionLayoutBottomLine.setVisibility(VISIBLE);
                        moneyBottomSpaceV.setVisibility(GONE);
                    } else {
                        consumptionLayoutBottomLine.setVisibility(GONE);
                        moneyBottomSpaceV.setVisibility(GONE);
                    }
                }

                if (consumptionSwitchBtnisChecked) {
                    String moneyTvString = moneyTv.getText().toString();
                    if (!TextUtils.isEmpty(moneyTvString)) {
                        if (onMoneyTextWatcherListener != null) {
                            onMoneyTextWatcherListener.onClickSwitchCheck(true);
                        }
                    } else {
                        if (onMoneyTextWatcherListener != null) {
                            onMoneyTextWatcherListener.onClickSwitchCheck(false);
                        }
                    }
                } else {
                    if (onMoneyTextWatcherListener != null) {
                        onMoneyTextWatcherListener.onNotSwitchBtn();
                    }
                }
            }
        });


        moneyTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // While the switch is off, each edit reports onWatcher(true) whatever the text.
                // While it is on, the argument reflects the new text, e.g. deleting the only
                // character of "5" leaves "" and gives onWatcher(false). Text set from code also
                // passes through here.
                if (isConsumptionSwitchBtnisChecked()) {
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        if (onMoneyTextWatcherListener != null) {
                            onMoneyTextWatcherListener.onWatcher(true);
                        }
                    } else {
                        if (onMoneyTextWatcherListener != null) {
                            onMoneyTextWatcherListener.onWatcher(false);
                        }
                    }
                } else {
                    if (onMoneyTextWatcherListener != null) {
                        onMoneyTextWatcherListener.onWatcher(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only gaining focus reports anything; it calls onClickSwitchCheck with whether the field
        // has text, without reading the switch flag.
        moneyTv.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String moneyTvString = moneyTv.getText().toString();
                    if (!TextUtils.isEmpty(moneyTvString)) {
                        if (onMoneyTextWatcherListener != null) {
                            onMoneyTextWatcherListener.onClickSwitchCheck(true);
                        }
                    } else {
                        if (onMoneyTextWatcherListener != null) {
                            onMoneyTextWatcherListener.onClickSwitchCheck(false);
                        }
                    }
                }
            }
        });
    }

    public EditText getUnitPriceTv() {
        return unitPriceTv;
    }

    /**
     * Replaces the reference only; the EditText found in initView stays in the layout.
     */
    public void setUnitPriceTv(EditText unitPriceTv) {
        this.unitPriceTv = unitPriceTv;
    }

    public EditText getMoneyTv() {
        return moneyTv;
    }

    /**
     * Replaces the reference only; the text watcher and focus listener stay on the EditText found
     * in initView, while the switch handler and setConsumptionSwitchBtnisChecked will read text
     * and set visibility on the new one.
     */
    public void setMoneyTv(EditText moneyTv) {
        this.moneyTv = moneyTv;
    }

    public EditText getUnitReadingTv() {
        return unitReadingTv;
    }

    /**
     * Replaces the reference only; the EditText found in initView stays in the layout.
     */
    public void setUnitReadingTv(EditText unitReadingTv) {
        this.unitReadingTv = unitReadingTv;
    }

    /**
     * onWatcher comes from edits to the money field, onClickSwitchCheck from switching on and from
     * the money field gaining focus, and onNotSwitchBtn from switching off. hasText is true for
     * non-empty text, except that onWatcher always passes true while the switch is off.
     */
    public interface OnMoneyTextWatcherListener {
        void onWatcher(boolean hasText);

        void onClickSwitchCheck(boolean hasText);

        void onNotSwitchBtn();
    }

}
