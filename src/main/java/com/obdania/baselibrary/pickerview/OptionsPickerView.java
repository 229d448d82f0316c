package com.obdania.baselibrary.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 单列选项选择器
 * A dialog with one NumberPicker column built from the list given to setPicker. Confirming
 * reports the chosen index as options1 (options2 and options3 are always 0, since there is one
 * column). Each item is shown as its toString() followed by the label, if one is set.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> items = new ArrayList<>();
    private int selectOption;
    private String title = "";
    private String label = "";
    private boolean cyclic = true;
    private OnOptionsSelectListener optionsSelectListener;
    private AlertDialog dialog;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /**
     * The list is kept as given; a null list counts as empty.
     */
    public void setPicker(ArrayList<T> optionsItems) {
        this.items = optionsItems == null ? new ArrayList<T>() : optionsItems;
    }

    /**
     * Index shown when the picker opens; it is clamped to the list when shown.
     */
    public void setSelectOptions(int option1) {
        this.selectOption = option1;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    /**
     * Text appended to every item, e.g. "岁".
     */
    public void setLabels(String label) {
        this.label = label == null ? "" : label;
    }

    /**
     * Whether scrolling past the last item wraps to the first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /**
     * Builds and shows the dialog. Nothing is shown for an empty list.
     */
    public void show() {
        if (items.isEmpty()) {
            return;
        }
        final NumberPicker picker = new NumberPicker(context);
        String[] displayed = new String[items.size()];
        for (int i = 0; i < displayed.length; i++) {
            T item = items.get(i);
            displayed[i] = (item == null ? "" : item.toString()) + label;
        }
        picker.setMinValue(0);
        picker.setMaxValue(displayed.length - 1);
        picker.setDisplayedValues(displayed);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setValue(Math.max(0, Math.min(selectOption, displayed.length - 1)));
        picker.setWrapSelectorWheel(cyclic);

        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        container.addView(picker, lp);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selectOption = picker.getValue();
                        if (optionsSelectListener != null) {
                            optionsSelectListener.onOptionsSelect(selectOption, 0, 0);
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
