/*
 * Inflates an upload layout holding an image and a hint text into an AutoLinearLayout and exposes
 * both children through getters and setters.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ImageUploadView extends AutoLinearLayout{

    private  Context mContext;

    public ImageView getImageview() {
        return imageview;
    }

    /**
     * Only swaps the stored reference; the inflated image stays in the layout.
     */
    public void setImageview(ImageView imageview) {
        this.imageview = imageview;
    }

    private ImageView imageview;

    public TextView getIvtvhint() {
        return ivtvhint;
    }

    public void setIvtvhint(TextView ivtvhint) {
        this.ivtvhint = ivtvhint;
    }

    private TextView ivtvhint;

    public ImageUploadView(Context context) {
        super(context);
        mContext = context;
        initView();
    }
    public ImageUploadView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ImageUploadView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    protected void initView() {
        // With a non-null root, inflate attaches the layout and returns that root, so view is this
        // view and the lookups search its own children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_image_upload_view_layout, this);
         imageview = (ImageView) view.findViewById(R.id.imageview);
        ivtvhint = (TextView) view.findViewById(R.id.iv_tv_hint);
    }
}
