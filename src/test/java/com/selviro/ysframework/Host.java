package com.selviro.ysframework;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.http.api.GetCodeApi;
import com.selviro.ysframework.http.api.RegisterApi;
import com.selviro.ysframework.http.model.HttpData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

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
    private int shownExternal;

    public Host(int port, File state) {
        // the app's own System.currentTimeMillis follows the app clock (robolectric.properties), from now
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        System.setProperty("robolectric.bindRealServices", "true"); // bindService creates and binds the manifest's service
        server = StubServer.start(port, state);
        System.setProperty("ys.server", "http://127.0.0.1:" + port);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
            ShadowSettings.setCanDrawOverlays(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.SYSTEM_ALERT_WINDOW));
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
            stack.add(Robolectric.buildActivity(type, parcelled(intent)).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /**
     * A registered user (through the app's own Api classes), logged in the way a person does it: the launcher,
     * consent, the password screen. Ends on the home screen, its first-visit guides tapped away.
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
        return waitFor(2).closeGuides();
    }

    /** Taps away the first-visit guides (a dimmed mask over the screen that takes every tap) one after another. */
    public Host closeGuides() {
        for (int i = 0; i < 10; i++) {
            waitFor(0.5);
            List<View> masks = new ArrayList<>();
            for (View root : roots()) {
                walk(root, v -> {
                    if (v.getClass().getName().startsWith("com.binioter.guideview.")) {
                        masks.add(v);
                    }
                });
            }
            if (masks.isEmpty()) {
                break;
            }
            touch(masks.get(0), 0);
        }
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The top screen as it shows, or null while the app is closed or in the background (after Home). */
    private Activity shown() {
        return stack.isEmpty() || stopped.contains(stack.get(stack.size() - 1)) ? null : top();
    }

    /** Runs the main looper and the stand-ins' threads for this long, starting and finishing activities as asked. */
    public Host waitFor(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (View root : roots()) { // a frame drawn: what scrolls by a Scroller (a pager settling, a wheel) moves on
                walk(root, View::computeScroll);
            }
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
                    if (top() != null && !top().isFinishing() && top().getClass() == type && isSingleTop(next)) {
                        stack.get(stack.size() - 1).newIntent(parcelled(next));
                    } else {
                        stopTop();
                        stack.add(Robolectric.buildActivity(type, parcelled(next)).setup());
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

    /** Android hands an activity a copy of the caller's Intent, through a Parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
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

    /**
     * The view whose id name is this, else the view whose text is this, of those that show on the screen: in the
     * topmost window first (a dialog, a popup, an overlay), then the screen; of views with that text, one that takes a
     * tap comes first (the content frame, clicked to hide the keyboard, doesn't count). "PARENT_ID/CHILD_ID" names a view inside another.
     */
    public View find(String name) {
        for (View root : roots()) {
            View v = find(root, name);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("nothing named or showing \"" + name + "\" on " + top());
    }

    private View find(View root, String name) {
        int slash = name.indexOf('/');
        if (slash > 0) {
            View parent = find(root, name.substring(0, slash));
            return parent == null ? null : find(parent, name.substring(slash + 1));
        }
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> byId = new ArrayList<>();
        List<View> byText = new ArrayList<>();
        walk(root, v -> {
            if (id != 0 && v.getId() == id) {
                byId.add(v);
            } else if (name.contentEquals(textOf(v))) {
                byText.add(v);
            }
        });
        if (!byId.isEmpty()) {
            return byId.get(0);
        }
        for (View v : byText) {
            for (View p = v; p != root.getParent() && p instanceof View && p.getId() != android.R.id.content; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.isClickable() || p.isLongClickable()) {
                    return v;
                }
            }
        }
        return byText.isEmpty() ? null : byText.get(0);
    }

    /** Visits the views that show: visible and attached, and not beside their parent (a pager's other pages, a closed drawer). */
    private static void walk(View view, Consumer<View> visit) {
        if (!view.isShown()) {
            return;
        }
        if (view.getParent() instanceof View && view.getWidth() > 0) {
            View parent = (View) view.getParent();
            float left = view.getLeft() + view.getTranslationX() - parent.getScrollX();
            if (left + view.getWidth() <= 0 || left >= parent.getWidth()) {
                return;
            }
        }
        visit.accept(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), visit);
            }
        }
    }

    /** A finger on the centre of the view, lifted at once; a click where nothing on the screen takes the touch. */
    public Host tap(String name) {
        View v = find(name);
        if (!touch(v, 0)) {
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
        }
        return settle();
    }

    /** A finger held on the centre of the view past the long-press time. */
    public Host longTap(String name) {
        View v = find(name);
        if (!touch(v, ViewConfiguration.getLongPressTimeout() + 100)) {
            while (!v.isLongClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performLongClick();
        }
        return settle();
    }

    private boolean touch(View v, long holdMillis) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolled to, as a user does
        float[] at = point(v, 0.5f, 0.5f);
        long down = SystemClock.uptimeMillis();
        if (!dispatch(v.getRootView(), down, MotionEvent.ACTION_DOWN, at)) {
            return false;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, holdMillis)));
        dispatch(v.getRootView(), down, MotionEvent.ACTION_UP, at);
        return true;
    }

    /** A finger down on the first point, moved through the others and lifted; points are fractions {x, y} of the view's size. */
    public Host drag(String name, float[]... points) {
        return drag(find(name), points);
    }

    private Host drag(View v, float[]... points) {
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        float[] from = point(v, points[0][0], points[0][1]);
        dispatch(root, down, MotionEvent.ACTION_DOWN, from);
        for (int i = 1; i < points.length; i++) {
            float[] to = point(v, points[i][0], points[i][1]);
            for (int k = 1; k <= 10; k++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                dispatch(root, down, MotionEvent.ACTION_MOVE, new float[]{from[0] + (to[0] - from[0]) * k / 10, from[1] + (to[1] - from[1]) * k / 10});
            }
            from = to;
        }
        dispatch(root, down, MotionEvent.ACTION_UP, from);
        return settle();
    }

    /**
     * A swipe (the finger moves left, right, up or down): a pager turns a page; a wheel or list (RecyclerView,
     * NumberPicker, ListView) turns by one item, the finger resting before it is lifted so that nothing flings; a view
     * in a list (an item of a popup's list) turns that list.
     */
    public Host swipe(String name, String direction) {
        View v = find(name);
        for (View p = v; !(v instanceof RecyclerView || v instanceof AbsListView || v instanceof NumberPicker) && p.getParent() instanceof View; p = (View) p.getParent()) {
            v = p.getParent() instanceof RecyclerView || p.getParent() instanceof AbsListView ? (View) p.getParent() : v;
        }
        float dx = direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0;
        float dy = direction.equals("up") ? -1 : direction.equals("down") ? 1 : 0;
        if (dx == 0 && dy == 0) {
            throw new IllegalArgumentException("swipe left, right, up or down: " + direction);
        }
        View item = v instanceof RecyclerView || v instanceof AbsListView ? ((ViewGroup) v).getChildAt(0) : null;
        if (item == null && !(v instanceof NumberPicker)) {
            return drag(v, new float[]{0.5f - 0.4f * dx, 0.5f - 0.4f * dy}, new float[]{0.5f + 0.4f * dx, 0.5f + 0.4f * dy}).waitFor(1);
        }
        float slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        float size = item != null ? (dx != 0 ? item.getWidth() : item.getHeight()) : v.getHeight() / 3f; // NumberPicker shows three
        float fx = (size + slop) / v.getWidth() / 2 * dx;
        float fy = (size + slop) / v.getHeight() / 2 * dy;
        float[] end = {0.5f + fx, 0.5f + fy};
        return drag(v, new float[]{0.5f - fx, 0.5f - fy}, end, end).waitFor(1);
    }

    private static float[] point(View v, float fx, float fy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[]{at[0] + fx * v.getWidth(), at[1] + fy * v.getHeight()};
    }

    private static boolean dispatch(View root, long downTime, int action, float[] at) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        try {
            return root.dispatchTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    public Host type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        return settle();
    }

    /** The Back key: to the open dialog, else to a popup that takes keys, else to the screen. */
    public Host back() {
        List<View> roots = roots();
        View window = roots.isEmpty() ? null : roots.get(0);
        Dialog dialog = openDialog();
        if (dialog != null && window == dialog.getWindow().getDecorView()) {
            dialog.onBackPressed();
        } else if (window != null && top() != null && window != top().getWindow().getDecorView()
                && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (shown() != null) {
            top().onBackPressed();
        }
        return settle();
    }

    /** Answers the last request to another app (a picker) with this file. */
    public Host pick(File file) {
        return answer(Uri.fromFile(file.getAbsoluteFile()));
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

    /**
     * The windows that show, topmost first: the dialogs and popups of the top screen or of no screen, the overlay
     * windows, then the top screen (none while the app is in the background).
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        View screen = shown() == null ? null : top().getWindow().getDecorView();
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = new ArrayList<>(windowManager.getViews());
        Collections.reverse(windows);
        for (View window : windows) {
            Context c = window.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
            if (window != screen && window.isShown() && type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    && (c == shown() || !(c instanceof Activity) || type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW)) {
                roots.add(window);
            }
        }
        if (screen != null) {
            roots.add(screen);
        }
        return roots;
    }

    /** The visible texts of the top screen and of the windows over it. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            collect(root, sb, false);
        }
        return sb.toString();
    }

    private static void collect(View root, StringBuilder sb, boolean states) {
        walk(root, view -> {
            if (states && view.getClass().getName().startsWith("com.binioter.guideview.")) {
                sb.append("-- guide over the screen (a tap anywhere closes it) --\n");
            }
            CharSequence text = textOf(view);
            Boolean checked = null;
            try {
                checked = states ? (Boolean) view.getClass().getMethod("isChecked").invoke(view) : null;
            } catch (ReflectiveOperationException | ClassCastException e) {
                checked = null;
            }
            if (states && view instanceof EditText) { // the field's id name, for "type"
                sb.append(view.getId() == View.NO_ID ? "field" : view.getResources().getResourceEntryName(view.getId())).append(": ")
                        .append(text.length() > 0 ? text : "(" + ((EditText) view).getHint() + ")").append('\n');
            } else if (checked != null) {
                String label = text.length() > 0 ? text.toString() : view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                        : view.getResources().getResourceEntryName(view.getId());
                sb.append(label).append(checked ? " [on]" : " [off]").append('\n');
            } else if (text.length() > 0) {
                sb.append(text).append('\n');
            }
            if (states && view instanceof WebView) {
                String url = shadowOf((WebView) view).getLastLoadedUrl();
                sb.append("web page ").append(url).append(":\n").append(pageText(url)).append('\n');
            }
        });
    }

    /** The text a view shows: a TextView's, or the item a wheel (NumberPicker) has chosen. */
    private static CharSequence textOf(View v) {
        if (v instanceof NumberPicker) {
            NumberPicker p = (NumberPicker) v;
            return p.getDisplayedValues() != null ? p.getDisplayedValues()[p.getValue() - p.getMinValue()] : String.valueOf(p.getValue());
        }
        return v instanceof TextView ? ((TextView) v).getText() : "";
    }

    /** The words of a web page, without its markup. */
    private static String pageText(String url) {
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return html.replaceAll("(?is)<(script|style)\\b.*?</\\1>", " ").replaceAll("<[^>]*>", " ")
                    .replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
        } catch (IOException | RuntimeException e) {
            return "(not loaded: " + e + ")";
        }
    }

    /** The text of the last toast shown, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What a person sees now, as text: the top screen under its dialogs, popups and floating windows, switches on or off, web pages, and what was sent to other apps since the last look. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("== screen: ").append(top() == null ? "(none: the app is closed)"
                : shown() == null ? "(the phone's home: the app is in the background)" : top().getClass().getSimpleName()).append('\n');
        List<View> roots = roots();
        for (View root : roots) {
            if (top() == null || root != top().getWindow().getDecorView()) {
                int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
                sb.append(type == WindowManager.LayoutParams.TYPE_APPLICATION ? "-- dialog open --\n"
                        : type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? "-- popup open --\n" : "-- floating window --\n");
            } else if (roots.size() > 1) {
                sb.append("-- the screen under it --\n");
            }
            collect(root, sb, true);
        }
        if (toast() != null) {
            sb.append("last toast: ").append(toast()).append('\n');
        }
        for (; shownExternal < external.size(); shownExternal++) {
            sb.append("sent to another app: ").append(describe(external.get(shownExternal))).append('\n');
        }
        return sb.toString();
    }

    /** An intent's action, data or type and extras; an intent in the extras (a chooser's) the same way, in brackets. */
    private static String describe(Intent intent) {
        StringBuilder sb = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null || intent.getType() != null) {
            sb.append(' ').append(intent.getData() != null ? intent.getDataString() : intent.getType());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                sb.append(' ').append(key).append('=').append(value instanceof Intent ? "(" + describe((Intent) value) + ")" : value);
            }
        }
        return sb.toString();
    }

    /** The phone's screen: the top screen and the windows over it, or the (black) home screen with only floating windows. */
    public void screenshot(File file) throws IOException {
        Rect display = new Rect(0, 0, app.getResources().getDisplayMetrics().widthPixels, app.getResources().getDisplayMetrics().heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(display.width(), display.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Map<IBinder, Rect> frames = new HashMap<>();
        List<View> windows = roots();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (lp.type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                canvas.drawARGB(0x80, 0, 0, 0);
            }
            // placed as the window manager does: by gravity (a dialog without one in the centre), a popup in the window it drops from
            Rect frame = new Rect();
            Gravity.apply(lp.gravity == Gravity.NO_GRAVITY && lp.type == WindowManager.LayoutParams.TYPE_APPLICATION ? Gravity.CENTER : lp.gravity,
                    w.getWidth(), w.getHeight(), frames.getOrDefault(lp.token, display), lp.x, lp.y, frame);
            frames.put(w.getWindowToken(), frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            w.draw(canvas);
            canvas.restore();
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
