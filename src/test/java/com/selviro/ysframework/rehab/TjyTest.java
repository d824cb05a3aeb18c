/*
 * Covers the menstrual-care programmes on TherapyDevice in two setups, each test starting from
 * cleared preferences. With the default model, a programme opens the period drill screen and is
 * refused until a consumable is bound. When stopped early it saves a tjyRecords row with P1 and
 * the parameters the device reported. A custom programme must be refused without a name, saved
 * once named, and shown alone in the reloaded list. With ys.device.model set to @, the section
 * opens the recovery drill screen instead, and a 25-minute programme must run to its end and
 * record 1500.
 */
package com.selviro.ysframework.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.kfq.api.ConsumableBindApi;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.drill.activity.PeriodDrillActivity;
import com.selviro.ysframework.ui.drill.activity.PeriodParamSettingActivity;
import com.selviro.ysframework.ui.drill.activity.RecoveryDrillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import devicesim.TherapyDevice;

/** The menstrual-care (TJY) programme drill on the device, and a custom programme that needs a name. */
@RunWith(RobolectricTestRunner.class)
public class TjyTest {

    private Host host;

    @Before
    public void setUp() {
        // Cleared before each test creates its own host and logs in, so values stored by one test
        // do not alter the next.
        SPUtils.getInstance("app").clear();
        SPUtils.getInstance("user").clear();
    }

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(0.5);
        host.stop();
    }

    @Test
    public void programmeDrillIsSavedAndACustomProgrammeNeedsAName() throws Exception {
        host = new Host(18476, null);
        host.loginAs("13800001401", "abc123");
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        host.waitFor(4).tap("homeJqzt").waitFor(1);
        assertTrue(host.texts().contains("舒缓模式"));

        // the device reports the scheme it switched to; then the drill screen opens
        host.tap("btn_start").waitFor(1);
        assertTrue(host.top() instanceof PeriodDrillActivity);
        host.tap("btn_start").waitFor(1);
        // This is the same consumable refusal as on the recovery screen. The bind below is sent
        // with a callback that ignores its result.
        assertEquals("未绑定该类耗材，请先绑定耗材", host.toast());

        EasyHttp.post(AppApplication.getInstance()).api(new ConsumableBindApi("YS0010000001"))
                .execute(new ResponseClass<Object>() {});
        host.tap("btn_start").waitFor(3);
        assertTrue(host.texts().contains("停止"));
        // On this screen the same button stops the running drill, and confirming ends it early.
        host.tap("btn_start").tap("tv_ui_confirm").waitFor(3);
        assertTrue(host.texts().contains("本次训练未完成，可在训练记录中查看"));
        JsonObject record = host.server.rows("tjyRecords").get(0);
        assertEquals("P1", record.get("projectcode").getAsString());
        // the device answered the query with P1's parameters (frequency, pulse width, wave, down, rest and run time)
        assertTrue(record.toString(), record.get("projectparam").getAsString().contains(";10;20;2;0;5;10;"));

        // the last row of the programme list adds a custom one
        host.tap("确定").back().waitFor(0.5).tap("homeIcType").tap("添加自定义").waitFor(1);
        assertTrue(host.top() instanceof PeriodParamSettingActivity);
        host.tap("btnSave");
        assertEquals("请输入名称", host.toast());
        host.tap("edit_name").type("tv_input_message", "我的方案").tap("tv_ui_confirm").waitFor(1)
                .tap("btnSave").waitFor(1);
        assertEquals("保存成功", host.toast());
        // The name typed in the dialog must reach host.server as the programme's description.
        assertEquals("我的方案", host.server.rows("tjyProjects").get(0).get("projectdesc").getAsString());

        host.back().waitFor(1);
        assertTrue(host.texts(), host.texts().contains("我的方案"));
        // the reloaded list shows one programme page, not the earlier one under it
        assertEquals(1, ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.typeFl && f.isVisible()).count());
    }

    /** On a device of model "@": the menstrual-care programmes run on the recovery drill screen, for 25 minutes. */
    @Test
    public void programmeOnModelAtRunsItsLengthAndSavesItsRecord() throws Exception {
        // The property is set before the host is created and the user logs in. The finally block
        // clears it because system properties are shared across the whole JVM and would otherwise
        // steer later tests.
        System.setProperty("ys.device.model", "@");
        try {
            host = new Host(18477, null);
            host.loginAs("13800001402", "abc123");
            BleUtils.getInstance().startScan(TherapyDevice.mac());
            host.waitFor(4).tap("homeJqzt").waitFor(1);
            host.tap("btn_start").waitFor(2).tap("开始训练").waitFor(1);
            assertTrue(host.top() instanceof RecoveryDrillActivity);
            assertTrue(host.texts(), host.texts().contains("轻症疗法") && host.texts().contains("25:00"));

            EasyHttp.post(AppApplication.getInstance()).api(new ConsumableBindApi("YS0010000001"))
                    .execute(new ResponseClass<Object>() {});
            host.tap("btn_start").waitFor(1);
            // A timer of 25:00 is 1500 seconds. Idling 1540 seconds of main-looper time covers
            // that with 40 seconds to spare, and the record's used time must come out as exactly
            // 1500.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1540));
            host.waitFor(2);
            assertTrue(host.texts(), host.texts().contains("本次治疗已完成，可在训练记录中查看"));
            JsonObject record = host.server.records().get(0);
            assertEquals("2301", record.get("tbidocmentrecordProjecttypeid").getAsString());
            assertEquals("1500", record.get("tbidocmentrecordUsedtime").getAsString());
        } finally {
            System.clearProperty("ys.device.model");
        }
    }
}
