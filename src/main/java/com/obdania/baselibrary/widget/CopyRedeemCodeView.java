/*
 * Shows a redeem code, a hint line, an underlined copy label and a send button, all inflated from
 * one layout into this linear layout. Tapping the copy label puts the code's current text on the
 * system clipboard and shows a long toast. The send button is only looked up; its click handling
 * is left to whoever gets it through getSendIbtn.
 */
package com.obdania.baselibrary.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CopyRedeemCodeView extends AutoLinearLayout {
    private Context mContext;
    private TextView copytv;
    private TextView redeemcode;
    private TextView redeemcodehint;
    private Button sendIbtn;

    public Button getSendIbtn() {
        return sendIbtn;
    }

    public void setSendIbtn(Button sendIbtn) {
        this.sendIbtn = sendIbtn;
    }

    public TextView getRedeemcodehint() {
        return redeemcodehint;
    }

    public void setRedeemcodehint(TextView redeemcodehint) {
        this.redeemcodehint = redeemcodehint;
    }

    public TextView getRedeemcode() {
        return redeemcode;
    }

    /**
     * The copy listener reads this field when clicked, so swapping in another TextView changes
     * which text gets copied, though the swapped-in view is not attached to the layout.
     */
    public void setRedeemcode(TextView redeemcode) {
        this.redeemcode = redeemcode;
    }

    public TextView getCopytv() {
        return copytv;
    }

    public void setCopytv(TextView copytv) {
        this.copytv = copytv;
    }

    public CopyRedeemCodeView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public CopyRedeemCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public CopyRedeemCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public CopyRedeemCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // inflate with a non-null root returns that root, so view is this layout itself and
        // view.findViewById searches the same tree as findViewById.
        View view = LayoutInflater.from(mContext).inflate(R.layout.copy_redeem_code_view, this);
        copytv = (TextView)view.findViewById(R.id.copy_tv);
        // The underline flag is added to the paint's existing flags rather than replacing them.
        copytv.getPaint().setFlags(copytv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        redeemcode = (TextView)view.findViewById(R.id.redeem_code);
        redeemcodehint = (TextView)view.findViewById(R.id.redeem_code_hint);
        // The code is read at click time, not here, so text the caller sets after construction is
        // what gets copied; an empty code copies empty text.
        copytv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(redeemcode.getText());
                // The toast shows after every tap, even when the code text is empty.
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_LONG).show();

            }
        });
        // Looked up from this instead of view; both search the same tree, so the result is the
        // same.
        sendIbtn = (Button)findViewById(R.id.send_ibtn);

    }


}
