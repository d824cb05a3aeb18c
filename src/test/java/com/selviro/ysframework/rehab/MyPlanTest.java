/*
 * Follows a prescribed plan from the plan list to its first two projects on TherapyDevice. The
 * plan's detail screen must list its first stage, the fast-muscle project and two open projects.
 * Starting is refused with a connect-first prompt until the device has been scanned for and
 * linked. Once a consumable is bound, the fast-muscle drill runs to its end and its record state
 * is checked on host.server. The plan must then move the device and the screen on to the
 * slow-muscle project.
 */
package com.selviro.ysframework.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.kfq.api.ConsumableBindApi;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.drill.activity.EMGDrillActivity;
import com.selviro.ysframework.ui.drill.activity.MyPlanDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devicesim.TherapyDevice;

/** "My plan": choose the prescribed scheme, see its stages, start its first open project (needs the device), then the next. */
@RunWith(RobolectricTestRunner.class)
public class MyPlanTest {

    private Host host;

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(0.5);
        host.stop();
    }

    @Test
    public void choosingThePlanOpensItsStagesAndRunsItsOpenProjectsInTurn() throws Exception {
        host = new Host(18472, null);
        host.loginAs("13800001301", "abc123");
        host.waitFor(1).tap("homeIcType").waitFor(1);
        assertTrue(host.texts().contains("产后盆底肌康复方案"));

        host.tap("planSelected").waitFor(0.5);
        assertTrue(host.texts().contains("医生：王医生"));
        host.tap("planName").waitFor(2);
        assertTrue(host.top() instanceof MyPlanDetailsActivity);
        String texts = host.texts();
        assertTrue(texts, texts.contains("第一阶段 唤醒") && texts.contains("快肌训练") && texts.contains("剩余项目：2项") && texts.contains("未完成"));

        // no device: refused
        host.tap("btn_start").waitFor(1);
        assertTrue(host.texts().contains("请先连接设备"));
        host.tap("确定");

        // Scanning for the device's address links it, and the wait that follows leaves time for
        // the link before btn_start is tapped again.
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        host.waitFor(4).tap("btn_start").waitFor(2);
        assertTrue(host.top() instanceof EMGDrillActivity);
        assertTrue(host.texts().contains("快肌训练"));

        // the project runs to its end (60 s); the plan goes on to the next open one: the device is switched to it and its screen opens
        EasyHttp.post(AppApplication.getInstance()).api(new ConsumableBindApi("YS0020000001"))
                .execute(new ResponseClass<Object>() {});
        host.tap("btn_start").waitFor(30);
        // Frames received during the first part of the drill are cleared. The later check on the
        // second byte therefore sees only what the device got near the drill's end and after it.
        TherapyDevice.clearReceived();
        host.waitFor(35);
        assertEquals("BIDRSTFN", host.server.records().get(0).get("tbidocmentrecordState").getAsString());
        assertTrue(TherapyDevice.received().stream().anyMatch(f -> f[1] == 'Q'));
        assertTrue(host.top() instanceof EMGDrillActivity);
        assertTrue(host.texts().contains("慢肌训练"));
    }
}
