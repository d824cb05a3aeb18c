package com.selviro.ysframework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.api.GetCodeApi;
import com.selviro.ysframework.http.api.RegisterApi;
import com.selviro.ysframework.http.model.HttpData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

/**
 * The host's part that Android plays on a phone: starts the server stand-in, boots the manifest's launcher,
 * starts each activity the app asks for, hands results back, and takes a user's steps (tap, type, back, wait).
 */
public final class Host {

    public final StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** Intents the app started for other apps (dialer, maps, ...), oldest first. */
    public final List<Intent> external = new ArrayList<>();

    public Host(int port, File state) {
        // the app's own System.currentTimeMillis follows the app clock (robolectric.properties), from now
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        server = StubServer.start(port, state);
        System.setProperty("ys.server", "http://127.0.0.1:" + port);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Boots the launcher activity of the manifest. */
    public Host launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts an activity the way the user reaches it from outside (a notification, another app). */
    public Host start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stopTop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /**
     * A registered user (through the app's own Api classes), logged in the way a person does it: the launcher,
     * consent, the password screen. Ends on the home screen.
     */
    public Host loginAs(String phone, String password) {
        try {
            EasyHttp.post(AppApplication.getInstance()).api(new GetCodeApi(1, phone)).execute(new ResponseClass<HttpData<Void>>() {});
            EasyHttp.post(AppApplication.getInstance()).api(new RegisterApi(phone, server.lastSmsCode(phone), password))
                    .execute(new ResponseClass<HttpData<Void>>() {});
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        launch().waitFor(0.5).tap("同意").tap("密码登录")
                .type("et_login_phone", phone).type("et_login_pwd", password).tap("checkbox_privacy").tap("btn_login");
        return waitFor(2);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and the stand-ins' threads for this long, starting and finishing activities as asked. */
    public Host waitFor(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        }
        return this;
    }

    /** Waits (up to 10 s of the app's time) until this text shows on the screen, in a dialog or in the last toast. */
    public Host waitForText(String text) {
        for (int i = 0; i < 50 && !texts().contains(text) && !text.equals(toast()); i++) {
            waitFor(0.2);
        }
        return this;
    }

    private Host settle() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    if (top() != null && top().getClass() == type && isSingleTop(next)) {
                        stack.get(stack.size() - 1).newIntent(next);
                    } else {
                        stopTop();
                        stack.add(Robolectric.buildActivity(type, next).setup());
                    }
                } catch (ClassNotFoundException e) {
                    external.add(next);
                }
                changed = true;
            } else if (next != null) {
                external.add(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    deliverResult(c.get(), i - 1);
                    if (stopped.remove(c) && !c.get().isDestroyed()) {
                        c.destroy();
                    } else if (!c.get().isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    changed = true;
                }
            }
            if (changed && !stack.isEmpty() && !top().isFinishing()) {
                ActivityController<? extends Activity> t = stack.get(stack.size() - 1);
                if (stopped.remove(t)) {
                    t.restart().resume();
                } else if (!t.get().getWindow().getDecorView().isShown()) {
                    t.resume();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }

    private boolean isSingleTop(Intent intent) {
        try {
            return (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || app.getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The user presses Home: the top screen is paused and stopped; the app comes back when it starts a screen. */
    public Host home() {
        stopTop();
        return settle();
    }

    /** The screen a new one covers is paused and stopped, as Android does; it restarts when it is on top again. */
    private void stopTop() {
        if (!stack.isEmpty() && !top().isFinishing() && stopped.add(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).pause().stop();
        }
    }

    private void deliverResult(Activity finished, int callerIndex) {
        if (callerIndex < 0) {
            return;
        }
        Activity caller = stack.get(callerIndex).get();
        ShadowActivity shadowCaller = shadowOf(caller);
        ShadowActivity.IntentForResult request = shadowCaller.peekNextStartedActivityForResult();
        Intent started = finished.getIntent();
        if (request != null && request.intent.getComponent() != null
                && request.intent.getComponent().equals(started.getComponent())) {
            shadowCaller.getNextStartedActivityForResult();
            ShadowActivity shadowFinished = shadowOf(finished);
            shadowCaller.receiveResult(request.intent, shadowFinished.getResultCode(), shadowFinished.getResultIntent());
        }
    }

    /** Plays the other app (a picker, the camera): answers the last intent started for result outside the app with OK and this data. */
    public Host answer(Uri data) {
        ShadowActivity shadow = shadowOf(top());
        ShadowActivity.IntentForResult request = shadow.peekNextStartedActivityForResult();
        if (request == null || request.intent.getComponent() != null) {
            throw new AssertionError("no other app was asked for a result");
        }
        shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(data));
        return settle();
    }

    /** The view whose id name is this, else the visible view whose text is this: in the open dialog first, then the screen. */
    public View find(String name) {
        for (View root : roots()) {
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
            v = byText(root, name);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("nothing named or showing \"" + name + "\" on " + top());
    }

    public Host tap(String name) {
        View v = find(name);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return settle();
    }

    public Host type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        return settle();
    }

    public Host back() {
        Dialog dialog = openDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    public Dialog openDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = openDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    private static View byText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of the top screen and of an open dialog. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            collect(root, sb);
        }
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** The text of the last toast shown, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What a person sees now, as text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("== screen: ").append(top() == null ? "(none)" : top().getClass().getSimpleName()).append('\n');
        Dialog dialog = openDialog();
        if (dialog != null) {
            sb.append("-- dialog open --\n");
        }
        sb.append(texts());
        if (toast() != null) {
            sb.append("last toast: ").append(toast()).append('\n');
        }
        return sb.toString();
    }

    public void screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = openDialog();
        if (dialog != null) {
            canvas.drawARGB(0x80, 0, 0, 0);
            View d = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void stop() {
        server.stop();
        System.clearProperty("ys.server");
    }
}
