/*
 * Logs a user in through Host and its stub server, then goes Me, Settings and close account, and
 * checks the server's records directly. A wrong SMS code leaves the user record in place. The code
 * the server actually sent deletes the record and returns the app to LoginActivity. tearDown stops
 * the Host after the test.
 */
package com.selviro.ysframework.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selviro.ysframework.Host;
import com.selviro.ysframework.ui.login.activity.LoginActivity;
import com.selviro.ysframework.ui.me.activity.CancelAccountActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings → close account: an SMS code to the stored phone, then the user is gone and logged out. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {

    private final Host host = new Host(18314, null);

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void wrongCodeKeepsTheAccountRightCodeDeletesIt() {
        String phone = "13800000061";
        // loginAs returns the Host, so the taps chain; each tap names a view by its id.
        host.loginAs(phone, "abc123").tap("homeMine").tap("tv_setting").tap("sb_close_account");
        assertTrue(host.top() instanceof CancelAccountActivity);
        assertTrue(host.texts().contains(phone));

        // The 2 s wait gives the code request time to reach the server before the toast and the
        // stored code are read.
        host.tap("cv_countdown").waitFor(2);
        assertEquals("验证码已发送，请注意查收", host.toast());
        String code = host.server.lastSmsCode(phone);
        // The wrong code is chosen so it can never equal the real one: "000000" unless the server
        // sent exactly that, then "111111". tv_ui_confirm answers the dialog that btn_commit
        // opens.
        host.type("et_verify_code", code.equals("000000") ? "111111" : "000000").tap("btn_commit").tap("tv_ui_confirm").waitFor(1);
        assertEquals("验证码错误", host.toast());
        assertNotNull(host.server.user(phone));

        host.type("et_verify_code", code).tap("btn_commit").tap("tv_ui_confirm").waitFor(1);
        assertTrue(host.texts().contains("账号已注销"));
        // The wait lets the app move on from the success text to the login screen before the top
        // activity is checked.
        host.waitFor(2.5);
        assertTrue(host.top() instanceof LoginActivity);
        assertNull(host.server.user(phone));
    }
}
