/*
 * Drives the community app's renting screens end to end under Robolectric against the Server
 * obtained per test, and checks both what the screens show and what the server's tables hold
 * afterwards. Each test logs a user in or registers one, walks from the main tabs into a screen
 * with tap, next and waitFor, then acts through dialogs, toasts, popups and activity results. The
 * private helpers wrap main-looper idling, view-tree text search, dialog buttons and result
 * passing so the tests read as user steps. Assertions read records back through contract and
 * server.find, so each one checks what a tap changed on the server, such as contract state,
 * tenants, checkouts, redeems or favourites.
 */
package com.obdania.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obdania.community.AppDriver.next;
import static com.obdania.community.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.*;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.InputIDCardDialogView;
import com.obdania.community.activity.*;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;
import com.obdania.community.widget.ContractSubTitleBarView;
import com.obdania.community.widget.EmptyOrErrorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Renting: my room, tenants, lease history and matching, rental listings. */
@RunWith(RobolectricTestRunner.class)
public class RentTest {
    /**
     * Mobile used by the pending-change, co-tenant, move-out, listing and help tests; pending
     * always opens this user's room.
     */
    private static final String SIGNER = "13800000001";
    private Server server;

    @Before
    public void setUp() {
        // Handed to AppDriver.loggedIn and read by contract and server.find, so every lookup sees
        // the records this test's taps changed.
        server = AppDriver.server();
    }

    /** Answers still on their way belong to this test's app, not the next one's. */
    @After
    public void settle() throws InterruptedException {
        // The pause lets answers still in flight arrive, and the idle runs their main-looper
        // callbacks now rather than inside the next test.
        Thread.sleep(300);
        idle();
    }

    /**
     * Waits until the application holds a contract whose signer has this mobile before opening the
     * room; without it the room could open on no contract or on another user's. Returns only once
     * the contract pane shows the steward text, which means its data has loaded.
     */
    private MyRoomActivity myRoom(String mobile) {
        MainActivity main = AppDriver.loggedIn(server, mobile);
        waitFor(() -> CommunityApplication.getInstance().getContractBean() != null
                && mobile.equals(CommunityApplication.getInstance().getContractBean().getbUser().getMobile()));
        tap(main, R.id.main_tab_2);
        idle();
        tap(main, R.id.my_room);
        MyRoomActivity room = next(MyRoomActivity.class);
        waitFor(() -> shows(room.findViewById(R.id.left_framelayout), "王管家"));
        return room;
    }

