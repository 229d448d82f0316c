/*
 * Shows an about screen with a toolbar titled 关于 and rows of UserLableItemView widgets, bound by
 * ButterKnife, for the app version, a customer-service phone number, an email address and a user
 * agreement. initPresenter fills each row's left label and right value and hides the operation
 * row. A single click handler serves the version, phone and agreement rows, starting an update
 * check, dialling the number or opening the PDF viewer. The static toAboutActivity method starts
 * this screen from a given Context.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.AppUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.UserLableItemView;

public class AboutActivity extends ToolbarBaseActivity {

    @BindView(R.id.about_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.version_uliv)
    UserLableItemView versionUliv;
    @BindView(R.id.customer_service)
    UserLableItemView customerService;
    @BindView(R.id.email_uliv)
    UserLableItemView emailUliv;
    @BindView(R.id.operation_uliv)
    UserLableItemView operationUliv;
    @BindView(R.id.user_agreement_uliv)
    UserLableItemView userAgreementUliv;

    @Override
    protected int getLayoutResId() {
        // Supplies the layout resource whose view ids the @BindView fields refer to.
        return R.layout.about_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("关于", toolbar, toolbarTitle);
        versionUliv.getLefttv().setText("版本");
        // Reads the version name of this app's own package at runtime rather than hard-coding it,
        // so the row matches the installed build.
        String versinName = AppUtils.getAppVersionName(mActivity, this.getPackageName());
        versionUliv.getRighttv().setText(versinName);
        versionUliv.setVisibility(View.VISIBLE);
        // Removing the right text's compound drawables, as is also done on the phone and email
        // rows, leaves those rows showing text only.
        versionUliv.getRighttv().setCompoundDrawables(null, null, null, null);

        // display mode constant of UserLableItemView
        customerService.setMode(1011);
        customerService.getLefttv().setText("客服电话：");
        customerService.getRighttv().setText(R.string.custom_service);
        customerService.getRighttv().setCompoundDrawables(null, null, null, null);

        emailUliv.getLefttv().setText("官方邮件");
        emailUliv.getRighttv().setText(R.string.email);
        emailUliv.getRighttv().setCompoundDrawables(null, null, null, null);

        operationUliv.getLefttv().setText("操作说明");
        // The row is hidden and is also missing from the @OnClick list, so it neither shows nor
        // reacts to taps.
        operationUliv.setVisibility(View.GONE);

        userAgreementUliv.getLefttv().setText("用户协议");
    }


    public static void toAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * The body is empty, so this screen does no status-bar work through this hook.
     */
    @Override
    protected void setNotStatusBar() {

    }

    /**
     * The email row is not listed, so tapping it does nothing through this handler.
     */
    @OnClick({R.id.version_uliv, R.id.customer_service, R.id.user_agreement_uliv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.version_uliv:
                CommunityApplication.getInstance().checkUpdate(true);
                break;
            case R.id.customer_service:
                // Passes the same string resource that the row displays, so the shown number and
                // the dialled number stay the same.
                AppRentUtils.callPhone(mActivity, getString(R.string.custom_service));
                break;
            case R.id.user_agreement_uliv:
                PDFWebViewActivity.toPDFWebViewActivity(mActivity, 0);
                break;
        }
    }
}
