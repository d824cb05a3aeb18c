/*
 * Walks the Settings rows that reach the device. Before the host starts, setUp writes a firmware
 * zip holding only an empty manifest into the stub server's files directory and sets the simulated
 * lease to 7. The test first checks that the lease row asks for a device when none is connected.
 * With a device connected, it reads lease and volume, compares versions on the firmware screen and
 * starts DfuService aimed at the device. Finally it connects a second serial whose volume and
 * lease rows answer that the function is unsupported. Teardown clears the serial, lease and
 * version properties.
 */
package com.selviro.ysframework.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selviro.ysframework.Host;
import com.selviro.ysframework.dfu.DfuActivity;
import com.selviro.ysframework.dfu.DfuService;
import com.selviro.ysframework.other.BleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import devicesim.TherapyDevice;
import no.nordicsemi.android.dfu.DfuBaseService;

/** From Settings: firmware update, device volume (gated by isVolume), lease count (gated by isLease, needs a device). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    private static final int PORT = 18355;
    private Host host;

    @Before
    public void setUp() throws Exception {
        File dir = Files.createTempDirectory("ys-settings").toFile();
        // the firmware file the seed's record for the device type names, in the server's files
        File files = new File(dir, "stub-server-files");
        files.mkdirs();
        // The zip's name must be the one the seed's firmware record names, or the download finds
        // nothing; a "{}" manifest is enough content for it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(files, "firmware-G-1.0.03.zip")))) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write("{}".getBytes());
        }
        // Setting the lease before the host starts makes the first reading 7.
        System.setProperty("ys.device.lease", "7");
        host = new Host(PORT, new File(dir, "state.json"));
    }

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
        System.clearProperty("ys.device.serial");
        System.clearProperty("ys.device.lease");
        System.clearProperty("ys.device.version");
    }

    private void connect(String name) {
        host.tap("添加设备").waitFor(4).tap(name + "（C0:1D:EA:00:00:01）").tap("tv_ui_confirm").waitFor(3);
    }

    @Test
    public void settingsRowsReachTheDevice() {
        // Without a device, the lease row only prompts; confirm and back leave Settings for the
        // home screen.
        host.loginAs("13800000031", "abc123").tap("我的").tap("设置");
        host.tap("设备剩余次数");
        assertTrue(host.texts().contains("请先连接设备"));
        host.tap("tv_ui_confirm").back();

        connect("Medical-1000001");
        // closeGuides clears guide overlays that would otherwise catch the following taps.
        host.tap("设置").closeGuides();
        assertTrue(host.texts().contains("设备剩余次数\n剩余7次"));
        // Changing the simulated lease between readings shows that tapping the row asks the device
        // again rather than keeping the earlier 7.
        System.setProperty("ys.device.lease", "6");
        host.tap("设备剩余次数").waitFor(0.5); // the device answers the (blank) request at once
        assertTrue(host.texts().contains("设备剩余次数\n剩余6次"));
        assertTrue(host.texts().contains("设备音量\n音量：3"));

        // When the device reports the same version the server offers, checking for updates finds
        // nothing newer.
        System.setProperty("ys.device.version", "10011003"); // the version the server offers
        host.tap("设备信息").waitFor(0.5);
        assertTrue(host.top() instanceof DfuActivity);
        host.tap("检查更新").waitFor(1);
        assertEquals("当前已是最新版本", host.toast());
        // With the property cleared, the simulator reports its default versions, so the check
        // offers an update.
        System.clearProperty("ys.device.version");
        host.back().tap("设备信息").waitFor(0.5);
        assertTrue(host.texts().contains("硬件版本：1.0.01\n软件版本：1.0.02"));
        host.tap("检查更新").waitFor(1).tap("立即更新").waitFor(2);
        // Robolectric records started services; the next one must be the DFU service with the
        // simulator's MAC and a downloaded file named firmware.zip.
        Intent dfu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals(TherapyDevice.mac(), dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertTrue(new File(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)).getName().equals("firmware.zip"));
        // Two backs return to the home screen, where the bar can disconnect.
        host.back().back().tap("断开连接").tap("tv_ui_confirm").waitFor(1);

        // a device without the volume and lease functions
        System.setProperty("ys.device.serial", "1000002");
        connect("Medical-1000002");
        host.tap("设置").tap("设备音量");
        assertTrue(host.texts().contains("当前设备不支持该功能"));
        // After backing out, no dialog may be left open, so the next message comes from the lease
        // row alone.
        host.back();
        assertNull(host.openDialog());
        host.tap("设备剩余次数");
        assertTrue(host.texts().contains("当前设备不支持该功能"));
    }
}
