/*
 * Binds a consumable from a generated QR picture. The test logs in and meets the connect-first
 * prompt. It then connects the simulated device and feeds two pictures to the bind button through
 * the "ys.qr.image" system property: a blank one, then one carrying a code. Each picture is
 * written into a per-test temp directory that also holds the host's state file, which the test
 * reads back to check the stored binding. Teardown disconnects, waits, stops the host and clears
 * the property, so a later test finds no picture path left over.
 */
package com.selviro.ysframework.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.me.activity.ConsumableManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** A consumable is bound from the QR code on its package (Me tab, with a device connected); a picture without a code is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsumableTest {

    private File dir;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // A fresh temp directory per test keeps the pictures and state.json of one run apart from
        // the next.
        dir = Files.createTempDirectory("ys-consumable").toFile();
        // Port 18358 is not used by any other test class in this document, so hosts from different
        // classes do not share a port.
        host = new Host(18358, new File(dir, "state.json"));
    }

    @After
    public void tearDown() {
        // Disconnecting first and waiting a second lets the link close before the host stops.
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
        System.clearProperty("ys.qr.image");
    }

    private File picture(String name, String code) throws Exception {
        // A null code yields an empty 200×200 matrix, so the picture is all white and holds
        // nothing to decode; any other code is encoded into a 200×200 QR matrix.
        BitMatrix matrix = code == null ? new BitMatrix(200) : new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // One pixel per module: set modules become black (0), the rest white (0xFFFFFF).
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void scannedConsumableIsBoundAndABadPictureRefused() throws Exception {
        // With no device connected, opening the consumable screen only shows the connect prompt,
        // which the confirm button dismisses.
        host.loginAs("13800000041", "abc123").tap("我的").tap("耗材管理");
        assertTrue(host.texts().contains("请先连接设备"));
        host.tap("tv_ui_confirm");

        // The scan list labels the device by name followed by its MAC in full-width parentheses;
        // the waits give the scan 4 s and the connection 3 s.
        host.tap("添加设备").waitFor(4).tap("Medical-1000001（C0:1D:EA:00:00:01）").tap("tv_ui_confirm").waitFor(3);
        host.tap("耗材管理");
        assertTrue(host.top() instanceof ConsumableManageActivity);

        // The blank picture must be refused with a toast, and the consumable screen must stay on
        // top.
        System.setProperty("ys.qr.image", picture("blank.png", null).getPath());
        host.tap("sb_consumable_bind").waitFor(1);
        assertEquals("未识别到二维码", host.toast());
        assertTrue(host.top() instanceof ConsumableManageActivity);

        // A picture carrying a code instead shows a dialog with the consumable's name and
        // remaining count, and confirming it stores the binding.
        System.setProperty("ys.qr.image", picture("probe.png", "YS0030000001").getPath());
        host.tap("sb_consumable_bind").waitFor(1);
        assertTrue(host.texts().contains("耗材名称：压力训练探头\n剩余次数：30"));
        host.tap("tv_ui_confirm").waitFor(1);
        assertEquals("耗材绑定成功", host.toast());
        // The first entry of "bindings" in the host's state file must carry exactly the scanned
        // code.
        JsonObject bound = JsonParser.parseString(Files.readString(new File(dir, "state.json").toPath())).getAsJsonObject()
                .getAsJsonArray("bindings").get(0).getAsJsonObject();
        assertEquals("YS0030000001", bound.get("barcode").getAsString());
    }
}
