package com.obdania.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.activity.LoginActivity;
import com.obdania.community.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Server server;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    @Test
    public void logInWithPhoneAndPassword() {
        AppDriver.addUser(server, "13800000001", "abc12345");
        LoginActivity login = AppDriver.toLogin();
        AppDriver.typeLogin(login, "13800000001", "abc12345");
        MainActivity main = AppDriver.next(MainActivity.class);
        assertNotNull(main);
        assertEquals("13800000001", CommunityApplication.getInstance().getmUserBean().getMobile());
        assertTrue(CommunityApplication.getInstance().getToke().length() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        AppDriver.addUser(server, "13800000002", "abc12345");
        LoginActivity login = AppDriver.toLogin();
        AppDriver.typeLogin(login, "13800000002", "wrong999");
        AppDriver.waitFor(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = AppDriver.toLogin();
        AppDriver.typeLogin(login, "12345", "abc12345");
        EditText account = ((LoginPasswordEditText) login.findViewById(R.id.edittext_accounts)).getEidttext();
        assertEquals(login.getString(R.string.mobile_error), String.valueOf(account.getError()));
    }
}
