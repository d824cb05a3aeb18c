/*
 * Checks that a drill is refused, each time with its own message, in four cases: when no device is
 * connected, when the needed probe is not bound, when the lease is used up and when the connected
 * serial lacks the function. The device is connected by scanning for the simulator's MAC directly
 * instead of through the device bar. No record may reach the server from a refused start.
 */
package com.selviro.ysframework.drill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selviro.ysframework.Host;
import com.selviro.ysframework.other.BleUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devicesim.TherapyDevice;

/** Refusals: no device, lease used up, no consumable bound, function not supported. */
@RunWith(RobolectricTestRunner.class)
public class DrillRefusalTest {

    private final Host host = new Host(18403, null);

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
        System.clearProperty("ys.device.lease");
        System.clearProperty("ys.device.serial");
    }

    private void connect() {
        // Scanning straight for the simulator's MAC connects it; 3 s is allowed for the link.
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        host.waitFor(3);
    }

    @Test
    public void refusals() {
        host.loginAs("13800018403", "abc123");
        host.tap("homePdjxl").waitFor(1);
        assertTrue(host.texts().contains("请先连接设备"));
        host.tap("tv_ui_confirm");

        // The lease is set before connecting so that the device reports 0 on connection.
        System.setProperty("ys.device.lease", "0");
        connect();
        host.tap("homePdjxl").waitFor(1);
        // an assessment uses no lease, but the probe must be bound
        host.tap("enterPdjpg").waitFor(1).tap("illustrateStart").waitFor(1);
        // After inflating, the start is refused for the missing probe before anything is recorded,
        // so the server holds no records.
        host.tap("tv_air_inflate").waitFor(16).tap("btn_start").waitFor(2);
        assertEquals("未绑定该类耗材，请先绑定耗材", host.toast());
        assertTrue(host.server.records().isEmpty());
        host.back().waitFor(1);
        // Training does use the lease, so with 0 left, fast mode shows the lease prompt.
        host.tap("homeIcType").waitFor(1).tap("压力生物反馈训练").waitFor(1).tap("sb_fast_mode").waitFor(1);
        assertTrue(host.texts().contains("租赁剩余次数不足"));
        host.tap("tv_ui_confirm").back().waitFor(1);

        // Disconnecting and waiting before changing the serial makes the next connection report
        // the new one.
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        System.setProperty("ys.device.serial", "1000002");
        connect();
        host.tap("homePdjxl").waitFor(1).tap("enterPdjpg2").waitFor(1);
        assertTrue(host.texts().contains("当前设备不支持该功能"));
        // The refusal keeps the user on the home-type screen.
        assertEquals("HomeTypeActivity", host.top().getClass().getSimpleName());
    }
}
