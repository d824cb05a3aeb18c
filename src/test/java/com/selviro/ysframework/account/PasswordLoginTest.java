/*
 * Registers a new number on the register screen, checking the phone-format toast and the
 * password-mismatch toast. It then follows the login screen's agreement link and fetches the page
 * the WebView loaded to check its text. Finally it logs in with a wrong password, a too-short one
 * and the right one. The SMS code comes from the stub server's record rather than from the screen,
 * and the new user is checked there too.
 */
package com.selviro.ysframework.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.selviro.ysframework.Host;
import com.selviro.ysframework.ui.common.activity.BrowserActivity;
import com.selviro.ysframework.ui.login.activity.PasswordLoginActivity;
import com.selviro.ysframework.ui.login.activity.RegisterActivity;
import com.selviro.ysframework.ui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Register, password login, the agreement link of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private final Host host = new Host(18305, null);

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void registerThenLogInWithThePassword() throws Exception {
        String phone = "13800000031";
        host.launch().waitFor(0.5).tap("同意").tap("注册账号");
        assertTrue(host.top() instanceof RegisterActivity);

        // Ten digits are one short, so the code request stops at the format toast.
        host.type("et_register_phone", "1380000003").tap("checkbox_privacy").tap("cv_register_countdown");
        assertEquals("手机号码格式不正确", host.toast());
        // The 2 s wait lets the request reach the server, so lastSmsCode has a code for this
        // number on the next read.
        host.type("et_register_phone", phone).tap("cv_register_countdown").waitFor(2);
        assertEquals("验证码已发送，请注意查收", host.toast());
        String code = host.server.lastSmsCode(phone);
        assertNotNull(code);
        // The two passwords differ in their last character, so registering stops at the mismatch
        // toast.
        host.type("et_register_verify_code", code).type("et_register_password1", "abc123")
                .type("et_register_password2", "abc124").tap("btn_register");
        assertEquals("两次输入的密码不一致", host.toast());
        host.type("et_register_password2", "abc123").tap("btn_register").waitFor(1);
        assertTrue(host.texts().contains("注册成功"));
        // The wait lets the app leave the success text for the password login screen; the server
        // must then hold the new user.
        host.waitFor(2.5);
        assertTrue(host.top() instanceof PasswordLoginActivity);
        assertNotNull(host.server.user(phone));

        // the agreement link opens the page the server serves
        TextView privacy = (TextView) host.find("tv_privacy");
        ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class)[0].onClick(privacy);
        // The link is followed by calling the first ClickableSpan's onClick on tv_privacy itself.
        // The wait lets BrowserActivity start.
        host.waitFor(1);
        assertTrue(host.top() instanceof BrowserActivity);
        String url = shadowOf((WebView) host.find("wv_browser_view")).getLastLoadedUrl();
        // The URL the WebView last loaded is fetched again over the network and read as UTF-8, so
        // the check runs against the served page itself.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("用户协议"));
        host.back();

        // After back, the login screen shows the newly registered number already filled in.
        assertEquals(phone, ((TextView) host.find("et_login_phone")).getText().toString());
        host.type("et_login_pwd", "abc999").tap("checkbox_privacy").tap("btn_login").waitFor(1);
        assertEquals("账号或密码错误", host.toast());
        // The too-short password is checked without a wait, so its length toast is read at once.
        host.type("et_login_pwd", "abc").tap("btn_login");
        assertEquals("密码长度为6-18位", host.toast());
        host.type("et_login_pwd", "abc123").tap("btn_login").waitFor(1.5);
        assertTrue(host.top() instanceof HomeActivity);
    }
}
