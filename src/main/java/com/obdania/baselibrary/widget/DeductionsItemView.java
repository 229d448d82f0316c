/*
 * Inflates a deduction row with a hint label, a clearable amount field, a note label and a
 * clearable note field into this plain LinearLayout. It exposes the four views and the inflated
 * root through getters so the caller can set labels and read what was entered. Only three
 * constructors exist, and each stores the context and then runs initView.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;

public class DeductionsItemView extends LinearLayout {
    private Context mContext;
    private TextView objectDamageHint;
    private ClearEditText objectDamageEdit;
    private TextView note;
    private ClearEditText objectDamageNote;
    private View view;

    /**
     * The two ClearEditText fields hold the entered values; this class reads neither, so the
     * caller gets the text through these getters.
     */
    public ClearEditText getObjectDamageNote() {
        return objectDamageNote;
    }

    public void setObjectDamageNote(ClearEditText objectDamageNote) {
        this.objectDamageNote = objectDamageNote;
    }

    public TextView getNote() {
        return note;
    }

    public void setNote(TextView note) {
        this.note = note;
    }

    public ClearEditText getObjectDamageEdit() {
        return objectDamageEdit;
    }

    public void setObjectDamageEdit(ClearEditText objectDamageEdit) {
        this.objectDamageEdit = objectDamageEdit;
    }

    /**
     * Returns what inflate returned, which is this view itself, not the layout's inner root.
     */
    public View getView() {
        return view;
    }

    /**
     * Only replaces the reference; the view tree is unchanged.
     */
    public void setView(View view) {
        this.view = view;
    }

    public TextView getObjectDamageHint() {
        return objectDamageHint;
    }

    public void setObjectDamageHint(TextView objectDamageHint) {
        this.objectDamageHint = objectDamageHint;
    }

    public DeductionsItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public DeductionsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public DeductionsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }


    private void initView() {
        // inflate with root this attaches the children and returns this, so view and this are the
        // same object.
        view= LayoutInflater.from(mContext).inflate(R.layout.deductions_item_view, this);
        objectDamageHint = (TextView)findViewById(R.id.object_damage_hint);
        objectDamageEdit = (ClearEditText)findViewById(R.id.object_damage_edit);
        note = (TextView) findViewById(R.id.note);
        // The casts assume these ids are ClearEditText in the layout; any other type throws
        // ClassCastException here during construction.
        objectDamageNote = (ClearEditText) findViewById(R.id.object_damage_note);

    }


}
