/*
 * Walks a logged-in user through three pressure drills with EMG, each ending in a record the test
 * server keeps. setUp logs in, scans for the simulated device, binds a consumable and opens the
 * home entry. The test then runs an assessment, a template mode and a preset stage, in that order.
 * Each drill goes through inflateStartStop, and records pile up across the drills, so the expected
 * count is 1, then 2, then 3. tearDown disconnects the device before it stops the host.
 */
package com.selviro.ysframework.drill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.kfq.api.ConsumableBindApi;
import com.selviro.ysframework.other.BleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import android.widget.TextView;

import devicesim.TherapyDevice;

/** Pressure drills with EMG in StressEMGDrillActivity, from the home entry to the saved record. */
@RunWith(RobolectricTestRunner.class)
public class YlEmgDrillTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        // The port is one that no other class in these tests uses.
        host = new Host(18401, null);
        host.loginAs("13800018401", "abc123");
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        // Gives the scan time to reach the simulated device before the consumable is bound and the
        // entry is tapped.
        host.waitFor(3);
        EasyHttp.post(AppApplication.getInstance()).api(new ConsumableBindApi("YS0030000001"))
                .execute(new ResponseClass<ConsumableBindApi.Bean>() {});
        host.tap("homePdjxl").waitFor(1);
    }

    @After
    public void tearDown() {
        // Disconnects first and waits, so the link is down before the host stops.
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
    }

    /** Inflates, starts, sees values drawn, stops; returns the saved record. */
    private JsonObject inflateStartStop(int count, int startSeconds) {
        host.tap("btnAerate").waitFor(16);
        // Clearing here means the next check sees only what the start tap sent to the device.
        TherapyDevice.clearReceived();
        host.tap("btn_start").waitFor(startSeconds);
        assertTrue(TherapyDevice.received().size() > 0);
        LineChart chart = (LineChart) host.find("lineChart");
        // Takes the entry count now and requires growth three waits later, so a chart drawn once
        // and then frozen fails.
        int entries = chart.getData().getEntryCount();
        host.waitFor(3);
        assertTrue(chart.getData().getEntryCount() > entries);
        assertNotEquals("0", ((TextView) host.find("tvAirValue")).getText().toString());
        // Confirms the stop dialog, then waits so the save can reach the server.
        host.tap("btn_stop").tap("tv_ui_confirm").waitFor(2);
        List<JsonObject> records = host.server.records();
        // The count is cumulative within the test; for example, count 2 expects two stored records
        // and returns index 1, the newest.
        assertEquals(count, records.size());
        return records.get(count - 1);
    }

    @Test
    public void pressureEmgDrills() {
        // the assessment (it inflates again to full after the start), stopped, is saved as not complete
        host.tap("enterPdjpg2").waitFor(1).tap("illustrateStart").waitFor(1);
        assertEquals("1002", inflateStartStop(1, 20).get("tbidocmentrecordProjecttypeid").getAsString());
        assertTrue(host.texts().contains("评估未完成"));
        host.tap("tv_ui_confirm").back().waitFor(1);

        // a template mode; the end dialog leads to the records
        host.tap("homeIcType").waitFor(1).tap("压力生物反馈训练(进阶版)").waitFor(1);
        host.tap("sb_fast_mode").waitFor(1).tap("illustrateStart").waitFor(1);
        host.tap("btnSetDrillCommand").waitFor(1).tap("快肌标准模板").tap("tv_ui_confirm");
        // Second record overall, so the count is 2; the shorter start wait is enough because this
        // mode does not re-inflate.
        assertEquals("3505", inflateStartStop(2, 5).get("tbidocmentrecordProjecttypeid").getAsString());
        host.tap("查看").waitFor(1);
        assertEquals("RecordListActivity", host.top().getClass().getSimpleName());
        // Two backs leave the records screen and the mode screen that led to it.
        host.back().back().waitFor(1);

        // a preset stage (3501)
        host.tap("sb_preset_drill_mode").waitFor(1).tap("btn_start").waitFor(2);
        assertEquals("3501", inflateStartStop(3, 5).get("tbidocmentrecordProjecttypeid").getAsString());
        host.tap("tv_ui_confirm").waitFor(1);
        // After the preset stage, confirming returns to the preset entry screen rather than to the
        // records.
        assertEquals("YlswfkxlPresetEnterActivity", host.top().getClass().getSimpleName());
    }
}
