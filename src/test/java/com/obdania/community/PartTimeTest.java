/*
 * Drives the part-time job screens end to end under Robolectric against the Server from
 * AppDriver.server(). Each test seeds rows into the server's tables, logs a user in through
 * AppDriver, taps through the activities, and then checks both what the screens show and what the
 * table rows now hold. The tests keep references to the same JSONObject rows the app changes, so
 * they can read those fields afterwards. The helpers find views by id, by text or by list row, and
 * they wait while moving the main looper forward one frame at a time. They also hand a finished
 * child activity's result back to its caller through Robolectric. tearDown clears the Pingpp test
 * result so a payment outcome set by one test does not reach the next.
 */
package com.obdania.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obdania.community.Joker.View.activity.*;
import com.obdania.community.activity.*;
import com.obdania.community.activity.fragment.HomePageFragment2;
import com.pingplusplus.android.Pingpp;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import server.BillApi;
import server.Server;

/**
 * The tall screen qualifier lets lists lay out more rows as real children. listRow and getChildAt
 * only see rows that ListView has actually created, and it creates rows only for the visible area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PartTimeTest {
    /**
     * Fetched before each test. Tests add rows to its tables and edit them directly, both before
     * the app reads them and while it runs.
     */
    private Server server;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        // Clears the payment result that hireAnApplicantAndPay sets, so later tests start with no
        // preset outcome.
        Pingpp.setTestResult(null);
    }

    /** Logs in (certified: real name verified) and opens the home tab's part-time entry. */
    private Jobhome_activity jobHome(String mobile, boolean certified) {
        return jobHomeScreen(mobile, certified).get();
    }

    /**
     * Returns the controller rather than the activity so a test can pause, stop and destroy the
     * screen itself.
     */
    private ActivityController<Jobhome_activity> jobHomeScreen(String mobile, boolean certified) {
        // The user row must exist before login. certificates is 1 for a real-name verified account
        // and 0 otherwise. Any job or bill that should belong to this user must be seeded before
        // this call, because those helpers read server.nextId("users", "uid") to predict this
        // user's uid.
        AppDriver.addUser(server, mobile, "abc12345").put("certificates", certified ? 1 : 0);
        // The password must match the one just stored with addUser.
        AppDriver.typeLogin(AppDriver.toLogin(), mobile, "abc12345");
        MainActivity main = AppDriver.next(MainActivity.class);
        // Waits until the home layout is inflated, because tapping helper_icon_layout earlier
        // would find no view.
        AppDriver.waitFor(() -> main.findViewById(R.id.helper_icon_layout) != null);
        tap(main, R.id.helper_icon_layout);
        // Builds the part-time home from the Intent that AppDriver.started() returns for that tap.
        // setup() then runs it through create, start, resume and visible.
        return Robolectric.buildActivity(Jobhome_activity.class, AppDriver.started()).setup();
    }

    /** AppDriver.waitFor, letting frames pass so changed views are laid out. */
    private static void await(BooleanSupplier condition) {
        // Every poll first moves the main looper forward 17 ms, about one frame. This lets posted
        // runnables and layout passes run, so the condition can see views that were updated after
        // a response.
        AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            return condition.getAsBoolean();
        });
    }

    private static void waitForText(Activity activity, String text) {
        // contains here checks list membership, so text must equal one whole entry of
        // AppDriver.texts, not a substring of one.
        await(() -> AppDriver.texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Hands the finished child's result back to the caller. */
    private static void returnTo(Activity caller, Activity child) {
        // The child is finishing only after it has called finish(), so its result code and result
        // intent are set by then.
        AppDriver.waitFor(child::isFinishing);
        // receiveResult matches the child's intent to the caller's startActivityForResult request
        // and calls the caller's onActivityResult with the child's result.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void confirmDialog() {
        // Waits for the newest alert dialog to be showing, since some screens open it only after a
        // response arrives.
        AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive click posted, so the confirmed action has started before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A job the next user publishes, and a sign-up to it by the sample user 902. */
    private JSONObject publishedJobWithApplicant(String title) {
        // Copies sample job 2 and adds the copy as a new row, so job 2 itself stays listed. The
        // new job keeps job 2's fields except the id, title and publisher, so its cost matches job
        // 2's (the tests expect 150.00元).
        JSONObject job = (JSONObject) server.find("parttimes", "parttimeId", 2).clone();
        job.put("parttimeId", server.nextId("parttimes", "parttimeId"));
        job.put("title", title);
        JSONObject publisher = new JSONObject();
        // The uid the next added user will receive, so the user that jobHome logs in afterwards
        // owns this job. The call order is therefore this helper first, then jobHome.
        publisher.put("uid", server.nextId("users", "uid"));
        job.put("publisher", publisher);
        server.table("parttimes").add(job);
        // Creating the bill also reserves a billId. Its uid is then replaced with 902, so the
        // applicant is the sample user rather than the publisher.
        JSONObject bill = bill(job.getIntValue("parttimeId"), 1);
        bill.put("uid", 902);
        // The applicant screen waits for "细心" from these tags.
        bill.put("tags", "细心,守时");
        return job;
    }

    /** A sign-up of the user (the next uid) for a sample job, in the given state. */
    private JSONObject bill(int parttimeId, int state) {
        JSONObject bill = new JSONObject();
        bill.put("billId", server.nextId("enrolls", "billId"));
        bill.put("parttimeId", parttimeId);
        // Like the publisher above, this is the uid of the user who logs in next, so the bill
        // belongs to that user only if it is created before jobHome.
        bill.put("uid", server.nextId("users", "uid"));
        bill.put("state", state);
        // The finish code the worker must type. finishWorkAndRateFromMyEnrolments expects "1234"
        // to be rejected and this code to be accepted.
        bill.put("reviewCode", "8866");
        server.table("enrolls").add(bill);
        return bill;
    }

    /** The list under root that shows the text and not the other one (a pager's page). */
    private static ListView listWith(View root, String text, String not) {
        // Searches depth first and returns the first ListView whose whole subtree shows text and
        // does not show not. This picks one pager page, because all of a pager's laid-out pages
        // sit in the hierarchy together.
        List<String> shown = AppDriver.texts(root);
        // A ListView that fails the check is still a ViewGroup, so the loop below goes on to
        // search inside it.
        if (root instanceof ListView && shown.contains(text) && !shown.contains(not)) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView list = listWith(((ViewGroup) root).getChildAt(i), text, not);
                if (list != null) {
                    return list;
                }
            }
        }
        // Returns null rather than throwing, so callers can await it until the page's rows arrive.
        return null;
    }

    /** The child of a list or recycler view that shows the text. */
    private static View listRow(ViewGroup list, String text) {
        // Only rows that are currently laid out are children here. A row scrolled out of view is
        // not found and ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void tapRow(ListView list, String text) {
        View row = listRow(list, text);
        // Goes through the list's OnItemClickListener with the row's adapter position, which
        // counts header views, and item id 0.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /** Taps the view showing this text (a calendar day, a grid cell). */
    private static void tapText(View root, String text) {
        // A TextView matches only when its whole text equals the given text, so "1" does not match
        // "10".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            // Children are scanned from last to first, so when several children show the same
            // text, the last one is tapped. The scan commits to the first match it finds and
            // descends into it.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                if (AppDriver.texts(((ViewGroup) root).getChildAt(i)).contains(text)) {
                    tapText(((ViewGroup) root).getChildAt(i), text);
                    return;
                }
            }
        }
        // Reached when the root is neither a matching TextView nor a group with a matching child.
        throw new AssertionError("no " + text);
    }

    /** The screen's own load of this field has arrived. */
    private static boolean loaded(Object screen, String field) {
        // Reads the screen's private field by reflection. The name must match a real field of that
        // activity, and non-null means the screen has stored its loaded data, so taps that depend
        // on that data can go ahead.
        return org.robolectric.util.ReflectionHelpers.getField(screen, field) != null;
    }

    /** Touches the rating stars at their right end (all stars) or left end (one star). */
    private static void tapStars(Activity rate, boolean all) {
        View stars = rate.findViewById(R.id.Star_bar);
        // Waits for layout, because a bar of zero width gives no usable touch position.
        await(() -> stars.getWidth() > 0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP at the same point, 1 px down. For a bar 200 px wide, all stars touches
            // x=199 and one star touches x=1. The tests expect scores of 5 and 1 from these
            // touches.
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, all ? stars.getWidth() - 1 : 1, 1, 0));
        }
    }

    private static void tapInDialog(String text) {
        // Waits until the newest dialog, alert or not, shows the text, then taps the matching view
        // inside its window.
        await(() -> ShadowDialog.getLatestDialog() != null && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void browseFilterAndSearchJobs() {
        Jobhome_activity home = jobHome("13800000031", false);
        waitForText(home, "家教");
        assertTrue(texts(home).contains("搬运"));
        assertFalse(texts(home).contains("宠物照顾")); // taken off
        tap(home, R.id.job_position);
        // The district filter opens a PopupWindow, and Robolectric keeps the latest one open on
        // the application's shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.futian).performClick();
        // After picking futian, 搬运 must drop out while 家教 stays.
        await(() -> !texts(home).contains("搬运"));
        assertTrue(texts(home).contains("家教"));
        tap(home, R.id.job_search);
        PartTimeSearchActivity search = AppDriver.next(PartTimeSearchActivity.class);
        EditText input = search.findViewById(R.id.input_room_number);
        input.setText("家具"); // 搬运's description, outside 福田区
        // Sends the search action as the keyboard would. The search screen hands the keyword back
        // as a result, which is why returnTo is needed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        returnTo(home, search);
        // 家教 must disappear and 搬运's description 家具 must appear, even though 搬运 is outside the
        // district picked earlier. The keyword search is expected to drop that district filter.
        await(() -> !texts(home).contains("家教"));
        assertTrue(texts(home).contains("家具"));
    }

    @Test
    public void moreJobsFollowANewFilterAndAClosedListStopsListening() {
        JSONObject tutoring = server.find("parttimes", "title", "家教"); // in 福田区
        // Adds 24 copies of 家教, so 福田区 has at least 25 jobs and the first two pages of 10 are both
        // full.
        for (int i = 0; i < 24; i++) {
            JSONObject copy = (JSONObject) tutoring.clone();
            copy.put("parttimeId", server.nextId("parttimes", "parttimeId"));
            server.table("parttimes").add(copy);
        }
        ActivityController<Jobhome_activity> screen = jobHomeScreen("13800000045", false);
        Jobhome_activity home = screen.get();
        ListView list = home.findViewById(R.id.job_list);
        // A ListView with headers wraps its adapter, and the count includes the header views, so
        // they are subtracted. Before any adapter is set the count is 0.
        IntSupplier jobs = () -> list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
        await(() -> jobs.getAsInt() == 10);
        AppDriver.loadMore(list, home.findViewById(R.id.job_smart));
        await(() -> jobs.getAsInt() == 20);
        tap(home, R.id.job_position);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.futian).performClick();
        // Changing the filter must restart from a first page of 10 rather than keep the 20 already
        // loaded.
        await(() -> jobs.getAsInt() == 10);
        AppDriver.loadMore(list, home.findViewById(R.id.job_smart));
        // Waiting for more than 10 and then asserting exactly 20 catches a second page that was
        // appended twice, or one that is short.
        await(() -> jobs.getAsInt() > 10);
        assertEquals(20, jobs.getAsInt());
        // After destroy, no jobReceiver may stay registered with the application.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getBroadcastReceiver() instanceof Jobhome_activity.jobReceiver));
    }

    @Test
    public void theCountdownEndsInExpiredAndStopsWithItsScreen() {
        JSONObject moving = server.find("parttimes", "title", "搬运");
        moving.put("dutyType", 2); // a job by the hour shows the time left to sign up
        // Server.now() is in seconds, so the job expires 60 seconds from now.
        moving.put("expireTime", Server.now() + 60);
        Jobhome_activity home = jobHome("13800000046", false);
        waitForText(home, "搬运");
        tapRow((ListView) home.findViewById(R.id.job_list), "搬运");
        // Builds a second detail screen from the intent of the first tap, only so it can be
        // destroyed while its countdown is showing.
        ActivityController<PartTimeDetailsActivity> closed = Robolectric.buildActivity(PartTimeDetailsActivity.class, AppDriver.started()).setup();
        TextView seconds = closed.get().findViewById(R.id.btn_second);
        await(() -> loaded(closed.get(), "mPartTimeDetailsBean") && seconds.isShown());
        closed.pause().stop().destroy();
        String left = seconds.getText().toString();
        // With that screen destroyed, 2 seconds of looper time must leave its countdown text
        // unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, seconds.getText().toString());
        tapRow((ListView) home.findViewById(R.id.job_list), "搬运");
        PartTimeDetailsActivity detail = AppDriver.next(PartTimeDetailsActivity.class);
        await(() -> loaded(detail, "mPartTimeDetailsBean") && detail.findViewById(R.id.hourMinSecondView).isShown());
        // 61 seconds is past the 60 left, so the live screen must switch to "已过期".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitForText(detail, "已过期");
    }

    @Test
    public void jobDetailAndSignUp() {
        JSONObject review = new JSONObject();
        // Uses the uid the next user will get, so the account being logged in has a passed ID
        // review even though certificates is 0.
        review.put("uid", server.nextId("users", "uid"));
        review.put("state", 2); // the account area's ID review, passed
        server.table("idReviews").add(review);
        Jobhome_activity home = jobHome("13800000033", false);
        waitForText(home, "搬运");
        tapRow((ListView) home.findViewById(R.id.job_list), "搬运");
        PartTimeDetailsActivity detail = AppDriver.next(PartTimeDetailsActivity.class);
        waitForText(detail, "帮忙把家具从3楼搬到1楼");
        assertTrue(texts(detail).contains("我要报名"));
        // Waits for the real-name data before tapping, so the sign-up button acts on a loaded
        // state.
        await(() -> loaded(detail, "mRealNameAuthenticationBean"));
        tap(detail, R.id.sign_up_btn);
        // Lets 300 ms of posted work run, so the sign-up screen has started before AppDriver.next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PartTimeSignUpActivity signUp = AppDriver.next(PartTimeSignUpActivity.class);
        ((TagFlowLayout) signUp.findViewById(R.id.flowlayout)).getChildAt(0).performClick();
        ((EditText) signUp.findViewById(R.id.edit_text)).setText("力气大，做事细心");
        tap(signUp, R.id.submit_tv);
        confirmDialog();
        returnTo(detail, signUp);
        // 搬运 is job 1 in these tests, as in bill(1, …) below. The new enrolment must carry the
        // intro typed here and the logged-in user's mobile.
        JSONObject bill = server.find("enrolls", "parttimeId", 1);
        assertEquals("力气大，做事细心", bill.getString("intro"));
        assertEquals("13800000033", bill.getString("mobile"));
        waitForText(detail, "已报名");
    }

    @Test
    public void publishJobWithVillageAddressRefusingLowPay() {
        Jobhome_activity home = jobHome("13800000034", false);
        tap(home, R.id.job_recruit);
        MyRelease_activity types = AppDriver.next(MyRelease_activity.class);
        tapText(types.findViewById(R.id.release_grd), "家教");
        Fillin_Release_activity form = AppDriver.next(Fillin_Release_activity.class);
        // Opens the calendar, moves to next month, taps day 10 and then day 5, and confirms. The
        // assertion below expects the expiry on day 10 of next month.
        tap(form, R.id.ed_date);
        tap(form, R.id.next_month);
        tapText(form.findViewById(R.id.release_dateview), "10");
        tapText(form.findViewById(R.id.release_dateview), "5");
        tap(form, R.id.date_ensure);
        tap(form, R.id.ed_time);
        // The time dialog's set button accepts the shown time.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.set).performClick();
        tap(form, R.id.ed_address);
        TextView hint = AppDriver.next(PartTimeJobVillagePoiSearchActivity.class).findViewById(R.id.not_yet_entered_tv);
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint); // 高德: the map search
        PartTimeJobPoiSearchActivity map = AppDriver.next(PartTimeJobPoiSearchActivity.class);
        ((EditText) map.findViewById(R.id.input_room_number)).setText("桃源居");
        assertTrue(loaded(map, "poiSearch")); // sent (the map service itself is out of reach)
        // Opens the address search again, this time to use the village list instead of the map
        // search.
        tap(form, R.id.ed_address);
        PartTimeJobVillagePoiSearchActivity village = AppDriver.next(PartTimeJobVillagePoiSearchActivity.class);
        ((EditText) village.findViewById(R.id.input_room_number)).setText("桃源居5");
        ListView found = village.findViewById(R.id.swipe_target);
        // Waits for the village results for "桃源居5" to be laid out as rows.
        await(() -> found.getChildCount() > 0);
        tapRow(found, "桃源居5栋");
        waitForText(form, "桃源居5栋");
        EditText pay = form.findViewById(R.id.ed_pay);
        // 1.5 is below the minimum of 2, so after the confirm dialog the publish is refused with a
        // toast.
        pay.setText("1.5");
        tap(form, R.id.release_ensure);
        confirmDialog();
        assertEquals("薪资不能低于两元", ShadowToast.getTextOfLatestToast());
        pay.setText("120");
        tap(form, R.id.release_ensure);
        confirmDialog();
        AppDriver.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new job is expected to get id 4.
        JSONObject job = server.find("parttimes", "parttimeId", 4);
        assertEquals(120.0, job.getDoubleValue("cost"), 0);
        assertEquals(LocalDate.now().plusMonths(1).withDayOfMonth(10), // the last day, though "5" sorts after "10" as text
                LocalDate.ofInstant(Instant.ofEpochSecond(job.getLongValue("expireTime")), ZoneId.systemDefault()));
        // The district comes from the picked village entry, not from anything typed into the form.
        assertEquals("家教 桃源居5栋 南山区", job.getString("title") + " " + job.getString("buildingName") + " " + job.getString("district"));
    }

    /** The order screen of the 搬运 enrolment, opened from my enrolments. */
    private Orderdetails_activity enrolledOrder(String mobile) {
        Jobhome_activity home = jobHome(mobile, false);
        tap(home, R.id.job_signup);
        Mysignup_activity mine = AppDriver.next(Mysignup_activity.class);
        waitForText(mine, "搬运");
        // Picks the pager page that shows 搬运 and has no entry equal to "-".
        tapRow(listWith(mine.findViewById(R.id.signup_pager), "搬运", "-"), "搬运");
        Orderdetails_activity order = AppDriver.next(Orderdetails_activity.class);
        waitForText(order, "搬运");
        return order;
    }

    @Test
    public void finishWorkAndRateFromMyEnrolments() {
        // A bill in state 2, hired, for job 1.
        JSONObject bill = bill(1, 2);
        Orderdetails_activity order = enrolledOrder("13800000035");
        tap(order, R.id.order_complete);
        Completework_activity complete = AppDriver.next(Completework_activity.class);
        waitForText(complete, "搬运");
        ((EditText) complete.findViewById(R.id.complete_ed)).setText("1234");
        tap(complete, R.id.complete_confirm);
        // The wrong code is checked with no wait after the tap.
        assertEquals("收工码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) complete.findViewById(R.id.complete_ed)).setText("8866");
        tap(complete, R.id.complete_confirm);
        returnTo(order, complete);
        // State 3 is the finished state, which brings up the "评价" action.
        assertEquals(3, bill.getIntValue("state"));
        waitForText(order, "评价");
        tap(order, R.id.evaluate);
        Evaluate_activity rate = AppDriver.next(Evaluate_activity.class);
        tapStars(rate, true);
        tap(rate, R.id.evaluate_next);
        returnTo(order, rate);
        JSONObject given = server.find("rates", "targetId", bill.getIntValue("billId"));
        assertEquals(5, given.getIntValue("score"));
        // The rating is expected to go to uid 901 with cause ENROLL, because it is the worker
        // rating the publisher.
        assertEquals(901, given.getIntValue("rateeUid"));
        assertEquals("ENROLL", given.getString("cause"));
    }

    @Test
    public void finishingWorkWithAnExpiredSessionIsNotReportedDone() {
        JSONObject bill = bill(1, 2);
        Orderdetails_activity order = enrolledOrder("13800000047");
        tap(order, R.id.order_complete);
        Completework_activity complete = AppDriver.next(Completework_activity.class);
        waitForText(complete, "搬运");
        // Ends the session on the server side only. The app still holds the old token from
        // getToke.
        server.logout(CommunityApplication.getInstance().getToke());
        ((EditText) complete.findViewById(R.id.complete_ed)).setText("8866");
        tap(complete, R.id.complete_confirm);
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A response is waited for, but the success toast must not appear, the screen must stay
        // open and the bill must stay hired.
        assertNotEquals("确认收工成功", ShadowToast.getTextOfLatestToast());
        assertFalse(complete.isFinishing());
        assertEquals(2, bill.getIntValue("state"));
    }

    @Test
    public void hireAnApplicantAndPay() {
        publishedJobWithApplicant("保洁");
        // This user is certified, so hiring and paying can proceed.
        Jobhome_activity home = jobHome("13800000036", true);
        tap(home, R.id.job_release);
        Ipostedit_activity posted = AppDriver.next(Ipostedit_activity.class);
        waitForText(posted, "保洁");
        ListView jobs = listWith(posted.findViewById(R.id.ipost_pager), "保洁", "-");
        assertFalse(AppDriver.texts(jobs.getChildAt(0)).contains("取消接单")); // a signed-up row's button
        // The first row of the chosen page is the 保洁 job this user published.
        jobs.getChildAt(0).findViewById(R.id.see_enroll).performClick();
        Seeenroll_activity enrolls = AppDriver.next(Seeenroll_activity.class);
        waitForText(enrolls, "陈老师");
        tapRow((ListView) enrolls.findViewById(R.id.enroll_list), "陈老师");
        Enroll_details_activity applicant = AppDriver.next(Enroll_details_activity.class);
        waitForText(applicant, "细心");
        assertTrue(texts(applicant).contains("录用"));
        tap(applicant, R.id.employ_);
        Employ_activity employ = AppDriver.next(Employ_activity.class);
        waitForText(employ, "保洁");
        EditText phone = employ.findViewById(R.id.employ_phone);
        // The phone number given here must end up as reviewMobile on both the charge and the bill.
        phone.setText("13900000903");
        tap(employ, R.id.employ_gopay);
        ShopPayPaymentActivity pay = AppDriver.next(ShopPayPaymentActivity.class);
        // Makes the next Pingpp payment report success without a real gateway.
        Pingpp.setTestResult("success");
        tap(pay, R.id.submit_tv);
        confirmDialog();
        // A charge row must appear, carrying 150, the cost copied from job 2.
        await(() -> server.table("parttimeBills").size() == 1);
        JSONObject charge = server.table("parttimeBills").getJSONObject(0);
        assertEquals("13900000903", charge.getString("reviewMobile"));
        assertEquals(150.0, charge.getDoubleValue("amount"), 0);
        JSONObject bill = server.find("enrolls", "billId", charge.get("billId"));
        assertEquals(1, bill.getIntValue("state")); // not hired before the gateway confirms
        // Simulates the gateway's confirmation for this charge. Only after it may the bill move to
        // state 2 and the success screen show "支付成功".
        BillApi.chargeSucceeded(server, charge.getString("chargeId"));
        waitForText(AppDriver.next(PaySuccessOrFailActivity.class), "支付成功");
        assertEquals(2, bill.getIntValue("state"));
        assertEquals("13900000903", bill.getString("reviewMobile"));
    }

    @Test
    public void editThePayOfMyPublishedJob() {
        JSONObject job = publishedJobWithApplicant("保洁");
        Jobhome_activity home = jobHome("13800000037", false);
        tap(home, R.id.job_release);
        Ipostedit_activity posted = AppDriver.next(Ipostedit_activity.class);
        // Costs are shown with two decimals and 元, so 150 shows as "150.00元" and 95 as "95.00元".
        waitForText(posted, "150.00元");
        listWith(posted.findViewById(R.id.ipost_pager), "保洁", "-").getChildAt(0).findViewById(R.id.ipost_ed).performClick();
        Edit_activity edit = AppDriver.next(Edit_activity.class);
        ((EditText) edit.findViewById(R.id.ed_edtext)).setText("95");
        tap(edit, R.id.ed_confirm);
        confirmDialog();
        returnTo(posted, edit);
        // The edit must change the same job row seeded above.
        assertEquals(95.0, job.getDoubleValue("cost"), 0);
        waitForText(posted, "95.00元");
    }

    @Test
    public void publisherProfileFromJobDetail() {
        Jobhome_activity home = jobHome("13800000038", false);
        waitForText(home, "搬运");
        tapRow((ListView) home.findViewById(R.id.job_list), "搬运");
        PartTimeDetailsActivity detail = AppDriver.next(PartTimeDetailsActivity.class);
        waitForText(detail, "李阿姨");
        tap(detail, R.id.user_photo);
        Personal_homepage_acitivity profile = AppDriver.next(Personal_homepage_acitivity.class);
        waitForText(profile, "守时");
        tap(profile, R.id.household);
        PerWeb_activity web = AppDriver.next(PerWeb_activity.class);
        // The household tap must load this bundled asset page into the web view.
        assertEquals("file:///android_asset/label.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.per_web)).getLastLoadedUrl());
    }

    /** Types the keyword on the search around a community's input screen and comes back with it. */
    private static void search(SelectAddressSearchActivity around, String text) {
        tap(around, R.id.display_room_number);
        SelectAddressInputSearchActivity input = AppDriver.next(SelectAddressInputSearchActivity.class);
        EditText keyword = input.findViewById(R.id.input_room_number);
        keyword.setText(text);
        // The search action sends the keyword back to the around screen as a result.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        returnTo(around, input);
    }

    @Test
    public void searchAroundACommunityThenPickTheWholeCity() {
        MainActivity main = AppDriver.loggedIn(server, "13800000040");
        AppDriver.waitFor(() -> main.findViewById(R.id.helper_icon_layout) != null);
        // Looks through the main activity's fragments for HomePageFragment2 and taps its right
        // label to open the address picker.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePageFragment2) {
                fragment.getView().findViewById(R.id.right_lable).performClick();
            }
        }
        SelectAddressActivity picker = AppDriver.next(SelectAddressActivity.class);
        waitForText(picker, "全城");
        // Taps the location icon inside the 桃源居 row rather than the row itself, which opens the
        // search around that community.
        listRow(picker.findViewById(R.id.rv), "桃源居").findViewById(R.id.location_icon_iv).performClick();
        SelectAddressSearchActivity around = AppDriver.next(SelectAddressSearchActivity.class);
        search(around, "桃源");
        waitForText(around, "桃源居5栋");
        // The first result screen must show 桃源居5栋 but not 莲花北村5栋 or 桃源居7栋. 桃源居7栋 appears only on
        // the more-results screen.
        assertFalse(texts(around).contains("莲花北村5栋") || texts(around).contains("桃源居7栋"));
        tap(around, R.id.more_layout);
        waitForText(AppDriver.next(SelectAddressSearchMoreResultActivity.class), "桃源居7栋");
        search(around, "面馆"); // shops of the community are found too
        waitForText(around, "老王面馆");
        // Picking 全城 must close the picker and reset the community id to 0.
        tapText(picker.findViewById(R.id.rv), "全城");
        assertTrue(picker.isFinishing());
        assertEquals(0, CommunityApplication.getInstance().getGeo().getCommunityId());
    }

    @Test
    public void statsShowWhereMyBillsStandAmongTheUsers() {
        publishedJobWithApplicant("搬家帮手");
        publishedJobWithApplicant("发传单");
        // A finished bill for job 2, which counts as the one job this user did.
        bill(2, 3);
        tap(jobHome("13800000046", false), R.id.heard_img);
        Job_count_activity stats = AppDriver.next(Job_count_activity.class);
        tap(stats, R.id.enroll_btn); // a look at the other page and back, before the cards are in
        shadowOf(Looper.getMainLooper()).idle();
        tap(stats, R.id.publish_btn);
        // I published 2 jobs (902 signed up to both) and did 1; 901 published 2, 902 published 1.
        waitForText(stats, "再发布 1 条就可以超过 50% 啦");
        // Items must match whole texts, including the two trailing spaces in "2人报名过,录取过  ".
        assertTrue(texts(stats).containsAll(List.of("2", "2人报名过,录取过  ", "0", "录取率达 0%", "50%")));
        tap(stats, R.id.enroll_btn);
        waitForText(stats, "再做 2 单就可以超过50% 啦");
        assertTrue(texts(stats).containsAll(List.of("1", "录取率达 100%")));
    }

    @Test
    public void shopCardsFromHome() {
        MainActivity main = AppDriver.loggedIn(server, "13800000041");
        AppDriver.waitFor(() -> main.findViewById(R.id.home_ddangcard) != null);
        tap(main, R.id.home_ddangcard);
        Ddangcard_activity cards = AppDriver.next(Ddangcard_activity.class);
        waitForText(cards, "桃源水果店");
        assertTrue(texts(cards).contains("老王面馆"));
    }

    @Test
    public void rateTheWorkerOfAFinishedBill() {
        publishedJobWithApplicant("保洁");
        // The applicant row that publishedJobWithApplicant created for uid 902.
        JSONObject bill = server.find("enrolls", "uid", 902);
        // State 3, finished, so the publisher's row shows "待评价".
        bill.put("state", 3);
        Jobhome_activity home = jobHome("13800000042", false);
        tap(home, R.id.job_release);
        Ipostedit_activity posted = AppDriver.next(Ipostedit_activity.class);
        waitForText(posted, "待评价");
        View row = listRow(listWith(posted.findViewById(R.id.ipost_pager), "待评价", "-"), "待评价");
        row.findViewById(R.id.icon_1).performClick();
        Evaluate_activity rate = AppDriver.next(Evaluate_activity.class);
        tapStars(rate, false);
        tap(rate, R.id.evaluate_next);
        returnTo(posted, rate);
        JSONObject given = server.find("rates", "targetId", bill.getIntValue("billId"));
        assertEquals(1, given.getIntValue("score"));
        assertEquals("PUBLISH", given.getString("cause"));
        assertEquals(902, given.getIntValue("rateeUid"));
        // A message row of type "409" is expected for uid 902, with the score under ext.rate.
        JSONObject message = server.find("messages", "type", "409");
        assertEquals(902, message.getIntValue("uid"));
        assertEquals(1, message.getJSONObject("ext").getJSONObject("rate").getIntValue("score"));
        // Once the rating is stored, the row must stop showing "待评价".
        await(() -> !texts(posted).contains("待评价"));
    }

    @Test
    public void billDetailOfAHiredApplicant() {
        publishedJobWithApplicant("保洁");
        JSONObject bill = server.find("enrolls", "uid", 902);
        // Hired, with the review phone set, so the detail screen can show the masked mobile and
        // the code.
        bill.put("state", 2);
        bill.put("reviewMobile", "13900000903");
        Jobhome_activity home = jobHome("13800000044", false);
        tap(home, R.id.job_release);
        Ipostedit_activity posted = AppDriver.next(Ipostedit_activity.class);
        waitForText(posted, "保洁");
        // Switches the pager to the page whose list shows "已接单" and not "下架".
        tap(posted, R.id.signup_all);
        View pager = posted.findViewById(R.id.ipost_pager);
        await(() -> listWith(pager, "已接单", "下架") != null);
        tapRow(listWith(pager, "已接单", "下架"), "保洁");
        Myorderdetails_activity detail = AppDriver.next(Myorderdetails_activity.class);
        waitForText(detail, "陈老师");
        // The mobile shows its first 3 and last 4 digits, so 13900000903 appears as "139****0903".
        assertTrue(texts(detail).containsAll(List.of("保洁", "150.00元", "139****0903", "8866")));
        assertFalse(texts(detail).contains("收工码已失效")); // only once the bill is rated
        tap(detail, R.id.myorder_more);
        tapInDialog("投诉");
        FeedbackActivity complaint = AppDriver.next(FeedbackActivity.class);
        tap(complaint, R.id.job_question);
        tapInDialog("工资问题");
        ((EditText) complaint.findViewById(R.id.edit_text)).setText("工资未结清");
        tap(complaint, R.id.submit_tv);
        AppDriver.waitFor(complaint::isFinishing);
        // The complaint must be stored as a TIP_OFF feedback that targets this bill's id.
        assertEquals(bill.getIntValue("billId"), server.find("feedbacks", "kind", "TIP_OFF").getIntValue("targetId"));
    }

    @Test
    public void cancelASignUpFromTheSignedUpTab() {
        // Job 1 (搬运) in state 1, signed up, and job 2 (家教) in state 2. Only the first can be
        // cancelled from the signed-up page.
        JSONObject signedUp = bill(1, 1);
        bill(2, 2);
        Jobhome_activity home = jobHome("13800000043", false);
        tap(home, R.id.job_signup);
        Mysignup_activity mine = AppDriver.next(Mysignup_activity.class);
        waitForText(mine, "家教");
        View pager = mine.findViewById(R.id.signup_pager);
        // The page that shows 搬运 but not 家教 holds only state 1 sign-ups.
        await(() -> listWith(pager, "搬运", "家教") != null);
        listRow(listWith(pager, "搬运", "家教"), "搬运").findViewById(R.id.icon_1).performClick();
        confirmDialog();
        // Cancelling sets the bill's state to 0.
        await(() -> signedUp.getIntValue("state") == 0);
        // The list with all enrolments shows both jobs. After the cancel, only 搬运 may be marked
        // "已取消".
        ListView all = listWith(pager, "家教", "-");
        await(() -> AppDriver.texts(listRow(all, "搬运")).contains("已取消"));
        assertFalse(AppDriver.texts(listRow(all, "家教")).contains("已取消"));
        assertFalse(AppDriver.texts(listRow(all, "家教")).contains("下架")); // a posted row's button
    }
}
