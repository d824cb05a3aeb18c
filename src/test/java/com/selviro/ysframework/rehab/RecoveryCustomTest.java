/*
 * Walks through three recovery screens while TherapyDevice is linked. Choosing a treatment plan
 * must show its progress as 0 of 20 and must be stored in the server's options rows. A custom
 * project must be refused first without a name, then without all five parameters. It must be saved
 * once both are set, and be gone after it is deleted. Body recovery must list the chest and
 * abdominal groups and open a chest drill with a 20-minute timer.
 */
package com.selviro.ysframework.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selviro.ysframework.Host;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.drill.activity.RecoveryCustomActivity;
import com.selviro.ysframework.ui.drill.activity.RecoveryDrillActivity;
import com.selviro.ysframework.ui.drill.activity.RecoveryTreatmentListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devicesim.TherapyDevice;

/** Choosing a treatment plan for the recovery project; creating and deleting a custom recovery project; body recovery. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryCustomTest {

    private Host host;

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(0.5);
        host.stop();
    }

    @Test
    public void planIsChosenCustomProjectCreatedAndDeletedAndBodyRecoveryStarts() {
        host = new Host(18480, null);
        host.loginAs("13800001501", "abc123");
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        host.waitFor(4).tap("homePdjkf").waitFor(1);

        host.tap("sb_recovery_treatment").waitFor(1);
        assertTrue(host.top() instanceof RecoveryTreatmentListActivity);
        host.tap("强化康复方案").waitFor(1);
        assertTrue(host.texts(), host.texts().contains("强化康复方案（0/20）"));
        // Finding the plan name in the options rows shows that the choice reached host.server, not
        // just the screen.
        assertTrue(host.server.rows("options").toString().contains("强化康复方案"));

        // the last row of the project list
        host.tap("homeIcType").tap("添加自定义").waitFor(1);
        assertTrue(host.top() instanceof RecoveryCustomActivity);
        host.tap("btn_save");
        assertEquals("请输入名称", host.toast());
        host.tap("edit_name").type("tv_input_message", "我的电刺激").tap("tv_ui_confirm").tap("btn_save");
        assertEquals("请设置全部参数", host.toast());
        // Each parameter is set by opening its picker and confirming without changing it, so the
        // saved values themselves are not checked.
        for (String item : new String[]{"tmpRepeatRate", "tmpPulseWidth", "tmpQuickenTime", "tmpRunTime", "tmpRestTime"}) {
            host.tap(item).tap("tv_ui_confirm");
        }
        host.tap("btn_save").waitFor(1);
        assertEquals("保存成功", host.toast());
        assertTrue(host.texts().contains("我的电刺激"));

        // Deleting is confirmed in a dialog, after which the row must be gone from the list.
        host.tap("我的电刺激").tap("删除").tap("tv_ui_confirm").waitFor(1);
        assertEquals("删除成功", host.toast());
        assertFalse(host.texts().contains("我的电刺激"));

        // body recovery lists the chest and abdominal groups and starts a chest drill
        host.back().back().waitFor(0.5).back().tap("homeStkf").waitFor(2).tap("homeIcType");
        assertTrue(host.texts().contains("胸部康复") && host.texts().contains("腹部康复"));
        host.back().tap("btn_start").waitFor(2).tap("开始训练").waitFor(1);
        assertTrue(host.top() instanceof RecoveryDrillActivity);
        assertTrue(host.texts().contains("胸部康复") && host.texts().contains("20:00"));
    }
}
