/*
 * Shows a single upload slot: it inflates a layout holding an image, a progress bar and a hint
 * area, and starts file uploads through a ContractDeposit implementation created in initView.
 * upload passes the path and the caller's xUtils progress callback to uploadCommonFile and keeps
 * the returned Cancelable, which canceUpload uses to stop the transfer. The class itself never
 * toggles the progress bar or the hint; callers reach them through the getters.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdania.community.R;
import com.obdania.community.mode.ContractDeposit;
import com.obdania.community.mode.ContractDepositImpl;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.xutils.common.Callback;

public class CommonUploadImageView extends AutoLinearLayout {

    private ImageView uploadIv;
    private TextView uploadHintTv;
    private Context mContext;
    /**
     * Handle of the most recent upload only; each upload call overwrites it, so an earlier
     * transfer can no longer be canceled from this view.
     */
    private Callback.Cancelable cancelableUpload;
    private ContractDeposit contractDeposit;
    private ProgressBar animationIv;
    private AutoRelativeLayout uploadHintLayout;

    public AutoRelativeLayout getUploadHintLayout() {
        return uploadHintLayout;
    }

    public void setUploadHintLayout(AutoRelativeLayout uploadHintLayout) {
        this.uploadHintLayout = uploadHintLayout;
    }

    public ProgressBar getAnimationIv() {
        return animationIv;
    }

    public void setAnimationIv(ProgressBar animationIv) {
        this.animationIv = animationIv;
    }

    public ImageView getUploadIv() {
        return uploadIv;
    }

    public void setUploadIv(ImageView uploadIv) {
        this.uploadIv = uploadIv;
    }

    public TextView getUploadHintTv() {
        return uploadHintTv;
    }

    public void setUploadHintTv(TextView uploadHintTv) {
        this.uploadHintTv = uploadHintTv;
    }

    public CommonUploadImageView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CommonUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CommonUploadImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.common_upload_image_view_layout, this);
        uploadIv = (ImageView) findViewById(R.id.upload_iv);
        uploadHintTv = (TextView) findViewById(R.id.upload_hint_tv);
        // Hint text is fixed at construction as a two-line retry prompt; nothing in this class
        // changes it later.
        uploadHintTv.setText("上传失败\n点击重试");
        contractDeposit = new ContractDepositImpl();
        animationIv = (ProgressBar) findViewById(R.id.animation_iv);
        uploadHintLayout = (AutoRelativeLayout) findViewById(R.id.upload_hint_layout);
    }

    public void upload(String uploadPath, Callback.ProgressCallback progressCallback) {
        cancelableUpload = contractDeposit.uploadCommonFile(uploadPath, progressCallback);
    }

    /**
     * Does nothing before the first upload, since the handle is still null; otherwise it calls
     * cancel on whichever handle upload stored last.
     */
    public void canceUpload() {
        if (cancelableUpload != null) {
            cancelableUpload.cancel();
        }
    }
}
