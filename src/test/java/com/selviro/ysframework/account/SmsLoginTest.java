/*
 * Creates the account with direct EasyHttp calls to the stub server, a code request followed by a
 * register call. It then drives SMS login on LoginActivity with an empty number, a malformed
 * number, a wrong code and the right code. Two relaunches follow. With the stored token the app
 * reaches HomeActivity. After a LoginApi call from outside the screens has issued a new token, the
 * relaunch falls back to LoginActivity.
 */
package com.selviro.ysframework.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.api.GetCodeApi;
import com.selviro.ysframework.http.api.LoginApi;
import com.selviro.ysframework.http.api.RegisterApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.ui.login.activity.LoginActivity;
import com.selviro.ysframework.ui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMS-code login; the stored token logs in at the next start, a stale one goes to login. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private final Host host = new Host(18302, null);

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void smsLoginThenTokenLoginAtStart() throws Exception {
        String phone = "13800000021";
        AppApplication app = AppApplication.getInstance();
        // execute with a ResponseClass returns once the request is done, so the code is on the
        // server when the next line reads it.
        EasyHttp.post(app).api(new GetCodeApi(1, phone)).execute(new ResponseClass<HttpData<Void>>() {});
        EasyHttp.post(app).api(new RegisterApi(phone, host.server.lastSmsCode(phone), "abc123"))
                .execute(new ResponseClass<HttpData<Void>>() {});

        host.launch().waitFor(0.5).tap("同意");
        assertTrue(host.top() instanceof LoginActivity);
        // Tapping the countdown with no number typed gives the empty-number toast; five digits
        // then give the format toast.
        host.tap("cv_login_countdown");
        assertEquals("请输入手机号码", host.toast());
        host.type("et_login_phone", "12345").tap("cv_login_countdown");
        assertEquals("手机号码格式不正确", host.toast());

        host.type("et_login_phone", phone).tap("checkbox_privacy").tap("cv_login_countdown").waitFor(2);
        assertEquals("验证码已发送，请注意查收", host.toast());
        String code = host.server.lastSmsCode(phone);
        // The wrong code is chosen so it cannot equal the sent one: "000000" unless the server
        // sent exactly that, then "111111".
        host.type("et_login_code", code.equals("000000") ? "111111" : "000000").tap("btn_login").waitFor(1);
        assertEquals("验证码错误", host.toast());
        assertTrue(host.top() instanceof LoginActivity);

        host.type("et_login_code", code).tap("btn_login").waitFor(1.5);
        assertTrue(host.top() instanceof HomeActivity);

        // A relaunch with the token stored by the login goes straight to HomeActivity.
        host.launch().waitFor(1.5);
        assertTrue(host.top() instanceof HomeActivity);

        // a login elsewhere replaces the token: the stored one is refused at the next start
        EasyHttp.post(app).api(new LoginApi(phone, "", "abc123", "")).execute(new ResponseClass<HttpData<Object>>() {});
        // The token stored in the app no longer matches the server's, so the start sends the user
        // to login.
        host.launch().waitFor(1.5);
        assertTrue(host.top() instanceof LoginActivity);
    }
}
