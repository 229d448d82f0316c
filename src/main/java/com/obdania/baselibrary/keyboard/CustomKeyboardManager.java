/*
 * Runs a custom on-screen keyboard in place of the system input method for EditText fields in an
 * activity. attachTo binds a CustomBaseKeyboard to each field and makes this class its focus and
 * touch listener. Focus changes then add the keyboard container to the content view, move it
 * between fields, and report the previously edited field's text through a callback. The
 * container's top row mirrors the focused field: for the record type it adds a date button, and
 * after setBatchPriceNumKeyboard in batch-modify mode it adds add, minus and unite buttons that
 * rewrite the value with a sign and keep one value per sign in a BatchModifyBean. focusedEditText
 * is the shared state: it is null while no field holds the keyboard, and the sign buttons,
 * hideSoftKeyboard and saveBatchModifyData expect it to be set.
 */
package com.obdania.baselibrary.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.obdania.baselibrary.pickerview.TimePickerView;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.lang.reflect.Method;
import java.util.Date;

/**
 * Desc: 自定义键盘的管理类
 * 包括：1.适配键盘兼容ItemView
 * -2.底部批量键盘管理-数字、价格、和具体账单键盘切换
 */

public class CustomKeyboardManager implements View.OnFocusChangeListener, View.OnTouchListener {
    private Context mContext;
    private ViewGroup mRootView;//编辑框的根View
    private LinearLayout keyboardTopLayout;
    private RelativeLayout mKeyboardTopContainer;
    private FrameLayout mKeyboardViewContainer; //键盘布局父类
    private TextView btn_keyboard_time;
    private KeyboardView mKeyboardView;    //键盘布局
    private FrameLayout.LayoutParams mKeyboardViewLayoutParams; //键盘布局参数
    private EditText et_keyboard;
    private TextView tv_keyboard_add, tv_keyboard_minus, tv_keyboard_unite;
    private Date mDate;

    /**
     * Handed to the keyboard as its next focus target in showSoftKeyboard; the constructor treats
     * it as an EditText, and requestFocus can replace it with any view.
     */
    private View etFocusScavenger; //聚焦清道夫
    private CustomBaseKeyboard.CustomKeyStyle defaultCustomKeyStyle = new CustomBaseKeyboard.SimpleCustomKeyStyle();
    /**
     * Null means no field holds the keyboard; onFocusChange uses that to choose between showing
     * the keyboard and switching its target.
     */
    private EditText focusedEditText = null;// 把当前选中的EditText记录下来，在hideSoftKeyboard的时候用到
    private EditText theLastFocusedEditText = null;// 上一个聚焦的EditText
    public BatchModifyBean modifyBean;
    private String type, mode; //批量键盘的样式
    /**
     * Starts as BATCH_TYPE_PRE, where a sign button formats preData instead of its own stored
     * value; each button click switches it to that button's type.
     */
    private String batchModifyType = BATCH_TYPE_PRE; //批量设置时,修改框(Key)里面的不同类型
    private boolean flag_isKeyboardShowing = false; //键盘是否显示
    /**
     * When false in batch-modify mode, focusing a field only calls notItemSelected, and the
     * keyboard is neither shown nor retargeted.
     */
    private boolean flag_batchModifySelected = true;
    private CustomBaseKeyboard mKeyboard;
    private CustomKeyboardCallback customCallback;
    private BatchModifyCustomKeyboardCallback modifyCallback;

    private int mScreenScrollHeight = 0;//滚动的高度

    public static final String TYPE_BATCH_BILL = "typeBatchBill";
    public static final String TYPE_BATCH_RECORD = "typeBatchRecord";
    public static final String TYPE_BATCH_MODIFY = "typeBatchModify";

    public static final String MODE_BATCH_MODIFY = "modeBatchModify";
    public static final String MODE_SINGLE_MODIFY = "modeSingleModify";

