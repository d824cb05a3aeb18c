/*
 * From Settings, it checks that the privacy and about rows open pages whose fetched text carries
 * their titles. It checks that a phone change moves the server's user record to the new number,
 * and that a password change replaces the old password. It also checks that logging out, after a
 * cancelled first attempt, empties the record's "docmenttoken" and returns to login. opensPage and
 * input wrap the repeated sequences tap–check–back and type–confirm.
 */
package com.selviro.ysframework.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.selviro.ysframework.Host;
import com.selviro.ysframework.ui.common.activity.BrowserActivity;
import com.selviro.ysframework.ui.login.activity.LoginActivity;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.me.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** From Settings: the about/privacy pages, change phone, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Host host = new Host(18311, null);

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * opensPage expects Settings on top and ends with back, so the next row can be tapped from
     * Settings again.
     */
    private void opensPage(String row, String title) throws Exception {
        host.tap(row).waitFor(1);
        assertTrue(host.top() instanceof BrowserActivity);
        String url = shadowOf((WebView) host.find("wv_browser_view")).getLastLoadedUrl();
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains(title));
        host.back();
    }

    /** Types into the open input dialog and confirms it. */
    private void input(String text) {
        // input expects an input dialog to be open. The 1.5 s wait covers any request the confirm
        // starts, before the caller reads a toast or the server.
        host.type("tv_input_message", text).tap("tv_ui_confirm").waitFor(1.5);
    }

    @Test
    public void pagesPhonePasswordAndLogout() throws Exception {
        String phone = "13800000051";
        String newPhone = "13800000052";
        host.loginAs(phone, "abc123");
        // the update offer the home screen may show
        host.tap("homeMine").tap("tv_setting").closeGuides();
        assertTrue(host.top() instanceof SettingActivity);
        opensPage("sb_privacy", "隐私政策");
        opensPage("sb_about", "关于我们");

        host.tap("sb_change_phone_number");
        // Changing the number takes two dialogs, the new number and then the code sent to it. A
        // ten-digit number stops at the first dialog with the format toast.
        input("1380000005");
        assertEquals("手机号码格式不正确", host.toast());
        host.tap("sb_change_phone_number");
        input(newPhone);
        input(host.server.lastSmsCode(newPhone));
        assertEquals("手机号更换成功", host.toast());
        // The record is keyed by phone, so after the change the old number finds nothing and the
        // new one finds the user.
        assertNull(host.server.user(phone));
        assertNotNull(host.server.user(newPhone));

        host.tap("sb_change_login_password");
        input("abc");
        assertEquals("密码长度为6-18位", host.toast());
        // The password change follows the same two steps, the new password and then the code,
        // which now goes to the new number.
        host.tap("sb_change_login_password");
        input("xyz789");
        input(host.server.lastSmsCode(newPhone));
        assertEquals("密码修改成功", host.toast());

        // Cancelling the logout confirmation leaves Settings on top; confirming it leads to
        // LoginActivity.
        host.tap("btn_exit_login").tap("tv_ui_cancel");
        assertTrue(host.top() instanceof SettingActivity);
        host.tap("btn_exit_login").tap("tv_ui_confirm").waitFor(1.5);
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("", host.server.user(newPhone).get("docmenttoken").getAsString());

        // The old password is refused and the changed one logs in, which shows the server replaced
        // it.
        host.tap("密码登录").type("et_login_phone", newPhone).type("et_login_pwd", "abc123")
                .tap("checkbox_privacy").tap("btn_login").waitFor(1);
        assertEquals("账号或密码错误", host.toast());
        host.type("et_login_pwd", "xyz789").tap("btn_login").waitFor(1.5);
        assertTrue(host.top() instanceof HomeActivity);
    }
}
