package com.obdania.baselibrary.keyboard;

import java.util.Date;

/**
 * 自定义键盘回调(记一笔)
 * CustomKeyboardManager reports here, by view id, the text of the field that just lost the
 * keyboard, together with the date chosen in the keyboard's date button.
 */
public interface CustomKeyboardCallback {

    /**
     * @param viewId id of the EditText whose editing ended
     * @param text   its text at that moment
     * @param date   the record date shown on the keyboard
     */
    void editTextChanged(int viewId, String text, Date date);
}
