package com.obdania.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdania.community.activity.WelcomeActivity;

import com.alibaba.fastjson.JSONObject;
import com.obdania.community.activity.GuidePageActivity;
import com.obdania.community.activity.LoginActivity;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.config.SystemPreferences;
import com.obdania.baselibrary.widget.LoginPasswordEditText;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.robolectric.Robolectric;
import server.Server;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app in Robolectric as a user would: starts the launcher, follows the activities it
 * starts, waits for the main looper's callbacks.
 */
public class AppDriver {
    public static final String[] PERMISSIONS = WelcomeActivity.needPermissions;

    /**
     * The server stand-in, in this process, as the data file has it.
     */
    public static Server server() {
        freshLibraries();
        try {
            return Server.start(0, new File("stubs/server/data.json"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each test is a new device, but libraries keep the first test's state in statics: xUtils its
     * application and databases, ButterKnife its click switch, Glide its engine. Point them at this test.
     */
    private static void freshLibraries() {
        try {
            java.lang.reflect.Field app = org.xutils.x.Ext.class.getDeclaredField("app");
            app.setAccessible(true);
            app.set(null, RuntimeEnvironment.getApplication());
            java.lang.reflect.Field daos = Class.forName("org.xutils.db.DbManagerImpl").getDeclaredField("DAO_MAP");
            daos.setAccessible(true);
            ((java.util.Map<?, ?>) daos.get(null)).clear();
            // ButterKnife turns clicks back on from a main-looper message that a test's end drops.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // Glide keeps the first test's engine, whose callbacks later tests never get.
            org.robolectric.util.ReflectionHelpers.callStaticMethod(com.bumptech.glide.Glide.class, "tearDown");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A user the server knows, as registration would have made it.
     */
    public static JSONObject addUser(Server server, String mobile, String password) {
        JSONObject user = new JSONObject();
        user.put("uid", server.nextId("users", "uid"));
        user.put("account", mobile);
        user.put("mobile", mobile);
        user.put("nickname", "用户" + mobile.substring(7));
        user.put("password", Server.md5(Server.md5(password)));
        user.put("createTime", Server.now() - 3600);
        server.table("users").add(user);
        return user;
    }

    /**
     * From the launcher, past the guide, to the login screen.
     */
    public static LoginActivity toLogin() {
        grantPermissions();
        launch();
        GuidePageActivity guide = next(GuidePageActivity.class);
        guide.findViewById(R.id.guide_ib_start).performClick();
        return next(LoginActivity.class);
    }

    /**
     * Types the account and password on the login screen and taps the button.
     */
    public static void typeLogin(LoginActivity login, String mobile, String password) {
        ((LoginPasswordEditText) login.findViewById(R.id.edittext_accounts)).getEidttext().setText(mobile);
        ((LoginPasswordEditText) login.findViewById(R.id.edittext_password)).getEidttext().setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /**
     * A user of the server logged in through the login screen: the main screen.
     */
    public static MainActivity loggedIn(Server server, String mobile) {
        addUser(server, mobile, "abc12345");
        LoginActivity login = toLogin();
        typeLogin(login, mobile, "abc12345");
        return next(MainActivity.class);
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    public static ActivityController<WelcomeActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
    }

    /**
     * Runs the main looper until the condition holds, for at most thirty seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Waits for the next activity that the app starts and brings it up.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent started = started();
        if (!expected.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("started " + started.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /**
     * Waits for the intent of the next activity that the app starts.
     */
    public static Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The texts a user sees on the screen: visible text views and image descriptions.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                texts.add(textView.getText().toString());
            } else if (textView.getHint() != null && textView.getHint().length() > 0) {
                texts.add(textView.getHint().toString());
            }
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            texts.add(view.getContentDescription().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Once the refresh layout has no refresh or load running (it ignores a pull till then), scrolls
     * the list to its end and a finger pulls the layout up past it.
     */
    public static void loadMore(ListView list, View refreshLayout) {
        RefreshLayout layout = (RefreshLayout) refreshLayout;
        waitFor(() -> !layout.isRefreshing() && !layout.isLoading());
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pullUp(refreshLayout);
    }

    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {400, 370, 0, -100};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, -100, 0));
    }
}
