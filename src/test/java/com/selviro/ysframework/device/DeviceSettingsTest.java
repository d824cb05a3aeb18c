package com.selviro.ysframework.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

/** J13-J15 from Settings: firmware update, device volume (gated by isVolume), lease count (gated by isLease, needs a device). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    private static final int PORT = 18355;
    private Host host;

    @Before
    public void setUp() throws Exception {
        File dir = Files.createTempDirectory("ys-settings").toFile();
        // the server offers firmware 1.0.03 as a zip it serves
        File files = new File(dir, "stub-server-files");
        files.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(files, "firmware.zip")))) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write("{}".getBytes());
        }
        JsonObject seed = JsonParser.parseString(Files.readString(new File("stubs/server-seed.json").toPath())).getAsJsonObject();
        JsonObject version = seed.getAsJsonObject("version");
        version.addProperty("name", "1.0.03");
        version.addProperty("url", "http://127.0.0.1:" + PORT + "/files/firmware.zip");
        File seedFile = new File(dir, "seed.json");
        Files.writeString(seedFile.toPath(), seed.toString());
        System.setProperty("ys.server.seed", seedFile.getPath());
        System.setProperty("ys.device.lease", "7");
        host = new Host(PORT, new File(dir, "state.json"));
    }

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
        System.clearProperty("ys.server.seed");
        System.clearProperty("ys.device.serial");
        System.clearProperty("ys.device.lease");
    }

    private void connect(String name) {
        host.tap("添加设备").waitFor(4).tap(name + "（C0:1D:EA:00:00:01）").tap("tv_ui_confirm").waitFor(3);
    }

    @Test
    public void settingsRowsReachTheDevice() {
        host.loginAs("13800000031", "abc123").tap("我的").tap("设置");
        host.tap("设备剩余次数");
        assertTrue(host.texts().contains("请先连接设备"));
        host.tap("tv_ui_confirm").back();

        connect("Medical-1000001");
        host.tap("设置").tap("设备剩余次数").waitFor(10); // the device reports its count with its status
        assertTrue(host.texts().contains("设备剩余次数\n剩余7次"));

        host.tap("设备音量");
        host.find("iv_increase");
        TherapyDevice.send('L', "5"); // the device's answer to the (blank) volume read
        host.waitFor(0.5).back();
        assertTrue(host.texts().contains("设备音量\n音量：5"));

        host.tap("设备信息");
        assertTrue(host.top() instanceof DfuActivity);
        TherapyDevice.send('V', "10011003"); // the device's answer to the (blank) version read
        host.waitFor(0.5).tap("检查更新").waitFor(1);
        assertEquals("当前已是最新版本", host.toast()); // the server offers the version the device has
        TherapyDevice.send('V', "10011002");
        host.waitFor(0.5);
        assertTrue(host.texts().contains("硬件版本：1.0.01\n软件版本：1.0.02"));
        host.tap("检查更新").waitFor(1).tap("立即更新").waitFor(2);
        Intent dfu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals(TherapyDevice.mac(), dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertTrue(new File(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)).getName().equals("firmware.zip"));
        host.back().back().tap("断开连接").tap("tv_ui_confirm").waitFor(1);

        // a device without the volume and lease functions
        System.setProperty("ys.device.serial", "1000002");
        connect("Medical-1000002");
        host.tap("设置").tap("设备音量");
        assertTrue(host.texts().contains("当前设备不支持该功能"));
        host.back();
        assertNull(host.openDialog());
        host.tap("设备剩余次数");
        assertTrue(host.texts().contains("当前设备不支持该功能"));
    }
}
