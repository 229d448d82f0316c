/*
 * Builds a dialog from one fixed layout with a three-part title row, a subtitle with a line view
 * under it, four action buttons and a cancel button, and hands each view to the caller through
 * getters. Each constructor passes its arguments to Dialog, stores the context and runs initView,
 * which sets the content view before looking up the children. No button gets a click listener
 * here, so the caller must wire every action, including closing the dialog from the cancel button.
 * A touch outside the window does not dismiss it.
 */
package com.obdania.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ConfirmationBoxDialog extends Dialog {
    /**
     * Stored by every constructor but not read by any method in this class.
     */
    private Context mContext;
    private AutoLinearLayout titleLayout;
    private TextView titleLeftTv;
    private TextView titleMiddleTv;
    private TextView titleRightTv;
    private TextView subtitleTitleMiddleTv;
    private View subtitleBottomLineV;
    private Button boxOneBtn;
    private Button boxTwoBtn;
    private Button boxThreeBtn;
    private Button boxFourBtn;
    private Button boxCancelBtn;

    /**
     * The title row and its three text views are plain views from the layout; set their text or
     * visibility after construction and before or after show().
     */
    public AutoLinearLayout getTitleLayout() {
        return titleLayout;
    }

    /**
     * Only replaces the stored reference; the dialog's content view still holds the original view,
     * so changes to the new one do not appear on screen.
     */
    public void setTitleLayout(AutoLinearLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    public TextView getTitleLeftTv() {
        return titleLeftTv;
    }

    public void setTitleLeftTv(TextView titleLeftTv) {
        this.titleLeftTv = titleLeftTv;
    }

    public TextView getTitleMiddleTv() {
        return titleMiddleTv;
    }

    public void setTitleMiddleTv(TextView titleMiddleTv) {
        this.titleMiddleTv = titleMiddleTv;
    }

    public TextView getTitleRightTv() {
        return titleRightTv;
    }

    public void setTitleRightTv(TextView titleRightTv) {
        this.titleRightTv = titleRightTv;
    }

    public TextView getSubtitleTitleMiddleTv() {
        return subtitleTitleMiddleTv;
    }

    public void setSubtitleTitleMiddleTv(TextView subtitleTitleMiddleTv) {
        this.subtitleTitleMiddleTv = subtitleTitleMiddleTv;
    }

    public View getSubtitleBottomLineV() {
        return subtitleBottomLineV;
    }

    public void setSubtitleBottomLineV(View subtitleBottomLineV) {
        this.subtitleBottomLineV = subtitleBottomLineV;
    }

    /**
     * The four action buttons come from the layout with no text or listener set here; the caller
     * sets both.
     */
    public Button getBoxOneBtn() {
        return boxOneBtn;
    }

    public void setBoxOneBtn(Button boxOneBtn) {
        this.boxOneBtn = boxOneBtn;
    }

    public Button getBoxTwoBtn() {
        return boxTwoBtn;
    }

    public void setBoxTwoBtn(Button boxTwoBtn) {
        this.boxTwoBtn = boxTwoBtn;
    }

    public Button getBoxThreeBtn() {
        return boxThreeBtn;
    }

    public void setBoxThreeBtn(Button boxThreeBtn) {
        this.boxThreeBtn = boxThreeBtn;
    }

    public Button getBoxFourBtn() {
        return boxFourBtn;
    }

    public void setBoxFourBtn(Button boxFourBtn) {
        this.boxFourBtn = boxFourBtn;
    }

    public Button getBoxCancelBtn() {
        return boxCancelBtn;
    }

    public void setBoxCancelBtn(Button boxCancelBtn) {
        this.boxCancelBtn = boxCancelBtn;
    }

    public ConfirmationBoxDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * themeResId goes to Dialog's constructor, which applies the style before initView sets the
     * content.
     */
    public ConfirmationBoxDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    /**
     * Protected, so only subclasses and classes in this package can pass cancelable and a cancel
     * listener; with cancelable false, the back key also stops closing the dialog.
     */
    protected ConfirmationBoxDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Must run before the findViewById calls below; Dialog.findViewById searches the content
        // view, so every lookup would return null without it.
        setContentView(R.layout.confirmation_box_dialog);
        // With this false, only the back key (when cancelable) or code the caller adds can close
        // the dialog.
        setCanceledOnTouchOutside(false);
        titleLayout = (AutoLinearLayout) findViewById(R.id.title_layout);
        titleLeftTv = (TextView) findViewById(R.id.title_left_tv);
        titleMiddleTv = (TextView) findViewById(R.id.title_middle_tv);
        titleRightTv = (TextView) findViewById(R.id.title_right_tv);
        subtitleTitleMiddleTv = (TextView) findViewById(R.id.subtitle_title_middle_tv);
        // Kept as a plain View with no cast, so the layout may use any view type for this line.
        subtitleBottomLineV = findViewById(R.id.subtitle_bottom_line_v);
        boxOneBtn = (Button) findViewById(R.id.box_one_btn);
        boxTwoBtn = (Button) findViewById(R.id.box_two_btn);
        boxThreeBtn = (Button) findViewById(R.id.box_three_btn);
        boxFourBtn = (Button) findViewById(R.id.box_four_btn);
        boxCancelBtn = (Button) findViewById(R.id.box_cancel_btn);
    }


}
