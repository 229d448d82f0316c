/*
 * Implements LoginMode's account operations as xUtils form posts: login, logout, user info, avatar
 * upload, profile update, unread messages, registration and third-party login. Each method builds
 * a HashMap of fields (logout, user info and upload build none), turns it into RequestParams for
 * an ApiConfig endpoint through BaseRequestParams, and posts it asynchronously, so it returns
 * before any reply arrives. Replies reach CallBackListener unchanged: the raw string through
 * onSuccess and the Throwable through onFailure. Passwords are sent only after CipherUtils.md5L
 * has been applied twice. The CommunityApplication push registration id is attached to login,
 * register and thirdPartyLogin whenever it is set.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.code19.library.CipherUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.io.File;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Holds no fields; every call builds its own map and params, so calls share no request state.
 */
public class LoginModeImpl implements LoginMode {

    @Override
    public void login(String account, String password, final CallBackListener listener) {
        HashMap<String, Object> hashMapParams = new HashMap<>();
        // account is put exactly as passed, even when null or empty; only the push id below is
        // optional.
        hashMapParams.put("account", account);
        //md5密码
        String pass = CipherUtils.md5L(CipherUtils.md5L(password));
        // pass is md5L of the md5L result, for example md5L("abc") and then md5L of that output.
        // register, updateUserInfo and NewPassModeImpl use the same two rounds, so every path
        // sends a password in the same hashed form.
        hashMapParams.put("password", pass);
        // terminal is fixed to USER here, in register and in thirdPartyLogin alike.
        hashMapParams.put("terminal", "USER");
        // TextUtils.isEmpty is true for both null and "", so pushId is left out until
        // CommunityApplication.registrationID holds a value.
        if (!TextUtils.isEmpty(CommunityApplication.registrationID)) {
            hashMapParams.put("pushId", CommunityApplication.registrationID);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.UserLogin, hashMapParams);
        // Only onSuccess and onError reach the listener. Cancellation is just logged and
        // onFinished does nothing, so a caller waiting on the listener gets no reply for a
        // cancelled request.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback is not passed on; the listener sees only the Throwable.
                listener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void logout(CallBackListener callBackListener) {

        // Uses the overload without a map, so logout and getUserInfo add no fields of their own to
        // the request.
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.UserLogout);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getUserInfo(CallBackListener callBackListener) {
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.UserInfo);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void uploadHead(String path, String accessName, CallBackListener callBackListener) {
        // No map fields are added here; the file body part is the whole payload this method
        // supplies.
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.uploadUserPhoto);
        params.setMultipart(true);//设置为multipart/form-data
        // The body part is named file and is built from path exactly as passed, with no existence
        // check before posting.
        params.addBodyParameter("file", new File(path), null);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void updateUserInfo(UserBean userBean,
                               CallBackListener callBackListener) {
        // Each field is added only when it is set, so an all-empty UserBean posts no fields at
        // all.
        HashMap<String, Object> hashMapParams = new HashMap<>();
        if (!TextUtils.isEmpty(userBean.getNickname())) {
            hashMapParams.put("nickname", userBean.getNickname());
        }
        // gender counts as set only above 0, so 0 or a negative value is never sent.
        if (userBean.getGender() > 0) {
            hashMapParams.put("gender", userBean.getGender());
        }
        if (!TextUtils.isEmpty(userBean.getBirthday())) {
            hashMapParams.put("birthday", userBean.getBirthday());
        }
        if (!TextUtils.isEmpty(userBean.getIntro())) {
            hashMapParams.put("Intro", userBean.getIntro());
        }
        if (!TextUtils.isEmpty(userBean.getMobileZone())) {
            hashMapParams.put("mobileZone", userBean.getMobileZone());
        }
        if (!TextUtils.isEmpty(userBean.getMobile())) {
            hashMapParams.put("mobile", userBean.getMobile());
        }
        if (!TextUtils.isEmpty(userBean.getAge())) {
            hashMapParams.put("age", userBean.getAge());
        }
        if (!TextUtils.isEmpty(userBean.getPortraitFile())) {
            hashMapParams.put("portraitFile", userBean.getPortraitFile());
        }
        // The new and old passwords get the same double md5L as login, so no plain password enters
        // the map. Empty ones are skipped, so a profile edit without a password change sends
        // neither.
        if (!TextUtils.isEmpty(userBean.getPassword())) {
            hashMapParams.put("password", CipherUtils.md5L(CipherUtils.md5L(userBean.getPassword())));
        }
        if (!TextUtils.isEmpty(userBean.getPassword_old())) {
            hashMapParams.put("password_old", CipherUtils.md5L(CipherUtils.md5L(userBean.getPassword_old())));
        }
        if (!TextUtils.isEmpty(userBean.getVerifyCode())) {
            hashMapParams.put("verifyCode", userBean.getVerifyCode());
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.UpdateUserInfo, hashMapParams);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void getUnreadMessage(int type, int unreads,
                                 CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // category is always sent, taken from AppRentUtils.toMessageType for the given type; the
        // same call is repeated for the log line below.
        objectHashMap.put("category", AppRentUtils.toMessageType(type));
        // An unreads of 0 is left out; any other value, negative included, is sent as a string, so
        // 5 becomes "5".
        if (unreads != 0) {
            objectHashMap.put("unreads", String.valueOf(unreads));
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.MessageList, objectHashMap);
        KLog.d("dlh", "getUnreadMessage--->unreads-->" + unreads + "----category----" + AppRentUtils.toMessageType(type));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess--->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void register(String mobile, String password, String verifyCode,
                         CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // mobile and verifyCode are put as passed, even when null or empty, while pushId stays
        // optional as in login.
        objectHashMap.put("mobile", mobile);
        //md5密码
        objectHashMap.put("password", CipherUtils.md5L(CipherUtils.md5L(password)));
        objectHashMap.put("verifyCode", verifyCode);
        objectHashMap.put("terminal", "USER");
        if (!TextUtils.isEmpty(CommunityApplication.registrationID)) {
            objectHashMap.put("pushId", CommunityApplication.registrationID);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.UserRegister, objectHashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess--->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void thirdPartyLogin(String accountType, String accessToken,
                                String openid, String mobile, String mobileZone, String verifyCode,
                                CallBackListener callBackListener) {
        // tunnel APP and terminal USER are always sent. Each of the six credential fields below is
        // added only when non-empty, so any mix of them, from none to all six, can be posted.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("tunnel", "APP");
        objectHashMap.put("terminal", "USER");
        if (!TextUtils.isEmpty(CommunityApplication.registrationID)) {
            objectHashMap.put("pushId", CommunityApplication.registrationID);
        }
        if (!TextUtils.isEmpty(accountType)) {
            objectHashMap.put("accountType", accountType);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            objectHashMap.put("accessToken", accessToken);
        }
        if (!TextUtils.isEmpty(openid)) {
            objectHashMap.put("openid", openid);
        }
        if (!TextUtils.isEmpty(mobile)) {
            objectHashMap.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(mobileZone)) {
            objectHashMap.put("mobileZone", mobileZone);
        }
        if (!TextUtils.isEmpty(verifyCode)) {
            objectHashMap.put("verifyCode", verifyCode);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.UserTpLogin, objectHashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess--->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

}
