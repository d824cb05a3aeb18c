/*
 * Drives the ball training modes against host.server, each test starting from cleared preferences
 * and a fresh login. Free training must refuse to start until a ball is picked. A free drill
 * stopped early must still be saved with the chosen ball, but with no score. Scene training run to
 * its end through runToEnd must be saved with a score. Sharing must produce an award code that is
 * still shown on the next visit, with the share button gone.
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
import com.selviro.ysframework.ui.drill.activity.KfqxlSelectBallActivity;
import com.selviro.ysframework.ui.drill.activity.KfqxlShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The rehab-device (ball) free and scene training, and sharing for an award code. */
@RunWith(RobolectricTestRunner.class)
public class KfqxlTrainingTest {

    private Host host;

    @Before
    public void setUp() {
        // These stores are cleared before the host is created, so values saved by an earlier test
        // do not carry into this one.
        SPUtils.getInstance("app").clear();
        SPUtils.getInstance("user").clear();
        host = new Host(18464, null);
        host.loginAs("13800001101", "abc123");
        host.tap("homeXbkf").waitFor(1);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Runs a drill to its end: its timer ticks on the main looper. */
    private void runToEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40));
        host.waitFor(2);
    }

    @Test
    public void freeTrainingNeedsABallAndSavesAStoppedDrill() {
        host.tap("sb_free_drill_mode").waitFor(1).tap("layout_nljc").waitFor(0.5);
        assertTrue(host.top() instanceof KfqxlSelectBallActivity);
        host.tap("btn_start");
        assertEquals("请选择康复球", host.toast());
        host.tap("2号").tap("tv_ui_confirm").tap("btn_start").waitFor(6);
        assertTrue(host.top() instanceof KfqxlDrillActivity);

        // Stopping asks for confirmation, and a record is written even though the drill did not
        // finish.
        host.waitFor(3).tap("tv_stop").tap("tv_ui_confirm").waitFor(2);
        assertTrue(host.top() instanceof KfqxlDrillResultActivity);
        JsonObject record = host.server.rows("kfqRecords").get(0);
        assertEquals("FP", record.get("projectkind").getAsString());
        assertEquals("F1", record.get("projectcode").getAsString());
        // The ball picked as 2号 is stored as ballindex 2, and the stopped drill adds no score row.
        assertEquals("2", record.get("ballindex").getAsString());
        assertTrue(host.server.rows("kfqScores").isEmpty());
    }

    @Test
    public void sceneTrainingRunsToTheEndWithAScore() {
        host.tap("sb_scene_drill_mode").waitFor(1).tap("layout_zuozi").waitFor(0.5)
                .tap("layout_ball").tap("1号").tap("tv_ui_confirm").tap("btn_start").waitFor(6);
        runToEnd();
        assertTrue(host.top() instanceof KfqxlDrillResultActivity);
        assertEquals("SP", host.server.rows("kfqRecords").get(0).get("projectkind").getAsString());
        // Unlike the stopped free drill, a scene drill run to its end adds a score, here 30.
        assertEquals(30, host.server.rows("kfqScores").get(0).get("value").getAsInt());
    }

    @Test
    public void sharingGivesAnAwardCodeKeptForTheNextVisit() {
        host.tap("sb_share_have_gift").waitFor(1);
        assertTrue(host.top() instanceof KfqxlShareActivity);
        assertTrue(host.texts().contains("立即分享"));
        host.tap("立即分享").waitFor(1);
        assertTrue(host.texts(), host.texts().contains("兑奖码：YS"));

        host.back().tap("sb_share_have_gift").waitFor(1);
        // On the second visit the code shows at once and the share button is absent, so the screen
        // reflects the earlier share instead of offering a new one.
        assertTrue(host.texts(), host.texts().contains("兑奖码：YS"));
        assertTrue(!host.texts().contains("立即分享"));
    }
}