    /**
     * Runs every task queued on the paused main looper, so posted clicks, dialogs and callbacks
     * take effect before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advancing the looper 20 ms on each call lets delayed posts run between waitFor polls; the
     * match is a substring test over every text AppDriver.texts collects under the view.
     */
    private static boolean shows(View view, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return AppDriver.texts(view).stream().anyMatch(t -> t.contains(text));
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Idling first lets a dialog opened by a posted click appear; idling after runs the button's
     * handler. With no alert dialog shown this throws a NullPointerException.
     */
    private static void confirm() {
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * String.valueOf turns a missing toast into "null", so polling before any toast never throws;
     * the match must be exact.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void tap(View v, int id) {
        v.findViewById(id).performClick();
    }

    /**
     * Hands the child's result code and result intent to the caller, using the child's own intent
     * as the request it answers, so the caller's onActivityResult runs as if the child had
     * returned.
     */
    private static void returnTo(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * For list-style dialog choices that have no button id: waits until the newest dialog holds a
     * TextView with exactly this text, then clicks it.
     */
    private static void tapInDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /**
     * LoginPasswordEditText wraps an EditText, so its text goes to the inner field; any other id
     * must be an EditText or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        (v instanceof LoginPasswordEditText ? ((LoginPasswordEditText) v).getEidttext() : (EditText) v).setText(text);
    }

    /**
     * Looks up a contract record by contractId; tests both seed fields on it and assert on it.
     */
    private JSONObject contract(int id) {
        return server.find("contracts", "contractId", id);
    }

    /**
     * Builds the row from the adapter and clicks it with the position as both position and id,
     * reaching the OnItemClickListener without a layout pass.
     */
    private static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private ContractActivity pendingChange() {
        return pending("发起了修改");
    }

    /**
     * Opens the signer's middle tab, waits for the first row to carry the given label, opens it
     * and waits until the changed rent 3300.00 shows; seeding cause RENEW turns the label into the
     * renewal one.
     */
    private ContractActivity pending(String listedAs) {
        MyRoomActivity room = myRoom(SIGNER);
        tap(room, R.id.middle_radiobtn);
        View tab = room.findViewById(R.id.middle_framelayout);
        waitFor(() -> shows(tab, listedAs));
        clickRow((ListView) tab.findViewById(R.id.list_view), 0);
        ContractActivity change = next(ContractActivity.class);
        waitFor(() -> shows(change, "3300.00"));
        return change;
    }

    @Test
    public void agreeingToAChangeMakesItTheContract() {
        contract(2).put("recordWater", 120.0); // a reading the old contract lacks
        ContractActivity change = pendingChange();
        assertTrue(shows(change, "修改详情"));
        View rent = change.findViewById(R.id.rent_money_layout); // changed: a tap shows the last rent
        assertEquals("[租金：, 3300.00]", AppDriver.texts(rent).toString());
        rent.performClick();
        // Changed rows show the new value and a tap shows the old one: 3300.00 on screen, 3200.00
        // in the dialog.
        assertEquals("租金：3200.00", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The reading seeded only on contract 2 also counts as a change, and the old contract's
        // missing value shows as not filled.
        change.findViewById(R.id.base_water_reading_layout).performClick();
        assertEquals("水表读数：未填写", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // Agreeing sets contract 2 to state 2 and contract 1 to state 3; the agree button then
        // hides.
        tap(change, R.id.bottom_bar_left);
        waitFor(() -> contract(2).getIntValue("state") == 2);
        assertEquals(3, contract(1).getIntValue("state"));
        waitFor(() -> change.findViewById(R.id.bottom_bar_left).getVisibility() == View.GONE);
    }

    @Test
    public void aRenewalOffersMovingOutOrIsAgreedTo() {
        contract(2).put("cause", "RENEW");
        ContractActivity renewal = pending("发起了续租");
        // On a renewal the left button leads to moving out: a new room screen opens with its right
        // tab checked, while agreeing still works from the renewal screen.
        tap(renewal, R.id.left_btn);
        MyRoomActivity moveOut = next(MyRoomActivity.class);
        assertTrue(((RadioButton) moveOut.findViewById(R.id.right_radiobtn)).isChecked());
        tap(renewal, R.id.bottom_bar_left);
        waitFor(() -> contract(2).getIntValue("state") == 2);
        assertEquals(3, contract(1).getIntValue("state"));
    }

    @Test
    public void refusingAChangeKeepsTheContract() {
        ContractActivity change = pendingChange();
        // Refusing sets the change to state 5 and leaves contract 1 at state 2.
        tap(change, R.id.left_btn);
        waitFor(() -> contract(2).getIntValue("state") == 5);
        assertEquals(2, contract(1).getIntValue("state"));
    }

    @Test
    public void myRoomShowsTheContractAndItsLeaseTerms() throws Exception {
        MyRoomActivity room = myRoom(SIGNER);
        View contract = room.findViewById(R.id.left_framelayout);
        assertTrue(shows(contract, "桃源居3栋1单元") && shows(contract, "3200.00") && shows(contract, "2026-01-01"));
        assertFalse(contract.findViewById(R.id.bottom_bar_left).isShown()); // nothing to agree to
        assertTrue(shows(contract, "展开更多"));
        // The fee rows appear only after the expand arrow is tapped.
        tap(contract, R.id.base_expand_arrow_tv);
        assertTrue(shows(contract, "水费单价：") && shows(contract, "物业费："));
        AgreementView agreement = contract.findViewById(R.id.agreementView);
        // The agreement link opens the lease terms page from the server; the URL is fetched over
        // HTTP to check its body as well as the load.
        agreement.getTvClick().performClick();
        PDFWebViewActivity pdf = next(PDFWebViewActivity.class);
        assertTrue(shows(pdf, "租赁信息附件"));
        String url = shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.url + "/docs/lease/terms.html", url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("租约信息附件"));
    }

    /**
     * The resident list is reached through the right label of the tenant title bar in the contract
     * pane.
     */
    private ResidentActivity residents(MyRoomActivity room) {
        View contract = room.findViewById(R.id.left_framelayout);
        ((ContractSubTitleBarView) contract.findViewById(R.id.tenant_csub_title_bar)).getRightLable().performClick();
        return next(ResidentActivity.class);
    }

    /**
     * Builds a fresh row each time so it reflects the adapter's current data, joined with spaces
     * so one match can span fields.
     */
    private static String row(ListView list, int position) {
        return String.join(" ", AppDriver.texts(list.getAdapter().getView(position, null, list)));
    }

    @Test
    public void signerCompletesHisIdMakesAJoinCodeAndSeesTheLeaseHistory() {
        // This user signs contract 4, whose first resident row still lacks an ID number.
        MyRoomActivity room = myRoom("13800000002");
        ListView list = residents(room).findViewById(R.id.other_tenant_lv);
        list.getAdapter().getView(0, null, list).findViewById(R.id.perfect_btn).performClick();
        idle();
        ((InputIDCardDialogView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getInputIdCardEdit().setText("11010519491231002X");
        confirm();
        toast("提交成功");
        assertEquals("11010519491231002X", contract(4).getJSONObject("bUser").getString("idNumber"));
        // The row masks the stored 18-character number, keeping the first six and last four: 6 + 8
        // stars + 4 = 18.
        assertTrue(row(list, 0).contains("110105********002X"));
        // The second row holds the join-code button; confirming creates a joinCodes record for
        // contract 4, and the row then shows its redeemCode.
        View joinCode = list.getAdapter().getView(1, null, list);
        tap(joinCode, R.id.btn_apply);
        confirm();
        waitFor(() -> server.find("joinCodes", "contractId", 4) != null);
        String code = server.find("joinCodes", "contractId", 4).getString("redeemCode");
        waitFor(() -> shows(joinCode, code));
        // The history screen shows the earlier term and its rent.
        tap(room.findViewById(R.id.left_framelayout), R.id.push_to_rent_tv);
        HistoricalLeaseActivity history = next(HistoricalLeaseActivity.class);
        waitFor(() -> shows(history, "2025-03-01至2026-02-28"));
        assertTrue(shows(history, "2500.00"));
    }

    @Test
    public void signerAddsCoTenantsWithAMobileAndDeletesThem() {
        ResidentActivity residents = residents(myRoom(SIGNER));
        ListView list = residents.findViewById(R.id.other_tenant_lv);
        tap(residents, R.id.right_lable);
        AddHouseRentTenantInfoActivity add = next(AddHouseRentTenantInfoActivity.class);
        type(add, R.id.tenantname_edit, "王小明");
        // Saving with no mobile shows mobile_error and stores nothing, so the tenants array keeps
        // its single entry.
        tap(add, R.id.bootom_children_layout);
        assertEquals(add.getString(R.string.mobile_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, contract(1).getJSONArray("tenants").size());
        type(add, R.id.tenant_phone_edit, "13800000012");
        type(add, R.id.tenant_idcard_number_edit, "11010519491231002X");
        // Confirming the relationship dialog accepts its preselected choice.
        tap(add, R.id.relationship_tv);
        confirm();
        tap(add, R.id.bootom_children_layout);
        // After a save the screen finishes and the new tenant is appended at index 1 of tenants.
        waitFor(add::isFinishing);
        JSONObject added = contract(1).getJSONArray("tenants").getJSONObject(1);
        assertEquals("王小明 11010519491231002X", added.getString("fullname") + " " + added.getString("idNumber"));
        // The list keeps one row ahead of the tenants array, so the existing co-tenant is row 1
        // and the new one row 2.
        returnTo(residents, add);
        assertTrue(row(list, 2).contains("王小明"));
        assertTrue(row(list, 1).contains("李小红"));
        // Deleting row 1 brings tenants back to one entry and moves the new tenant up to row 1.
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete_ibtn).performClick();
        confirm();
        waitFor(() -> contract(1).getJSONArray("tenants").size() == 1);
        waitFor(() -> row(list, 1).contains("王小明"));
    }

    @Test
    public void moveOutIsAppliedForWithADepositSlipAndCancelled() throws Exception {
        MyRoomActivity room = myRoom(SIGNER);
        tap(room, R.id.right_radiobtn);
        View tab = room.findViewById(R.id.right_framelayout);
        View form = tab.findViewById(R.id.content_rlayout);
        // The right tab shows either the form or a lease-not-expired notice whose button opens the
        // form; both cases are handled.
        waitFor(() -> form.isShown() || shows(tab, "您的租约还未到期"));
        if (!form.isShown()) {
            ((EmptyOrErrorView) tab.findViewById(R.id.empty_view)).getButton().performClick();
        }
        tap(tab, R.id.away_from_the_date);
        // Date and reason are taken as the dialogs preselect them, which is why the reason is
        // checked against entry 0 of exit_room_cause_array.
        confirm();
        tap(tab, R.id.check_out_reason);
        confirm();
        tap(tab, R.id.upload_deposit);
        pickPicture(room);
        toast("上传成功");
        tap(tab, R.id.right_btn);
        confirm();
        toast("成功发送给房东");
        JSONObject checkout = server.find("checkouts", "contractId", 1);
        String reason = room.getResources().getStringArray(R.array.exit_room_cause_array)[0];
        // Sending creates a checkout in state 1 with that reason and a stored, non-empty deposit
        // file; pressing the same button again cancels it.
        assertEquals("1 " + reason, checkout.getIntValue("state") + " " + checkout.getString("reason"));
        assertTrue(server.file(checkout.getString("depositFile")).length > 0);
        tap(tab, R.id.right_btn);
        confirm();
        toast("撤销成功");
        assertEquals(0, checkout.getIntValue("state"));
    }

    /**
     * Picks entry 1 of photos_array, takes the intent the app started, writes a 60x60 PNG to a
     * temp file and returns it as the picked data URI.
     */
    private static void pickPicture(Activity a) throws Exception {
        tapInDialog(a.getResources().getStringArray(R.array.photos_array)[1]);
        Intent pick = AppDriver.started();
        File file = File.createTempFile("slip", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the string; null when none
     * matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Registers through the login screen using the verification code the server recorded for the
     * mobile; a new user lands on MainActivity and is then sent to the matching-code screen, which
     * is returned.
     */
    private InputMatchingCodeAcitivity registered(String mobile) {
        LoginActivity login = AppDriver.toLogin();
        tap(login, R.id.register_tv);
        RegisterActivity reg = next(RegisterActivity.class);
        type(reg, R.id.edittext_accounts, mobile);
        idle();
        tap(reg, R.id.send_verification_code);
        waitFor(() -> server.lastCode(mobile) != null);
        type(reg, R.id.edittext_verification_code, server.lastCode(mobile));
        type(reg, R.id.edittext_password, "pass1234");
        idle();
        tap(reg, R.id.register_button);
        next(MainActivity.class);
        return next(InputMatchingCodeAcitivity.class);
    }

    @Test
    public void newUserMatchesALeaseWithTheMatchingCode() {
        InputMatchingCodeAcitivity code = registered("13900000031");
        // The matching code leads to a preview of contract 5's unit.
        type(code, R.id.input_matching_edit, "608512");
        tap(code, R.id.next_save_layout);
        InputCodeToContractActivity lease = next(InputCodeToContractActivity.class);
        assertTrue(shows(lease, "桃源居5栋2单元301"));
        type(lease, R.id.input_name_edit, "赵六");
        type(lease, R.id.input_idcard_edit, "11010519491231002X");
        tap(lease, R.id.next_save_layout);
        confirm();
        // Confirming makes the new user contract 5's signer, sets redeem 1 to state 2 and switches
        // the app's current contract to that lease's case serial.
        waitFor(lease::isFinishing);
        JSONObject signer = contract(5).getJSONObject("bUser");
        assertEquals("赵六", signer.getString("fullname"));
        assertEquals("13900000031", signer.getString("mobile"));
        assertEquals(2, server.find("redeems", "redeemId", 1).getIntValue("state"));
        assertEquals("HT20260005", CommunityApplication.getInstance().getContractBean().getCaseSerial());
        // Returning the result to the code screen makes it finish as well.
        returnTo(code, lease);
        assertTrue(code.isFinishing());
    }

    /**
     * Inserts a type-219 message for the user that points at contract 6 and redeem 2, then opens
     * it from the message list.
     */
    private RedeemMatchLeaseActivity invitation(String mobile) {
        MainActivity main = AppDriver.loggedIn(server, mobile);
        int uid = server.find("users", "mobile", mobile).getIntValue("uid");
        server.table("messages").add(JSONObject.parseObject("{messageId:219,category:'MAN',type:'219',title:'租约邀请',"
                + "content:'房东邀请您匹配租约',sendTime:" + Server.now() + ",uid:" + uid + ",ext:{contract:{contractId:6,redeem:{redeemId:2}}}}"));
        tap(main, R.id.main_tab_3);
        idle();
        tap(main, R.id.user_message_manage_layout);
        UserMessageActivity messages = next(UserMessageActivity.class);
        waitFor(() -> shows(messages, "房东邀请您匹配租约"));
        View row = find(messages.getWindow().getDecorView(), "房东邀请您匹配租约");
        // The match is the content TextView, so parents are climbed until one contains
        // parent_layout, the row's clickable area.
        while (row.findViewById(R.id.parent_layout) == null) {
            row = (View) row.getParent();
        }
        tap(row, R.id.parent_layout);
        // Advances the looper 100 ms per poll until the app has queued an activity start.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        RedeemMatchLeaseActivity match = next(RedeemMatchLeaseActivity.class);
        waitFor(() -> shows(match, "1900"));
        return match;
    }

    @Test
    public void anInvitationIsAcceptedWithTheTenantTerms() {
        RedeemMatchLeaseActivity match = invitation("13800000009");
        type(match, R.id.input_name_edit, "钱七");
        type(match, R.id.input_idcard_edit, "11010519491231002X");
        tap(match, R.id.bootom_next_btn);
        HouseholdInformationActivity terms = next(HouseholdInformationActivity.class);
        assertEquals(server.url + "/docs/tenant/terms.html",
                shadowOf((WebView) terms.findViewById(R.id.scroll_webView)).getLastLoadedUrl());
        ((AgreementView) terms.findViewById(R.id.agreementView)).getCheckbox().setChecked(true);
        tap(terms, R.id.bootom_tv);
        confirm();
        toast("匹配成功");
        next(MyRoomActivity.class);
        // Accepting makes the user contract 6's signer and sets redeem 2 to state 2.
        assertEquals("钱七", contract(6).getJSONObject("bUser").getString("fullname"));
        assertEquals(2, server.find("redeems", "redeemId", 2).getIntValue("state"));
    }

    @Test
    public void anInvitationIsRefusedWithAReason() {
        RedeemMatchLeaseActivity match = invitation("13800000009");
        tap(match, R.id.bootom_refuse_btn);
        // Refusing stores the chosen reason's text and sets redeem 2 to state 3.
        String reason = match.getResources().getStringArray(R.array.refuse_lease_array)[1];
        tapInDialog(reason);
        waitFor(match::isFinishing);
        assertEquals(3, server.find("redeems", "redeemId", 2).getIntValue("state"));
        assertEquals(reason, server.find("redeems", "redeemId", 2).getString("refuseCause"));
    }

    @Test
    public void theCurrentLeaseIsChosenAmongTheUsersLeases() {
        // This user has two leases, so the selector lists both.
        MainActivity main = AppDriver.loggedIn(server, "13800000002");
        waitFor(() -> CommunityApplication.getInstance().getContractBean() != null);
        tap(main, R.id.main_tab_2);
        idle();
        tap(main, R.id.family_rl);
        CommunityInfoActivity info = next(CommunityInfoActivity.class);
        tap(info, R.id.contract_layout);
        SelectContractActivity select = next(SelectContractActivity.class);
        RecyclerView list = select.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        waitFor(() -> shows(list, "8栋3单元405"));
        // The second lease is an earlier one marked as moved out; tapping it makes it the app's
        // current contract.
        assertTrue(shows(list, "已退租"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("HT20240007", CommunityApplication.getInstance().getContractBean().getCaseSerial());
        // The right label leads to adding a lease by matching code.
        tap(select, R.id.right_lable);
        next(InputMatchingCodeAcitivity.class);
    }

    @Test
    public void aUserWithoutALeaseReadsSo() {
        MainActivity main = AppDriver.loggedIn(server, "13800000050");
        tap(main, R.id.main_tab_2);
        idle();
        tap(main, R.id.family_rl);
        tap(next(CommunityInfoActivity.class), R.id.contract_layout);
        SelectContractActivity select = next(SelectContractActivity.class);
        // A user with no lease gets the not-yet-verified message instead of a list.
        waitFor(() -> shows(select, "你还未认证过租约"));
    }

    private static List<String> listings(ListView list) {
        List<String> titles = new ArrayList<>();
        // Skips header and footer positions so only listing rows are counted and titled.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((SeeRentionBaseHouseBean) list.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    /**
     * Sort and filter choices appear in the latest PopupWindow, in its sort_lv list.
     */
    private static ListView popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sort_lv);
    }

    private ListView listings(String mobile) {
        AppDriver.loggedIn(server, mobile).findViewById(R.id.find_room_helper_layout).performClick();
        ListView list = next(SeeRentingHouseActivity.class).findViewById(R.id.swipe_target);
        // Returns once all four listings have loaded.
        waitFor(() -> list.getAdapter() != null && listings(list).size() == 4);
        return list;
    }

    @Test
    public void listingsAreFilteredSortedSearchedAndFavourited() {
        ListView list = listings(SIGNER);
        assertFalse(shows(list, "km")); // no location fix: no distance from 0,0
        Activity search = (Activity) list.getContext();
        tap(search, R.id.rent_bar_layout);
        // Rent option 1 narrows to one listing; option 0 restores all four, and sort option 3 puts
        // the shop first.
        clickRow(popup(), 1);
        waitFor(() -> listings(list).equals(List.of("桃源居 单房 近地铁")));
        tap(search, R.id.rent_bar_layout);
        clickRow(popup(), 0);
        tap(search, R.id.see_bar_sort_layout);
        clickRow(popup(), 3);
        waitFor(() -> listings(list).size() == 4 && listings(list).get(0).equals("桃源居 临街商铺"));
        tap(search, R.id.see_renting_house_edit);
        SeeRentingHouseKeywordActivity keyword = next(SeeRentingHouseKeywordActivity.class);
        EditText input = keyword.findViewById(R.id.input_room_number);
        input.setText("商铺");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword screen's result reaches the list through returnTo and leaves only the shop.
        returnTo(search, keyword);
        waitFor(() -> listings(list).equals(List.of("桃源居 临街商铺")));
        // The first data row sits after the header views.
        clickRow(list, list.getHeaderViewsCount());
        SeeRentingHouseDetailsActivity detail = next(SeeRentingHouseDetailsActivity.class);
        waitFor(() -> shows(detail, "5200"));
        tap(detail, R.id.right_lable);
        idle();
        // Menu item 2 favourites the listing, stored under HOUSE_LEASE with targetId 4.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        toast("收藏成功");
        assertEquals(4, server.find("favorites", "targetType", "HOUSE_LEASE").getIntValue("targetId"));
        // With the call permission granted, tapping call shows a confirm dialog, and its positive
        // button starts a dial intent with the landlord's number.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(detail, R.id.call_landlord);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("tel:13900000000", AppDriver.started().getDataString());
        tap(detail, R.id.right_lable);
        // Menu item 3 opens the report screen for a HOUSE_LEASE target.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("HOUSE_LEASE", next(MerchantReportActivity.class).getIntent().getStringExtra(MerchantReportActivity.targetTypeKey));
    }

    @Test
    public void helpOpensTheBundledRentingHelp() throws Exception {
        MainActivity main = AppDriver.loggedIn(server, SIGNER);
        tap(main, R.id.main_tab_3);
        idle();
        tap(main, R.id.user_setting_tv);
        SettingAvtivity settings = next(SettingAvtivity.class);
        tap(settings, R.id.help_feedback_uliv);
        PDFWebViewActivity help = next(PDFWebViewActivity.class);
        // Help loads a bundled asset, read back through the asset manager to check its content.
        assertEquals("file:///android_asset/help_and_feedback_renthouse.htm", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(new String(help.getAssets().open("help_and_feedback_renthouse.htm").readAllBytes(), StandardCharsets.UTF_8).contains("如何匹配租约"));
    }
}
