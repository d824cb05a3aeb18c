/*
 * Starts from the Me tab and covers five areas, each returning home before the next. Hospital
 * search and binding, with an unbind the server refuses. A store's details and its dial intent.
 * The appointment reminder, saved to the user's params and shown again on reopening. Feedback,
 * where blank or flagged text leaves no server row.
 */
package com.selviro.ysframework.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.api.UnBindHospitalApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.me.activity.NearbyStoreDetailsActivity;
import com.selviro.ysframework.ui.me.activity.TeaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hospital search and binding, stores, appointment reminder, feedback: from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    private final Host host = new Host(18520, null);

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Backs out until HomeActivity is on top; it never ends if HomeActivity is not in the back
     * stack.
     */
    private void home() {
        while (!(host.top() instanceof HomeActivity)) {
            host.back();
        }
    }

    /**
     * Returns the Host so the caller can keep chaining taps.
     */
    private Host me(String phone) {
        return host.loginAs(phone, "abc123").tap("homeMine");
    }

    @Test
    public void hospitalStoreAppointmentAndFeedback() throws Exception {
        me("13800000046").tap("tv_hospital_home").waitForText("市第一人民医院");
        assertTrue(host.texts(), host.texts().contains("市第一人民医院"));
        // After the search, the hospital shown before is gone from the list.
        host.type("edit_name", "妇幼").tap("搜索").waitFor(3);
        assertFalse(host.texts(), host.texts().contains("市第一人民医院"));
        // Binds the first hospital shown, confirms, and waits for both the toast and the button to
        // switch to unbind.
        host.tap("绑定").tap("确定").waitForText("绑定成功").waitForText("解绑");
        assertEquals("绑定成功", host.toast());
        assertTrue(host.texts(), host.texts().contains("妇幼保健院") && host.texts().contains("解绑"));

        // the binding ends elsewhere meanwhile: unbinding on this screen is refused by the server
        EasyHttp.post(AppApplication.getInstance()).api(new UnBindHospitalApi("h-0002", "p-0001"))
                .execute(new ResponseClass<HttpData<Void>>() {});
        // The binding was already removed on the server by the direct UnBindHospitalApi call, so
        // this screen's unbind fails.
        host.tap("解绑").tap("确定").waitForText("解绑失败");
        assertEquals("解绑失败", host.toast());
        home();

        host.tap("tv_nearby_store").waitForText("东城体验店").tap("东城体验店").waitForText("北京市东城区和平街12号");
        assertTrue(host.top() instanceof NearbyStoreDetailsActivity);
        assertTrue(host.texts(), host.texts().contains("北京市东城区和平街12号") && host.texts().contains("营业时间09:00-21:00"));
        host.tap("btn_call_phone");
        // The dial intent does not start an activity in the app; it is the last entry in
        // host.external.
        Intent dial = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-20000001", dial.getDataString());
        home();

        // Turns the reminder on and picks one repeat day before saving.
        host.tap("tv_recovery_appointment").tap("switch_hint").tap("sb_repeat").tap("周一").tap("确定");
        host.tap("btn_save").waitForText("保存成功");
        assertTrue(host.texts(), host.texts().contains("保存成功"));
        String param = host.server.user("13800000046").get("userparam").getAsString();
        // userparam is a JSON string; the check needs the switch set to "1" and some other "1"
        // value for the day picked.
        assertTrue(param, param.contains("\"remindswitch\":\"1\"") && param.contains("\"1\""));
        // Waits, then leaves and reopens the screen, so the day shown comes from saved data, not
        // the old screen.
        host.waitFor(3);
        home();
        host.tap("tv_recovery_appointment");
        assertTrue(host.texts(), host.texts().contains("周一"));
        home();

        host.tap("tv_tease");
        assertTrue(host.top() instanceof TeaseActivity);
        // Submit stays disabled until something is typed.
        assertFalse(host.find("btn_submit").isEnabled());
        // Whitespace only counts as empty.
        host.type("edit_content", "   ").tap("btn_submit");
        assertEquals("请输入吐槽内容", host.toast());
        host.type("edit_content", "你们是骗子").tap("btn_submit").waitForText("内容包含敏感词：骗子");
        assertEquals("内容包含敏感词：骗子", host.toast());
        // Neither rejected text reached the feedback table.
        assertTrue(host.server.rows("feedback").isEmpty());
        host.type("edit_content", "训练很有帮助").type("edit_contact_way", "13800000046").tap("btn_submit").waitForText("提交成功");
        assertTrue(host.texts(), host.texts().contains("提交成功"));
        // The server stores the content as a JSON array string holding the one entry.
        assertEquals("[\"训练很有帮助\"]", host.server.rows("feedback").get(0).get("content").getAsString());
    }
}
