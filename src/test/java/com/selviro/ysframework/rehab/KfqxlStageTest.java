/*
 * Runs the fourth stage of the ball stage programme to its end, then checks what host.server
 * stored and what the stage screen shows afterwards. Each test starts from wiped preferences and a
 * fresh login. runToEnd advances the main looper's clock, so the drill finishes without real
 * waiting. The drill must leave one record and a score. It must also raise the completed-day count
 * from 0 to 1, and a second start must then be refused with the eight-hour toast.
 */
package com.selviro.ysframework.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.ui.drill.activity.KfqxlDrillActivity;
import com.selviro.ysframework.ui.drill.activity.KfqxlDrillResultActivity;
import com.selviro.ysframework.ui.drill.activity.KfqxlStageEnterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The rehab-device (ball) stage programme on the kfq server: record, score, the 8-hour lock. */
@RunWith(RobolectricTestRunner.class)
public class KfqxlStageTest {

    private Host host;

    @Before
    public void setUp() {
        // These stores are cleared before the host is created and the user logs in, so values left
        // by an earlier test cannot steer this flow.
        SPUtils.getInstance("app").clear();
        SPUtils.getInstance("user").clear();
        host = new Host(18460, null);
        host.loginAs("13800001101", "abc123");
        host.tap("homeXbkf").waitFor(1);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Runs a drill to its end: its timer ticks on the main looper. */
    private void runToEnd() {
        // Idling 40 minutes runs every timer tick posted within that span, so any drill up to that
        // length reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40));
        host.waitFor(2);
    }

    @Test
    public void stageProgrammeSavesRecordAndScoreThenLocksForEightHours() {
        host.tap("sb_stage_drill_mode").waitFor(1).tap("第四阶段").tap("tv_ui_confirm").waitFor(1);
        assertTrue(host.top() instanceof KfqxlStageEnterActivity);
        assertTrue(host.texts().contains("已完成0天"));

        host.tap("btn_start").waitFor(1);
        host.waitFor(6);
        assertTrue(host.top() instanceof KfqxlDrillActivity);
        runToEnd();
        assertTrue(host.top() instanceof KfqxlDrillResultActivity);
        assertTrue(host.texts(), host.texts().contains("100%") && host.texts().contains("行走训练"));

        List<JsonObject> records = host.server.rows("kfqRecords");
        assertEquals(1, records.size());
        // Choosing the fourth stage must be stored as kind BP with code B4.
        assertEquals("BP", records.get(0).get("projectkind").getAsString());
        assertEquals("B4", records.get(0).get("projectcode").getAsString());
        assertEquals(10, host.server.rows("kfqScores").get(0).get("value").getAsInt());

        // back on the stage screen: one day done; a second drill within 8 hours is refused
        host.back().waitFor(1);
        assertTrue(host.top() instanceof KfqxlStageEnterActivity);
        assertTrue(host.texts(), host.texts().contains("已完成1天"));
        host.tap("btn_start").waitFor(1);
        assertEquals("两次阶段训练需间隔8小时", host.toast());
        assertTrue(host.top() instanceof KfqxlStageEnterActivity);
    }
}
