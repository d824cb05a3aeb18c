/*
 * Checks that a drill left while running stays alive in a floating window, and that the window
 * leads back to it. The test first turns the floating-window switch on, which must be refused
 * without the overlay permission. It then links TherapyDevice, binds a consumable and starts a
 * pressure assessment. Pressing home must add a window showing the drill's name, its time and a
 * pressure value. The window's return button must bring back the same activity, still drilling,
 * and remove the window, which the overlay helper finds by that button.
 */
package com.selviro.ysframework.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.hjq.widget.view.SwitchButton;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.kfq.api.ConsumableBindApi;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.ui.drill.base.BaseDrillActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import devicesim.TherapyDevice;

/** The floating drill window shown when the user leaves a running drill, and its way back. */
@RunWith(RobolectricTestRunner.class)
public class DrillWindowTest {

    private final Host host = new Host(18602, null);

    @After
    public void tearDown() {
        // Drops the device link this test opened, and gives it time, before the host is stopped.
        BleUtils.getInstance().disconnect();
        host.waitFor(1);
        host.stop();
    }

    /** The floating window among the views added to the window manager, or null. */
    private View overlay(Activity activity) {
        // Robolectric's window manager shadow records every view added through it, so the floating
        // window is found there rather than inside the activity's own view tree.
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View view : wm.getViews()) {
            if (view.findViewById(R.id.iv_return_drill) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void windowShowsDrillAndReturns() throws Exception {
        host.loginAs("13800018602", "abc123").tap("homeMine").tap("tv_setting");
        SwitchButton floating = (SwitchButton) host.find("switch_floating_window");
        // without the overlay permission the switch asks for it; refused, it stays off
        ShadowSettings.setCanDrawOverlays(false);
        host.tap("switch_floating_window");
        // The newest outgoing intent must be the system screen for the overlay permission.
        // Answering it with null leaves the switch off.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, host.external.get(host.external.size() - 1).getAction());
        host.answer(null);
        assertFalse(floating.isChecked());
        ShadowSettings.setCanDrawOverlays(true);
        host.tap("switch_floating_window");
        assertTrue(floating.isChecked());
        host.back().tap("homeKfq");

        BleUtils.getInstance().startScan(TherapyDevice.mac());
        host.waitFor(3);
        EasyHttp.post(AppApplication.getInstance()).api(new ConsumableBindApi("YS0030000001"))
                .execute(new ResponseClass<ConsumableBindApi.Bean>() {});
        host.tap("homePdjxl").waitFor(1).tap("enterPdjpg").waitFor(1).tap("illustrateStart").waitFor(1);
        host.tap("tv_air_inflate").waitFor(16).tap("btn_start").waitFor(3);
        Activity drill = host.top();
        assertNull(overlay(drill));

        host.home().waitFor(2);
        View window = overlay(drill);
        assertTrue(window.isShown());
        assertEquals("压力盆底肌评估", ((TextView) window.findViewById(R.id.tv_drill_name)).getText().toString());
        String time = ((TextView) window.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches(drill.getString(R.string.time) + " \\d\\d:\\d\\d"));
        String value = ((TextView) window.findViewById(R.id.tv_value)).getText().toString();
        // The time must be the label, a space and two-digit minutes and seconds, such as 00:07.
        // The value pattern rules out zero and leading zeros: 12 passes, but 0 and 05 fail, so a
        // real reading must have arrived.
        assertTrue(value, value.matches(drill.getString(R.string.stress) + " [1-9]\\d*"));

        window.findViewById(R.id.iv_return_drill).performClick();
        host.waitFor(1);
        // assertSame proves that the existing drill activity came back rather than a new one
        // started in its place.
        assertSame(drill, host.top());
        assertTrue(drill.getWindow().getDecorView().isShown());
        assertTrue(((BaseDrillActivity) drill).isDrilling());
        assertNull(overlay(drill));
    }
}
