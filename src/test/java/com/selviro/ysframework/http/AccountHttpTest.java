/*
 * Calls the account and project endpoints directly through the app's API classes, each test
 * against its own Host port, which tearDown stops. The first test gets an SMS code, registers with
 * the code read back from the server, and logs in twice. The second calls ProjectModel's suspend
 * functions through runBlocking, then logs the same account in over raw HTTP to replace its token
 * and relaunches the app.
 */
package com.selviro.ysframework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.bean.ProjectBean;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.GetCodeApi;
import com.selviro.ysframework.http.api.LoginApi;
import com.selviro.ysframework.http.api.RegisterApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.ui.login.activity.LoginActivity;
import com.selviro.ysframework.vm.ProjectModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rxhttp.wrapper.exception.ParseException;

/** The account calls through the app's Api classes, token expiry, and RxHttp's answer parsing, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountHttpTest {

    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Empty strings fill LoginApi's other two arguments. A success adds the user bean and a
     * failure adds the message, so results hold one entry per call, in call order. The wait lets
     * the callback land before the next call.
     */
    private void login(String phone, String password, List<Object> results) {
        EasyHttp.post(AppApplication.getInstance()).api(new LoginApi(phone, "", password, ""))
                .request(new OnHttpListener<HttpData<UserInfoBean>>() {
                    @Override public void onSucceed(HttpData<UserInfoBean> result) { results.add(result.getData()); }
                    @Override public void onFail(Exception e) { results.add(e.getMessage()); }
                });
        host.waitFor(1);
    }

    @Test
    public void registerWithTheSmsCodeThenLogInWithTheRightAndAWrongPassword() throws Exception {
        host = new Host(18570, null);
        AppApplication app = AppApplication.getInstance();
        String phone = "13800570001";
        // The code must be requested first, because lastSmsCode reads the code the server issued
        // for this phone.
        EasyHttp.post(app).api(new GetCodeApi(1, phone)).execute(new ResponseClass<HttpData<Void>>() {});
        EasyHttp.post(app).api(new RegisterApi(phone, host.server.lastSmsCode(phone), "abc123"))
                .execute(new ResponseClass<HttpData<Void>>() {});

        List<Object> results = new ArrayList<>();
        login(phone, "abc123", results);
        login(phone, "abc124", results);
        // Index 0 is the right-password login and index 1 the wrong one, following the order of
        // the login calls.
        assertEquals(phone, ((UserInfoBean) results.get(0)).getPersonphone());
        assertEquals("账号或密码错误", results.get(1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rxHttpTurnsAnErrorCodeIntoItsExceptionThenAnExpiredTokenLogsOut() throws Exception {
        host = new Host(18574, null);
        ProjectModel model = new ProjectModel();
        // nobody logged in: the server answers 6005, the parser throws it with the server's message
        try {
            // runBlocking runs the suspend function on this thread; the lambda hands it the
            // continuation. fail() is reached only if no exception is thrown.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.deleteProject("1", cont));
            fail();
        } catch (Exception x) {
            // Any other exception type fails the test here with a ClassCastException.
            ParseException e = (ParseException) x;
            assertEquals("6005", e.getErrorCode());
            assertEquals("登录已失效，请重新登录", e.getMessage());
        }
        host.loginAs("13800570002", "abc123");
        // 6003 (not found) gives no data and no exception; 200 gives the data
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.deleteProject("1", cont)));
        List<ProjectBean> list = (List<ProjectBean>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> model.getProjectList(3101, cont));
        assertTrue(list.size() > 0);

        // the same account logs in on another phone (the server issues a new token), then this phone opens the app again
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18574/mmk/userapi/ACLogin").openConnection();
        // setDoOutput makes HttpURLConnection send a POST, to the same port the Host opened,
        // outside the app. The app therefore keeps the token issued before this login.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("userphone=13800570002&userpass=abc123&defineid=1902".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        // On relaunch, the app's first call with the old token sends it back to LoginActivity.
        host.launch().waitFor(1);
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", host.toast());
    }
}
