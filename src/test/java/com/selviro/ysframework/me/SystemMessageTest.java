package com.selviro.ysframework.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.ChangeUserParamApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.me.activity.SystemMessageActivity;
import com.selviro.ysframework.widget.MeItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import devicesim.TherapyDevice;

/** J50: a system message the server sends over the live-data socket shows on the Me tab and in the list; reading it clears the dot. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    private static final String PHONE = "13800000050";
    private final Host host = new Host(18540, null);

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
    }

    private boolean dot() throws Exception {
        Field f = MeItemView.class.getDeclaredField("mShowPoint");
        f.setAccessible(true);
        return f.getBoolean(host.find("tv_system_msg"));
    }

    @Test
    public void socketMessageShowsAndReadingClearsTheDot() throws Exception {
        // remote monitoring is switched on for this user; it takes effect at the next start
        host.loginAs(PHONE, "abc123");
        UserInfoBean user = new UserInfoBean();
        user.setPersonphone(PHONE);
        user.setUserparam("{\"websocket\":\"1\"}");
        EasyHttp.post(AppApplication.getInstance()).api(new ChangeUserParamApi(user)).execute(new ResponseClass<HttpData<Void>>() {});
        host.launch().waitFor(2);
        assertTrue(host.top() instanceof HomeActivity);
        host.tap("homeConnect").waitFor(6);
        String device = null;
        for (String line : host.texts().split("\n")) {
            device = line.contains(TherapyDevice.mac()) ? line : device;
        }
        host.tap(device).tap("确定").waitFor(4);
        for (int i = 0; i < 50 && host.server.socketMessages(PHONE).isEmpty(); i++) {
            host.waitFor(0.2);
        }
        assertTrue(TherapyDevice.isLinked());

        host.tap("homeMine");
        assertFalse(dot());
        host.server.sendSocket(PHONE, "{\"title\":\"训练提醒\",\"content\":\"今天还没有训练哦\",\"date\":\"2026-12-17\"}");
        for (int i = 0; i < 50 && !dot(); i++) {
            host.waitFor(0.2);
        }
        assertTrue(dot());

        host.tap("tv_system_msg");
        assertTrue(host.top() instanceof SystemMessageActivity);
        assertTrue(host.texts(), host.texts().contains("训练提醒") && host.texts().contains("未读"));
        host.tap("训练提醒");
        assertTrue(host.texts(), host.texts().contains("今天还没有训练哦"));
        host.tap("msgRead").back();
        assertFalse(dot());
    }
}
