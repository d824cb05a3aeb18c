/*
 * Turns on a gesture pattern through Settings' switch, then unlocks a relaunched app with it.
 * Along the way it checks the messages for a pattern that is too short, a confirmation that does
 * not match, and a wrong unlock. draw turns cell numbers into a touch drag across lockPatternView.
 * Each result is read back through Host as the top activity, the visible texts or the last toast.
 */
package com.selviro.ysframework.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.hjq.widget.view.SwitchButton;
import com.selviro.ysframework.Host;
import com.selviro.ysframework.ui.login.activity.GesturesLockActivity;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.me.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gesture lock is set through Settings' switch and asked for at the next login. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    private final Host host = new Host(18308, null);

    @After
    public void tearDown() {
        host.stop();
    }

    /** Drags a finger over these cells (0-8, row by row). */
    private void draw(int... cells) {
        View v = host.find("lockPatternView");
        // The padded content area holds a square 3×3 grid centred in it, and size is one cell's
        // side. For example, a 300×400 view with no padding gives size 100, left 0 and top 50.
        float size = Math.min(v.getWidth() - v.getPaddingLeft() - v.getPaddingRight(), v.getHeight() - v.getPaddingTop() - v.getPaddingBottom()) / 3f;
        float left = v.getPaddingLeft() + (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight() - 3 * size) / 2;
        float top = v.getPaddingTop() + (v.getHeight() - v.getPaddingTop() - v.getPaddingBottom() - 3 * size) / 2;
        long t = SystemClock.uptimeMillis();
        // The loop runs cells.length + 1 times. It sends DOWN on cells[0], MOVE on cells[1]
        // through the last cell, and UP on the last cell again. Events are 50 ms apart, starting
        // at t. draw(0, 1, 2) sends DOWN at 0, MOVE at 1, MOVE at 2 and UP at 2. At least one cell
        // is needed, because an empty array would index cells[-1].
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Cell c lies in column c % 3 and row c / 3, and is touched at the cell's centre. Cell
            // 5, for example, is at column 2, row 1.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, left + (cell % 3 + 0.5f) * size, top + (cell / 3 + 0.5f) * size, 0));
        }
        // The short wait lets the view's reaction to the finished drag post its message or start
        // its next screen.
        host.waitFor(0.2);
    }

    @Test
    public void setThePatternThenUnlockWithIt() {
        host.loginAs("13800000041", "abc123").tap("homeMine").tap("tv_setting");
        host.tap("switch_gesture_lock");
        assertTrue(host.top() instanceof GesturesLockActivity);
        draw(0, 1, 2);
        assertTrue(host.texts().contains("至少连接4个点，请重新绘制"));
        // Four cells are accepted as the first drawing, and the screen asks for the pattern again.
        draw(0, 1, 2, 5);
        assertTrue(host.texts().contains("请再次绘制手势密码"));
        draw(0, 1, 2, 5, 8);
        assertTrue(host.texts().contains("与上次绘制不一致，请重新绘制"));
        // After a mismatched confirmation the pattern is entered from the start: once more as the
        // first drawing, then as its confirmation.
        draw(0, 1, 2, 5);
        draw(0, 1, 2, 5);
        assertEquals("手势密码设置成功", host.toast());
        assertTrue(host.top() instanceof SettingActivity);
        assertTrue(((SwitchButton) host.find("switch_gesture_lock")).isChecked());

        // the next start logs in with the stored token and asks for the pattern
        host.launch().waitFor(1.5);
        assertTrue(host.top() instanceof GesturesLockActivity);
        // A different four-cell pattern is refused and the lock screen stays on top; the stored
        // pattern 0, 1, 2, 5 then opens HomeActivity.
        draw(0, 3, 6, 7);
        assertTrue(host.texts().contains("手势密码错误，请重新绘制"));
        assertTrue(host.top() instanceof GesturesLockActivity);
        draw(0, 1, 2, 5);
        assertTrue(host.top() instanceof HomeActivity);
    }
}
