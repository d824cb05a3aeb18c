package com.selviro.ysframework.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selviro.ysframework.Host;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.me.activity.SystemMessageActivity;
import com.selviro.ysframework.widget.MeItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import devicesim.TherapyDevice;

/** The system messages the server sends when a new user's live-data socket opens show on the Me tab and in the list; reading clears the dot. */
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
        // a new user has remote monitoring on: the socket opens once a device is connected
        host.loginAs(PHONE, "abc123").tap("homeMine");
        assertFalse(dot());
        host.tap("homeConnect").waitFor(6);
        String device = null;
        for (String line : host.texts().split("\n")) {
            device = line.contains(TherapyDevice.mac()) ? line : device;
        }
        host.tap(device).tap("确定").waitFor(4);
        assertTrue(TherapyDevice.isLinked());
        for (int i = 0; i < 50 && !dot(); i++) { // the server sends its system messages when the socket opens
            host.waitFor(0.2);
        }
        assertTrue(dot());

        host.tap("tv_system_msg");
        assertTrue(host.top() instanceof SystemMessageActivity);
        assertTrue(host.texts(), host.texts().contains("欢迎使用") && host.texts().contains("未读"));
        host.tap("欢迎使用");
        assertTrue(host.texts(), host.texts().contains("连接设备后即可开始评估和训练，训练记录会自动保存。"));
        host.tap("msgRead").back();
        assertFalse(dot());
    }
}
