/*
 * A dialog whose content comes from a fixed layout: initView sets it, caches its views and wires
 * the ok and cancel TextViews to one shared click handler. That handler calls the matching
 * caller-supplied callback, if one was set, and then dismisses the dialog, so callers register
 * OnOkClickListener or OnCanceClickListener before the user taps. Title and message setters write
 * into the cached views, and the two set…ChildView methods swap custom content into the body and
 * bottom containers.
 */
package com.obdania.community.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.community.R;

public class CommonDialog extends Dialog {
    private LinearLayout bootomline2layout;
    private View bootomverticalline;
    private TextView title;
    private LinearLayout contextrelativelayout;
    private LinearLayout bootomlayout;
    private TextView ok;
    private TextView cance;
    private LinearLayout contextlinelayout;
    private LinearLayout contextline2layout;
    private TextView msgcontext;
    private TextView msgtitle;
    private TextView titleinvisible;
    private Context mContext;
    private View canceOkVline;
    /**
     * 按钮回调
     */
    private OnCanceClickListener onCanceClickListener;
    /**
     * Either listener may stay null; the click handler checks before calling it and dismisses the
     * dialog in both cases.
     */
    private OnOkClickListener onOkClickListener;

    public View getCanceOkVline() {
        return canceOkVline;
    }

    public void setCanceOkVline(View canceOkVline) {
        this.canceOkVline = canceOkVline;
    }

    /**
     * Can be set at any time before a tap, because the shared handler reads the field when the
     * click happens, not when initView runs.
     */
    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public void setOnCanceClickListener(OnCanceClickListener onCanceClickListener) {
        this.onCanceClickListener = onCanceClickListener;
    }

    public TextView getMsgtitle() {
        return msgtitle;
    }

    /**
     * Swaps only the reference used by setMsgtitle(String) and getMsgtitle; the view shown in the
     * dialog is not replaced.
     */
    public void setMsgtitle(TextView msgtitle) {
        this.msgtitle = msgtitle;
    }

    public TextView getMsgcontext() {
        return msgcontext;
    }

    public void setMsgcontext(TextView msgcontext) {
        this.msgcontext = msgcontext;
    }

    public TextView getCance() {
        return cance;
    }

    public TextView getOk() {
        return ok;
    }

    public CommonDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    private void initView() {
        // setContentView must come first: every findViewById below searches the content set here
        // and would return null without it.
        setContentView(R.layout.agree_to_renew_alert_dialog_builder);
        bootomline2layout = (LinearLayout) findViewById(R.id.bootom_line2_layout);
        bootomverticalline = findViewById(R.id.bootom_vertical_line);
        title = (TextView) findViewById(R.id.title);
        contextrelativelayout = (LinearLayout) findViewById(R.id.context_relative_layout);
        bootomlayout = (LinearLayout) findViewById(R.id.bootom_layout);
        ok = (TextView) findViewById(R.id.ok);
        cance = (TextView) findViewById(R.id.cance);
        contextlinelayout = (LinearLayout) findViewById(R.id.context_line__layout);
        contextline2layout = (LinearLayout) findViewById(R.id.context_line2__layout);
        msgcontext = (TextView) findViewById(R.id.msg_context);
        msgtitle = (TextView) findViewById(R.id.msg_title);
        titleinvisible = (TextView) findViewById(R.id.title_invisible);
        canceOkVline = findViewById(R.id.cance_ok_v_line);
        // onClickListener is a field initializer, which Java runs before this constructor body, so
        // it is already non-null when it is attached here.
        ok.setOnClickListener(onClickListener);
        cance.setOnClickListener(onClickListener);
    }

    public void setMsgtitle(String str) {
        if (msgtitle != null) {
            msgtitle.setText(str);
        }
    }

    public void setMsgcontext(String str) {
        if (msgcontext != null) {
            msgcontext.setText(str);
        }
    }

    /**
     * The same text goes to both title and titleinvisible, keeping the two views in step.
     */
    public void setCommonDialogTitle(String t) {
        if (title != null) {
            title.setText(t);
        }
        if (titleinvisible != null) {
            titleinvisible.setText(t);
        }
    }

    public void setCommonDialogTitle(int res) {
        if (title != null) {
            title.setText(res);
        }
        if (titleinvisible != null) {
            titleinvisible.setText(res);
        }
    }

    /**
     * Dispatches on view id; the callback runs before dismiss, so it executes while the dialog is
     * still showing. Only the ok and cancel views are registered, and any other id falls through
     * the switch with no effect.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cance:
                    if (onCanceClickListener != null) {
                        onCanceClickListener.OnCanceClickListener(v);
                    }
                    dismiss();
                    break;
                case R.id.ok:
                    if (onOkClickListener != null) {
                        onOkClickListener.OnOkClickListener(v);
                    }
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Clears the body container first so repeated calls leave exactly one custom child in it.
     */
    public void setContextChildView(View view) {
        contextline2layout.removeAllViews();
        contextline2layout.addView(view);
    }

    public void setBootomverticallineVisibility(int visibility) {
        if (bootomverticalline != null) {
            bootomverticalline.setVisibility(visibility);
        }
    }

    /**
     * Same clear-then-add pattern for the bottom container, so it holds only the view passed last.
     */
    public void setBootomChildView(View view) {
        bootomline2layout.removeAllViews();
        bootomline2layout.addView(view);
    }

    public interface OnOkClickListener {
        void OnOkClickListener(View v);
    }

    public interface OnCanceClickListener {
        void OnCanceClickListener(View v);
    }
}
