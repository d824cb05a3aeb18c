/*
 * Shows a floating overlay window, held in one lazily created shared instance, that displays a
 * drill's name, elapsed time and a labelled value above other apps. show adds the inflated view to
 * the WindowManager once and fills it. updateTime and updateValue change text only while the view
 * is added. Touches on the content panel or the collapsed icon drag the window; a short tap on the
 * collapsed icon expands it, and a quick double tap on either one closes the window and starts the
 * top activity's class. dismiss only removes the view, while the close icon also posts an event.
 */
package com.selviro.ysframework.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.base.action.HandlerAction;
import com.selviro.ysframework.R;
import com.selviro.ysframework.other.event.EventUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ClickableViewAccessibility")
public class DrillWindow implements HandlerAction, View.OnClickListener, View.OnTouchListener {
    private String TAG = "DrillWindow";

    /**
     * Set on the first getInstance call and kept afterwards, so every later call uses the Context
     * passed that first time and ignores its own argument.
     */
    private static DrillWindow instance = null;
    /**
     * True from addView in show until removeView in close; it stops a second addView and gates the
     * text updates.
     */
    private boolean mIsAddWindow = false;
    private WindowManager mWindowManager = null;
    /**
     * Shared by initWindow, which sets the start position, and onTouch, which shifts x and y while
     * dragging.
     */
    private WindowManager.LayoutParams mContentWindowLayoutParams = null;

    private Context mContext = null;
    private View mViewContent = null;
    /**
     * Keys are drill codes written as decimal strings, so show looks them up with
     * String.valueOf(code).
     */
    private final Map<String, String> nameMap = new HashMap<>();
    private TextView tv_drill_name = null, tv_time = null, tv_value = null;
    private ImageView iv_window_close = null, iv_min_logo = null, iv_window_maximum = null;
    private ImageView iv_return_drill = null;
    private View ll_window_minimize = null, layout_window_content = null;
    private long touchDownTime = 0;
    private long lastClickTime = 0;
    /**
     * Raw screen position of the previous touch event, so each move adds only the distance since
     * the last event.
     */
    private int x = 0, y = 0;
    /**
     * Raw position at ACTION_DOWN, compared with the up position to tell a tap from a drag.
     */
    private int downX = 0, downY = 0;
    /**
     * Taps counted toward a double tap: 0 means none pending, 1 means one tap is waiting up to 300
     * ms for a second.
     */
    private int clickCount = 0;
    /**
     * Chooses the value label in getValueText: -1 hides the value, 0 and 2 pick their own labels,
     * and anything else uses the stress label.
     */
    private int mDrillValueType = 0;

    public DrillWindow(Context context) {
        mContext = context;
        Map<String, String> nMap = GsonUtils.fromJson("{\"1001\": \"压力盆底肌评估\"," +
                        "\"1101\": \"一分钟肌电盆底肌评估\"," +
                        "\"1102\": \"三分钟肌电盆底肌评估\"," +
                        "\"2001\": \"胸部康复\"," +
                        "\"2101\": \"腹部康复\"," +
                        "\"2201\": \"盆底肌康复\"," +
                        "\"2301\": \"经期镇痛\"," +
                        "\"3001\": \"康复器阶段训练\"," +
                        "\"3002\": \"康复器自由训练\"," +
                        "\"3003\": \"康复器场景训练\"," +
                        "\"3101\": \"压力预设训练\"," +
                        "\"3105\": \"压力快肌训练\"," +
                        "\"3106\": \"压力慢肌训练\"," +
                        "\"3107\": \"压力快慢肌训练\"," +
                        "\"3108\": \"压力控尿训练-初阶\"," +
                        "\"3109\": \"压力控尿训练-高阶\"," +
                        "\"3201\": \"肌电快肌训练\"," +
                        "\"3202\": \"肌电慢肌训练\"," +
                        "\"3203\": \"肌电快慢肌训练\"," +
                        "\"3204\": \"肌电高阶训练\"," +
                        "\"3301\": \"肌电控尿训练-初阶\"," +
                        "\"3302\": \"肌电控尿训练-高阶\"," +
                        "\"3401\": \"肌电触发训练\"" +
                        "}",
                GsonUtils.getMapType(String.class, String.class));
        nameMap.clear();
        nameMap.putAll(nMap);
        // initWindow only builds layout params and initView only inflates, so nothing appears on
        // screen until show is called.
        initWindow();
        initView();
    }

