package com.obdania.baselibrary.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * 自定义键盘基类
 * A Keyboard loaded from an xml key layout that also handles its own key presses: typed keys go
 * into the current EditText, and are mirrored into the top EditText of the keyboard panel.
 * Delete removes the character before the cursor (or the selection); Done and Cancel hand focus
 * to the next-focus view.
 */
public class CustomBaseKeyboard extends Keyboard implements KeyboardView.OnKeyboardActionListener {

    private EditText currentEt;   //当前输入的EditText
    private EditText topEt;       //键盘顶部的EditText
    private View nextFocusView;   //完成后接收焦点的View
    private CustomKeyStyle customKeyStyle;

    public CustomBaseKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public EditText getCurrentEt() {
        return currentEt;
    }

    public void setCurrentEt(EditText currentEt) {
        this.currentEt = currentEt;
    }

    public EditText getTopEt() {
        return topEt;
    }

    public void setTopEt(EditText topEt) {
        this.topEt = topEt;
    }

    public View getNextFocusView() {
        return nextFocusView;
    }

    public void setNextFocusView(View nextFocusView) {
        this.nextFocusView = nextFocusView;
    }

    public CustomKeyStyle getCustomKeyStyle() {
        return customKeyStyle;
    }

    public void setCustomKeyStyle(CustomKeyStyle customKeyStyle) {
        this.customKeyStyle = customKeyStyle;
    }

    /**
     * Subclasses may take over a key code here; returning true skips the default handling.
     */
    protected boolean handleSpecialKey(EditText editText, int primaryCode) {
        return false;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (currentEt == null || !currentEt.hasFocus()) {
            return;
        }
        if (handleSpecialKey(currentEt, primaryCode)) {
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_CANCEL) {
            if (nextFocusView != null) {
                nextFocusView.requestFocus();
            }
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            deleteBeforeCursor(currentEt);
            deleteBeforeCursor(topEt);
            return;
        }
        if (primaryCode < 0) {
            // Other negative codes (shift, mode change) carry no character.
            return;
        }
        String text = String.valueOf((char) primaryCode);
        insertAtCursor(currentEt, text);
        insertAtCursor(topEt, text);
    }

    private static void insertAtCursor(EditText editText, String text) {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(0, editText.getSelectionEnd());
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    private static void deleteBeforeCursor(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            start = end = editable.length();
        }
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    @Override
    public void onText(CharSequence text) {
        if (currentEt == null || !currentEt.hasFocus() || text == null) {
            return;
        }
        insertAtCursor(currentEt, text.toString());
        insertAtCursor(topEt, text.toString());
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    /**
     * 按键样式. A null result means "use the key's own value".
     */
    public interface CustomKeyStyle {
        Drawable getKeyBackground(Key key);

        Float getKeyTextSize(Key key);

        Integer getKeyTextColor(Key key);

        CharSequence getKeyLabel(Key key);
    }

    /**
     * Default style: every key keeps the background, size, colour and label from its xml.
     */
    public static class SimpleCustomKeyStyle implements CustomKeyStyle {
        @Override
        public Drawable getKeyBackground(Key key) {
            return null;
        }

        @Override
        public Float getKeyTextSize(Key key) {
            return null;
        }

        @Override
        public Integer getKeyTextColor(Key key) {
            return null;
        }

        @Override
        public CharSequence getKeyLabel(Key key) {
            return key == null ? null : key.label;
        }
    }
}