    public static final String BATCH_TYPE_PRE = "batchTypePre";
    public static final String BATCH_TYPE_ADD = "batchTypeAdd";
    public static final String BATCH_TYPE_MINUS = "batchTypeMinus";
    public static final String BATCH_TYPE_UNITS = "batchTypeUnits";
    ExpandableListView mExpandableListView;
    /**
     * Copied from the container's layout height (320dp) in refreshKeyboard and used by
     * getMoveHeight as the keyboard's on-screen height.
     */
    private int mKeyboardViewContainerHeight;

    /**
     * Only TYPE_BATCH_RECORD builds the date top row and keeps a CustomKeyboardCallback. Any other
     * type casts the callback to BatchModifyCustomKeyboardCallback, so it must implement that
     * interface, and its top row stays unset until setBatchPriceNumKeyboard.
     */
    public CustomKeyboardManager(Activity activity, ExpandableListView listView, String type, CustomKeyboardCallback callback) {
        this.mContext = activity;
        this.mRootView = (ViewGroup) (activity.getWindow().getDecorView().findViewById(android.R.id.content));
        this.mKeyboardViewContainer = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.view_custom_keyboard_view, null);
        this.mKeyboardView = mKeyboardViewContainer.findViewById(R.id.keyboard_view);
        this.etFocusScavenger = mKeyboardViewContainer.findViewById(R.id.et_focus_scavenger);
        // The scavenger is an EditText in the inflated layout; suppressing the system input method
        // on it stops focus moving there from opening the system keyboard.
        hideSystemSoftKeyboard((EditText) etFocusScavenger);
        // Fixed at 320dp tall and pinned to the bottom of the content view when added.
        mKeyboardViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(320));
        mKeyboardViewLayoutParams.gravity = Gravity.BOTTOM;
        this.mExpandableListView = listView;
        this.type = type;

        if (isTypeBatchRecore()) {
            setBatchBillNumKeyboard();
            this.customCallback = callback;
        } else {
            this.modifyCallback = (BatchModifyCustomKeyboardCallback) callback;
        }
    }

    /**
     * 通常底部批量键盘 -记一笔
     */
    private void setBatchBillNumKeyboard() {
        // The record date starts at the current moment; the time picker replaces it, and every
        // editTextChanged report carries it.
        mDate = new Date();
        keyboardTopLayout = mKeyboardViewContainer.findViewById(R.id.keyboard_top_layout);
        mKeyboardTopContainer = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.view_custom_keyboard_bill_top, null);
        btn_keyboard_time = mKeyboardTopContainer.findViewById(R.id.btn_keyboard_time);
        btn_keyboard_time.setText(getEditTime());
        btn_keyboard_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerDialog(mContext);
            }
        });
        et_keyboard = mKeyboardTopContainer.findViewById(R.id.et_keyboard);
        // -1 is MATCH_PARENT for both dimensions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        keyboardTopLayout.addView(mKeyboardTopContainer, layoutParams);
    }

    /**
     * 批量数字键盘
     *
     * @param mode 设置批量键盘模式
     * @param mCustomBaseKeyboard 绑定到顶部输入框的键盘
     */
    public void setBatchPriceNumKeyboard(String mode, CustomBaseKeyboard mCustomBaseKeyboard) {
        // keyboardTopLayout is still null on the first call for non-record types, and the try
        // absorbs that failure; on later calls it drops the previous top row before the new one is
        // added.
        try {
            keyboardTopLayout.removeAllViews();
        } catch (Exception e) {
        }
        this.mode = mode;
        keyboardTopLayout = mKeyboardViewContainer.findViewById(R.id.keyboard_top_layout);
        mKeyboardTopContainer = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.view_custom_keyboard_price_top, null);
        et_keyboard = mKeyboardTopContainer.findViewById(R.id.et_keyboard);
        // Only batch-modify mode gets a fresh BatchModifyBean and the sign buttons; any other mode
        // shows just the mirrored input field.
        if (isModeBatchModify()) {
            modifyBean = new BatchModifyBean();
            et_keyboard.setClickable(true);
            et_keyboard.setLongClickable(false);
            et_keyboard.setFocusable(true);
            // Binding the top field to the same keyboard lets the user type into it directly.
            attachTo(et_keyboard, mCustomBaseKeyboard);
            tv_keyboard_add = mKeyboardTopContainer.findViewById(R.id.tv_keyboard_add);
            tv_keyboard_add.setVisibility(View.VISIBLE);
            tv_keyboard_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches the value to its plus form. It strips a leading minus, saves the
                    // text under the current type, then writes '+' plus addData (or preData in the
                    // PRE state) to the top field and the focused field. Example: in the MINUS
                    // state with top text "-3" and addData "5", this stores minusData "3" and
                    // shows "+5".
                    tv_keyboard_add.setTextColor(mContext.getResources().getColor(R.color.base_color_fc6923));
                    tv_keyboard_minus.setTextColor(mContext.getResources().getColor(R.color.color_909090));
                    tv_keyboard_unite.setTextColor(mContext.getResources().getColor(R.color.color_909090));

                    Editable topET = et_keyboard.getText();
                    // focusedEditText must be set; callTextView fires this only after
                    // onFocusChange has stored the new field.
                    Editable selectedET = focusedEditText.getText();
                    // Only the first character is removed, so the sign is expected at the start of
                    // the text.
                    if (topET.toString().contains("-")) {
                        topET.delete(0, 1);
                    }
                    modifyBean.setData(batchModifyType, topET.toString());
                    String data = "";
                    if (batchModifyType.equals(BATCH_TYPE_PRE)) {
                        data = modifyBean.preData;
                        if (!data.contains("+"))
                            data = "+" + data;
                    } else {
                        data = modifyBean.addData;
                        if (!data.contains("+"))
                            data = "+" + data;
                    }
                    topET.replace(0, topET.length(), data);
                    selectedET.replace(0, selectedET.length(), data);
                    batchModifyType = BATCH_TYPE_ADD;
                    // Saving again under ADD strips the '+', so addData holds the unsigned number.
                    modifyBean.setData(batchModifyType, topET.toString());
                    et_keyboard.setSelection(topET.length());
                    modifyCallback.textViewChanged(batchModifyType);

                }
            });
            tv_keyboard_minus = mKeyboardTopContainer.findViewById(R.id.tv_keyboard_minus);
            tv_keyboard_minus.setVisibility(View.VISIBLE);
            tv_keyboard_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the add button: strips a leading '+', saves the text under the
                    // current type, writes '-' plus minusData (or preData in the PRE state) to
                    // both fields, then stores minusData unsigned.
                    tv_keyboard_add.setTextColor(mContext.getResources().getColor(R.color.color_909090));
                    tv_keyboard_minus.setTextColor(mContext.getResources().getColor(R.color.base_color_fc6923));
                    tv_keyboard_unite.setTextColor(mContext.getResources().getColor(R.color.color_909090));

                    Editable topET = et_keyboard.getText();
                    Editable selectedET = focusedEditText.getText();
                    if (topET.toString().contains("+")) {
                        topET.delete(0, 1);
                    }
                    modifyBean.setData(batchModifyType, topET.toString());
                    String data = "";
                    if (batchModifyType.equals(BATCH_TYPE_PRE)) {
                        data = modifyBean.preData;
                        if (!data.contains("-"))
                            data = "-" + data;
                    } else {
                        data = modifyBean.minusData;
                        if (!data.contains("-"))
                            data = "-" + data;
                    }
                    topET.replace(0, topET.length(), data);
                    selectedET.replace(0, selectedET.length(), data);
                    batchModifyType = BATCH_TYPE_MINUS;
                    modifyBean.setData(batchModifyType, topET.toString());
                    et_keyboard.setSelection(topET.length());
                    modifyCallback.textViewChanged(batchModifyType);

                }
            });
            tv_keyboard_unite = mKeyboardTopContainer.findViewById(R.id.tv_keyboard_unite);
            tv_keyboard_unite.setVisibility(View.VISIBLE);
            tv_keyboard_unite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_keyboard_add.setTextColor(mContext.getResources().getColor(R.color.color_909090));
                    tv_keyboard_minus.setTextColor(mContext.getResources().getColor(R.color.color_909090));
                    tv_keyboard_unite.setTextColor(mContext.getResources().getColor(R.color.base_color_fc6923));
                    // Drops a leading sign of either kind and shows uniteData (or preData in the
                    // PRE state) with no sign; setData stores UNITS text unchanged.
                    Editable topET = et_keyboard.getText();
                    Editable selectedET = focusedEditText.getText();
                    if (topET.toString().contains("+") || topET.toString().contains("-")) {
                        topET.delete(0, 1);
                    }
                    modifyBean.setData(batchModifyType, topET.toString());
                    String data = "";
                    if (batchModifyType.equals(BATCH_TYPE_PRE)) {
                        data = modifyBean.preData;
                    } else {
                        data = modifyBean.uniteData;
                    }
                    topET.replace(0, topET.length(), data);
                    selectedET.replace(0, selectedET.length(), data);
                    batchModifyType = BATCH_TYPE_UNITS;
                    modifyBean.setData(batchModifyType, topET.toString());
                    et_keyboard.setSelection(topET.length());
                    modifyCallback.textViewChanged(batchModifyType);


                }
            });
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        keyboardTopLayout.addView(mKeyboardTopContainer, layoutParams);
    }


    /**
     * Changes only the type used by the next save or button replay; the button colours are not
     * updated here.
     */
    public void setBatchModifyType(String batchModifyType) {
        this.batchModifyType = batchModifyType;
    }

    /**
     * Must be called for a field before it can show the keyboard. The keyboard is stored under the
     * edittext_bind_keyboard tag, where getKeyboard finds it on focus and touch. The top field
     * gets the same tag, so it carries the keyboard attached last.
     */
    public void attachTo(EditText editText, CustomBaseKeyboard keyboard) {
        hideSystemSoftKeyboard(editText);
        editText.setTag(R.id.edittext_bind_keyboard, keyboard);
        if (keyboard.getCustomKeyStyle() == null) {
            keyboard.setCustomKeyStyle(defaultCustomKeyStyle);
        }
        editText.setOnFocusChangeListener(this);
        editText.setOnTouchListener(this);
        if (et_keyboard != null){
            et_keyboard.setTag(R.id.edittext_bind_keyboard,keyboard);
        }
    }

    /**
     * mDate is set only for the record type.
     */
    public String getEditTime() {
        return RentDateUtils.getTime(mDate);
    }

    /**
     * 根据EditText获得相应的键盘
     */
    private CustomBaseKeyboard getKeyboard(View view) {
        // Returns null when the view has no keyboard tag or a tag of another type;
        // showSoftKeyboard then logs and does nothing.
        Object o = view.getTag(R.id.edittext_bind_keyboard);
        CustomBaseKeyboard keyboard = null;
        if (o != null && o instanceof CustomBaseKeyboard) {
            keyboard = (CustomBaseKeyboard) o;
        }
        return keyboard;
    }

    /**
     * 刷新键盘 mKeyboardView
     */
    private void refreshKeyboard(CustomBaseKeyboard keyboard) {
        //刷新Keyboard
        mKeyboardView.setKeyboard(keyboard);
        // The keyboard object is also the key action listener, so key presses go straight to the
        // CustomBaseKeyboard that edits its current field; key previews are off.
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(keyboard);
        // Measuring with UNSPECIFIED lets the view size itself to the keyboard's rows before
        // layout.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mKeyboardView.measure(measureSpec, measureSpec);
        mKeyboardViewContainerHeight = mKeyboardViewLayoutParams.height;
    }

    public Date getRecordDate() {
        return mDate;
    }

    public KeyboardView getKeyboardView() {
        return mKeyboardView;
    }

    /**
     * Only replaces the view that later keyboards receive as their next focus target; nothing
     * gains focus here.
     */
    public void requestFocus(View view) {
        this.etFocusScavenger = view;
    }

    /**
     * The focused view's bottom is its screen top plus its height and both paddings. If that
     * bottom is above the keyboard's height, the result is either zero or minus
     * mScreenScrollHeight, undoing an earlier scroll. Otherwise it is the overlap past the visible
     * frame's bottom plus half the gap between 95dp and the view's height, clamped at zero.
     */
    private int getMoveHeight(View focusView) {
        int height = 0;
        Rect visibleRect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(visibleRect);
        int[] position = new int[2];
        //获取控件在屏幕的位置
        focusView.getLocationOnScreen(position);
        //获取控件底部在屏幕中的位置
        int currentView = position[1] + focusView.getHeight() + focusView.getPaddingBottom() + focusView.getPaddingTop();
        int height1 = currentView - mKeyboardViewContainerHeight;
        if (height1 < 0) {
            if (mScreenScrollHeight + currentView < mKeyboardViewContainerHeight) {
                height = mScreenScrollHeight * -1;
            }
        } else {
            int viewBottomHeight = ((DensityUtil.dp2px(95) - focusView.getHeight()) / 2);
            height = currentView + mKeyboardViewContainerHeight + viewBottomHeight - visibleRect.bottom;
            if (height <= 0) {
                height = 0;
            }
        }
        return height;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText attachEditText = (EditText) v;
        if (v instanceof EditText) {
            // Every attached field must carry a non-null String as its plain tag; a value of "1"
            // has its background cleared first.
            if (((String) v.getTag()).equals("1")) {
                v.setBackgroundResource(R.color.transparent);
            }
            // Gaining focus either shows the keyboard, when no field holds it, or moves it from
            // the previous field, whose text is reported through the callback for the current
            // type.
            if (hasFocus) {
                ((EditText) v).setSelection(((EditText) v).getText().length());
                if (!flag_batchModifySelected && isModeBatchModify()) {
                    modifyCallback.notItemSelected();
                } else {
                    mKeyboard = getKeyboard(v);
                    // The top row mirrors the newly focused field's text.
                    et_keyboard.setText(((EditText) v).getText());
                    if (focusedEditText == null) { //首次点击 显示Keyboard
                        showSoftKeyboard(mKeyboard, attachEditText);
                    } else {
                        theLastFocusedEditText = focusedEditText;
                        // The previous field's background is reset to white. Its id and text go to
                        // the callback, plus the record date for the record type.
                        theLastFocusedEditText.setBackground(mContext.getResources().getDrawable(R.color.white));
                        if (isTypeBatchRecore()) {
                            customCallback.editTextChanged(theLastFocusedEditText.getId(), theLastFocusedEditText.getText().toString(), mDate);
                        } else {
                            modifyCallback.editTextChangedByBatchModify(theLastFocusedEditText.getId(), theLastFocusedEditText.getText().toString());
                        }
                        // The keyboard stays on screen; only its target field changes.
                        mKeyboard.setCurrentEt(attachEditText);
                        if (!isModeBatchModify()) {
                            updateScrollScreen(v, mRootView);
                        }

                    }
                    attachEditText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edittext_reading_focused));
                    focusedEditText = attachEditText;
                    // Replays the active sign button. That saves the new field's text under the
                    // current type and rewrites both fields with the sign, e.g. "8" becomes "+8"
                    // in the ADD state.
                    if (isModeBatchModify()) {
                        callTextView();
                    }
                }
            } else {
                v.setBackgroundResource(R.color.transparent);
            }
        } else {
            hideSoftKeyboard(attachEditText);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On finger up with the keyboard hidden, clearing and re-requesting focus makes
        // onFocusChange run even if the field already had focus, and the touch is consumed. With
        // the keyboard showing, the touched field's keyboard is loaded and false lets the EditText
        // handle the touch itself. Other actions are never consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!flag_isKeyboardShowing) {
                if (v instanceof EditText) {
                    ((EditText) v).clearFocus();
                    ((EditText) v).requestFocus();
                }
            } else {
                mKeyboard = getKeyboard(v);
                refreshKeyboard(mKeyboard);
                return false;
            }
            return true;
        }
        return false;
    }

    public EditText getTheLastFocusedEditText() {
        return theLastFocusedEditText;
    }

    public EditText getFocusedEditText() {
        return focusedEditText;
    }

    public boolean getKeyboardStates() {
        return flag_isKeyboardShowing;
    }

    /**
     * Wires the keyboard to the focused field, the top field and the next-focus view, then adds
     * the container to the content view. The container must not already be attached, because
     * addView rejects a view that has a parent. onFocusChange calls this only while
     * focusedEditText is null.
     */
    public void showSoftKeyboard(CustomBaseKeyboard keyboard, EditText mEditText) {
        if (keyboard == null) {
            Log.e("", "The EditText no bind CustomBaseKeyboard!");
        } else {
            keyboard.setCurrentEt(mEditText);
            keyboard.setTopEt(et_keyboard);
            keyboard.setNextFocusView(etFocusScavenger);
            refreshKeyboard(keyboard);
            mRootView.addView(mKeyboardViewContainer, mKeyboardViewLayoutParams);
            mKeyboardViewContainer.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.keyboard_down2up));

            // Outside batch-modify mode the list gets a wider bottom margin for as long as the
            // keyboard shows.
            if (!isModeBatchModify()) {
                scrollScreen(mEditText, mRootView);
            }
            flag_isKeyboardShowing = true;
        }
    }

    /**
     * Reverses showSoftKeyboard and needs focusedEditText to be set. In batch-modify mode its text
     * is saved under the current type first. Nulling it makes the next focus show the keyboard
     * again instead of switching fields.
     */
    public void hideSoftKeyboard(EditText mEditText) {
        if (!isModeBatchModify()) {
            restoreScreen(mEditText, mRootView);
        }
        mRootView.removeView(mKeyboardViewContainer);
        mKeyboardViewContainer.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.keyboard_up2hide));
        if (isModeBatchModify())
            modifyBean.setData(batchModifyType, focusedEditText.getText().toString());
        flag_isKeyboardShowing = false;
        focusedEditText.clearFocus();
        focusedEditText = null;
    }

    private void scrollScreen(View mEdittext, ViewGroup rootView) {
        // Shrinks the list instead of scrolling it: top margin 45dp, bottom margin 210dp for the
        // record type or 260dp otherwise.
        LinearLayout.LayoutParams batchExpandParams = new LinearLayout.LayoutParams(-1, -1);
        if (isTypeBatchRecore())
            batchExpandParams.setMargins(0, DensityUtil.dp2px(45), 0, DensityUtil.dp2px(210));
        else
            batchExpandParams.setMargins(0, DensityUtil.dp2px(45), 0, DensityUtil.dp2px(260));
        mExpandableListView.setLayoutParams(batchExpandParams);
    }

    private void restoreScreen(View fucusedET, ViewGroup rootView) {
        // Returns the list to its resting margins: 45dp on top, none at the bottom.
        LinearLayout.LayoutParams batchExpandParams = new LinearLayout.LayoutParams(-1, -1);
        batchExpandParams.setMargins(0, DensityUtil.dp2px(45), 0, 0);
        mExpandableListView.setLayoutParams(batchExpandParams);
    }


    private void updateScrollScreen(View fucusedET, ViewGroup rootView) {
    }


    /**
     * 隐藏系统默认的输入法
     */
    public static void hideSystemSoftKeyboard(EditText editText) {
        // On API 11 and later, setShowSoftInputOnFocus(false) is invoked by reflection, so focus
        // no longer opens the system input method while the input type stays as it was. Any
        // reflection failure is printed and ignored. Older versions fall back to TYPE_NULL.
        if (Build.VERSION.SDK_INT >= 11) {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }
    }

    private void showTimePickerDialog(Context mContext) {
        // The picker opens on today's date, not on mDate. A selection replaces mDate and the
        // button text, then reports the focused field with the new date.
        TimePickerView mTimePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePickerView.setTime(new Date());
        mTimePickerView.setCyclic(false);
        mTimePickerView.setTitle("");
        mTimePickerView.setCancelable(true);
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mDate = date;
                btn_keyboard_time.setText(RentDateUtils.getTime(mDate));
                // This needs customCallback and the currently focused field, which exist only for
                // record type while the keyboard is showing.
                customCallback.editTextChanged(focusedEditText.getId(), focusedEditText.getText().toString(), mDate);
            }
        });
        mTimePickerView.show();
    }

    private void callTextView() {
        // Simulates a click on the button for the current type. The PRE state replays nothing, and
        // the null checks cover setups where the buttons were never created.
        switch (batchModifyType) {
            case BATCH_TYPE_ADD:
                if (tv_keyboard_add != null)
                    tv_keyboard_add.callOnClick();
                break;
            case BATCH_TYPE_MINUS:
                if (tv_keyboard_minus != null)
                    tv_keyboard_minus.callOnClick();
                break;
            case BATCH_TYPE_UNITS:
                if (tv_keyboard_unite != null)
                    tv_keyboard_unite.callOnClick();
                break;
        }
    }

    private boolean isTypeBatchRecore() {
        // True only when type is non-null and equals TYPE_BATCH_RECORD; isModeBatchModify uses the
        // same test for mode.
        return !(type == null || !(type.equals(TYPE_BATCH_RECORD)));
    }

    public boolean isModeBatchModify() {
        return !(mode == null || !(mode.equals(MODE_BATCH_MODIFY)));
    }

    public BatchModifyBean getBatchTypeBean() {
        return modifyBean;
    }

    /**
     * Saves the focused field's text under the current type and returns the bean. Returns null
     * when batch-modify setup never ran; otherwise it expects a focused field.
     */
    public BatchModifyBean saveBatchModifyData() {
        if (modifyBean != null) {
            modifyBean.setData(batchModifyType, focusedEditText.getText().toString());
        }
        return modifyBean;
    }

    public void setFlag_batchModifySelected(boolean flag_batchModifySelected) {
        this.flag_batchModifySelected = flag_batchModifySelected;
    }

    /**
     * Keeps one value per batch type; add and minus values are stored without their leading sign,
     * so the buttons can put the sign back.
     */
    public class BatchModifyBean {
        private String addData = "";//加
        private String minusData = "";//减
        private String uniteData = "";//统一
        private String preData = "";//预留

        /**
         * An unknown type returns the empty string.
         */
        public String getData(String Type) {
            String data = "";
            switch (Type) {
                case BATCH_TYPE_ADD:
                    data = addData;
                    break;
                case BATCH_TYPE_MINUS:
                    data = minusData;
                    break;
                case BATCH_TYPE_UNITS:
                    data = uniteData;
                    break;
                case BATCH_TYPE_PRE:
                    data = preData;
                    break;

            }
            return data;
        }

        /**
         * ADD and MINUS drop the first character when the text contains their sign, e.g. "+12"
         * becomes "12" and "-7" becomes "7". UNITS and PRE are stored unchanged, and unknown types
         * are ignored.
         */
        private void setData(String Type, String data) {
            switch (Type) {
                case BATCH_TYPE_ADD:
                    addData = data.contains("+") ? data.substring(1, data.length()) : data;
                    break;
                case BATCH_TYPE_MINUS:
                    minusData = data.contains("-") ? data.substring(1, data.length()) : data;
                    break;
                case BATCH_TYPE_UNITS:
                    uniteData = data;
                    break;
                case BATCH_TYPE_PRE:
                    preData = data;
                    break;
            }
        }
    }

}
