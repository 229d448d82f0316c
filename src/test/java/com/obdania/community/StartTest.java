/*
 * Walks a first launch from the launcher through the guide pages to the login screen and checks
 * two texts of the login form.
 */
package com.obdania.community;

import static org.junit.Assert.assertTrue;

import com.obdania.community.activity.GuidePageActivity;
import com.obdania.community.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void newUserGoesFromLauncherThroughGuideToLogin() {
        AppDriver.grantPermissions();
        AppDriver.server();
        AppDriver.launch();
        GuidePageActivity guide = AppDriver.next(GuidePageActivity.class);
        guide.findViewById(R.id.hacky_view_pager);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.hacky_view_pager)).setCurrentItem(2);
        guide.findViewById(R.id.guide_ib_start).performClick();
        LoginActivity login = AppDriver.next(LoginActivity.class);
        List<String> texts = AppDriver.texts(login.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("登录"));
        assertTrue(texts.toString(), texts.contains("请输入手机号"));
    }
}
