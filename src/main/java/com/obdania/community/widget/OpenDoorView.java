/*
 * Shows a background image and an icon image whose pictures and clickability follow an integer
 * mode. setMode is the single entry point: it swaps both images through setOpenDoorBgOrIcon and
 * arms or clears the icon's click listener. initView calls it with the default open mode, so a new
 * view starts clickable. In open mode a click reports to OpenDoorListener once and then disarms
 * itself, so the caller must call setMode again to allow another click.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OpenDoorView extends AutoLinearLayout {

    private Context mContext;
    /**
     * 开门
     */
    public static final int ModeOpen = 1;
    /**
     * 关门
     */
    public static final int ModeClose = 2;
    /**
     * Shows the third image pair and leaves the icon unclickable, the same as close mode.
     */
    public static final int ModeEnabled = 3;
    /**
     * 开门mode
     */
    private int mode = 1;
    private View view;
    private ImageView openDoorBgIv;
    private ImageView openDoorIconIv;
    private TextView authorizationExpiredTv;
    private OpenDoorListener openDoorListener;

    public TextView getAuthorizationExpiredTv() {
        return authorizationExpiredTv;
    }

    public void setAuthorizationExpiredTv(TextView authorizationExpiredTv) {
        this.authorizationExpiredTv = authorizationExpiredTv;
    }

    public OpenDoorListener getOpenDoorListener() {
        return openDoorListener;
    }

    public void setOpenDoorListener(OpenDoorListener openDoorListener) {
        this.openDoorListener = openDoorListener;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Values other than the three mode constants are stored but leave the images and click
        // handling as they were.
        if (mode == ModeOpen) {
            setOpenDoorBgOrIcon(R.drawable.open_door_bg, R.drawable.open_door_icon);

            // The listener disarms itself only after a registered OpenDoorListener has been
            // notified. Clicks made before a listener is set do nothing and leave the icon armed.
            openDoorIconIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openDoorListener != null) {
                        openDoorListener.onClickOpen();
                        openDoorIconIv.setOnClickListener(null);
                    }
                }
            });
        } else if (mode == ModeClose) {
            setOpenDoorBgOrIcon(R.drawable.close_door_bg, R.drawable.close_door_icon);
            openDoorIconIv.setOnClickListener(null);
        } else if (mode == ModeEnabled) {
            setOpenDoorBgOrIcon(R.drawable.enabled_door_bg, R.drawable.enabled_door_icon);
            openDoorIconIv.setOnClickListener(null);
        }
    }

    public OpenDoorView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OpenDoorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public OpenDoorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public OpenDoorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Every constructor assigns mContext before this runs, because both the inflater and Glide
        // read it.
        view = LayoutInflater.from(mContext).inflate(R.layout.open_door_view_layout, this);

        openDoorBgIv = (ImageView) findViewById(R.id.open_door_bg_iv);
        openDoorIconIv = (ImageView) findViewById(R.id.open_door_icon_iv);
        authorizationExpiredTv = (TextView) findViewById(R.id.authorization_expired_tv);
        setMode(mode);
    }

    /***
     * 设置view背景图片
     * @param openDoorBg  背景
     * @param openDoorIcon icon
     */
    private void setOpenDoorBgOrIcon(int openDoorBg, int openDoorIcon) {
        // The background is loaded as an animated GIF sized to 280 by 280 and the icon at 140 by
        // 140, each with its own resource as placeholder. Any exception from these loads is
        // printed and swallowed, which leaves the previous images in place.
        try {
            Glide.with(mContext).load(openDoorBg).asGif().placeholder(openDoorBg).override(280, 280).into(openDoorBgIv);
            Glide.with(mContext).load(openDoorIcon).placeholder(openDoorIcon).override(140, 140).into(openDoorIconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OpenDoorListener {
        void onClickOpen();
    }
}
