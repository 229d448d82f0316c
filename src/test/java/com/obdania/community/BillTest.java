/*
 * Robolectric tests that drive the app's bill, payment and wallet screens against a server that
 * setUp starts in this process for each test, and check both what the screens show and what the
 * server's tables hold. Private helpers chain the navigation (bills, open, pay, shopPayment,
 * wallet), each one returning the screen the next step acts on. Pingpp's static test result
 * decides what the payment SDK reports back, and tearDown clears it. Where a gateway must confirm
 * a payment, a test calls BillApi.chargeSucceeded itself; some tests also edit or read server rows
 * directly.
 */
package com.obdania.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obdania.community.activity.BillManageActivity;
import com.obdania.community.activity.DisplayBillDetailsActivity;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.activity.MyWalletDetailsActivity;
import com.obdania.community.activity.MyWalletTwoActivity;
import com.obdania.community.activity.PayActivity;
import com.obdania.community.activity.PayBankActivity;
import com.obdania.community.activity.PayDetailsActivity;
import com.obdania.community.activity.ShopPayPaymentActivity;
import com.obdania.community.activity.ShopPayTheBillActivity;
import com.obdania.community.activity.WalletWithDrawActivity;
import com.obdania.community.mode.beans.ShopPayTheBillBean;
import com.obdania.community.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.obdania.community.activity.PaySuccessOrFailActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BillApi;
import server.Server;

import java.time.Duration;
import java.util.List;

