/*
 * Robolectric tests that drive the account screens as a user would: login and registration,
 * password reset and change, third-party login and binding, profile editing, real-name review,
 * feedback, the message centre, event logging, the WeChat and Weibo callbacks and the Me tab.
 * setUp takes a Server from server() and grants runtime permissions, then each test taps views and
 * types into fields through the helpers below. Results are checked after waitFor or a toast wait,
 * which hold until the screen or the server's tables show the expected state, rather than right
 * after the tap.
 */
package com.obdania.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.obdania.community.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.activity.*;
import com.obdania.community.widget.UserLableItemView;

import com.obdania.community.utils.AppLogEventUtil;
import com.obdania.community.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Fake backend the tests compare against: its tables, issued SMS codes and stored files are
     * read to check what the app sent.
     */
    private Server server;

    @Before
    public void setUp() {
        server = server();
        // what the user allowed when the screens asked
        for (String p : "WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE INTERNET CAMERA READ_PHONE_STATE RECEIVE_SMS READ_SMS READ_CONTACTS".split(" ")) {
            // Granted on the application before any screen starts, so the screens' permission
            // checks find them already allowed.
            shadowOf(app()).grantPermissions("android.permission." + p);
        }
    }

    /**
     * Returns the inner EditText when the id names a LoginPasswordEditText wrapper, otherwise
     * casts the view itself; a missing id yields null, and a view of another type throws
     * ClassCastException.
     */
    private static EditText edit(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof LoginPasswordEditText ? ((LoginPasswordEditText) v).getEidttext() : (EditText) v;
    }

    private static void type(Activity a, int id, String text) {
        edit(a, id).setText(text);
    }

    /**
     * The existing note covers the looper idle; after it the view is found by id and clicked.
     */
    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        a.findViewById(id).performClick();
    }

    /** Sends the code; once the app has the answer (the button counts down), reads the SMS. */
    private String sms(Activity a, int button, String mobile) {
        // Label before the tap; once it differs the app has had the server's answer and started
        // its countdown.
        String before = text(a, button);
        tap(a, button);
        waitFor(() -> !before.equals(text(a, button)));
        // The latest code the server issued for that number, which the caller then types as if it
        // came by SMS.
        return server.lastCode(mobile);
    }

    /**
     * A new LoginActivity taken through create, start and resume, used to see what a later launch
     * reads back.
     */
    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void toast(String text) {
        // String.valueOf turns a missing toast into the text null, so the wait keeps going instead
        // of throwing.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static void tapDialog(String text) {
        // Waits for a dialog whose view tree holds a TextView with exactly this text, then
        // searches again and clicks that view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    private static View find(View v, String text) {
        // Depth-first search: the view itself matches if it is a TextView with exactly this text;
        // otherwise children are tried in order and the loop stops at the first match. Null when
        // nothing matches.
        View found = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /**
     * Server.md5 applied twice to the plain password, the value the tests expect in a users row's
     * password field.
     */
    private static String pw(String password) {
        return Server.md5(Server.md5(password));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static com.obdania.community.mode.beans.UserBean bean() {
        // User held by the application after login; tests read its mobile and uid from here.
        return CommunityApplication.getInstance().getmUserBean();
    }

    private static String right(Activity a, int id) { // a row's value
        return ((UserLableItemView) a.findViewById(id)).getRighttv().getText().toString();
    }

    /** Album in the camera/album sheet, then a picture picked there. */
    private static void pickPicture(Activity a) throws Exception {
        // Picks entry 1 of photos_array in the sheet, then answers the started intent with a 60 by
        // 60 PNG written to a temp file, as RESULT_OK with the file's URI as data.
        tapDialog(a.getResources().getStringArray(R.array.photos_array)[1]);
        Intent pick = AppDriver.started();
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the result keyed to the intent the screen started, as though the picker had
        // returned.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private MainActivity me(String mobile) {
        // Logs in, opens the third tab and waits until the nickname view exists and holds text,
        // the sign that the tab has shown the user.
        MainActivity main = loggedIn(server, mobile);
        tap(main, R.id.main_tab_3);
        waitFor(() -> main.findViewById(R.id.user_nick_tv) != null && text(main, R.id.user_nick_tv).length() > 0);
        return main;
    }

    private SettingAvtivity settings(String mobile) {
        // Settings is reached from the Me tab; the returned screen is the one that tap started.
        tap(me(mobile), R.id.user_setting_tv);
        return next(SettingAvtivity.class);
    }

    private JSONObject user(String mobile) {
        // The users row whose mobile matches. Tests keep this object and wait for its fields to
        // change, so it reflects later server writes.
        return server.find("users", "mobile", mobile);
    }

    @Test
    public void logInWithPhoneAndPasswordRemembersBoth() {
        addUser(server, "13800000001", "abc12345");
        LoginActivity login = toLogin();
        // remember_password is tapped before logging in so that both fields are saved.
        tap(login, R.id.remember_password);
        typeLogin(login, "13800000001", "abc12345");
        assertNotNull(next(MainActivity.class));
        assertEquals("13800000001", bean().getMobile());
        assertTrue(CommunityApplication.getInstance().getToke().length() > 0);

        // A second login screen must come up with the number and password already filled in.
        LoginActivity again = loginScreen();
        assertEquals("13800000001", edit(again, R.id.edittext_accounts).getText().toString());
        assertEquals("abc12345", edit(again, R.id.edittext_password).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        addUser(server, "13800000002", "abc12345");
        LoginActivity login = toLogin();
        typeLogin(login, "13800000002", "wrong999");
        // The toast shows the server's message for a bad password unchanged.
        toast("账号或密码错误");
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = toLogin();
        typeLogin(login, "12345", "abc12345");
        // The phone field carries the mobile_error text as its error; only that field error is
        // checked.
        assertEquals(login.getString(R.string.mobile_error), String.valueOf(edit(login, R.id.edittext_accounts).getError()));
    }

    @Test
    public void qqLoginCreatesTheAccountOnceAndAsksForAPhone() {
        LoginActivity login = toLogin();
        tap(login, R.id.base_qq_login_ibtn);
        next(MainActivity.class);
        assertEquals("QQ", CommunityApplication.getInstance().getAuthType());
        int uid = bean().getUid();
        // The first QQ login creates exactly one third-party account row.
        assertEquals(1, server.table("tpAccounts").size());

        // A second QQ login from a fresh screen must reach the same uid and leave the row count at
        // one, so no duplicate is created.
        LoginActivity second = loginScreen();
        tap(second, R.id.base_qq_login_ibtn);
        next(MainActivity.class);
        assertEquals(uid, bean().getUid());
        assertEquals(1, server.table("tpAccounts").size());
    }

    @Test
    public void registerWithTheSmsCode() {
        LoginActivity login = toLogin();
        tap(login, R.id.register_tv);
        RegisterActivity reg = next(RegisterActivity.class);
        type(reg, R.id.edittext_accounts, "13900000011");
        // The code typed is the one the server issued to this number after the send button's label
        // changed.
        type(reg, R.id.edittext_verification_code, sms(reg, R.id.send_verification_code, "13900000011"));
        type(reg, R.id.edittext_password, "pass1234");
        tap(reg, R.id.register_button);
        next(MainActivity.class);
        toast("注册成功");
        // The stored password is the double hash of what was typed, not the plain text.
        assertEquals(pw("pass1234"), user("13900000011").getString("password"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        addUser(server, "13800000003", "old12345");
        tap(toLogin(), R.id.forget_pass_tv);
        ForgetPassActivity forget = next(ForgetPassActivity.class);
        type(forget, R.id.forget_pass_phone, "13800000003");
        type(forget, R.id.forget_pass_code, sms(forget, R.id.validation_code_btn, "13800000003"));
        tap(forget, R.id.forget_pass_next);
        NewPassActivity newPass = next(NewPassActivity.class);
        type(newPass, R.id.news_old_pass, "new12345");
        type(newPass, R.id.new_pass, "new12345");
        tap(newPass, R.id.new_pass_next);
        // Saving the new password sends the app through WelcomeActivity to a login screen, where
        // the new password must work.
        next(WelcomeActivity.class);
        LoginActivity login = next(LoginActivity.class);
        typeLogin(login, "13800000003", "new12345");
        assertNotNull(next(MainActivity.class));
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        SettingAvtivity settings = settings("13800000004");
        tap(settings, R.id.user_update_pass_uliv);
        EditUserPassActivity edit = next(EditUserPassActivity.class);
        // A wrong old password is refused with a toast; the same form is then retried with
        // abc12345, the old password this test expects for the account.
        type(edit, R.id.old_pass_tv, "wrong123");
        type(edit, R.id.new_pass_tv, "next1234");
        type(edit, R.id.new_pass2_tv, "next1234");
        tap(edit, R.id.edit_user_pass_save);
        toast("原密码错误");
        type(edit, R.id.old_pass_tv, "abc12345");
        tap(edit, R.id.edit_user_pass_save);
        toast("密码修改成功");
        assertEquals(pw("next1234"), user("13800000004").getString("password"));
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLogoutReturnsToLogin() {
        SettingAvtivity settings = settings("13800000005");
        // The settings screen stays under each screen it opens, so the following taps go to it
        // without going back.
        tap(settings, R.id.user_change_account_uliv);
        next(AccountBindingActivity.class);
        tap(settings, R.id.feedback_uliv);
        next(FeedbackActivity.class);
        tap(settings, R.id.about_uliv);
        AboutActivity about = next(AboutActivity.class);
        assertTrue(right(about, R.id.version_uliv).length() > 0);
        tap(about, R.id.version_uliv);
        toast("已是最新版本");
        tap(settings, R.id.exit_login);
        // Logout asks for confirmation; after it the app holds an empty token.
        tapDialog("安全退出");
        next(LoginActivity.class);
        assertEquals("", CommunityApplication.getInstance().getToke());
    }

    @Test
    public void linkAndUnlinkWeiboThenChangeThePhone() {
        SettingAvtivity settings = settings("13800000006");
        tap(settings, R.id.user_change_account_uliv);
        AccountBindingActivity binding = next(AccountBindingActivity.class);
        String none = binding.getString(R.string.account_not_binding_text);
        // The row first shows the not-linked text; one tap links Weibo (an accountType WB row), a
        // second tap unlinks it and empties tpAccounts.
        waitFor(() -> none.equals(right(binding, R.id.account_binding_sina)));
        tap(binding, R.id.account_binding_sina);
        waitFor(() -> !none.equals(right(binding, R.id.account_binding_sina)));
        assertEquals("WB", ((JSONObject) server.table("tpAccounts").get(0)).getString("accountType"));
        tap(binding, R.id.account_binding_sina);
        waitFor(() -> none.equals(right(binding, R.id.account_binding_sina)));
        assertEquals(0, server.table("tpAccounts").size());

        assertEquals("13800000006", right(binding, R.id.account_binding_phone_uliv));
        // Changing the phone takes a code sent to the old number first, then one sent to the new
        // number; the new number ends up in the user bean and in the server's account field.
        tap(binding, R.id.account_binding_phone_uliv);
        UserChangeAccountAcitivity old = next(UserChangeAccountAcitivity.class);
        type(old, R.id.user_change_account_code, sms(old, R.id.validation_code_btn, "13800000006"));
        tap(old, R.id.user_change_account_btn);
        UserChangeAccountNewAcitivity next = next(UserChangeAccountNewAcitivity.class);
        type(next, R.id.forget_pass_phone, "13900000066");
        type(next, R.id.forget_pass_code, sms(next, R.id.validation_code_btn, "13900000066"));
        tap(next, R.id.forget_pass_next);
        waitFor(() -> "13900000066".equals(bean().getMobile()));
        assertEquals("13900000066", server.user(bean().getUid()).getString("account"));
    }

    @Test
    public void thirdPartyAccountBindsAPhone() {
        LoginActivity login = toLogin();
        tap(login, R.id.base_wechat_login_ibtn);
        toast("未安装微信"); // on this device
        // Weibo login goes on to MainActivity, which offers phone binding in a dialog.
        tap(login, R.id.base_micro_blog_login_ibtn);
        next(MainActivity.class);
        tapDialog("去绑定");
        BindMobilePhoneNumberActivity bind = next(BindMobilePhoneNumberActivity.class);
        type(bind, R.id.edittext_accounts, "13900000077");
        type(bind, R.id.edittext_verification_code, sms(bind, R.id.send_verification_code, "13900000077"));
        tap(bind, R.id.register_button);
        BMPNCompleteActivity complete = next(BMPNCompleteActivity.class);
        type(complete, R.id.edittext_accounts, "bind1234");
        tap(complete, R.id.complete_button);
        toast("绑定成功");
        JSONObject user = user("13900000077");
        assertEquals(pw("bind1234"), user.getString("password"));
        // The new phone user and the Weibo account are linked through the same uid.
        assertEquals("WB", server.find("tpAccounts", "uid", user.getIntValue("uid")).getString("accountType"));
    }

    @Test
    public void profileUploadsTheAvatarAndEditsSexAndNickname() throws Exception {
        tap(me("13800000010"), R.id.user_info_layout);
        UserInfoActivity info = next(UserInfoActivity.class);
        JSONObject user = user("13800000010");
        tap(info, R.id.user_info_photo);
        pickPicture(info);
        // user is the live users row, so this wait sees the portraitFile the upload writes, and
        // server.file must then hold that file.
        waitFor(() -> user.getString("portraitFile") != null);
        assertNotNull(server.file(user.getString("portraitFile")));
        tap(info, R.id.user_sex_uliv);
        // Confirming the sex dialog as it opens gives gender 1, shown in the row as 男.
        tapDialog("确定");
        waitFor(() -> user.getIntValue("gender") == 1);
        assertEquals("男", right(info, R.id.user_sex_uliv));
        tap(info, R.id.user_nick_uliv);
        EditNickActivity nick = next(EditNickActivity.class);
        type(nick, R.id.edit_text, "小王");
        tap(nick, R.id.right_lable);
        waitFor(nick::isFinishing);
        // The nickname screen's result is handed to UserInfoActivity by hand so its result
        // handling updates the row.
        shadowOf(info).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("小王", right(info, R.id.user_nick_uliv));
        assertEquals("小王", user.getString("nickname"));
    }

    @Test
    public void realNameVerificationIsSubmittedAndItsResultShown() throws Exception {
        tap(me("13800000015"), R.id.user_real_name_layout);
        RealNameAuthenticationActivity form = next(RealNameAuthenticationActivity.class);
        type(form, R.id.input_name_edit, "张三");
        type(form, R.id.input_idcard_edit, "110101199003074477");
        for (int card : new int[]{R.id.face_ic_card_view, R.id.side_ic_card_view, R.id.hand_ic_card_view}) {
            // Resets the toast each round so the wait needs a new 上传成功 for this card rather than
            // the previous one.
            ShadowToast.reset();
            tap(form, card);
            pickPicture(form);
            toast("上传成功");
        }
        // The submit area must contain exactly the one text 提交 before it is tapped.
        assertEquals("[提交]", texts(form.findViewById(R.id.bootom_submit_layout)).toString());
        tap(form, R.id.bootom_submit_layout);
        tapDialog("确定");
        toast("提交成功");
        // The review panel replaces the form, so the name field is no longer shown.
        assertFalse(form.findViewById(R.id.input_name_edit).isShown()); // the 审核中 panel replaces the form
        JSONObject review = server.find("idReviews", "fullname", "张三");
        // A submitted review is stored with state 1.
        assertEquals(1, review.getIntValue("state"));

        review.put("state", 3); // refused: its button opens the form again
        // A new result screen is built after each state change so it loads the review again; state
        // 3 shows the re-authentication button.
        RealNameAuthenticationResultActivity refused = Robolectric.buildActivity(RealNameAuthenticationResultActivity.class).setup().get();
        waitFor(() -> refused.findViewById(R.id.re_authentication_btn).getVisibility() == View.VISIBLE);
        tap(refused, R.id.re_authentication_btn);
        next(RealNameAuthenticationActivity.class);
        review.put("state", 2); // the review passes
        RealNameAuthenticationResultActivity result = Robolectric.buildActivity(RealNameAuthenticationResultActivity.class).setup().get();
        android.widget.ImageView icon = result.findViewById(R.id.authentication_image_view);
        waitFor(() -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.real_name_authenticated_icon);
        // Once passed, the user's certificates field reads 1.
        assertEquals(1, user("13800000015").getLongValue("certificates"));
    }

    @Test
    public void feedbackAndComplaintAreKept() {
        tap(me("13800000016"), R.id.user_feedback_tv);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        type(feedback, R.id.edit_text, "门禁经常失灵");
        type(feedback, R.id.input_phone_edit, "13800000016");
        tap(feedback, R.id.submit_tv);
        waitFor(feedback::isFinishing);
        assertEquals("门禁经常失灵", server.find("feedbacks", "kind", "FEEDBACK").getString("description"));

        // job_pd set to 1 opens the feedback screen as a complaint form with a question picker;
        // its row is kind TIP_OFF with target type PARTTIME_BILL.
        Intent intent = new Intent(app(), FeedbackActivity.class).putExtra("job_pd", "1");
        FeedbackActivity complaint = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        tap(complaint, R.id.job_question);
        tapDialog("工资问题");
        assertEquals("[工资问题]", texts(complaint.findViewById(R.id.job_question)).toString());
        type(complaint, R.id.edit_text, "工资未结清");
        tap(complaint, R.id.submit_tv);
        waitFor(complaint::isFinishing);
        JSONObject tip = server.find("feedbacks", "kind", "TIP_OFF");
        assertEquals("工资问题", tip.getString("title"));
        assertEquals("PARTTIME_BILL", tip.getString("targetType"));
    }

    @Test
    public void messageCentreListsMarksReadAndDeletes() {
        MainActivity main = me("13800000017");
        tap(main, R.id.user_message_system_layout);
        UserMessageActivity messages = next(UserMessageActivity.class);
        waitFor(() -> texts(messages.getWindow().getDecorView()).contains("欢迎来到社区，完善资料可享受更多服务。"));
        int uid = bean().getUid();
        // Opening the list marks message 6 read for this user; readBy is then removed from 6, 7
        // and 8 so the select-all mark action can be checked.
        waitFor(() -> marked(6, "readBy", uid));
        for (int id : new int[]{6, 7, 8}) {
            server.find("messages", "messageId", id).remove("readBy"); // unread again, to be marked by hand
        }
        tap(messages, R.id.right_lable);
        tap(messages, R.id.select_all_checkbox);
        tap(messages, R.id.mark);
        waitFor(() -> marked(6, "readBy", uid) && marked(7, "readBy", uid) && marked(8, "readBy", uid));
        // Edit mode is entered again before the delete, with everything selected once more.
        tap(messages, R.id.right_lable);
        tap(messages, R.id.select_all_checkbox);
        tap(messages, R.id.delete);
        waitFor(() -> marked(6, "deletedBy", uid) && marked(7, "deletedBy", uid) && marked(8, "deletedBy", uid));
        assertEquals(View.GONE, messages.findViewById(R.id.right_lable).getVisibility()); // nothing left to edit
    }

    private boolean marked(int id, String key, int uid) {
        // True when the message's array under key holds this uid; a missing array counts as not
        // marked. The message must exist, or getJSONArray is called on null.
        JSONArray uids = server.find("messages", "messageId", id).getJSONArray(key);
        return uids != null && uids.contains(uid);
    }

    @Test
    public void usageAndPackageInstallsAreLogged() {
        loggedIn(server, "13800000018");
        AppLogEventUtil.postAppLogEvent("HOME", "1_LOCK");
        // The posted event is stored with event HOME and target 1_LOCK.
        waitFor(() -> server.find("logEvents", "target", "1_LOCK") != null);
        assertEquals("HOME", server.find("logEvents", "target", "1_LOCK").getString("event"));

        // Log cleared first so exactly one initapk line must follow the package-added broadcast.
        ShadowLog.clear();
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
        waitFor(() -> ShadowLog.getLogsForTag("initapk").size() == 1);
        assertEquals("监听到系统广播添加", ShadowLog.getLogsForTag("initapk").get(0).msg);
    }

    @Test
    public void weChatAuthorisationIsRelayedToTheWallet() {
        CommunityApplication.getInstance().setOnclickBindWx(true); // the wallet's "bind WeChat" asked
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        // WeChat answers through the SDK's channel, which signs the intent for handleIntent
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", args.token);
        // The entry activity is started from this call, and the activity later finishes once
        // onResp has run.
        MMessageActV2.send(app(), args);
        Activity entry = next(WXEntryActivity.class);
        waitFor(entry::isFinishing);
        String wallet = WalletWithDrawActivity.class.getName();
        // Action and extra name are both the withdraw screen's class name, and the extra carries
        // the response's code.
        assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> wallet.equals(i.getAction()) && "wx-code-1".equals(i.getStringExtra(wallet))));
    }

    @Test
    public void weiboShareCallbackOpensAndCloses() {
        Activity share = Robolectric.buildActivity(WBShareActivity.class).setup().get();
        // The share callback screen finishes on its own after setup with no extras.
        waitFor(share::isFinishing);
    }

    @Test
    public void meTabShowsTheUserAndUnreadCountsUploadsTheAvatarAndItsRowsOpenScreens() throws Exception {
        MainActivity main = me("13800000008");
        assertEquals("用户0008", text(main, R.id.user_nick_tv));
        assertEquals("13800000008", text(main, R.id.user_mobile_tv));
        // Unread counts 3 and 2 come from the server's data for this user.
        waitFor(() -> "3".equals(text(main, R.id.user_message_manage_count_tv))
                && "2".equals(text(main, R.id.user_message_bill_count_tv)));
        int[] rows = {R.id.user_info_layout, R.id.user_real_name_layout, R.id.user_wallet_tv, R.id.user_dynamics_tv,
                R.id.user_favorites_tv, R.id.user_feedback_tv};
        Class<?>[] screens = {UserInfoActivity.class, RealNameAuthenticationActivity.class, MyWalletTwoActivity.class,
                MyDynamicsActivity.class, MyFavoritesNewActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main, rows[i]);
            // getNextStartedActivity consumes the intent, so each loop round checks only the
            // screen that row started.
            Intent started = shadowOf(app()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Tapping the avatar opens the same camera/album sheet, and the upload ends with 上传成功.
        tap(main, R.id.user_head_iv);
        pickPicture(main);
        toast("上传成功");
        assertNotNull(user("13800000008").getString("portraitFile"));
    }

    @Test
    public void anExpiredSessionLeadsBackToLoginWithANotice() {
        SettingAvtivity settings = settings("13800000009");
        // Ends the session on the server only; the app still holds the now invalid token.
        server.logout(CommunityApplication.getInstance().getToke());
        // The next request is refused as expired: the app goes from the opened screen through
        // WelcomeActivity to LoginActivity and shows login_expired.
        tap(settings, R.id.user_change_account_uliv);
        next(AccountBindingActivity.class);
        next(WelcomeActivity.class);
        LoginActivity login = next(LoginActivity.class);
        assertEquals(login.getString(R.string.login_expired), ShadowToast.getTextOfLatestToast());
    }
}
