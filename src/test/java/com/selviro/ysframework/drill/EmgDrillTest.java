/*
 * Runs four EMG drills end to end against the simulated device and the stub server. setUp logs in,
 * connects by scanning for the simulator's MAC, binds consumable YS0020000001 through the bind API
 * and opens the home entry. Each section picks a drill and mode, sets a template where one is
 * needed, and calls startStop, which checks that frames reached the device and that the chart
 * keeps growing. Records pile up on the server across sections, so each call passes the running
 * count expected and reads the newest record.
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

/** EMG drills in EMGDrillActivity, from the home entry to the saved record. */
@RunWith(RobolectricTestRunner.class)
public class EmgDrillTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(18402, null);
        host.loginAs("13800018402", "abc123");
        BleUtils.getInstance().startScan(TherapyDevice.mac());
        host.waitFor(3);
        // The binding goes through the bind API directly rather than the scan screen, so drills
        // that need the consumable can start.
        EasyHttp.post(AppApplication.getInstance()).api(new ConsumableBindApi("YS0020000001"))
                .execute(new ResponseClass<ConsumableBindApi.Bean>() {});
        host.tap("homePdjxl").waitFor(1);
    }

    @After
    public void tearDown() {
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
    }

    /** Starts, sees values drawn, stops; returns the saved record. */
    private JsonObject startStop(int count) {
        // Clearing first means any received frame came from this start.
        TherapyDevice.clearReceived();
        host.tap("btn_start").waitFor(5);
        assertTrue(TherapyDevice.received().size() > 0);
        LineChart chart = (LineChart) host.find("line_chart");
        // The chart's entries are counted 5 s after start and again 3 s later, so drawing must
        // still be going on.
        int entries = chart.getData().getEntryCount();
        host.waitFor(3);
        assertTrue(chart.getData().getEntryCount() > entries);
        assertNotEquals("0", ((TextView) host.find("tv_live_value_pdj")).getText().toString());
        // Stopping asks for confirmation; the 2 s wait lets the record reach the server.
        host.tap("btn_stop").tap("tv_ui_confirm").waitFor(2);
        List<JsonObject> records = host.server.records();
        assertEquals(count, records.size());
        // count is the running total, 1 for the first drill, so index count - 1 is the newest
        // record.
        return records.get(count - 1);
    }

    @Test
    public void emgDrills() {
        // the one-minute assessment, stopped, is saved as not complete
        host.tap("homeIcType").waitFor(1).tap("肌电盆底肌评估").waitFor(1);
        host.tap("sb_1_min").waitFor(1).tap("illustrateStart").waitFor(1);
        assertEquals("1101", startStop(1).get("tbidocmentrecordProjecttypeid").getAsString());
        assertTrue(host.texts().contains("评估未完成"));
        host.tap("tv_ui_confirm").back().waitFor(1);

        // a template first; the end dialog leads to the records
        host.tap("homeIcType").waitFor(1).tap("肌电生物反馈训练").waitFor(1);
        host.tap("sb_template_fast").waitFor(1).tap("illustrateStart").waitFor(1).tap("btn_start");
        // Starting a template mode without a template is refused with a toast.
        assertEquals("请先设置训练模板", host.toast());
        host.tap("设置训练模板").waitFor(1).tap("快肌标准模板").tap("tv_ui_confirm");
        assertEquals("3201", startStop(2).get("tbidocmentrecordProjecttypeid").getAsString());
        // The end dialog's button opens the record list; two backs return to the home entry.
        host.tap("查看").waitFor(1);
        assertEquals("RecordListActivity", host.top().getClass().getSimpleName());
        host.back().back().waitFor(1);

        // template and a stimulation strength (raised on the device) first
        host.tap("homeIcType").waitFor(1).tap("肌电触发训练").waitFor(1);
        host.tap("btn_start").waitFor(1).tap("illustrateStart").waitFor(1);
        host.tap("设置训练模板").waitFor(1).tap("触发电刺激模板").tap("tv_ui_confirm");
        // Raising the strength once on the device shows strength 1 before the start.
        host.tap("emgStrength/adj_add").waitFor(1);
        assertTrue(host.texts().contains("强度\n1\n"));
        assertEquals("3401", startStop(3).get("tbidocmentrecordProjecttypeid").getAsString());
        host.tap("tv_ui_confirm").back().waitFor(1);

        // low-stage urine control
        host.tap("homeIcType").waitFor(1).tap("排尿训练").waitFor(1);
        host.tap("sb_low_stage").waitFor(1).tap("illustrateStart").waitFor(1);
        host.tap("设置训练模板").waitFor(1).tap("初阶控尿模板").tap("tv_ui_confirm");
        assertEquals("3301", startStop(4).get("tbidocmentrecordProjecttypeid").getAsString());
        // The last drill ends with the training-finished text.
        assertTrue(host.texts().contains("训练结束"));
    }
}