    public static DrillWindow getInstance(Context context) {
        if (instance == null) instance = new DrillWindow(context);
        return instance;
    }

    public static boolean isShow() {
        return instance != null && instance.mIsAddWindow;
    }

    private void initView() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.drill_window, null);
        tv_drill_name = mViewContent.findViewById(R.id.tv_drill_name);
        iv_window_close = mViewContent.findViewById(R.id.iv_window_close);
        iv_return_drill = mViewContent.findViewById(R.id.iv_return_drill);
        ll_window_minimize = mViewContent.findViewById(R.id.ll_window_minimize);
        iv_min_logo = mViewContent.findViewById(R.id.iv_min_logo);
        tv_time = mViewContent.findViewById(R.id.tv_time);
        tv_value = mViewContent.findViewById(R.id.tv_value);
        layout_window_content = mViewContent.findViewById(R.id.layout_window_content);
        iv_window_maximum = mViewContent.findViewById(R.id.iv_window_maximum);

        iv_window_close.setOnClickListener(this);
        iv_return_drill.setOnClickListener(this);
        ll_window_minimize.setOnClickListener(this);
        iv_min_logo.setOnClickListener(this);
        iv_window_maximum.setOnClickListener(this);
        // These two listeners drive dragging and tap detection. Because onTouch always returns
        // true, these views skip their own touch handling, so the click listener on
        // iv_window_maximum runs only on a programmatic click.
        layout_window_content.setOnTouchListener(this);
        iv_window_maximum.setOnTouchListener(this);
    }

    private void initWindow() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mContentWindowLayoutParams = new WindowManager.LayoutParams();
        // An application overlay draws above other apps, and Android requires the overlay
        // permission to be granted before addView accepts this type.
        mContentWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mContentWindowLayoutParams.format = PixelFormat.RGBA_8888;
        mContentWindowLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // Not focusable plus not touch modal sends touches outside the overlay to the windows
        // behind it and leaves key focus with them; the other flags keep the screen on and show
        // the window over the lock screen.
        mContentWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        mContentWindowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mContentWindowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mContentWindowLayoutParams.x = 0;
        // With TOP and CENTER_HORIZONTAL gravity, x is an offset from the horizontal centre and y
        // is an offset from the top, so the window starts centred 100 dp below the top edge.
        mContentWindowLayoutParams.y = SizeUtils.dp2px(100);
    }

    public void updateTime(String time) {
        if (mIsAddWindow && tv_time != null)
            tv_time.setText(StringUtils.getString(R.string.time) + " " + time);
    }

    public void updateValue(int value) {
        if (mIsAddWindow && tv_value != null)
            tv_value.setText(getValueText(value));
    }

    public void show(int code, int drillValueType, String time, int value) {
        if (mIsAddWindow) {
            LogUtils.d("窗口已添加");
        } else {
            LogUtils.d("窗口添加");
            // Set before the updates below, because updateTime and updateValue do nothing while
            // the flag is false; mDrillValueType is stored first for the same reason, since
            // updateValue reads it through getValueText.
            mIsAddWindow = true;
            mDrillValueType = drillValueType;
            // A code of -1 keeps the name left from the previous show, because the instance is
            // reused; a code missing from nameMap sets null text.
            if(code != -1)  tv_drill_name.setText(nameMap.get(String.valueOf(code)));
            updateTime(time);
            updateValue(value);
            mWindowManager.addView(mViewContent, mContentWindowLayoutParams);
            // Every new show starts expanded, even if the window was minimized when it was last
            // closed.
            maximize();
        }
    }

    public void dismiss() {
        close(false, false);
    }

    /**
     * With needCallBack false, as from dismiss, this only removes the view. With needCallBack
     * true, isReturn starts the top activity's class again, and otherwise event 2003 is posted.
     * The callback runs even when the view was not added.
     */
    private void close(boolean needCallBack, boolean isReturn) {
        if (mIsAddWindow) {
            mIsAddWindow = false;
            mWindowManager.removeView(mViewContent);
        } else {
            LogUtils.d(TAG, "window is no add!");
        }
        if (needCallBack) {
            if (isReturn) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null)
                    ActivityUtils.startActivity(activity.getClass());
            } else {
                EventUtils.post(2003);
            }
        }
    }


    private void maximize() {
        try {
            layout_window_content.setVisibility(View.VISIBLE);
            iv_window_maximum.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void minimize() {
        try {
            layout_window_content.setVisibility(View.GONE);
            iv_window_maximum.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getValueText(int value) {
        if(mDrillValueType == -1) {
            return "";
        } else {
            // Example: type 2 and value 35 give the window_jd string, a space, then 35.
            return StringUtils.getString(mDrillValueType == 0 ? R.string.strength : mDrillValueType == 2 ?
                    R.string.window_jd : R.string.stress) + " " + value;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_window_close:
                close(true, false);
                break;
            case R.id.ll_window_minimize:
            case R.id.iv_min_logo:
                minimize();
                break;
            case R.id.iv_return_drill:
                close(true, true);
                break;
            case R.id.iv_window_maximum:
                maximize();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = TimeUtils.getNowMills();
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int nowX = (int) event.getRawX();
                int nowY = (int) event.getRawY();
                int movedX = nowX - x;
                int movedY = nowY - y;
                x = nowX;
                y = nowY;
                // Example: a move from raw (200, 300) to (215, 290) shifts the window 15 px right
                // and 10 px up, and updateViewLayout applies the shift at once.
                mContentWindowLayoutParams.x += movedX;
                mContentWindowLayoutParams.y += movedY;
                mWindowManager.updateViewLayout(mViewContent, mContentWindowLayoutParams);
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getRawX();
                int upY = (int) event.getRawY();
                // A tap is an up within 100 ms of the down and at most 50 px from it on each axis.
                // For example, a down at (200, 300) and an up at (230, 340) after 80 ms counts as
                // a tap, but the same gesture taking 150 ms is ignored as a drag.
                if (((v.getId() == R.id.iv_window_maximum && TimeUtils.getNowMills() - touchDownTime <= 100 &&
                        (Math.abs(upX - downX) <= 50 && Math.abs(upY - downY) <= 50))) ||
                        v.getId() == R.id.layout_window_content && TimeUtils.getNowMills() - touchDownTime <= 100 &&
                                (Math.abs(upX - downX) <= 50 && Math.abs(upY - downY) <= 50)) {

                    if (clickCount == 0) {
                        lastClickTime = TimeUtils.getNowMills();
                        clickCount++;

                        // The first tap waits 300 ms for a second one. If none comes, the count
                        // resets and, on the collapsed icon only, the window expands; a single tap
                        // on the content panel does nothing.
                        postDelayed(() -> {
                            clickCount = 0;
                            if (v.getId() == R.id.iv_window_maximum) {
                                maximize();
                            }
                        }, 300);
                    } else if (clickCount == 1) {
                        // A second tap within 300 ms of the first clicks iv_return_drill, which
                        // runs close(true, true) through onClick; a slower second tap only resets
                        // the count.
                        if (TimeUtils.getNowMills() - lastClickTime <= 300) {
                            if (v.getId() == R.id.iv_window_maximum) {
                                removeCallbacks();
                                iv_return_drill.callOnClick();
                            } else {
                                iv_return_drill.callOnClick();
                            }
                        }
                        clickCount = 0;
                    }
                }
                break;
        }
        // Consuming every event here keeps these views' own click handling from running.
        return true;
    }
}
