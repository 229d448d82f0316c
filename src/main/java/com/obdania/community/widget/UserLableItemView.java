/*
 * Shows a label row whose right side is one of three views, chosen by an integer mode: the right
 * text view, the right edit text or the head view layout. setMode shows exactly one of them and
 * hides the other two with GONE. initView applies the default text mode once the views are found.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.community.R;

public class UserLableItemView extends LinearLayout {
    private Context mContext;
    /**
     * These constants are instance fields, not static, so reading them needs an object; setMode
     * compares against the same literal values.
     */
    public final int RIGHT_IMAGEVIEW_MODE = 1010;
    public final int RIGHIT_TEXTVIEW_MODE = 1011;
    public final int RIGHIT_EDITVIEW_MODE = 1012;
    /**
     * Field initializers run before the constructor body, so this default is already set when
     * initView passes it to setMode.
     */
    private int mode = RIGHIT_TEXTVIEW_MODE;
    private EditText rightet;

    public EditText getRightet() {
        return rightet;
    }

    public View getUserlablebootomline() {
        return userlablebootomline;
    }

    private View userlablebootomline;

    public ImageView getPhoto() {
        return photo;
    }

    public ImageView getPhotoarrow() {
        return photoarrow;
    }

    private ImageView photo;
    private ImageView photoarrow;

    private LinearLayout headviewlayout;

    public int getMode() {
        return mode;

    }


    public void setMode(int mode) {
        this.mode = mode;
        // For example, setMode(1010) hides the right text and edit views and shows the head view
        // layout. A value outside 1010 to 1012 is stored but leaves visibility unchanged.
        if (mode == 1011) {
            headviewlayout.setVisibility(View.GONE);
            rightet.setVisibility(GONE);
            righttv.setVisibility(View.VISIBLE);
        } else if (mode == 1010) {
            righttv.setVisibility(View.GONE);
            rightet.setVisibility(GONE);
            headviewlayout.setVisibility(View.VISIBLE);

        } else if (mode == 1012) {
            righttv.setVisibility(View.GONE);
            rightet.setVisibility(VISIBLE);
            headviewlayout.setVisibility(View.GONE);

        }
    }

    /**
     * right textview
     */
    private TextView righttv;
    /**
     * left textview
     */
    private TextView lefttv;

    public TextView getLefttv() {
        return lefttv;
    }

    public TextView getRighttv() {
        return righttv;
    }

    public UserLableItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public UserLableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public UserLableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_lable_item_view, this);

        rightet = (EditText) view.findViewById(R.id.right_et);

        userlablebootomline = view.findViewById(R.id.user_lable_bootom_line);
        headviewlayout = (LinearLayout) view.findViewById(R.id.head_view_layout);
        photoarrow = (ImageView) view.findViewById(R.id.photo_arrow);
        photo = (ImageView) view.findViewById(R.id.photo);
        righttv = (TextView) view.findViewById(R.id.right_tv);
        lefttv = (TextView) view.findViewById(R.id.left_tv);
        // This runs last because setMode touches three views that must already be looked up.
        setMode(mode);
    }

}
