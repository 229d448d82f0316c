/*
 * Shows a door-access status header that switches between five layouts: a refused review with its
 * reason and a reapply button, a pending review, access about to expire or already expired with an
 * apply button, and an approved banner. initView inflates the layout into this view and caches its
 * children. setMode then sets their visibility and text, and binds button clicks that forward to
 * the registered DoorManageTopViewOnClickListener. The listener may be registered before or after
 * setMode, because each click handler reads the field only when the click happens.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DoorManageTopView extends AutoLinearLayout {
    private Context mContext;
    private View view;
    private DoorManageTopViewOnClickListener topViewOnClickListener;
    private AutoLinearLayout refuseArraignLayout;
    private TextView doorManageTop1Hint;
    private Button openingApplicationBtn;
    private ImageView arraignIv;
    private ImageView auditedBannerIv;
    private AutoLinearLayout expireLayout;
    private TextView doorManageTop2Hint;
    private Button openingApplicationBtn1;
    /**
     * The default is only recorded here. No visibility is applied until setMode runs, so the
     * layout XML's own visibility shows until then.
     */
    private int mode=modeJujue;//审核被拒绝
    /**
     * These values must stay equal to the literal case labels 1 to 5 in setMode, because the
     * switch does not reference the constants.
     */
    public static final int modeJujue=1;
    public static final int modeTisheng=2;
    public static final int modeExpire=3;
    public static final int modeExpireUsered=4;
    public static final int modePass=5;
    public DoorManageTopView(Context context) {
        super(context);
        mContext=context;
        initView();
    }
    public DoorManageTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public DoorManageTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }


    public DoorManageTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        initView();
    }
    /**
     * onClickForAgainOpen comes from the refused-state button (mode 1). onClickForOpen comes from
     * the expiring or expired button (modes 3 and 4).
     */
    public interface DoorManageTopViewOnClickListener{
        void onClickForOpen(View v);
        void onClickForAgainOpen(View v);
    }

    public DoorManageTopViewOnClickListener getTopViewOnClickListener() {
        return topViewOnClickListener;
    }

    public void setTopViewOnClickListener(DoorManageTopViewOnClickListener topViewOnClickListener) {
        this.topViewOnClickListener = topViewOnClickListener;
    }

    private void initView() {
        // Inflating with this as the root attaches the layout as children, which lets the
        // following findViewById calls on this view find them.
        view=LayoutInflater.from(mContext).inflate(R.layout.door_manage_top_view_layout,this);
        refuseArraignLayout=(AutoLinearLayout)findViewById(R.id.refuse_arraign_layout);
        doorManageTop1Hint=(TextView)findViewById(R.id.door_manage_top1_hint);
        openingApplicationBtn=(Button)findViewById(R.id.opening_application_btn);
        arraignIv=(ImageView)findViewById(R.id.arraign_iv);
        auditedBannerIv=(ImageView)findViewById(R.id.audited_banner_iv);
        expireLayout=(AutoLinearLayout)findViewById(R.id.expire_layout);
        doorManageTop2Hint=(TextView)findViewById(R.id.door_manage_top2_hint);
        openingApplicationBtn1=(Button)findViewById(R.id.opening_application_btn1);

    }


    public int getMode() {
        return mode;
    }

    /**
     * Stores mode first, so getMode reflects the request even when the value is outside 1 to 5 and
     * no visibility changes. msg is used only by mode 1: "x" gives the refusal text followed by
     * "x", and null is concatenated as "null".
     */
    public void setMode(int mode,String msg) {
        this.mode = mode;
        switch (mode){
            case 1:
                refuseArraignLayout.setVisibility(VISIBLE);
                doorManageTop1Hint.setVisibility(VISIBLE);
                openingApplicationBtn.setVisibility(VISIBLE);
                arraignIv.setVisibility(GONE);
                doorManageTop1Hint.setText("您的审核被拒绝，原因："+msg);
                doorManageTop1Hint.setTextColor(mContext.getResources().getColor(R.color.orange));
                // Each call installs a new listener that replaces the previous one. The null check
                // runs at click time, so clicks made before a listener is registered are ignored.
                openingApplicationBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=topViewOnClickListener)topViewOnClickListener.onClickForAgainOpen(v);
                    }
                });
                expireLayout.setVisibility(GONE);
                auditedBannerIv.setVisibility(GONE);
                break;
            // Reuses the refusal block, but hides its button, shows arraignIv, and switches the
            // hint to grey pending-review text.
            case 2:
                refuseArraignLayout.setVisibility(VISIBLE);
                doorManageTop1Hint.setVisibility(VISIBLE);
                openingApplicationBtn.setVisibility(GONE);
                doorManageTop1Hint.setText("已提交申请，房东审核中");
                doorManageTop1Hint.setTextColor(mContext.getResources().getColor(R.color.color_909090));
                arraignIv.setVisibility(VISIBLE);
                expireLayout.setVisibility(GONE);
                auditedBannerIv.setVisibility(GONE);
                break;
            // Modes 3 and 4 show the same expire block and differ only in the hint wording. Both
            // route clicks to onClickForOpen.
            case 3:
                expireLayout.setVisibility(VISIBLE);
                refuseArraignLayout.setVisibility(GONE);
                auditedBannerIv.setVisibility(GONE);
                doorManageTop2Hint.setText("温馨提示：您的门禁通行即将到期，请及时申请开通");
                openingApplicationBtn1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=topViewOnClickListener)topViewOnClickListener.onClickForOpen(v);
                    }
                });

                break;
            case 4:
                expireLayout.setVisibility(VISIBLE);
                refuseArraignLayout.setVisibility(GONE);
                auditedBannerIv.setVisibility(GONE);
                doorManageTop2Hint.setText("温馨提示：您的门禁通行已经到期，请及时申请开通");
                openingApplicationBtn1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=topViewOnClickListener)topViewOnClickListener.onClickForOpen(v);
                    }
                });
                break;
            // Shows only the approved banner and hides both hint blocks. Their text and listeners
            // are left as they were.
            case 5:
                auditedBannerIv.setVisibility(VISIBLE);
                expireLayout.setVisibility(GONE);
                refuseArraignLayout.setVisibility(GONE);
                break;
        }
    }
}