/** Bills, payment and wallet. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    /**
     * The account that bills() and wallet() log in; their waits and asserts expect it to have a
     * contract, two bills and a wallet balance of ¥ 256.50 on the server.
     */
    private static final String TENANT = "13800000001";
    /**
     * A new server for each test; tests change its tables to set up a case and read them back to
     * check what the app sent.
     */
    private Server server;

    @Before
    public void setUp() {
        // AppDriver.server() also resets the libraries' static state, so it has to run before any
        // activity of the test is built.
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        // The test result is static; setting it to null keeps a "success" that one test set from
        // carrying over into the next.
        Pingpp.setTestResult(null);
    }

    private static boolean shows(Activity activity, String text) {
        // Matches substrings over every visible text and hint under the decor view, so "¥" matches
        // any amount, and hidden views never match.
        return AppDriver.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** Lets delayed posts (refresh animations, click debouncing) run. */
    private static void later(int seconds) {
        // Unlike the idle() inside waitFor, idleFor moves Robolectric's clock forward, so tasks
        // posted with a delay of up to that many seconds also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The tenant of contract 1, from the family tab's "bills" row, on the bill list. */
    private BillManageActivity bills() {
        // Granted before loggedIn launches the app, which itself grants only
        // AppDriver.PERMISSIONS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        MainActivity main = AppDriver.loggedIn(server, TENANT);
        // Waits until the login has stored the user's contract on the application, before the test
        // moves on to the family tab.
        AppDriver.waitFor(() -> CommunityApplication.getInstance().getContractBean() != null);
        main.findViewById(R.id.main_tab_2).performClick();
        // Lets the tab switch's delayed posts run, so the row clicked next belongs to the tab now
        // shown.
        later(1);
        main.findViewById(R.id.bill_management).performClick();
        BillManageActivity list = AppDriver.next(BillManageActivity.class);
        // Each round moves the clock on three seconds so the refresh and its delayed load can
        // finish; the loop ends once the list has been given an adapter.
        AppDriver.waitFor(() -> {
            later(3);
            return ((ListView) list.findViewById(R.id.swipe_target)).getAdapter() != null;
        });
        return list;
    }

    @Test
    public void billListGroupsPendingBeforeHandled() {
        BillManageActivity list = bills();
        ListView listView = list.findViewById(R.id.swipe_target);
        // One row per bill: row 0 is the unpaid bill (billId 2, ¥3534.00) and row 1 the paid one,
        // which is the order open() and the other tests rely on.
        assertEquals(2, listView.getAdapter().getCount());
        assertTrue(shows(list, "待处理"));
        assertTrue(shows(list, "2月账单"));
        assertTrue(shows(list, "已处理"));
        assertTrue(shows(list, "已支付"));
    }

    /** Taps a row of the bill list: the bill's detail screen, once the server's copy is drawn. */
    private DisplayBillDetailsActivity open(BillManageActivity list, int row) {
        ListView listView = list.findViewById(R.id.swipe_target);
        // getChildAt counts only the children laid out on screen, so it matches the adapter
        // position only while the list is still at its top.
        listView.performItemClick(listView.getChildAt(row), row, row);
        later(1);
        DisplayBillDetailsActivity detail = AppDriver.next(DisplayBillDetailsActivity.class);
        // The detail screen fills in its amount only after its own fetch, so "¥" appearing marks
        // that the server's copy has been drawn.
        AppDriver.waitFor(() -> shows(detail, "¥"));
        return detail;
    }

    @Test
    public void unpaidBillDetailOffersToPay() {
        DisplayBillDetailsActivity detail = open(bills(), 0);
        assertTrue(shows(detail, "¥3534.00"));
        assertTrue(shows(detail, "未支付"));
        assertTrue(shows(detail, "去付款"));
        assertTrue(shows(detail, "502"));
    }

    @Test
    public void billRevokedByTheLandlordClosesItsDetail() {
        BillManageActivity list = bills();
        // The bill is revoked after the list has loaded, so row 0 still shows it, but the detail
        // screen's fetch sees state 0, shows a toast and finishes.
        server.find("bills", "billId", 2).put("state", 0);
        ListView listView = list.findViewById(R.id.swipe_target);
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        later(1);
        DisplayBillDetailsActivity detail = AppDriver.next(DisplayBillDetailsActivity.class);
        toast("此账单已被房东撤销");
        assertTrue(detail.isFinishing());
    }

    /** From the unpaid bill, "去付款": the pay screen with the landlord's accounts. */
    private PayActivity pay() {
        DisplayBillDetailsActivity detail = open(bills(), 0);
        detail.findViewById(R.id.ok_room_btn).performClick();
        PayActivity pay = AppDriver.next(PayActivity.class);
        // isShown also needs every ancestor to be visible, so the wait ends only once the pay
        // screen shows its payment options.
        AppDriver.waitFor(() -> pay.findViewById(R.id.wechat_layout).isShown());
        return pay;
    }

    @Test
    public void payingRentIsUnpaidUntilTheGatewayConfirms() {
        PayActivity pay = pay();
        // No test result is set here and no charge is confirmed, so the result screen reports
        // failure and the bill keeps state 1.
        pay.findViewById(R.id.wechat_layout).performClick();
        PaySuccessOrFailActivity result = AppDriver.next(PaySuccessOrFailActivity.class);
        AppDriver.waitFor(() -> shows(result, "支付失败"));
        assertTrue(shows(result, "微信支付"));
        assertEquals(1, server.find("bills", "billId", 2).getIntValue("state"));
    }

    @Test
    public void payingRentSucceedsWhenTheGatewayConfirms() {
        PayActivity pay = pay();
        // Set before the click, so the SDK's answer to this payment is already "success".
        Pingpp.setTestResult("success");
        pay.findViewById(R.id.alipay_layout).performClick();
        // A charge row appears once the app has asked the server for a charge; the test needs its
        // id to confirm it.
        AppDriver.waitFor(() -> !server.table("charges").isEmpty());
        // Confirms that charge on the server side; only then does the bill move to state 4 and the
        // result screen show success.
        BillApi.chargeSucceeded(server, server.table("charges").getJSONObject(0).getString("id"));
        PaySuccessOrFailActivity result = AppDriver.next(PaySuccessOrFailActivity.class);
        AppDriver.waitFor(() -> shows(result, "支付成功"));
        assertTrue(shows(result, "¥ 3534.00"));
        assertTrue(shows(result, "支付宝支付"));
        assertEquals(4, server.find("bills", "billId", 2).getIntValue("state"));
        // The result screen's right label also finishes the pay screen that led to it.
        result.findViewById(R.id.right_lable).performClick();
        assertTrue(pay.isFinishing());
    }

    private static void toast(String text) {
        // String.valueOf turns a missing toast into "null", so polling before any toast appears
        // keeps waiting instead of failing.
        AppDriver.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The "ok" of the dialog on top. */
    private static void confirm() {
        // Lets the dialog appear first; the cast assumes that the latest dialog is an AlertDialog.
        later(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void paidBillIsSharedAsAPicture() {
        DisplayBillDetailsActivity detail = open(bills(), 1);
        assertTrue(shows(detail, "¥3551.00"));
        // Only the paid bill in row 1 shows a transaction number and a time of entry.
        assertTrue(shows(detail, "4200000000202601060001"));
        assertTrue(shows(detail, "入账时间："));
        detail.findViewById(R.id.right_lable).performClick();
        // Waits until the share board is an AlertDialog with its list of targets, because clicking
        // needs that list.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first target; no row view is passed, only its position.
        board.getListView().performItemClick(null, 0, 0);
        toast("WEIXIN 分享成功啦");
    }

    @Test
    public void landlordAccountsOpenTheirTransferScreens() {
        PayActivity pay = pay();
        ListView accounts = pay.findViewById(R.id.lv);
        // Row 0 is the landlord's bank card and row 1 an Alipay account; the pay screen stays
        // alive, so both rows can be clicked one after the other.
        accounts.performItemClick(accounts.getChildAt(0), 0, 0);
        PayBankActivity bank = AppDriver.next(PayBankActivity.class);
        assertTrue(shows(bank, "6222020012345678"));
        assertTrue(shows(bank, "中国工商银行"));
        accounts.performItemClick(accounts.getChildAt(1), 1, 1);
        PayDetailsActivity qr = AppDriver.next(PayDetailsActivity.class);
        assertTrue(shows(qr, "向（王管家）支付宝转账"));
        assertTrue(shows(qr, "13900000000"));
    }

    @Test
    public void reportingAnOfflinePaymentWaitsForTheLandlord() {
        PayActivity pay = pay();
        pay.findViewById(R.id.complete).performClick();
        later(1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's texts in view order: title, question, cancel and ok.
        assertEquals("[提示, 确认已支付本月租金了吗？, 取消, 确定]", AppDriver.texts(confirm.getWindow().getDecorView()).toString());
        confirm.findViewById(R.id.ok).performClick();
        toast("已提交，等待房东确认");
        assertTrue(pay.isFinishing());
        // Reporting an offline payment sets the bill to state 3, not to the paid state 4.
        assertEquals(3, server.find("bills", "billId", 2).getIntValue("state"));
    }

    /** A shop's "pay the bill" screen, as the shop's page opens it, with the amount typed. */
    private ShopPayPaymentActivity shopPayment(String amount) {
        // A different account from TENANT, so this payer starts with none of the tenant's bills.
        MainActivity main = AppDriver.loggedIn(server, "13800000009");
        ShopPayTheBillBean shop = new ShopPayTheBillBean();
        shop.setShopId(1);
        shop.setTitle("桃源水果店");
        // Starts the bill screen from main, so AppDriver.next picks it up like any other started
        // activity.
        ShopPayTheBillActivity.toShopPayTheBillActivity(main, shop);
        ShopPayTheBillActivity bill = AppDriver.next(ShopPayTheBillActivity.class);
        ((EditText) bill.findViewById(R.id.amount_of_money_edit)).setText(amount);
        bill.findViewById(R.id.shop_pay_ok_button).performClick();
        return AppDriver.next(ShopPayPaymentActivity.class);
    }

    @Test
    public void shopBillIsNotPaidOnTheClientsWord() {
        // The first submit, made with no test result, creates one charge and starts nothing; the
        // second, made with "success", still ends in failure, because the server never saw the
        // charge confirmed and the bill stays at state 1.
        ShopPayPaymentActivity payment = shopPayment("58.8");
        payment.findViewById(R.id.alipay_layout).performClick();
        payment.findViewById(R.id.submit_tv).performClick();
        confirm();
        AppDriver.waitFor(() -> server.table("charges").size() == 1);
        later(1);
        // peekNextStartedActivity looks without taking the intent off the queue, unlike
        // getNextStartedActivity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Pingpp.setTestResult("success");
        later(1);
        payment.findViewById(R.id.submit_tv).performClick();
        confirm();
        PaySuccessOrFailActivity result = AppDriver.next(PaySuccessOrFailActivity.class);
        AppDriver.waitFor(() -> shows(result, "支付失败"));
        assertTrue(shows(result, "¥ 58.80"));
        assertTrue(shows(result, "商家买单 桃源水果店"));
        assertEquals(1, server.find("bills", "mode", "SHOP_TRANSFER_BILL").getIntValue("state"));
    }

    @Test
    public void confirmedShopBillCreditsTheShopsWallet() {
        ShopPayPaymentActivity payment = shopPayment("20");
        Pingpp.setTestResult("success");
        payment.findViewById(R.id.submit_tv).performClick();
        confirm();
        AppDriver.waitFor(() -> server.table("charges").size() == 1);
        BillApi.chargeSucceeded(server, server.table("charges").getJSONObject(0).getString("id"));
        PaySuccessOrFailActivity result = AppDriver.next(PaySuccessOrFailActivity.class);
        AppDriver.waitFor(() -> shows(result, "支付成功"));
        assertTrue(shows(result, "微信支付"));
        // uid 900 is the wallet the test expects to hold the shop's income; toPlainString keeps
        // the scale, so 20 shows as "20.00".
        assertEquals("20.00", server.find("wallets", "uid", 900).getBigDecimal("balance").toPlainString());
        assertEquals("买单收入", server.find("walletRecords", "uid", 900).getString("note"));
    }

    /** The user's wallet, from the "me" tab. */
    private MyWalletTwoActivity wallet(String mobile) {
        MainActivity main = AppDriver.loggedIn(server, mobile);
        main.findViewById(R.id.main_tab_3).performClick();
        later(1);
        main.findViewById(R.id.user_wallet_tv).performClick();
        return AppDriver.next(MyWalletTwoActivity.class);
    }

    /** The tenant's wallet, once it shows the balance and records. */
    private MyWalletTwoActivity wallet() {
        MyWalletTwoActivity wallet = wallet(TENANT);
        // Waits for the balance and for an income record from the server, so callers can act on a
        // loaded wallet.
        AppDriver.waitFor(() -> shows(wallet, "¥ 256.50") && shows(wallet, "买单收入"));
        return wallet;
    }

    @Test
    public void newUsersWalletTabsSayThereAreNoRecords() {
        // A new account has no records, so each of the two pages should show the empty text.
        MyWalletTwoActivity wallet = wallet("13800000031");
        for (int tab = 0; tab < 2; tab++) {
            ((ViewPager) wallet.findViewById(R.id.myWalletViewPager)).setCurrentItem(tab);
            // The lambda needs a value that does not change, so it cannot use the loop variable
            // tab directly.
            int shown = tab;
            AppDriver.waitFor(() -> {
                List<Fragment> pages = wallet.getSupportFragmentManager().getFragments();
                // The fragment list grows as the ViewPager builds pages, and the check assumes
                // that index shown is the page for that tab.
                return pages.size() > shown && pages.get(shown).getView() != null
                        && AppDriver.texts(pages.get(shown).getView()).contains("暂无记录");
            });
        }
    }

    @Test
    public void walletShowsBalanceRecordsAndTheirDetail() {
        MyWalletTwoActivity wallet = wallet();
        // Tab 0 lists income (+200.0) and tab 1 lists expenses (-32.0).
        assertTrue(shows(wallet, "+200.0"));
        ((ViewPager) wallet.findViewById(R.id.myWalletViewPager)).setCurrentItem(1);
        AppDriver.waitFor(() -> shows(wallet, "-32.0"));
        ((ViewPager) wallet.findViewById(R.id.myWalletViewPager)).setCurrentItem(0);
        later(1);
        // Tab 0's fragment is taken from the fragment manager because the ViewPager holds no ids
        // for its pages' lists.
        RecyclerView income = wallet.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        income.getChildAt(0).performClick();
        later(1);
        MyWalletDetailsActivity detail = AppDriver.next(MyWalletDetailsActivity.class);
        AppDriver.waitFor(() -> shows(detail, "兼职收入"));
        assertTrue(shows(detail, "王五"));
        assertTrue(shows(detail, "JZ202601090001"));
        assertTrue(shows(detail, "288.5"));
    }

    /** WeChat answering the app's sign-in request with this code, as it calls WXEntryActivity. */
    private static void weChatGrants(String code) {
        // errCode 0 is the WeChat SDK's success code, so the app treats the answer as a granted
        // sign-in carrying this code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "none";
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The content, SDK version and package given as extras are passed again to the checksum
        // call, so they have to change together.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        // The activity is built directly and not started by the app, so this intent never reaches
        // the queue that AppDriver.next reads.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Test
    public void withdrawToBoundWeChatWithAVerifyCode() {
        MyWalletTwoActivity wallet = wallet();
        wallet.findViewById(R.id.right_lable).performClick();
        WalletWithDrawActivity withdraw = AppDriver.next(WalletWithDrawActivity.class);
        AppDriver.waitFor(() -> shows(withdraw, "未绑定"));
        withdraw.findViewById(R.id.wx_name_tv).performClick();
        weChatGrants("wxcode123");
        AppDriver.waitFor(() -> shows(withdraw, "微信用户"));
        ((EditText) withdraw.findViewById(R.id.cash_withdrawal_edit)).setText("1");
        withdraw.findViewById(R.id.validation_code_send_btn).performClick();
        // Waits both for the server to record a code for TENANT and for the button to change to
        // its resend label.
        AppDriver.waitFor(() -> server.lastCode(TENANT) != null && shows(withdraw, "重新发送"));
        ((EditText) withdraw.findViewById(R.id.code_edit)).setText(server.lastCode(TENANT));
        withdraw.findViewById(R.id.forget_pass_next).performClick();
        // An amount of 1 is rejected before any request is made, so the same code can be used
        // again for the next try.
        toast("提现金额须大于1元");
        ((EditText) withdraw.findViewById(R.id.cash_withdrawal_edit)).setText("50");
        // Lets the delayed post run that turns clicks back on after the previous tap.
        later(1);
        withdraw.findViewById(R.id.forget_pass_next).performClick();
        confirm();
        toast("提现成功");
        // The wallet screen refreshes after the withdrawal: 256.50 - 50 = 206.50.
        AppDriver.waitFor(() -> shows(wallet, "¥ 206.50"));
        assertEquals("提现到微信", server.find("walletRecords", "recordId", 4).getString("note"));
    }

    @Test
    public void boundWeChatIsUnbound() {
        MyWalletTwoActivity wallet = wallet();
        int uid = server.find("users", "mobile", TENANT).getIntValue("uid");
        // A WeChat account is bound for the tenant directly on the server after the wallet has
        // loaded, so the withdraw screen reads it when it opens.
        server.table("receivAccountGroups").add(new JSONObject().fluentPut("groupId", 9).fluentPut("uid", uid).fluentPut("type", 1));
        server.table("receivAccounts").add(new JSONObject().fluentPut("accountId", 9).fluentPut("groupId", 9)
                .fluentPut("accountType", "WX").fluentPut("accountName", "阿三"));
        wallet.findViewById(R.id.right_lable).performClick();
        WalletWithDrawActivity withdraw = AppDriver.next(WalletWithDrawActivity.class);
        AppDriver.waitFor(() -> shows(withdraw, "阿三"));
        // With an account bound, tapping the WeChat name unbinds it; the screen goes back to "未绑定"
        // and the server's row is gone.
        withdraw.findViewById(R.id.wx_name_tv).performClick();
        AppDriver.waitFor(() -> shows(withdraw, "未绑定"));
        assertEquals(null, server.find("receivAccounts", "accountId", 9));
    }
}
