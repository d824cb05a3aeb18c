/*
 * Runs SplashActivity on a fresh install through its privacy-consent dialog in two tests.
 * Confirming stores the consent and starts LoginActivity. It also leaves BleManager able to find
 * the simulated therapy device in a scan, and lets a second launch skip the dialog. Cancelling
 * leaves the consent unset and finishes the splash. Each test starts from an emptied "app"
 * preference store, and each click is followed by idling the main looper so the work it posts has
 * run before the assertions.
 */
package com.selviro.ysframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.selviro.ysframework.other.AppSPUtils;
import com.selviro.ysframework.ui.login.activity.LoginActivity;
import com.selviro.ysframework.ui.main.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The first launch asks for privacy consent; agreeing stores it and starts the SDKs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshInstall() {
        // Emptying the "app" SPUtils store before each test removes what an earlier test saved, so
        // every test begins as a fresh install that shows the dialog.
        SPUtils.getInstance("app").clear();
    }

    private SplashActivity launch() {
        // setup() runs the create, start and resume steps; idling the main looper afterwards runs
        // whatever the splash posted, such as showing the dialog, before the caller inspects it.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void agreeingStoresConsentStartsBleAndSecondLaunchSkipsTheDialog() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The confirm button is clicked on the dialog's own view, and the idle that follows lets
        // the consent handling and the next activity start run.
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppSPUtils.isAgreePrivacy());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // initSDK set up the BLE scan rule: a scan finds the therapy device by its name
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // found collects every device the scan reports; the assertion below looks at the first
        // one.
        List<BleDevice> found = new ArrayList<>();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override public void onScanStarted(boolean success) { }
            @Override public void onScanning(BleDevice bleDevice) { found.add(bleDevice); }
            @Override public void onScanFinished(List<BleDevice> scanResultList) { }
        });
        // idleFor moves the main looper's clock on by one second so the scan callbacks can fire;
        // the scan is then cancelled before the relaunch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BleManager.getInstance().cancelScan();
        // found.get(0) throws on an empty list, so a scan that finds nothing also fails here.
        assertTrue(found.get(0).getName().contains("Medical"));

        // Resetting ShadowDialog forgets the first dialog, so a null latest dialog after the
        // relaunch means the second launch showed none.
        ShadowDialog.reset();
        SplashActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingFinishesTheSplash() {
        SplashActivity splash = launch();
        // Cancel is clicked on the dialog; the assertions then check that no consent was stored
        // and that the splash is finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSPUtils.isAgreePrivacy());
        assertTrue(splash.isFinishing());
    }
}
