/*
 * Runs three pressure drills end to end against the simulated device and the stub server. setUp
 * logs in, connects by scanning for the simulator's MAC, binds probe YS0030000001 through the bind
 * API and opens the home entry. Each section picks a drill and mode and calls inflateStartStop.
 * That helper inflates for 16 s, starts, checks frames, the growing chart and a non-zero live
 * value, stops, and returns the newest server record. Records pile up across sections, so each
 * call passes the running count expected.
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

/** Pressure drills in StressDrillActivity, from the home entry to the saved record. */
@RunWith(RobolectricTestRunner.class)
public class YlDrillTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(18400, null);
        host.loginAs("13800018400", "abc123");
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        host.waitFor(3);
        // Binding the probe through the API is what lets the pressure drills start.
        EasyHttp.post(AppApplication.getInstance()).api(new ConsumableBindApi("YS0030000001"))
                .execute(new ResponseClass<ConsumableBindApi.Bean>() {});
        host.tap("homePdjxl").waitFor(1);
    }

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
    }

    /** Inflates, starts, sees values drawn, stops; returns the saved record. */
    private JsonObject inflateStartStop(int count) {
        host.tap("tv_air_inflate").waitFor(16);
        // Frames are cleared only after inflating, so the check counts frames sent from the start
        // onward.
        TherapyDevice.clearReceived();
        host.tap("btn_start").waitFor(5);
        assertTrue(TherapyDevice.received().size() > 0);
        LineChart chart = (LineChart) host.find("line_chart");
        // Entries are counted 5 s after start and again 3 s later, so the chart must still be
        // growing.
        int entries = chart.getData().getEntryCount();
        host.waitFor(3);
        assertTrue(chart.getData().getEntryCount() > entries);
        assertNotEquals("0", ((TextView) host.find("tv_air_value")).getText().toString());
        // The 2 s after the confirmed stop lets the record reach the server.
        host.tap("btn_stop").tap("tv_ui_confirm").waitFor(2);
        List<JsonObject> records = host.server.records();
        assertEquals(count, records.size());
        return records.get(count - 1);
    }

    @Test
    public void pressureDrills() {
        // the assessment, stopped, is saved as not complete
        host.tap("enterPdjpg").waitFor(1).tap("illustrateStart").waitFor(1);
        assertEquals("1001", inflateStartStop(1).get("tbidocmentrecordProjecttypeid").getAsString());
        assertTrue(host.texts().contains("评估未完成"));
        host.tap("tv_ui_confirm").back().waitFor(1);

        // a template mode needs a template first; the end dialog leads to the records
        host.tap("homeIcType").waitFor(1).tap("压力生物反馈训练").waitFor(1);
        host.tap("sb_fast_mode").waitFor(1).tap("illustrateStart").waitFor(1).tap("btn_start");
        // A template mode refuses to start until a template is set.
        assertEquals("请先设置训练模板", host.toast());
        host.tap("btn_set_drill_command").waitFor(1).tap("快肌标准模板").tap("tv_ui_confirm");
        assertEquals("3105", inflateStartStop(2).get("tbidocmentrecordProjecttypeid").getAsString());
        // The end dialog's button leads to the record list; two backs return to the drill's entry.
        host.tap("查看").waitFor(1);
        assertEquals("RecordListActivity", host.top().getClass().getSimpleName());
        host.back().back().waitFor(1);

        // a preset stage; stopped early it is not complete and the drill screen closes
        host.tap("sb_preset_drill_mode").waitFor(1).tap("btn_start").waitFor(2);
        assertEquals("3101", inflateStartStop(3).get("tbidocmentrecordProjecttypeid").getAsString());
        host.tap("tv_ui_confirm").waitFor(1);
        // Confirming the end of a preset drill closes the drill screen and returns to the preset
        // entry.
        assertEquals("YlswfkxlPresetEnterActivity", host.top().getClass().getSimpleName());
    }
}
