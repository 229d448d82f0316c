/*
 * Posts a password-reset request through xUtils. submitNewPass gathers mode, account, verifyCode
 * and the new password into a map, builds RequestParams for ApiConfig.UserfindPassWord, and posts
 * asynchronously. The raw reply string goes to onSuccess and errors go to onFailure.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.code19.library.CipherUtils;
import com.obdania.community.config.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewPassModeImpl implements INewPassMode {
    /**
     * 找回密码
     * @param mode 找回类型
     * @param account 账号
     * @param verifyCode 验证码
     * @param password 新密码
     * @param callBackListener
     */
    @Override
    public void submitNewPass(String mode, String account, String verifyCode,
                              String password, final CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // mode is optional and is dropped when null or empty; account and verifyCode are put as
        // passed, even when empty.
        if(!TextUtils.isEmpty(mode)){
            objectHashMap.put("mode",mode);
        }
        objectHashMap.put("account", account);
        objectHashMap.put("verifyCode", verifyCode);
        //md5密码
        String pass =   CipherUtils.md5L(CipherUtils.md5L(password));
        // Uses the same double md5L as LoginModeImpl, so the new password is sent in the same form
        // that login later sends.
        objectHashMap.put("password", pass);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.UserfindPassWord, objectHashMap);
        KLog.d("dlh","mode-->"+mode+"--account-->"+account);
        x.http().post(params, new Callback.CommonCallback<String>() {              
            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }              
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);  
            }              
            // Empty, so a cancelled request reaches the listener through neither callback.
            @Override
            public void onCancelled(CancelledException cex) {
            }              
            @Override
            public void onFinished() {
            }
        }); 
    }

}
