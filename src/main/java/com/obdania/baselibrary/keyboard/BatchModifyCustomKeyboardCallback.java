package com.obdania.baselibrary.keyboard;

/**
 * 批量修改键盘回调
 * Used by CustomKeyboardManager for every type other than TYPE_BATCH_RECORD; the manager casts
 * the callback it is given to this type.
 */
public interface BatchModifyCustomKeyboardCallback extends CustomKeyboardCallback {

    /**
     * The add, minus or unite button was chosen.
     *
     * @param batchModifyType one of CustomKeyboardManager.BATCH_TYPE_ADD, BATCH_TYPE_MINUS or
     *                        BATCH_TYPE_UNITS
     */
    void textViewChanged(String batchModifyType);

    /**
     * A field gained focus in batch mode while no item is selected; no keyboard is shown.
     */
    void notItemSelected();

    /**
     * @param viewId id of the EditText whose editing ended
     * @param text   its text at that moment
     */
    void editTextChangedByBatchModify(int viewId, String text);
}
