/*
 * Shows the outcome of the user's identity review. initView relies on presenter already having
 * been set by initPresenter, and asks it for the review status. The reply arrives through
 * userGetIdReviewStatusResult, which either picks an icon and a re-submit button visibility from
 * the returned state, or closes the screen when a success carries no data. Any other code hands
 * the error view a retry hook that repeats the same status request. The content layout and the
 * error view are toggled so that only one of them shows after a successful result.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.community.R;
import com.obdania.community.activity.IView.IRealNameAuthenticationResultActivityView;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.RealNameAuthenticationBean;
import com.obdania.community.presenter.RealNameAuthenticationResultActivityPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.obdania.community.config.AppConfig;

public class RealNameAuthenticationResultActivity
        extends ToolbarBaseActivity<RealNameAuthenticationResultActivityPresenter>
        implements IRealNameAuthenticationResultActivityView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.authentication_image_view)
    ImageView authenticationImageView;
    @BindView(R.id.re_authentication_btn)
    Button reAuthenticationBtn;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.context_layout)
    AutoRelativeLayout contextLayout;
    @BindView(R.id.right_lable)
    TextView rightLable;

    /**
     * Puts no extras on the intent and adds no new-task flag, so the caller's context is expected
     * to be an Activity.
     */
    public static void toRealNameAuthenticationResultActivity(Context context) {
        Intent starter = new Intent(context, RealNameAuthenticationResultActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.real_name_authentication_result_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The toolbar title is set here, before the presenter exists, so it shows even if the
        // status request fails.
        initToolBarAsHome(getString(R.string.real_name_authentication_text),
                toolbar, toolbarTitle);
        presenter = new RealNameAuthenticationResultActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void initView() {
        // The status request is issued each time initView runs, and its answer comes back through
        // userGetIdReviewStatusResult.
        presenter.userGetIdReviewStatus();
        // Shown after a refused review: opens the form to submit again.
        reAuthenticationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameAuthenticationActivity.toRealNameAuthenticationActivity(mActivity);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; any code that touches them before this line sees null.
        ButterKnife.bind(this);
    }

    @Override
    public void userGetIdReviewStatusResult(int code, String msg, final RealNameAuthenticationBean mRealNameAuthenticationBean) {
        // There are three outcomes: success with a bean shows the state, success without a bean
        // closes the screen, and every other code goes to the error view.
        if (code == AppConfig.RESULT_SUCCESS) {
            if (mRealNameAuthenticationBean != null) {
                // State 2 shows the real_name_authenticated_icon drawable and state 1 shows the
                // in-audit drawable, both with the button hidden. Any other value, such as 0 or 3,
                // falls to the last branch, which shows the not-pass drawable and offers
                // re-submission.
                if (mRealNameAuthenticationBean.getState() == 2) {
                    reAuthenticationBtn.setVisibility(View.GONE);
                    authenticationImageView.setImageResource(R.drawable.real_name_authenticated_icon);
                } else if (mRealNameAuthenticationBean.getState() == 1) {
                    authenticationImageView.setImageResource(R.drawable.real_name_authentication_in_audit_icon);
                    reAuthenticationBtn.setVisibility(View.GONE);
                } else {
                    authenticationImageView.setImageResource(R.drawable.real_name_authentication_not_pass_icon);
                    reAuthenticationBtn.setVisibility(View.VISIBLE);
                }
                // The error view is hidden explicitly because a retry may have shown it before
                // this successful result.
                emptyOrErrorView.setVisibility(View.GONE);
                contextLayout.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        } else {
            // msg fills both text slots. result() does nothing, and getDate() re-requests the
            // status, so a retry comes back into this method.
            showEmpty(emptyOrErrorView, contextLayout, code, msg, msg, new EmptyOrErrorViewListener() {
                @Override
                public void result() {

                }

                @Override
                public void getDate() {
                    presenter.userGetIdReviewStatus();
                }
            });
        }
    }
}
