/*
 * Robolectric tests of the community feed, driven through the real screens against the Server that
 * AppDriver.server() gives. Most tests log in through feedTab, which also opens the feed tab. They
 * then seed or read the server's tables, tap views, and check both the texts the screens show and
 * the rows the server holds. The static helpers find fragments breadth-first, read list rows
 * through their adapters, tap rows once a list is laid out, and wait on dialogs and toasts through
 * ShadowDialog and ShadowToast. The server and the main activity are the state the tests share,
 * and both are set anew for each test.
 */
package com.obdania.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obdania.community.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.obdania.community.widget.CommonUploadImageView;
import java.io.File;
import java.io.FileOutputStream;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obdania.community.activity.AdvertisementWebViewActivity;
import com.obdania.community.activity.DynamicsDetailsActivity;
import com.obdania.community.activity.LifeiCrcleSearchActivity;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.activity.MyDynamicsActivity;
import com.obdania.community.activity.MyFavoritesNewActivity;
import com.obdania.community.activity.PointPraiseListActivity;
import com.obdania.community.activity.ViewPhotosActivity;
import com.obdania.community.activity.PublishingDynamicsActivity;
import com.obdania.community.activity.fragment.LifeiCrcleFragment;
import com.obdania.community.activity.fragment.LifeiCrcleHotFragment;
import com.obdania.community.activity.fragment.LifeiCrcleNearbyFragment;
import com.obdania.community.config.SystemPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Set fresh for each test in setUp; post(), uid() and the assertions read and write its
     * tables.
     */
    private Server server;
    /**
     * Set by feedTab or by a test's own login; nearby() calls find() on it, so it must be set
     * before nearby() is used.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppDriver.server();
        // Turns the GPS provider on in the shadowed LocationManager before each test, so any code
        // that asks whether that provider is enabled gets true.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Logs in, selects the feed tab and returns it. */
    private LifeiCrcleFragment feedTab(String mobile) {
        main = AppDriver.loggedIn(server, mobile);
        // Stores the key and value that firstVisitShowsTheHintThenNearbyPosts finds once its hint
        // dialog has closed, so tests that enter through here start past that first-visit state.
        SystemPreferences.save("lifei", "lifei");
        main.findViewById(R.id.main_tab_1).performClick();
        // The lookup runs after the tab click; find() throws AssertionError if the fragment is not
        // attached yet.
        return find(main, LifeiCrcleFragment.class);
    }

    /**
     * Breadth-first search over the activity's fragments and their child fragments, returning the
     * first instance of type or throwing AssertionError when there is none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // This is a copy because child fragments are appended to it during the loop. The index
        // loop also reaches the appended fragments, so nesting of any depth is searched one level
        // after another.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return (T) all.get(i);
            }
            // Only fragments that do not match get their children queued, because a match returns
            // first.
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int uid(Server server, String mobile) {
        // Reads the users row whose mobile matches and returns its uid; if no row matches, the
        // null result is dereferenced and the call throws.
        return server.find("users", "mobile", mobile).getIntValue("uid");
    }

    private JSONObject post(int uid, String content, String attachments) {
        // Each seeded post starts with a geo point, and webLinkOfAPostLoadsThatLink finds such a
        // post on the nearby tab. The object stored in the table is the one returned, so callers
        // can still put fields on it after it is added.
        JSONObject post = JSONObject.parseObject("{geo:{latitude:22.533,longitude:113.93}}");
        // The id is the server's next free wallpostId, so posts added in a loop get distinct ids.
        post.put("wallpostId", server.nextId("wallposts", "wallpostId"));
        post.put("uid", uid);
        post.put("content", content);
        post.put("attachments", attachments);
        // Dated 60 seconds before the server's clock.
        post.put("createTime", Server.now() - 60);
        server.table("wallposts").add(post);
        return post;
    }

    /** The texts of a list's rows, as the list draws them, once it shows some. */
    private static List<String> rows(View root) {
        // Works for lists under either id, through list(). An empty result never ends the wait, so
        // calling this on a list that stays empty fails inside waitFor.
        ListView list = list(root);
        List<String> texts = new ArrayList<>();
        waitFor(() -> {
            // Cleared on each check, so rows read on an earlier try are not counted again if
            // waitFor checks more than once.
            texts.clear();
            // Calling getView with a null convertView builds a fresh row for every adapter
            // position, including headers, which the adapter counts. The texts therefore cover
            // every row, not only the rows laid out on screen.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                texts.addAll(AppDriver.texts(list.getAdapter().getView(i, null, list)));
            }
            return !texts.isEmpty();
        });
        return texts;
    }

    private static ListView list(View root) {
        // Some screens use mListView and others use swipe_target, which is the fallback; a root
        // with neither id yields null.
        View list = root.findViewById(R.id.mListView);
        return (ListView) (list != null ? list : root.findViewById(R.id.swipe_target));
    }

    private static void tapRow(View root, String text) {
        // Defaults to the row's content area, the part that details() taps to open a post.
        tapRow(root, text, R.id.content_layout_view);
    }

    /** Taps the view of the row showing the text, as it is on screen. */
    private static void tapRow(View root, String text, int id) {
        // Unlike rows(), this works on the children the ListView has actually laid out, because
        // the click must land on a real view.
        ListView list = list(root);
        // Robolectric does not lay views out on its own. Giving the list 480 by 4000 pixels makes
        // it create children for as many rows as fit, so rows further down can be found.
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).findViewById(id).performClick();
                // Lets 400 ms of main-looper time pass, so work posted by the click runs before
                // the caller looks for the next activity.
                idle(400);
                return;
            }
        }
        // Thrown when no laid-out row shows the text, for example when the list has not filled
        // yet; this is why details() calls rows() first.
        throw new AssertionError("no row " + text);
    }

    /** Taps a list's row showing the text: its details, once they show the text. */
    private static DynamicsDetailsActivity details(View root, String text) {
        // Waits until the list shows rows, because tapRow itself does not wait.
        rows(root);
        tapRow(root, text);
        DynamicsDetailsActivity details = AppDriver.next(DynamicsDetailsActivity.class);
        // The details screen starts before its data arrives; waiting for the text keeps later
        // lookups from running against an empty screen.
        waitFor(() -> screen(details).contains(text));
        return details;
    }

    private View nearby() {
        // Needs main to be set, either by feedTab or by a test's own login.
        return find(main, LifeiCrcleNearbyFragment.class).getView();
    }

    private static List<String> screen(Activity activity) {
        // Returns the texts of the activity's own window as a list, without any dialog windows, so
        // contains() checks for an exact text rather than a substring.
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    private static void idle(long ms) {
        // Advances the paused main looper by ms and runs the tasks that fall due in that time;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    private static Dialog dialog() {
        // Returns the latest dialog Robolectric has recorded, which may already be closed.
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        // Fails with ClassCastException if the latest dialog is not an AlertDialog.
        AlertDialog dialog = (AlertDialog) dialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void toast(String text) {
        // String.valueOf turns a missing toast into the text null, which never equals the expected
        // text, so the wait simply goes on.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void firstVisitShowsTheHintThenNearbyPosts() {
        // Logs in without feedTab, so the first-visit preference is not set beforehand and the
        // hint dialog appears.
        main = AppDriver.loggedIn(server, "13800000011");
        main.findViewById(R.id.main_tab_1).performClick();
        Dialog hint = dialog();
        assertTrue(AppDriver.texts(hint.getWindow().getDecorView()).contains("在这里发布动态"));
        assertNotNull(((ImageView) hint.findViewById(R.id.hint_lifei_1_iv)).getDrawable());
        // Tapping the four hint images one after another is what closes the dialog and stores the
        // preference asserted below.
        for (int id : new int[]{R.id.hint_lifei_1_iv, R.id.hint_lifei_2_iv, R.id.hint_lifei_3_iv, R.id.hint_lifei_4_iv}) {
            hint.findViewById(id).performClick();
        }
        assertFalse(hint.isShowing());
        assertEquals("lifei", SystemPreferences.getString("lifei"));

        List<String> nearby = rows(nearby());
        assertTrue(nearby.contains("小区门口的桂花开了，好香"));
        assertFalse(nearby.contains("北京今天下雪了"));
        // Back from another tab, the posts show again.
        main.findViewById(R.id.main_tab_3).performClick();
        idle(100);
        main.findViewById(R.id.main_tab_1).performClick();
        idle(100);
        // The pager still has its adapter after the tab switch, and nearby() looks the fragment up
        // again before the rows are read.
        assertNotNull(((ViewPager) main.findViewById(R.id.lefei_crcle_viewpager)).getAdapter());
        assertTrue(rows(nearby()).contains("小区门口的桂花开了，好香"));
    }

    @Test
    public void webLinkOfAPostLoadsThatLink() {
        // server.url is the base address of the test server, so the link points at a page that
        // server owns.
        String link = server.url + "/news/spring.html";
        // sourceUrl is put on the post after it is stored; this works because post() returns the
        // very object held in the table.
        post(901, "春季社区活动报名", "").put("sourceUrl", link);
        feedTab("13800000023");
        rows(nearby());
        // Taps the row's link view rather than its content area, which opens the web screen
        // instead of the details.
        tapRow(nearby(), "春季社区活动报名", R.id.mLifeiCrcleUrlView);
        AdvertisementWebViewActivity web = AppDriver.next(AdvertisementWebViewActivity.class);
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.home_content_webView)).getLastLoadedUrl());
    }

    @Test
    public void hotListRefreshesAndLoadsMoreOnScroll() {
        // Adds 12 posts to the 3 the server starts with (the count
        // emptyPostIsRefusedWithTheScreensMessage asserts), 15 in all.
        for (int i = 0; i < 12; i++) {
            post(901, "热门动态" + i, "");
        }
        LifeiCrcleFragment tab = feedTab("13800000012");
        tab.getView().findViewById(R.id.right_radiobtn).performClick();
        View hot = find(main, LifeiCrcleHotFragment.class).getView();
        List<String> first = rows(hot);
        // In the hot order, a seeded post is expected above the first post added here.
        assertTrue(first.indexOf("周末有人一起去爬塘朗山吗") < first.indexOf("热门动态0"));
        ListView list = hot.findViewById(R.id.mListView);
        // The first page holds 10 posts; header rows are subtracted because the adapter counts
        // them too.
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount());

        // Triggers load-more on the refresh layout. The next page brings the remaining 5, making
        // 15, and the last added post is among them.
        AppDriver.loadMore(list, hot.findViewById(R.id.mSmartRefreshLayout));
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 15);
        assertTrue(rows(hot).contains("热门动态11"));
    }

    @Test
    public void searchListsPostsWithTheKeyword() {
        LifeiCrcleFragment tab = feedTab("13800000013");
        tab.getView().findViewById(R.id.right_tv).performClick();
        LifeiCrcleSearchActivity search = AppDriver.next(LifeiCrcleSearchActivity.class);
        // The cancel text shows that the search screen is up before any input is typed.
        assertTrue(screen(search).contains("取消"));
        EditText input = search.findViewById(R.id.input_room_number);
        input.setText("塘朗山");
        // The search runs on the keyboard's search action, not on a text change.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> texts = rows(search.getWindow().getDecorView());
        assertTrue(texts.contains("周末有人一起去爬塘朗山吗"));
        assertFalse(texts.contains("小区门口的桂花开了，好香"));
    }

    @Test
    public void detailsCommentAndReply() {
        LifeiCrcleFragment tab = feedTab("13800000014");
        DynamicsDetailsActivity details = details(nearby(), "周末有人一起去爬塘朗山吗");
        waitFor(() -> screen(details).contains("算我一个"));
        EditText box = details.findViewById(R.id.comment_box_edit_text);
        RecyclerView comments = details.findViewById(R.id.comment_recyclerview);
        // Tapping the first comment opens its action sheet; idle(0) lets that dialog show before
        // its reply entry is looked up.
        comments.getChildAt(0).performClick();
        idle(0);
        withText(dialog().getWindow().getDecorView(), "回复").performClick();
        // In reply mode, the comment box hint names the author being answered.
        assertEquals("回复桃源邻居小王:", String.valueOf(box.getHint()));
        box.setText("几点出发");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> server.find("comments", "content", "几点出发") != null);
        waitFor(() -> shown(comments).contains("几点出发"));
        JSONObject reply = server.find("comments", "content", "几点出发");
        // replyCommentId 1 ties the reply to the first comment, the one that was tapped.
        assertEquals(1, reply.getIntValue("replyCommentId"));

        // After one send the box is back to plain commenting, so this comment has replyCommentId 0
        // and targets post 2, the post shown in the details.
        box.setText("我也去");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> server.find("comments", "content", "我也去") != null);
        JSONObject comment = server.find("comments", "content", "我也去");
        assertEquals(uid(server, "13800000014"), comment.getIntValue("uid"));
        assertEquals(2, comment.getIntValue("targetId"));
        assertEquals(0, comment.getIntValue("replyCommentId"));

        TextView like = details.findViewById(R.id.mDynamicsDetails_like_tv);
        assertEquals("赞", like.getText().toString());
        like.performClick();
        // The like label is replaced by a count once the server has recorded the like.
        waitFor(() -> "1".equals(like.getText().toString()));
        assertEquals("2", ((JSONObject) server.table("likes").get(0)).getString("targetId"));
        // The post's row is read as the first six texts of the nearby list; it must contain the
        // post's text and 3.
        List<String> row = rows(nearby()).subList(0, 6);
        assertTrue(row.contains("周末有人一起去爬塘朗山吗") && row.contains("3"));
        // Opened again from the hot tab, the reply shows whom it answers and the answered comment still shows.
        tab.getView().findViewById(R.id.right_radiobtn).performClick();
        // A second details screen, opened from the hot tab, loads the comments again from the
        // server.
        DynamicsDetailsActivity again = details(find(main, LifeiCrcleHotFragment.class).getView(), "周末有人一起去爬塘朗山吗");
        RecyclerView reloaded = again.findViewById(R.id.comment_recyclerview);
        waitFor(() -> shown(reloaded).contains("回复 桃源邻居小王: 几点出发") && shown(reloaded).contains("算我一个"));
    }

    /** The texts of all rows of a comment list, as its adapter draws them. */
    @SuppressWarnings("unchecked")
    private static String shown(RecyclerView comments) {
        // Runs 50 ms of pending work so the adapter holds the latest comments before it is read.
        idle(50);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = comments.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Creates and binds a holder for each item instead of reading the RecyclerView's
            // children, so items that are not laid out are included. The joined string is searched
            // as a substring, so a check can also match text that spans the | between rows.
            RecyclerView.ViewHolder row = adapter.createViewHolder(comments, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.addAll(AppDriver.texts(row.itemView));
        }
        return String.join("|", texts);
    }

    @Test
    public void emptyPostIsRefusedWithTheScreensMessage() {
        feedTab("13800000015").getView().findViewById(R.id.left_tv).performClick();
        PublishingDynamicsActivity publish = AppDriver.next(PublishingDynamicsActivity.class);
        publish.findViewById(R.id.right_lable).performClick();
        // Publishing with no content shows this toast and stores nothing, so the table keeps its 3
        // seeded posts.
        toast("请先填写内容再发布");
        assertEquals(3, server.table("wallposts").size());
    }

    @Test
    public void myPostsListsOnlyMineAndIDeleteOneInItsDetails() {
        // Both posts take the uid that server.nextId reports before the login below. They are the
        // posts the test expects in that user's own list, while other users' posts stay out of it.
        JSONObject cat = post(server.nextId("users", "uid"), "我家猫咪生小猫了", "");
        // A comment by another user, with commentId 9 and the new post's id as its target, so the
        // details show it and the owner can delete it.
        JSONObject comment = JSONObject.parseObject("{commentId:9,targetType:'WALLPOST',uid:901,user:{uid:901,nickname:'小王'},content:'好可爱'}");
        comment.put("targetId", cat.get("wallpostId"));
        server.table("comments").add(comment);
        post(server.nextId("users", "uid"), "今天搬进新家", "");
        main = AppDriver.loggedIn(server, "13800000017");
        main.findViewById(R.id.main_tab_3).performClick();
        // idle(0) lets the profile tab show, so its dynamics entry exists before the click.
        idle(0);
        main.findViewById(R.id.user_dynamics_tv).performClick();
        MyDynamicsActivity mine = AppDriver.next(MyDynamicsActivity.class);
        View list = mine.getWindow().getDecorView();
        List<String> texts = rows(list);
        assertTrue(texts.contains("我家猫咪生小猫了"));
        assertFalse(texts.contains("周末有人一起去爬塘朗山吗"));

        DynamicsDetailsActivity details = details(list, "我家猫咪生小猫了");
        waitFor(() -> screen(details).contains("好可爱"));
        ((RecyclerView) details.findViewById(R.id.comment_recyclerview)).getChildAt(0).performClick();
        // Lets the comment's action sheet appear before its delete entry is looked up.
        idle(0);
        withText(dialog().getWindow().getDecorView(), "删除").performClick();
        // Both the server row and the shown text must be gone before the wait ends.
        waitFor(() -> server.find("comments", "content", "好可爱") == null && !screen(details).contains("好可爱"));
        assertNotNull(((ImageView) details.findViewById(R.id.lifei_item_delete_iv)).getDrawable());
        details.findViewById(R.id.lifei_item_delete_iv).performClick();
        // Deleting the post asks for confirmation first; confirm() presses the positive button.
        confirm();
        toast("删除成功");
        assertNull(server.find("wallposts", "content", "我家猫咪生小猫了"));
        assertTrue(details.isFinishing());
        // Once the details close, the list reloads: it must still show the other post but no
        // longer the deleted one. rows() reads the list fresh on each check.
        waitFor(() -> rows(list).contains("今天搬进新家") && !rows(list).contains("我家猫咪生小猫了"));
    }

    @Test
    public void likersListShowsWhoLikedThePost() {
        // A second user whose like on post 1 goes straight into the likes table, so the details
        // list exactly one liker.
        AppDriver.addUser(server, "13800000021", "abc12345");
        JSONObject like = new JSONObject();
        like.put("uid", uid(server, "13800000021"));
        like.put("targetType", "WALLPOST");
        like.put("targetId", 1);
        like.put("likedTime", Server.now());
        server.table("likes").add(like);
        feedTab("13800000018");
        DynamicsDetailsActivity details = details(nearby(), "小区门口的桂花开了，好香");
        RecyclerView likers = details.findViewById(R.id.likesmRecyclerView);
        waitFor(() -> likers.getChildCount() == 1);
        // Tapping the liker opens the full likers list, which must show that user's nickname.
        likers.getChildAt(0).performClick();
        PointPraiseListActivity praise = AppDriver.next(PointPraiseListActivity.class);
        assertTrue(rows(praise.getWindow().getDecorView()).contains("用户0021"));
    }

    @Test
    public void favouriteFromDetailsThenListAndRemoveIt() {
        feedTab("13800000019");
        DynamicsDetailsActivity details = details(nearby(), "周末有人一起去爬塘朗山吗");
        details.findViewById(R.id.right_lable).performClick();
        // The menu is an AlertDialog list; the wait makes sure it is showing before item 2 is
        // clicked.
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        AlertDialog sheet = (AlertDialog) dialog();
        // Item 2 favourites the post. On a post that is already a favourite, the same position
        // offers unfavourite, as checked below.
        shadowOf(sheet).clickOnItem(2);
        toast("收藏成功");
        assertEquals(1, server.table("favorites").size());
        // Finishing the details returns to main, so the profile tab can be used.
        details.finish();

        main.findViewById(R.id.main_tab_3).performClick();
        main.findViewById(R.id.user_favorites_tv).performClick();
        MyFavoritesNewActivity favourites = AppDriver.next(MyFavoritesNewActivity.class);
        ((ViewPager) favourites.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // Takes the second fragment in the favourites manager, the page that lists posts, in the
        // order the manager holds them.
        Fragment tab = favourites.getSupportFragmentManager().getFragments().get(1);
        // Gives the page two seconds of looper time to load its list.
        idle(2000);
        assertTrue(rows(tab.getView()).contains("周末有人一起去爬塘朗山吗"));

        DynamicsDetailsActivity again = details(tab.getView(), "周末有人一起去爬塘朗山吗");
        again.findViewById(R.id.right_lable).performClick();
        // The dialog must differ from the first sheet, so the old sheet cannot satisfy the wait.
        waitFor(() -> dialog() != sheet && dialog().isShowing());
        assertEquals("取消收藏", ((AlertDialog) dialog()).getListView().getAdapter().getItem(2));
        shadowOf((AlertDialog) dialog()).clickOnItem(2);
        toast("已取消收藏");
        assertEquals(0, server.table("favorites").size());
        // Back is sent as a key event so the details screen's own back handling runs; after that,
        // the favourites list is expected to be empty.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> list(tab.getView()).getAdapter().getCount() == 0);
    }

    @Test
    public void photoOfAPostOpensTheViewer() {
        // Stores three bytes as a file; the returned path becomes the post's attachments value.
        String photo = server.storeFile(new byte[]{1, 2, 3}, "a.jpg");
        post(901, "晒晒阳台的花", photo);
        feedTab("13800000020");
        DynamicsDetailsActivity details = details(nearby(), "晒晒阳台的花");
        GridView grid = details.findViewById(R.id.mNoScrollGridView);
        // Clicking the first tile opens the viewer for that photo.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ViewPhotosActivity viewer = AppDriver.next(ViewPhotosActivity.class);
        ViewPager pager = viewer.findViewById(R.id.hacky_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        // The viewer receives the photo paths as an intent list; the single stored path must come
        // back unchanged.
        assertEquals(photo, String.valueOf(viewer.getIntent().getCharSequenceArrayListExtra("URL_List_key").get(0)));
    }

    /**
     * Depth-first search for a view whose text equals the given text exactly. It checks the view
     * itself before any child and returns null when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        // The loop condition also guards the cast, so a view that is not a group ends the search
        // at itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void publishAPostWithAPhotoFromTheGallery() throws Exception {
        LifeiCrcleFragment tab = feedTab("13800000022");
        // Held before leaving the tab, so its rows can be read again after publishing.
        View nearby = nearby();
        // Nearby rows must be loaded first, so the new post's position can be checked at the end.
        rows(nearby);
        tab.getView().findViewById(R.id.left_tv).performClick();
        PublishingDynamicsActivity publish = AppDriver.next(PublishingDynamicsActivity.class);
        GridView grid = publish.findViewById(R.id.mNoScrollGridView);
        waitFor(() -> ((CommonUploadImageView) grid.getChildAt(0).findViewById(R.id.mCommonUploadImageView)).getUploadIv().getDrawable() != null); // the add tile's art
        // Tapping the first tile opens the photo source dialog.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        idle(0);
        withText(dialog().getWindow().getDecorView(), "从相册选择").performClick();

        // Writes a real 20 by 20 JPEG to the cache directory, so the app has a readable image to
        // upload.
        File picture = new java.io.File(publish.getCacheDir(), "garden.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the gallery request the app started with RESULT_OK and the file's URI, as a
        // gallery app would.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The grid's count rises to 2 once the picked photo has been added.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        ((EditText) publish.findViewById(R.id.publishing_edit_text)).setText("阳台的小番茄熟了");
        // The click sits inside the condition, so publish is pressed again on each check until the
        // confirmation dialog with that message is showing.
        waitFor(() -> {
            publish.findViewById(R.id.right_lable).performClick();
            Dialog dialog = dialog();
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && "发布此条动态码？".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
        });
        confirm();
        waitFor(() -> server.find("wallposts", "content", "阳台的小番茄熟了") != null);
        String attachment = server.find("wallposts", "content", "阳台的小番茄熟了").getString("attachments");
        // The stored attachment must be a non-empty file on the server, and the grid must not show
        // the upload-failure text.
        assertTrue(server.file(attachment).length > 0);
        assertFalse(AppDriver.texts(grid).contains("上传失败\n点击重试"));
        assertEquals(uid(server, "13800000022"), server.find("wallposts", "content", "阳台的小番茄熟了").getIntValue("uid"));
        // The new post must appear at index 2 of the nearby list's texts.
        waitFor(() -> rows(nearby).indexOf("阳台的小番茄熟了") == 2);
    }
}
