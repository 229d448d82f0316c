/*
 * Drives the shop screens of the app end to end under Robolectric. Each test logs a user in
 * through AppDriver, taps its way to the shop list, search, detail, comment or report screen, and
 * checks both what is drawn and the rows that land in the Server's tables. The helpers find views
 * by their visible text or content description rather than by id, tap through to the nearest
 * clickable ancestor, and poll with AppDriver.waitFor, so the flows run on the app's own
 * asynchronous loads. setUp fetches the server from AppDriver.server() before every test and sets
 * a call permission and a fixed GPS fix. Tests that change shop data do so before logging in, so
 * the first load already sees the change.
 */
package com.obdania.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obdania.community.Joker.View.activity.MerchantDetails_activity;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.activity.MerchantReportActivity;
import com.obdania.community.activity.SeeEvaluateActivity;
import com.obdania.community.activity.ShopListActivity;
import com.obdania.community.activity.ShopPayTheBillActivity;
import com.obdania.community.activity.ShopSearchListActivity;
import com.obdania.community.activity.ShopsReviewCommtentActivity;
import com.obdania.community.activity.UserMessageActivity;
import com.obdania.community.activity.ViewPhotosActivity;
import com.obdania.community.mode.beans.ShopBean;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.Server;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Used by the helpers and tests to seed tables before a screen loads and to read back what the
     * app wrote.
     */
    private Server server;

    @Before
    public void setUp() {
        server = AppDriver.server();
        // Granted up front so that tapping 电话, in the two tests that do it, can end in the tel:
        // intent they assert on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The device stands at the gate of 桃源居.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location("gps");
        here.setLatitude(22.5333);
        here.setLongitude(113.9304);
        // The distances the screens print, such as the 1.24km and 99m checked below, depend on
        // this fix, so moving it changes those assertions.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Joins every text under the window, in AppDriver.texts order, with line breaks. A multi-line
     * needle given to waitText therefore matches only texts that sit next to each other in that
     * order.
     */
    private static String screen(Activity a) {
        return String.join("\n", AppDriver.texts(a.getWindow().getDecorView()));
    }

    private static void waitText(Activity a, String text) {
        try {
            AppDriver.waitFor(() -> screen(a).contains(text));
        } catch (AssertionError e) {
            // Reached when waitFor gives up with an AssertionError. It fails again with the
            // screen's current texts, which says more than the bare timeout.
            fail("no \"" + text + "\" in:\n" + screen(a));
        }
    }

    /** Taps the view showing the text (or described by it), or its nearest clickable ancestor. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no \"" + text + "\" in:\n" + String.join("\n", AppDriver.texts(root)), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // GONE and INVISIBLE views hide their whole subtree, so text on a hidden page or row is
        // never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                || text.equals(String.valueOf(view.getContentDescription()))) return view;
        // The search is depth-first in child order, so with duplicate texts the first one in the
        // tree wins. This is why tests tap inside a given row rather than the whole window.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void tapDialogButton(String text) {
        // Waits until the latest dialog is showing and holds the button, since the dialog may open
        // after the tap that asks for it has returned.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** A finger drawn from the bottom of the view to its top. */
    private static void swipeUp(View view) {
        // Runs from 90% of the height to 0.9 - 10 × 0.08 = 10%, an upward drag over 80% of the
        // view.
        swipe(view, 0.9f, -0.08f);
    }

    /** A finger drawn over the view from a point (a share of its height) by ten steps. */
    private static void swipe(View view, float from, float step) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Sends twelve events: DOWN at i=0, MOVE for i=1..10 and UP at i=11. min(i, 10) keeps the
        // UP where the last MOVE was, and each event comes 10 ms after the one before on the same
        // down time.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, view.getHeight() * (from + Math.min(i, 10) * step), 0));
        }
        // Advances the main looper by 300 ms of clock time so the fling, and any load it triggers,
        // get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Presses the positive button of whatever dialog was shown last. That dialog must be a support
     * AlertDialog, or the cast throws.
     */
    private static void confirmCall() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Home tab, a category of the village goods bar: the shop list. */
    private ShopListActivity shopList(String mobile, String category) {
        MainActivity main = AppDriver.loggedIn(server, mobile);
        waitText(main, category);
        tap(main.getWindow().getDecorView(), category);
        ShopListActivity list = AppDriver.next(ShopListActivity.class);
        ListView rows = list.findViewById(R.id.swipe_target);
        // An empty category would stall here until waitFor gives up, so every caller needs a
        // category that has shops.
        AppDriver.waitFor(() -> rows.getCount() > 0);
        return list;
    }

    /** From the shop list, the shop's detail screen once loaded. */
    private MerchantDetails_activity detail(String mobile, String shop) {
        // Always goes through 美食, so only shops in that category can be opened this way.
        ShopListActivity list = shopList(mobile, "美食");
        tap(list.getWindow().getDecorView(), shop);
        MerchantDetails_activity detail = AppDriver.next(MerchantDetails_activity.class);
        waitText(detail, shop);
        return detail;
    }

    private int uid(String mobile) {
        return server.find("users", "mobile", mobile).getIntValue("uid");
    }

    @Test
    public void shopListShowsTheCategoryPagesFavouritesAndCalls() {
        // 川味小厨 opens in two hours (late at night: closed from 20:00 to 1:00), so it stays closed if the test crosses the hour; 粤式茶餐厅 is open all day.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Example: at 15:xx shop 4 opens at "17:00:00" and closes at "23:59:00"; at 22:xx it opens
        // at "01:00:00" and closes at "20:00:00". Hours below 10 are not zero-padded, so at 5:xx
        // openAt is "7:00:00".
        server.find("shops", "shopId", 4).fluentPut("openAt", hour < 22 ? (hour + 2) + ":00:00" : "01:00:00").put("closeAt", hour < 22 ? "23:59:00" : "20:00:00");
        server.find("shops", "shopId", 5).fluentPut("openAt", "00:00:00").put("closeAt", "23:59:00");
        ShopListActivity list = shopList("13900000101", "美食");
        ListView rows = list.findViewById(R.id.swipe_target);
        // Ten rows are the first page only, before any load-more.
        assertEquals(10, rows.getCount());
        List<String> first = AppDriver.texts(rows.getChildAt(0)), second = AppDriver.texts(rows.getChildAt(1));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("老王面馆", "FOOD", "惠", "热", "2个商品", "10:00-21:30", "桃源居")));
        // The text right before the address is the distance, expected as 1 km plus some decimals
        // from the fixed GPS point.
        assertTrue(first.toString(), first.get(first.indexOf("桃源居") - 1).matches("1\\.\\d+km"));
        assertTrue(second.toString(), second.containsAll(Arrays.asList("休息中", "99m")));
        assertFalse(AppDriver.texts(rows.getChildAt(2)).contains("休息中"));
        assertFalse(screen(list).contains("便民超市"));
        // Scrolling to the end of the first page loads the next one.
        View layout = list.findViewById(R.id.swipeToLoadLayout);
        // Makes up to ten drags and stops as soon as the second page has arrived. If the page
        // never comes, the wait below fails on a plain condition.
        for (int i = 0; i < 10 && rows.getCount() < 12; i++) swipeUp(layout);
        AppDriver.waitFor(() -> rows.getCount() == 12);
        assertEquals("潮汕牛肉火锅", ((ShopBean) rows.getItemAtPosition(11)).getName());
        // getChildAt indexes visible child views, not adapter positions. The list must be back at
        // the top before child 0 below is the first shop.
        rows.setSelection(0);
        AppDriver.waitFor(() -> rows.getFirstVisiblePosition() == 0);
        tap(rows.getChildAt(0), "收藏");
        AppDriver.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The newest favorites row must be this tap's: shop 2, which is in the first row, for the
        // logged-in user.
        JSONObject favorite = server.table("favorites").getJSONObject(server.table("favorites").size() - 1);
        assertEquals("SHOP/2/" + uid("13900000101"), favorite.getString("targetType") + "/" + favorite.get("targetId") + "/" + favorite.get("uid"));
        tap(rows.getChildAt(0), "电话");
        confirmCall();
        // The number dialed is the first shop's phone. The confirm dialog's positive button has to
        // be pressed before the intent is started.
        assertEquals("tel:075526000002", AppDriver.started().getDataString());
    }

    @Test
    public void searchNarrowsTheListByKeyword() {
        ShopListActivity list = shopList("13900000103", "美食");
        // The search field on the list acts as a button that opens the search screen.
        list.findViewById(R.id.see_renting_house_edit).performClick();
        ShopSearchListActivity search = AppDriver.next(ShopSearchListActivity.class);
        EditText input = search.findViewById(R.id.input_room_number);
        input.setText("牛肉面");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Robolectric does not pass a finished activity's result back on its own. The search
        // screen's result code and intent are therefore handed to the list, which then reloads
        // with the keyword.
        shadowOf(list).receiveResult(new Intent(list, ShopSearchListActivity.class),
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        ListView rows = list.findViewById(R.id.swipe_target);
        // One shop matches the keyword.
        AppDriver.waitFor(() -> rows.getCount() == 1);
        // The row opens with 休息中 outside 老王面馆's opening hours, so only its name is checked.
        assertTrue(AppDriver.texts(rows.getChildAt(0)).contains("老王面馆"));
    }

    @Test
    public void aSearchedShopWithoutHoursShowsAsOpen() {
        for (Object shop : server.table("shops")) { // closed all day
            ((JSONObject) shop).put("openAt", "23:59:59");
            ((JSONObject) shop).put("closeAt", "00:00:00");
        }
        // Only 麻辣烫 loses both fields, so it is the one row whose open state comes from missing
        // hours.
        JSONObject noHours = server.find("shops", "name", "麻辣烫");
        noHours.remove("openAt");
        noHours.remove("closeAt");
        ShopListActivity list = shopList("13900000105", "美食");
        list.findViewById(R.id.see_renting_house_edit).performClick();
        ShopSearchListActivity search = AppDriver.next(ShopSearchListActivity.class);
        ListView rows = search.findViewById(R.id.swipe_target);
        // Drags from 10% to 0.1 + 10 × 0.08 = 90% of the height.
        swipe(search.findViewById(R.id.swipeToLoadLayout), 0.1f, 0.08f); // pulled down: the list loads
        AppDriver.waitFor(() -> rows.getCount() > 0);
        // Scrolled row by row, the last shop is drawn into a row that showed a closed one.
        for (int i = 1; i < rows.getCount(); i++) {
            rows.setSelection(i);
            // Each step gets 100 ms of looper time, so the layout pass, and the row recycling with
            // it, happens before the next selection.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Once the list has reached its end, the last child on screen holds the last shop.
        List<String> last = AppDriver.texts(rows.getChildAt(rows.getChildCount() - 1));
        assertTrue(last.contains("麻辣烫"));
        assertFalse(last.contains("休息中"));
        // These are the hours text a closed shop would leave behind in a reused row.
        assertFalse(last.contains("23:59-0:00"));
    }

    @Test
    public void shopDetailShowsTheShopAndOpensItsEntries() {
        MerchantDetails_activity detail = detail("13900000104", "老王面馆");
        View root = detail.getWindow().getDecorView();
        // These texts must appear one after another in traversal order: category, address,
        // distance, hours, offer, then the first ware with its two prices.
        waitText(detail, "FOOD\n南山区桃源路12号\n距离：\n1.24km\n10:00-21:30\n满50减10\n商品\n招牌牛肉面\n¥22.00\n¥24.00");
        GridView wares = detail.findViewById(R.id.merch_list);
        // Scrolling the ware grid to its last item lays that item out, so its text can be found.
        wares.setSelection(wares.getCount() - 1);
        waitText(detail, "卤蛋\n2.0");
        tap(root, "赞");
        // likedBy keeps uids in quotes, so the check looks for the quoted uid.
        AppDriver.waitFor(() -> String.valueOf(server.find("shops", "shopId", 2).get("likedBy")).contains("\"" + uid("13900000104") + "\""));
        assertEquals("1", ((TextView) detail.findViewById(R.id.merchlike_num)).getText().toString());

        tap(root, "评论");
        // The comments screen receives the shop's id, 2, as its target.
        assertEquals(2, AppDriver.started().getIntExtra(ShopsReviewCommtentActivity.KEY_TARGET_ID, 0));
        tap(root, "买单");
        assertEquals(ShopPayTheBillActivity.class.getName(), AppDriver.started().getComponent().getClassName());
        detail.findViewById(R.id.img_Head).performClick();
        assertEquals(ViewPhotosActivity.class.getName(), AppDriver.started().getComponent().getClassName());
        tap(root, "电话");
        confirmCall();
        assertEquals("tel:075526000002", AppDriver.started().getDataString());
        // The report screen opens from the 更多 menu with target type SHOP.
        assertEquals("SHOP", reportScreen(detail).getIntent().getStringExtra(MerchantReportActivity.targetTypeKey));
    }

    @Test
    public void payingTheBillOfOnesOwnShopIsRefused() {
        // The test checks refusal of one's own bill only if this next users uid is the uid the
        // login inside detail() receives.
        server.find("shops", "shopId", 2).put("managerUid", server.nextId("users", "uid"));
        MerchantDetails_activity detail = detail("13900000105", "老王面馆");
        tap(detail.getWindow().getDecorView(), "买单");
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("不可以给自己买单"));
        // getNextStartedActivity takes from Robolectric's queue of started intents, so null means
        // 买单 started nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shopCommentsArePublishedRepliedAndDeleted() {
        MerchantDetails_activity detail = detail("13900000106", "老王面馆");
        tap(detail.getWindow().getDecorView(), "评论");
        ShopsReviewCommtentActivity comments = AppDriver.next(ShopsReviewCommtentActivity.class);
        // The first load ends before the user writes, so it can't replace the row being liked.
        AppDriver.waitFor(() -> !((SmartRefreshLayout) comments.findViewById(R.id.smartRefreshLayout)).isRefreshing());
        EditText box = comments.findViewById(R.id.comment_box_edit_text);
        box.setText("面条很筋道");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppDriver.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        waitText(comments, "面条很筋道");
        TextView count = detail.findViewById(R.id.comment_text);
        // The detail screen behind keeps its own comment count, which must follow to 1.
        AppDriver.waitFor(() -> "1".equals(count.getText().toString()));
        JSONObject mine = server.table("comments").getJSONObject(server.table("comments").size() - 1);
        assertEquals("SHOP/2", mine.getString("targetType") + "/" + mine.get("targetId"));
        View root = comments.getWindow().getDecorView();

        // Like it, reply to it, then delete it.
        tap(root, "赞");
        // Author, like count and text appear in a row; the like made the count 1.
        waitText(comments, "用户0106\n1\n面条很筋道");
        JSONObject like = server.table("likes").getJSONObject(server.table("likes").size() - 1);
        assertEquals("COMMENT/" + mine.get("commentId") + "/" + uid("13900000106"),
                like.getString("targetType") + "/" + like.get("targetId") + "/" + like.get("uid"));
        tap(root, "面条很筋道");
        // Tapping a comment opens a dialog offering 回复 and 删除.
        tapDialogButton("回复");
        // The hint naming the author shows that the next send is a reply to that comment.
        assertEquals("回复用户0106:", box.getHint().toString());
        box.setText("谢谢");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitText(comments, "回复 用户0106: 谢谢");
        JSONObject reply = server.table("comments").getJSONObject(server.table("comments").size() - 1);
        // The newest comment is the reply, linked to the first one through replyCommentId.
        assertEquals(mine.getIntValue("commentId"), reply.getIntValue("replyCommentId"));

        tap(root, "面条很筋道");
        tapDialogButton("删除");
        // The server row goes first and then the screen drops the text. Both are polled because
        // the delete does not finish within the tap.
        AppDriver.waitFor(() -> server.find("comments", "commentId", mine.getIntValue("commentId")) == null);
        AppDriver.waitFor(() -> !screen(comments).contains("面条很筋道"));
    }

    @Test
    public void emptyCommentAndReportWithoutReasonAreRefused() {
        MerchantDetails_activity detail = detail("13900000107", "老王面馆");
        tap(detail.getWindow().getDecorView(), "评论");
        ShopsReviewCommtentActivity comments = AppDriver.next(ShopsReviewCommtentActivity.class);
        // 暂无数据 marks the first load as done with no comments, so the send below does not race it.
        waitText(comments, "暂无数据");
        ((EditText) comments.findViewById(R.id.comment_box_edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Sending with an empty box is refused with a toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        MerchantReportActivity report = reportScreen(detail);
        tap(report.getWindow().getDecorView(), "提交");
        assertEquals("选择举报原因", ShadowToast.getTextOfLatestToast());
        // Neither refusal leaves a row, so the reports table stays empty.
        assertTrue(server.table("reports").isEmpty());
    }

    private MerchantReportActivity reportScreen(MerchantDetails_activity detail) {
        tap(detail.getWindow().getDecorView(), "更多");
        AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Index 3 is the fourth entry of the 更多 menu. If that menu's order changes, this leads to
        // another screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        return AppDriver.next(MerchantReportActivity.class);
    }

    /** Picks the reason on the report screen, submits and confirms. */
    private static void report(MerchantReportActivity report, String reason) {
        waitText(report, reason);
        tap(report.getWindow().getDecorView(), reason);
        tap(report.getWindow().getDecorView(), "提交");
        // Submitting opens a confirmation, and its positive button sends the report.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private String lastReport() {
        JSONObject row = server.table("reports").getJSONObject(server.table("reports").size() - 1);
        // The reason is stored in the title column, so a row reads, for example, SHOP/2/价格欺诈/
        // followed by the uid.
        return row.getString("targetType") + "/" + row.getIntValue("targetId") + "/" + row.getString("title") + "/" + row.getIntValue("uid");
    }

    @Test
    public void aShopIsReportedWithTheChosenReason() {
        MerchantReportActivity screen = reportScreen(detail("13900000108", "老王面馆"));
        report(screen, "价格欺诈");
        AppDriver.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful report closes its screen.
        assertTrue(screen.isFinishing());
        assertEquals("SHOP/2/价格欺诈/" + uid("13900000108"), lastReport());
    }

    @Test
    public void eachKindOfContentIsReportedWithItsOwnReasons() {
        MainActivity main = AppDriver.loggedIn(server, "13900000110");
        String[][] kinds = {{"ARTICLE", "内容不实"}, {"WALLPOST", "垃圾广告"}, {"PARTTIME", "虚假兼职"}, {"HOUSE_LEASE", "虚假房源"}};
        for (String[] kind : kinds) {
            // Opens the report screen directly for target id 3 of each content type, without going
            // through the screens that would lead there.
            MerchantReportActivity.toMerchantReportActivity(main, 3, kind[0]);
            MerchantReportActivity screen = AppDriver.next(MerchantReportActivity.class);
            // Each type's reason list must contain the given reason, since report() waits for its
            // text.
            report(screen, kind[1]);
            AppDriver.waitFor(screen::isFinishing);
            assertEquals(kind[0] + "/3/" + kind[1] + "/" + uid("13900000110"), lastReport());
        }
        // A post that is gone can't be reported: the server's message is shown.
        MerchantReportActivity.toMerchantReportActivity(main, 99, "WALLPOST");
        MerchantReportActivity screen = AppDriver.next(MerchantReportActivity.class);
        report(screen, "垃圾广告");
        AppDriver.waitFor(() -> "举报的内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // Four rows: one per type from the loop, and none for the missing post.
        assertEquals(4, server.table("reports").size());
    }

    @Test
    public void anEvaluationMessageOpensTheEvaluation() {
        MainActivity main = AppDriver.loggedIn(server, "13900000109");
        // Someone rated the user's part-time work: the system message the server sends.
        server.table("messages").add(JSONObject.parseObject("{messageId:409,category:'SYS',type:'409',title:'收到评价',"
                + "content:'雇主评价了您的兼职',sendTime:" + Server.now() + ",uid:" + uid("13900000109")
                + ",ext:{rate:{score:4.6,tags:'准时,认真负责',createTime:1765800000}}}"));
        main.findViewById(R.id.main_tab_3).performClick();
        AppDriver.waitFor(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 3);
        main.findViewById(R.id.user_message_system_layout).performClick();
        UserMessageActivity messages = AppDriver.next(UserMessageActivity.class);
        waitText(messages, "雇主评价了您的兼职");
        tap(messages.getWindow().getDecorView(), "雇主评价了您的兼职");
        SeeEvaluateActivity evaluation = AppDriver.next(SeeEvaluateActivity.class);
        String texts = screen(evaluation);
        // createTime is in seconds. Formatting it here in the JVM's default zone is what lets the
        // assertion match the screen in any zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1765800000000L));
        assertTrue(texts, texts.contains(time + "\n4.6分") && texts.contains("准时\n认真负责"));
        // The bar shows 4.5 for a score of 4.6. With a tolerance of 0.01, the exact score would
        // fail this check.
        assertEquals(4.5f, ((RatingBar) evaluation.findViewById(R.id.ratingBar)).getRating(), 0.01);
    }
}
