package com.selviro.ysframework.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.GetCodeApi;
import com.selviro.ysframework.http.api.LoginApi;
import com.selviro.ysframework.http.api.RegisterApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.AppSPUtils;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.CommandUtils;
import com.selviro.ysframework.other.UserSPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import devicesim.TherapyDevice;
import stubserver.StubServer;

/** J12: the device found by a scan is connected; the server authorises a known one, refuses an unknown one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(18187);
        System.setProperty("ys.server", "http://127.0.0.1:18187");
        AppSPUtils.saveIsAgreePrivacy(true);
        AppApplication.getInstance().initSDK();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        // a registered, logged-in user: the device check is a user call
        AppApplication app = AppApplication.getInstance();
        String phone = "13800000001";
        EasyHttp.post(app).api(new GetCodeApi(1, phone)).execute(new ResponseClass<HttpData<Void>>() {});
        EasyHttp.post(app).api(new RegisterApi(phone, server.lastSmsCode(phone), "abc123"))
                .execute(new ResponseClass<HttpData<Void>>() {});
        UserInfoBean user = EasyHttp.post(app).api(new LoginApi(phone, "", "abc123", ""))
                .execute(new ResponseClass<HttpData<UserInfoBean>>() {}).getData();
        EasyConfig.getInstance().addParam("token", user.getDocmenttoken());
        UserSPUtils.saveUserInfo(user);
    }

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        idle(1);
        server.stop();
        System.clearProperty("ys.device.serial");
    }

    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private static boolean received(byte[] frame) {
        for (byte[] bytes : TherapyDevice.received()) {
            if (java.util.Arrays.equals(bytes, frame)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void knownDeviceStaysConnectedAndGetsProjectFrames() {
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        idle(4);
        assertTrue(TherapyDevice.isLinked());

        TherapyDevice.clearReceived();
        // type and method count as one ASCII digit each, strength as two: 123 keeps "23"
        CommandUtils.sendSwitchProject(3, 2, 123);
        CommandUtils.sendSwitchProject(0, 1, 7);
        idle(3);
        assertTrue(received(new byte[]{0x02, 0x46, '3', '2', '2', '3', 0x03}));
        assertTrue(received(new byte[]{0x02, 0x46, '4', '1', '0', '7', 0x03}));
    }

    @Test
    public void unknownDeviceIsDisconnected() {
        System.setProperty("ys.device.serial", "9999999");
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        idle(4);
        assertFalse(TherapyDevice.isLinked());
    }
}
