/*
 * Robolectric tests of the home and family tabs. They cover articles, ads and games, the housing
 * pager and its map, shops, door opening through the server and Bluetooth, lease details, repair
 * requests, and door access requests with ID photos. Each test logs in through AppDriver against
 * the Server made in setUp, taps views found by their text, and checks the started intent, the
 * shown texts, toasts, and the rows written to the server's tables. tap() and find() search only
 * visible views, and choose() acts on the latest dialog. ShadowDialog.reset() comes before each
 * dialog that must be told apart from earlier ones.
 */
package com.obdania.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obdania.community.Joker.View.activity.Jobhome_activity;
import com.obdania.community.Joker.View.activity.MerchantDetails_activity;
import com.obdania.community.activity.AdvertisementWebViewActivity;
import com.obdania.community.activity.CannotUnlockActivity;
import com.obdania.community.activity.CheckAccessRequestActivity;
import com.obdania.community.activity.CommunityInfoActivity;
import com.obdania.community.activity.CommunityLocationMapActivity;
import com.obdania.community.activity.DoorManageActivity;
import com.obdania.community.activity.HomeArticleActivity;
import com.obdania.community.activity.HomeContentWebView;
import com.obdania.baselibrary.widget.CommentNotDataView;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.activity.MerchantReportActivity;
import com.obdania.community.activity.MyRoomActivity;
import com.obdania.community.activity.OpenDoorRecordActivity;
import com.obdania.community.activity.RepairActivity;
import com.obdania.community.activity.SeeRentingHouseActivity;
import com.obdania.community.activity.ShopListActivity;
import com.obdania.community.activity.ViewPhotosActivity;
import com.obdania.community.utils.BLEOpenDoorUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Fresh for each test; tests seed or edit its rows before logging in and read its tables
     * afterwards.
     */
    private Server server;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    private static String screen(Activity a) {
        // Joins all texts with newlines into one string, so contains() here also matches part of a
        // line, unlike FeedTest's list of exact texts.
        return String.join("\n", AppDriver.texts(a.getWindow().getDecorView()));
    }

    private static void waitText(Activity a, String text) {
        try {
            AppDriver.waitFor(() -> screen(a).contains(text));
        } catch (AssertionError e) {
            // On timeout the error is thrown again with the whole screen's text, so a failing test
            // shows what was actually there.
            throw new AssertionError("no \"" + text + "\" in:\n" + screen(a));
        }
    }

    /** Taps the view showing the text: the view or its nearest ancestor that takes clicks. */
    private static void tap(View root, String text) {
        // Relies on find() below, which only matches visible views.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + String.join("\n", AppDriver.texts(root)));
        }
        // Climbs to the first ancestor that has a click listener, because a label often sits
        // inside a clickable row; if no ancestor has one, the topmost view gets the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so text inside a
        // hidden container is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches either a TextView's exact text or any view's content description, which covers
        // views with no text. Since && binds before ||, the description is checked on every view.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertStarts(Class<?> screen, Runnable tap) {
        tap.run();
        // AppDriver.started() gives the intent the tap started; only the target class name is
        // compared.
        assertEquals(screen.getName(), AppDriver.started().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsServerContentAndOpensEntries() {
        MainActivity main = AppDriver.loggedIn(server, "13800000001");
        View root = main.getWindow().getDecorView();
        // Waits for server content before tapping, because these entries are filled in after
        // loading.
        waitText(main, "生活 | 夏季用电安全小贴士");
        waitText(main, "新鲜草莓一斤");
        assertTrue(screen(main).contains("新春租房优惠"));
        // the village goods tile shows the icon the server names
        android.widget.ImageView foodIcon = ((View) find(root, "美食").getParent()).findViewById(R.id.business_icon_iv);
        // The icon arrives after the text, so it gets its own wait.
        AppDriver.waitFor(() -> foodIcon.getDrawable() != null);
        assertStarts(HomeContentWebView.class, () -> tap(root, "夏季用电安全"));
        assertStarts(AdvertisementWebViewActivity.class, () -> tap(root, "新春租房优惠"));
        assertStarts(HomeArticleActivity.class, () -> tap(root, "生活 | 夏季用电安全小贴士"));
        assertStarts(SeeRentingHouseActivity.class, () -> tap(root, "找房子"));
        assertStarts(Jobhome_activity.class, () -> tap(root, "找兼职"));
        assertStarts(ShopListActivity.class, () -> tap(root, "超市"));
        tap(root, "招牌牛肉面");
        // The dish opens its shop's details, and shopId 2 is passed twice: under shopId and under
        // the activity's class name.
        Intent shop = AppDriver.started();
        assertEquals(MerchantDetails_activity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, shop.getIntExtra("shopId", 0));
        assertEquals(2, shop.getIntExtra(MerchantDetails_activity.class.getName(), 0));
    }

    @Test
    public void housesPagerCommunityListHeaderOpensItsMap() {
        MainActivity main = AppDriver.loggedIn(server, "13800000001");
        waitText(main, "桃源居");
        tap(main.getWindow().getDecorView(), "桃源居");
        SeeRentingHouseActivity list = AppDriver.next(SeeRentingHouseActivity.class);
        android.widget.ListView rows = list.findViewById(R.id.swipe_target);
        // setSelection(0) is repeated on each check, because the header only shows once the
        // description arrives and the list may have scrolled in the meantime.
        AppDriver.waitFor(() -> { // the user scrolls up to the header the description brings
            rows.setSelection(0);
            return screen(list).contains("桃源居桃源居小区");
        });
        // The header's map link opens the community map.
        tap(list.getWindow().getDecorView(), "查看地图");
        CommunityLocationMapActivity map = AppDriver.next(CommunityLocationMapActivity.class);
        waitText(map, "桃源居");
        ((ViewGroup) ((ViewGroup) map.findViewById(R.id.ll_bottom_kind_poi)).getChildAt(0)).getChildAt(0).performClick(); // 公交
        // the search is sent; the map service, out of reach, answers with an error
        AppDriver.waitFor(() -> "周边暂时没有相关信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The article browser, reached from the home tab's article list. */
    private HomeArticleActivity articles() {
        MainActivity main = AppDriver.loggedIn(server, "13800000001");
        // Here the category and title are joined by two spaces, unlike the home text with a bar;
        // the tap below uses this same text.
        waitText(main, "生活  夏季用电安全小贴士");
        tap(main.getWindow().getDecorView(), "生活  夏季用电安全小贴士");
        HomeArticleActivity articles = AppDriver.next(HomeArticleActivity.class);
        waitText(articles, "夏季用电安全小贴士");
        return articles;
    }

    @Test
    public void articleBrowserLikesAnArticleAndOpensItsPage() {
        HomeArticleActivity articles = articles();
        assertTrue(screen(articles).contains("租房"));
        // The 3 is the article's like count. Tapping it likes the article, so the count becomes 4,
        // which matches the server's likes field and one new row in likes.
        tap(articles.getWindow().getDecorView(), "3");
        waitText(articles, "4");
        assertEquals(4, server.find("articles", "articleId", 1).getIntValue("likes"));
        assertEquals(1, server.table("likes").size());
        assertStarts(HomeContentWebView.class, () -> tap(articles.getWindow().getDecorView(), "夏季用电安全小贴士"));
    }

    @Test
    public void articlePageCommentsLikesRepliesFavouritesAndReports() throws Exception {
        HomeArticleActivity articles = articles();
        tap(articles.getWindow().getDecorView(), "夏季用电安全小贴士");
        HomeContentWebView page = AppDriver.next(HomeContentWebView.class);
        WebView web = page.findViewById(R.id.home_content_webView);
        // The page loads asynchronously, so the URL is waited for before it is read.
        AppDriver.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url + "/article/1.html", url);
        // Fetches the page from the test server to check the article body it serves.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("出门前请关闭空调和热水器"));
        }
        // Robolectric's shadow WebView does not call the client's page callbacks on load, so the
        // test calls onPageFinished itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // No comments yet: the no-comment view, not the load failure.
        CommentNotDataView none = page.findViewById(R.id.comment_notdata_view);
        AppDriver.waitFor(() -> none.getLodingNotDataLayout().isShown() && !none.getLodingFailLayout().isShown());
        EditText box = page.findViewById(R.id.comment_box_edit_text);
        box.setText("出门记得拔插头");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        View list = page.findViewById(R.id.comment_recyclerview);
        AppDriver.waitFor(() -> find(list, "出门记得拔插头") != null);
        // The last comments row is the one just sent.
        JSONObject comment = server.table("comments").getJSONObject(server.table("comments").size() - 1);
        assertEquals("ARTICLE", comment.getString("targetType"));
        // targetId is compared as a string, the text form of the article id 1.
        assertEquals("1", comment.getString("targetId"));
        // A first tap on 赞 likes the comment.
        tap(list, "赞");
        // The like shows as a count of 1 in the list.
        AppDriver.waitFor(() -> find(list, "1") != null);
        assertEquals("COMMENT", server.table("likes").getJSONObject(0).getString("targetType"));
        // Replying goes through the row's sheet and shows "回复 <author>: ..." on top.
        ShadowDialog.reset();
        tap(list, "出门记得拔插头");
        choose("回复");
        box.setText("好的");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The reply line uses the logged-in user's nickname, read from the application.
        String nickname = CommunityApplication.getInstance().getmUserBean().getNickname();
        AppDriver.waitFor(() -> find(list, "回复 " + nickname + ": 好的") != null);
        JSONObject reply = server.table("comments").getJSONObject(server.table("comments").size() - 1);
        // The reply points back to the comment that was tapped.
        assertEquals(comment.get("commentId"), reply.get("replyCommentId"));
        ShadowDialog.reset();
        tap(list, "出门记得拔插头");
        choose("删除");
        AppDriver.waitFor(() -> find(list, "出门记得拔插头") == null);
        // Deleting removes the row from the server as well as from the list.
        assertTrue(server.find("comments", "commentId", comment.get("commentId")) == null);
        // The menu (it waits for the article's image) favourites and reports the article.
        ShadowDialog.reset();
        page.findViewById(R.id.right_lable).performClick();
        choose("收藏");
        AppDriver.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first favourites row must be this article.
        JSONObject favorite = server.table("favorites").getJSONObject(0);
        assertEquals("ARTICLE", favorite.getString("targetType"));
        assertEquals(1, favorite.getIntValue("targetId"));
        ShadowDialog.reset();
        page.findViewById(R.id.right_lable).performClick();
        choose("举报");
        // Reporting starts the report screen with the article's id and type as extras.
        Intent report = AppDriver.started();
        assertEquals(MerchantReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra(MerchantReportActivity.targetIdKey, 0));
        assertEquals("ARTICLE", report.getStringExtra(MerchantReportActivity.targetTypeKey));
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Chooses the text in the dialog showing: a view of it, or else an item of its list. */
    private static void choose(String text) {
        // Waits until a dialog exists and is showing, so callers reset ShadowDialog first when an
        // older dialog could still count.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // When no visible view in the dialog shows the text, the text is taken to be one of the
        // AlertDialog's list items and is clicked by its index.
        if (find(root, text) != null) {
            tap(root, text);
        } else {
            ShadowAlertDialog menu = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
            menu.clickOnItem(Arrays.asList(menu.getItems()).indexOf(text));
        }
    }

    @Test
    public void gameAndAdPagesLoadTheirAddresses() throws Exception {
        MainActivity main = AppDriver.loggedIn(server, "13800000001");
        // The game pager is filled from the server; its first page opens the game in a web screen.
        waitText(main, "游戏乐园");
        ((ViewGroup) main.findViewById(R.id.game_park_pager)).getChildAt(0).performClick();
        AdvertisementWebViewActivity game = AppDriver.next(AdvertisementWebViewActivity.class);
        waitText(game, "消消乐");
        // Once the game's title shows, the web view's last loaded URL must be the game page on the
        // test server.
        String url = shadowOf((WebView) game.findViewById(R.id.home_content_webView)).getLastLoadedUrl();
        assertEquals(server.url + "/game/1.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("三个相同的连成一线即可消除"));
        }
        // The ad banner opens a web screen that loads the address the ad holds.
        tap(main.getWindow().getDecorView(), "新春租房优惠");
        AdvertisementWebViewActivity ad = AppDriver.next(AdvertisementWebViewActivity.class);
        assertEquals("http://127.0.0.1:1/promo", shadowOf((WebView) ad.findViewById(R.id.home_content_webView)).getLastLoadedUrl());
    }

    /** The main screen on the family tab, once the user's current lease has arrived. */
    private MainActivity familyTab() {
        MainActivity main = AppDriver.loggedIn(server, "13800000001");
        // The lease arrives after login; waiting here keeps the tab from being opened before the
        // lease is there.
        AppDriver.waitFor(() -> CommunityApplication.getInstance().getContractBean() != null);
        main.findViewById(R.id.main_tab_2).performClick();
        waitText(main, "门禁管理");
        return main;
    }

    @Test
    public void doorOpensThroughServerThenBluetoothAndListsRecords() {
        MainActivity main = familyTab();
        tap(main.getWindow().getDecorView(), "门禁管理");
        DoorManageActivity door = AppDriver.next(DoorManageActivity.class);
        waitText(door, "蓝牙");
        // The lock is a Bluetooth one: the server records the opening and hands over the lock.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Bluetooth LE is reported as present and the adapter as enabled, so the opening can go on
        // to a scan.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) door.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        door.findViewById(R.id.open_door_icon_iv).performClick();
        // The open-records table goes from 2 to 3 rows once the tap is recorded, and the new row's
        // channel must be 3.
        AppDriver.waitFor(() -> server.table("openRecords").size() == 3);
        assertEquals(3, server.table("openRecords").getJSONObject(2).getIntValue("channel"));
        // A registered LE scan callback shows that the scan has started.
        AppDriver.waitFor(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        // No lock answers the scan here: after its 5 s the app gives up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AppDriver.waitFor(() -> "开锁失败".equals(ShadowToast.getTextOfLatestToast()));
        // Made without a lock address, the helper scans instead of failing on the address.
        new BLEOpenDoorUtils(door);
        // The new helper starts a scan of its own.
        AppDriver.waitFor(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        tap(door.getWindow().getDecorView(), "开门记录");
        OpenDoorRecordActivity records = AppDriver.next(OpenDoorRecordActivity.class);
        // The record list must show both the Bluetooth opening and the card opening.
        waitText(records, "蓝牙开门");
        assertTrue(screen(records).contains("IC卡开门"));
        // The help page calls the landlord of the lease.
        ShadowDialog.reset();
        tap(door.getWindow().getDecorView(), "无法开锁？");
        CannotUnlockActivity help = AppDriver.next(CannotUnlockActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(help.getWindow().getDecorView(), "联系房东");
        choose("确定");
        // The call intent carries the landlord's number from the lease as a tel URI.
        assertEquals("tel:13900000000", AppDriver.started().getDataString());
    }

    @Test
    public void leaseInfoShowsCommunityContactsAndRepairIsRequested() {
        MainActivity main = familyTab();
        tap(main.getWindow().getDecorView(), "我的租约");
        CommunityInfoActivity info = AppDriver.next(CommunityInfoActivity.class);
        waitText(info, "桃源居物业服务中心");
        // Rent and lease dates as the server's contract gives them.
        assertTrue(screen(info).contains("3200.00元"));
        assertTrue(screen(info).contains("2026-01-01至2027-01-31"));
        tap(info.getWindow().getDecorView(), "报修");
        RepairActivity repair = AppDriver.next(RepairActivity.class);
        View root = repair.getWindow().getDecorView();
        // The repair form fills in the user's mobile, masked in the middle.
        waitText(repair, "138****0001");
        tap(root, "水电");
        waitText(repair, "水管");
        tap(root, "水管");
        ((EditText) repair.findViewById(R.id.context_edit)).setText("厨房水管漏水");
        tap(root, "提交");
        // Submitting asks for confirmation first.
        ok();
        AppDriver.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = server.table("repairs").getJSONObject(0);
        assertEquals("水电", saved.getString("category"));
        assertEquals("水管", saved.getString("subCategory"));
        // The contact is stored unmasked.
        assertEquals("13800000001", saved.getString("contact"));
        assertEquals("厨房水管漏水", saved.getString("description"));
    }

    @Test
    public void repairWithoutPhoneIsNotSent() {
        MainActivity main = familyTab();
        tap(main.getWindow().getDecorView(), "我的租约");
        CommunityInfoActivity info = AppDriver.next(CommunityInfoActivity.class);
        waitText(info, "桃源居物业服务中心");
        tap(info.getWindow().getDecorView(), "报修");
        RepairActivity repair = AppDriver.next(RepairActivity.class);
        tap(repair.getWindow().getDecorView(), "家具");
        ((EditText) repair.findViewById(R.id.phone_tv)).setText("");
        // With the phone cleared, the submit layout is disabled, so no request can be sent.
        assertTrue(!repair.findViewById(R.id.submit_tv_layout).isEnabled());
        assertEquals(0, server.table("repairs").size());
    }

    /** Picks a photo from the gallery for the photo view with this id, as the user would. */
    private static void pickPhoto(Activity activity, int id) throws Exception {
        // Reset so the choose() inside waits for the dialog this click opens.
        ShadowDialog.reset();
        activity.findViewById(id).performClick();
        choose("从相册选择");
        // Writes a real 40 by 30 JPEG to a temp file, so the app has an image it can read.
        File photo = File.createTempFile("photo", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the gallery request the app just started, with RESULT_OK and the file's URI.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker dialog must be closed before the next photo is picked.
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void doorAccessIsRequestedWithIdPhotos() throws Exception {
        // Blanks the card number on the door row of contract 1 before login; the test then expects
        // the door screen to offer the apply entry.
        server.find("doors", "contractId", 1).put("cardNumber", "");
        MainActivity main = familyTab();
        tap(main.getWindow().getDecorView(), "门禁管理");
        DoorManageActivity door = AppDriver.next(DoorManageActivity.class);
        waitText(door, "申请");
        tap(door.getWindow().getDecorView(), "申请");
        CheckAccessRequestActivity form = AppDriver.next(CheckAccessRequestActivity.class);
        form.findViewById(R.id.tenant_papers_type_txtv).performClick();
        // Confirms the certificate type picker as it opens; the request below is then expected to
        // carry the ID card type.
        ok();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.tenant_papers_name_edit)).setText("张三");
        EditText id = form.findViewById(R.id.tenant_idcard_number_edit);
        id.setText("440305199001011234");
        // The first ID number must be rejected with the idcard_error message. The second, ending
        // in a lower-case x, must be accepted and stored with the x upper-cased.
        assertEquals(form.getString(R.string.idcard_error), String.valueOf(id.getError()));
        id.setText("44030519900101123x");
        pickPhoto(form, R.id.card_url_just);
        pickPhoto(form, R.id.card_url_back);
        // The submit layout must become enabled once the fields and both photos are in.
        AppDriver.waitFor(() -> form.findViewById(R.id.bottom_children_layout).isEnabled());
        tap(form.getWindow().getDecorView(), "提交申请");
        ok();
        // The form closes after the request has been sent and confirmed.
        AppDriver.waitFor(form::isFinishing);
        JSONObject request = server.table("accessRequests").getJSONObject(0);
        assertEquals("44030519900101123X", request.getString("idNumber"));
        assertEquals("身份证", request.getString("certificateType"));
        // Both uploaded photos must be non-empty files on the server.
        assertTrue(server.file(request.getString("idFaceFile")).length > 0);
        assertTrue(server.file(request.getString("idBackFile")).length > 0);
        // Back on the door screen, the door info reloads and shows the pending request.
        shadowOf(door).receiveResult(shadowOf(door).getNextStartedActivityForResult().intent, 8877, null);
        waitText(door, "已提交申请，房东审核中");
    }

    @Test
    public void idPhotosOfMyRoomOpenInThePhotoViewer() {
        // Adds stored ID photos to the lease's tenant record before login, so the room screen has
        // two photos to show.
        JSONObject bUser = server.find("contracts", "contractId", 1).getJSONObject("bUser");
        bUser.put("idFaceFile", server.storeFile(new byte[]{1, 2, 3}, "face.jpg"));
        bUser.put("idBackFile", server.storeFile(new byte[]{4, 5, 6}, "back.jpg"));
        MainActivity main = familyTab();
        tap(main.getWindow().getDecorView(), "我的房间");
        Activity room = AppDriver.next(MyRoomActivity.class);
        waitText(room, "张三");
        room.findViewById(R.id.see_idcard_number).performClick();
        ViewPhotosActivity photos = AppDriver.next(ViewPhotosActivity.class);
        ViewPager pager = photos.findViewById(R.id.hacky_view_pager);
        // The viewer must hold both photos and open on the first.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }
}
