/*
 * Seeds three assessment records for the logged-in user through SaveRecordApi, then checks them
 * through the record tab. It covers the assessment card, the dated list and its calendar marks,
 * the pressure report saved as an image in MediaStore, the curve playback, and the EMG report. At
 * the end it polls the card count on the home screen. Login must come before any save, because
 * save reads the stored user info.
 */
package com.selviro.ysframework.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.api.SaveRecordApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.record.activity.JdpdjpgReportActivity;
import com.selviro.ysframework.ui.record.activity.RecordActivity;
import com.selviro.ysframework.ui.record.activity.RecordListActivity;
import com.selviro.ysframework.ui.record.activity.RecordPlaybackActivity;
import com.selviro.ysframework.ui.record.activity.YlpdjpgReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The record tab's assessment card, its record list and calendar, the reports, the playback. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    private final Host host = new Host(18500, null);

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The start time is 80 seconds before now and the end time is now; each time is passed twice.
     * Data, param and report are JSON strings that the report screens read.
     */
    private void save(int type, long code, String desc, String data, String param, String report) throws Exception {
        long now = System.currentTimeMillis();
        EasyHttp.post(AppApplication.getInstance()).api(new SaveRecordApi(LoginUtils.readUserInfo().getDocmentidx(), "BAPJKDTN",
                type, code, desc, 80, 80, String.valueOf(now - 80000), String.valueOf(now - 80000), String.valueOf(now),
                String.valueOf(now), 0, 0, 0, 0, true, 0, data, param, report))
                .execute(new ResponseClass<HttpData<SaveRecordApi.Bean>>() {});
    }

    /**
     * Builds a JSON-style array of n values cycling from 20 to 59. For example, n 3 gives [20, 21,
     * 22], and i 40 wraps back to 20.
     */
    private static String line(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(20 + i % 40);
        }
        return list.toString();
    }

    /**
     * Reads CalendarView's private scheme map by reflection; it holds one entry per marked day.
     */
    private static Map<?, ?> schemes(CalendarView view) throws Exception {
        java.lang.reflect.Field f = CalendarView.class.getDeclaredField("mSchemes");
        f.setAccessible(true);
        return (Map<?, ?>) f.get(view);
    }

    @Test
    public void assessmentRecordsListReportsAndPlayback() throws Exception {
        host.loginAs("13800000039", "abc123");

        // Line and template line have 400 points each; the report keys here feed the pressure
        // report checked later.
        save(1001, 347674030309900288L, "压力盆底肌评估", "{\"yaxlemin1\":0,\"yaxlemax1\":150,\"line1\":" + line(400) + ",\"templateline1\":" + line(400) + "}",
                "{\"qty\":\"3\",\"strength\":\"60\",\"yl_pdjpg_result\":\"良好\"}",
                "{\"AP.P.S.V\":\"正常\",\"AP.S.A.V\":\"良好\",\"AP.C.I.V\":\"3\",\"AP.S.R.V\":\"12\",\"AP.CI.ST.V\":\"6.125\"}");
        save(1101, 374947268358307840L, "肌电盆底肌评估", "{\"line1\":" + line(300) + ",\"line2\":" + line(300)
                        + ",\"templateline1\":" + line(300) + ",\"templateline2\":" + line(300) + ",\"yaxlemin1\":0,\"yaxlemax1\":100,\"yaxlemin2\":0,\"yaxlemax2\":100}",
                "{\"qty\":\"1\",\"strength\":\"30\",\"amthreshold\":\"10\",\"thresholdcnt\":\"2\",\"amuscle\":\"25\",\"pfmuscle\":\"58\"}",
                "{\"WB.B.AVG.V\":\"3.1\",\"FS.S.MA.V\":\"58\",\"CI.F.P.V\":\"12\",\"CII.F.P.V\":\"5\",\"RRLV\":\"3\",\"RRTEXT\":\"盆底肌力良好\"}");

        // The advanced 1002 record carries an empty param and report; it is there only to check
        // that the card leaves it out.
        save(1002, 607291492586749952L, "压力盆底肌评估(进阶版)", "{\"line1\":" + line(300) + "}", "{}", "{}");

        // the card counts the assessments its screen lists (1001, 1101, 1102; not the advanced 1002)
        host.tap("homeRecord").tap("recordPdjpg").waitForText("肌电盆底肌评估");
        assertTrue(host.top() instanceof RecordActivity);
        assertTrue(host.texts(), host.texts().contains("压力盆底肌评估") && host.texts().contains("肌电盆底肌评估"));

        // the list shows the record, the calendar marks today; another day is empty
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(System.currentTimeMillis());
        host.tap("压力盆底肌评估").waitForText("开始时间：" + today);
        assertTrue(host.top() instanceof RecordListActivity);
        assertTrue(host.texts(), host.texts().contains("开始时间：" + today));
        Map<?, ?> marks = schemes((CalendarView) host.find("calendar_view"));
        // All seeded records were saved today, so exactly one day is marked.
        assertEquals(1, marks.size());
        assertEquals(today, ((com.haibin.calendarview.Calendar) marks.values().iterator().next()).getScheme());
        // The previous day has no records; stepping forward again restores today's list.
        host.tap("recordDateBack").waitForText("暂无记录");
        assertTrue(host.texts(), host.texts().contains("暂无记录"));
        host.tap("recordDateNext").waitForText("开始时间：" + today);

        // the report, saved as a picture; its curve plays
        host.tap("layout_item").waitForText("基线压：12mmHg");
        assertTrue(host.top() instanceof YlpdjpgReportActivity);
        assertTrue(host.texts(), host.texts().contains("良好"));
        host.tap("保存").waitForText("保存成功");
        assertEquals("保存成功", host.toast());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Exactly one image must exist, and its stream must hold more than 1000 bytes, so an empty
        // file would fail.
        try (Cursor saved = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null)) {
            assertTrue(saved.getCount() == 1 && saved.moveToFirst());
            assertTrue(resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(0))).available() > 1000);
        }
        host.tap("btn_playback").waitForText("评估曲线");
        assertTrue(host.top() instanceof RecordPlaybackActivity);
        host.tap("iv_play_start_pause").waitFor(2);
        // The failure message adds the toast and screen text; after a 2 second wait the playback
        // clock must read 00:02.
        assertTrue(host.toast() + host.texts(), host.texts().contains("00:02"));
        // Three backs leave playback, the report and the list, returning to the assessment screen.
        host.back().back().back();

        // the EMG assessment's report
        host.tap("肌电盆底肌评估").waitForText("开始时间：" + today).tap("jdpejpgRl").waitForText("盆底肌力良好");
        assertTrue(host.top() instanceof JdpdjpgReportActivity);
        assertTrue(host.texts(), host.texts().contains("盆底肌力良好") && host.texts().contains("疲劳度：12%　变异系数：5%"));
        host.tap("btn_playback").waitForText("评估日期：" + today);
        assertTrue(host.texts(), host.top() instanceof RecordPlaybackActivity && host.texts().contains("评估日期：" + today));
        // Backs out with short waits until home, whatever number of screens is open.
        while (!(host.top() instanceof HomeActivity)) {
            host.waitFor(0.3).back();
        }
        // Polls for up to 50 × 0.2 s. Of the seeded records, only 1001 and 1101 are in the set the
        // card counts, so the expected count is 2.
        for (int i = 0; i < 50 && !"2".equals(((TextView) host.find("recordPdjpg").findViewById(R.id.recordCount)).getText().toString()); i++) {
            host.waitFor(0.2);
        }
        assertEquals("2", ((TextView) host.find("recordPdjpg").findViewById(R.id.recordCount)).getText().toString());
    }
}
