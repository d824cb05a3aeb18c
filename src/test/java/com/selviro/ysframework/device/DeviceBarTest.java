/*
 * Connects the simulated therapy device from the home screen's device bar and checks what follows.
 * That covers the bar's text and battery icon, the device record saved in the host's state file,
 * the lease count read from the device, project-switch frames on the wire, a dropped link and its
 * reconnect, and a refused serial. The simulator takes its serial, lease and battery from system
 * properties, which are set before connecting and cleared in teardown. TherapyDevice keeps a
 * static list of the frames it received, so the test clears that list before sending and then
 * matches whole frames.
 */
package com.selviro.ysframework.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.R;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.CommandUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import devicesim.TherapyDevice;

/** The home screen's device bar finds and connects the device, shows its battery, reconnects after a drop, refuses an unknown one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBarTest {

    private File state;
    private Host host;

    @Before
    public void setUp() throws Exception {
        state = new File(Files.createTempDirectory("ys-device").toFile(), "state.json");
        // Port 18352 is used by no other class in this document.
        host = new Host(18352, state);
    }

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
        System.clearProperty("ys.device.serial");
        System.clearProperty("ys.device.lease");
        System.clearProperty("ys.device.battery");
    }

    private ImageView battery() {
        // The icon is looked up on whichever activity is on top, so each call sees the current
        // screen.
        return host.top().findViewById(R.id.iv_device_battery);
    }

    private static boolean received(byte[] frame) {
        // A frame matches only if a received chunk equals it byte for byte; a frame that is only
        // part of a larger chunk does not count.
        return TherapyDevice.received().stream().anyMatch(bytes -> Arrays.equals(bytes, frame));
    }

    private void pick(String name) {
        host.tap("添加设备").waitFor(4).tap(name + "（C0:1D:EA:00:00:01）").tap("tv_ui_confirm").waitFor(3);
    }

    @Test
    public void addDeviceConnectsReconnectsAfterADropAndRefusesAnUnknownDevice() throws Exception {
        // The simulator reports lease 7, which is later read back through getDeviceInfo, and
        // battery level 9.
        System.setProperty("ys.device.lease", "7");
        System.setProperty("ys.device.battery", "9");
        host.loginAs("13800000021", "abc123");
        pick("Medical-1000001");
        assertTrue(TherapyDevice.isLinked());
        assertTrue(host.texts().contains("Medical-1000001\n断开连接"));
        assertTrue(battery().isShown());
        assertEquals(10000, battery().getDrawable().getLevel()); // the largest one digit: full
        // The connection is saved under "devices" in the host's state file, keyed by the serial
        // without its name prefix and by the phone used to log in.
        JsonArray saved = JsonParser.parseString(Files.readString(state.toPath())).getAsJsonObject().getAsJsonArray("devices");
        JsonObject connect = saved.get(0).getAsJsonObject();
        assertEquals("1000001", connect.get("deviceserialno").getAsString());
        assertEquals("13800000021", connect.get("devicephone").getAsString());
        assertEquals(7, BleUtils.getInstance().getDeviceInfo().getLeaseCount());

        // project frames of other/CommandUtils: type and method one ASCII digit each, strength two
        // (123 keeps "23"), a type of 0 or below falls back to 4
        TherapyDevice.clearReceived();
        CommandUtils.sendSwitchProject(3, 2, 123);
        CommandUtils.sendSwitchProject(0, 1, 7);
        host.waitFor(3);
        // Each frame is 0x02, the fixed byte 0x46, four digits, then 0x03. For example, (3, 2,
        // 123) gives '3','2','2','3', and (0, 1, 7) gives '4','1','0','7'.
        assertTrue(received(new byte[]{0x02, 0x46, '3', '2', '2', '3', 0x03}));
        assertTrue(received(new byte[]{0x02, 0x46, '4', '1', '0', '7', 0x03}));

        // A drop from the device side must raise the toast, put the bar back to its connect prompt
        // and hide the battery icon.
        TherapyDevice.dropLink();
        host.waitFor(1);
        assertEquals("设备连接断开！", host.toast());
        assertTrue(host.texts().contains("请先连接设备\n添加设备"));
        assertFalse(battery().isShown());
        host.tap("添加设备").waitFor(4); // the last device comes back without a pick
        assertTrue(TherapyDevice.isLinked());
        assertTrue(host.texts().contains("Medical-1000001\n断开连接"));

        // Disconnecting from the bar asks for confirmation first.
        host.tap("断开连接").tap("tv_ui_confirm").waitFor(1);
        assertFalse(TherapyDevice.isLinked());
        // An unknown serial is refused after the pick with a toast, no link remains, and the bar
        // returns to its prompt.
        System.setProperty("ys.device.serial", "9999999");
        pick("Medical-9999999");
        assertEquals("不支持的设备", host.toast());
        assertFalse(TherapyDevice.isLinked());
        assertTrue(host.texts().contains("请先连接设备\n添加设备"));
    }
}
