/*
 * Runs a pelvic-floor electrical-stimulation drill on TherapyDevice after logging in and linking
 * it. The first start must be refused by the consumable check. Once a consumable is bound,
 * starting must switch the button to pause, start the countdown and send frames to the device.
 * Stopping early must show the unfinished notice and save a record with the project's type, name
 * and used time. The notice's view button must then open the record list.
 */
package com.selviro.ysframework.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.kfq.api.ConsumableBindApi;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.drill.activity.RecoveryDrillActivity;
import com.selviro.ysframework.ui.record.activity.RecordListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devicesim.TherapyDevice;

/** A pelvic-floor electrical-stimulation drill on the connected device; the consumable audit refuses it until one is bound. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryDrillTest {

    private Host host;

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(0.5);
        host.stop();
    }

    @Test
    public void recoveryDrillNeedsAConsumableAndSavesItsRecord() throws Exception {
        host = new Host(18468, null);
        host.loginAs("13800001201", "abc123");
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        host.waitFor(4);
        assertTrue(TherapyDevice.isLinked());

        host.tap("homePdjkf").waitFor(1);
        assertTrue(host.texts().contains("盆底肌电刺激"));
        host.tap("btn_start").waitFor(2).tap("开始训练").waitFor(1).closeGuides();
        assertTrue(host.top() instanceof RecoveryDrillActivity);

        // no consumable bound: the audit refuses and the drill does not start
        host.tap("btn_start").waitFor(1);
        assertEquals("未绑定该类耗材，请先绑定耗材", host.toast());
        assertTrue(host.texts().contains("开始"));

        EasyHttp.post(AppApplication.getInstance()).api(new ConsumableBindApi("YS0020000001"))
                .execute(new ResponseClass<Object>() {});
        // Cleared just before the real start, so the later check on received frames counts only
        // what this start sent.
        TherapyDevice.clearReceived();
        host.tap("btn_start").waitFor(3);
        assertTrue(host.texts().contains("暂停"));
        // This is a prefix match, so any time from 24:50 to 24:59 passes, whichever exact second
        // the wait ends on.
        assertTrue(host.texts().contains("24:5"));
        assertTrue(!TherapyDevice.received().isEmpty());

        host.tap("btn_stop").tap("tv_ui_confirm").waitFor(2);
        assertTrue(host.texts().contains("本次治疗未完成，可在训练记录中查看"));
        JsonObject record = host.server.records().get(0);
        assertEquals("2201", record.get("tbidocmentrecordProjecttypeid").getAsString());
        assertEquals("盆底肌电刺激", record.get("tbidocmentrecordProjectdesc").getAsString());
        // The check is at least 2 rather than an exact value, because the used time depends on how
        // long the drill ran before it was stopped.
        assertTrue(record.get("tbidocmentrecordUsedtime").getAsInt() >= 2);

        host.tap("查看").waitFor(1);
        assertTrue(host.top() instanceof RecordListActivity);
    }
}
