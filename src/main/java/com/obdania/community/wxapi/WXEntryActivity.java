package com.obdania.community.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.obdania.community.CommunityApplication;
import com.obdania.community.activity.ToolbarBaseActivity;
import com.obdania.community.activity.WalletWithDrawActivity;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls back into this activity (it must be &lt;package&gt;.wxapi.WXEntryActivity and
 * exported). A granted authorization that the wallet's "bind WeChat" started is passed on as a
 * broadcast with action WalletWithDrawActivity.class.getName() and the auth code in the extra of
 * the same name; the withdraw screen then binds the account with it. The activity shows nothing
 * and finishes once the answer is handled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Must be the app id that WalletWithDrawActivity registers and sends its request with.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        try {
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        KLog.d("WXEntryActivity", "onResp--->type " + baseResp.getType() + " errCode " + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp instanceof SendAuth.Resp) {
            CommunityApplication application = CommunityApplication.getInstance();
            // Only an authorization started by the withdraw screen's bind button is relayed.
            boolean fromBindWx = application.isOnclickBindWx();
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (fromBindWx) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WalletWithDrawActivity.class.getName(), ((SendAuth.Resp) baseResp).code);
                        ToolbarBaseActivity.setRefresh(this, WalletWithDrawActivity.class.getName(), bundle);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    application.setOnclickBindWx(false);
                    Toast.makeText(this, "已取消微信授权", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    application.setOnclickBindWx(false);
                    Toast.makeText(this, "微信授权被拒绝", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    application.setOnclickBindWx(false);
                    Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        finish();
    }
}
