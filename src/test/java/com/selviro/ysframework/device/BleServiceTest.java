/*
 * Logs in, then runs ProjectModel's suspend calls against the stub server through runBlocking:
 * save, list, parameters, interval and delete. It then opens TestActivity and binds to the same
 * BleService. It scans for the simulated device whose MAC the "ys.device.mac" system property
 * supplies, connects, and checks serial, version, command writes and disconnect. These are read
 * through LiveDataBus values and through TherapyDevice's record of received frames. tearDown stops
 * the host and clears the property.
 */
package com.selviro.ysframework.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.selviro.ysframework.Host;
import com.selviro.ysframework.activity.TestActivity;
import com.selviro.ysframework.bean.ProjectBean;
import com.selviro.ysframework.ble.BleBinder;
import com.selviro.ysframework.ble.BleService;
import com.selviro.ysframework.ble.bean.BleDeviceBean;
import com.selviro.ysframework.ble.bean.DeviceVersionBean;
import com.selviro.ysframework.ble.bean.SerialNoBean;
import com.selviro.ysframework.utils.CommandUtils;
import com.selviro.ysframework.utils.LiveDataBus;
import com.selviro.ysframework.vm.ProjectModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import devicesim.TherapyDevice;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/** The BLE test screen over BleService (scan, stop, connect, writeCommandAwait) and ProjectModel's calls against the server. */
@RunWith(RobolectricTestRunner.class)
public class BleServiceTest {

    private static final String MAC = "94:A9:A8:3F:4C:1F"; // the device TestActivity stops the scan for
    private Host host;

    @After
    public void tearDown() {
        host.stop();
        // Clearing the property stops this MAC from reaching later tests in the same JVM.
        System.clearProperty("ys.device.mac");
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // await lets Java call a Kotlin suspend function: the lambda gets the coroutine's
        // Continuation and passes it as the call's last argument, and runBlocking returns the
        // call's result. The cast is unchecked; T comes from the call site.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<? super T>) cont));
    }

    @Test
    public void testScreenScansConnectsAndModelRoundTrips() throws Exception {
        host = new Host(18361, null);
        host.loginAs("13800000051", "abc123");

        ProjectModel model = new ProjectModel();
        // The saved template is read back as the first entry of the list for 501. That list is
        // checked again after the delete.
        await(c -> model.saveProject(1000, null, "我的模板", "[{\"modeid\":41}]", c));
        List<ProjectBean> mine = await(c -> model.getProjectList(501, c));
        assertEquals("我的模板", mine.get(0).getProjectName());
        // The list for 3101 comes from the server with three entries, and the parameter call's
        // result must mention modeid.
        assertEquals(3, ((List<?>) await(c -> model.getProjectList(3101, c))).size());
        assertTrue(String.valueOf((Object) await(c -> model.getProjectParam("900000000000310101", 0, c))).contains("modeid"));
        await(c -> model.getProjectInterval(c));
        // The delete uses the code the server gave the saved template; afterwards the 501 list is
        // empty.
        await(c -> model.deleteProject(mine.get(0).getProjectCode(), c));
        assertTrue(((List<?>) await(c -> model.getProjectList(501, c))).isEmpty());

        // the host binds the manifest's service as Android does: the screen and this client share one BleService
        Application app = RuntimeEnvironment.getApplication();
        // The property is set before the scan starts, so the simulated device reports this
        // address.
        System.setProperty("ys.device.mac", MAC);
        host.start(new Intent(app, TestActivity.class)).tap("绑定").tap("搜索设备").waitFor(2);
        // The one-element array lets the anonymous connection callback hand the binder back to the
        // test. The short wait lets onServiceConnected run before bound[0] is read.
        BleBinder[] bound = new BleBinder[1];
        app.bindService(new Intent(app, BleService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = (BleBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        host.waitFor(0.1);
        BleBinder binder = bound[0];
        assertEquals(MAC, LiveDataBus.<BleDeviceBean>with("deviceScan").getValue().getMac());
        System.setProperty("ys.device.mac", "94:A9:A8:3F:4C:20"); // a second device is not reported: the scan stopped
        // After two more seconds the last scan result is still the first MAC, even though the
        // simulator now offers another address.
        host.waitFor(2);
        assertEquals(MAC, LiveDataBus.<BleDeviceBean>with("deviceScan").getValue().getMac());
        // The MAC is restored before the connect tap.
        System.setProperty("ys.device.mac", MAC);

        // The 2 s wait lets the connection finish and the serial and version values reach
        // LiveDataBus.
        host.tap("连接").waitFor(2);
        assertTrue(TherapyDevice.isLinked());
        SerialNoBean serial = (SerialNoBean) LiveDataBus.with("serial").getValue();
        assertEquals("1000001", serial.getSerial());
        assertEquals(new DeviceVersionBean("1.0.01", "1.0.02"), LiveDataBus.with("version").getValue());
        byte[] frame = CommandUtils.leaseCount(5);
        // Emptying the simulator's log first makes received().get(0) the frame written by the next
        // call.
        TherapyDevice.clearReceived();
        assertEquals(true, await(c -> binder.writeCommandAwait(frame, c)));
        assertNull(await(c -> binder.writeCommandAwait(CommandUtils.INSTANCE.getDEVICE_VERSION(), c))); // blank request: the service sends nothing (only its heartbeat writes empty)
        host.waitFor(0.5);
        // The wait lets the write arrive; the device must then have exactly one frame, equal to
        // the lease-count frame.
        assertArrayEquals(frame, TherapyDevice.received().get(0));
        assertEquals(1, TherapyDevice.received().size());

        // After the disconnect tap, the simulator reports no link.
        host.tap("断开连接").waitFor(1);
        assertFalse(TherapyDevice.isLinked());
    }
}
