/*
 * Drives the shared dialogs and two input widgets on a bare AppCompatActivity under Robolectric,
 * without a host or server. Each test shows a dialog or builds a view, clicks or touches it
 * directly, and idles the main looper so dismissals and posted callbacks run. Listener calls are
 * appended to the calls list in the order they happen and compared at the end. The select dialog's
 * list is measured and laid out by hand so that its rows exist as children.
 */
package com.selviro.ysframework.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.manager.InputTextManager;
import com.selviro.ysframework.ui.common.dialog.MessageDialog;
import com.selviro.ysframework.ui.common.dialog.SelectDialog;
import com.selviro.ysframework.utils.DialogUtils;
import com.selviro.ysframework.widget.lock.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The shared dialogs report the user's choice; the input manager and the gesture pattern view follow the user's input. */
@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and an empty
     * calls list.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private static void idle() {
        // Idling 600 ms of looper time lets dismissals and posted callbacks finish before the next
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static Dialog shown() {
        // The latest dialog counts only while it is showing, so one already dismissed reads as
        // null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void messageDialogReportsConfirmAndCancel() {
        MessageDialog.OnListener listener = new MessageDialog.OnListener() {
            @Override public void onConfirm(BaseDialog dialog) { calls.add("confirm"); }
            @Override public void onCancel(BaseDialog dialog) { calls.add("cancel"); }
        };
        new MessageDialog.Builder(activity).setMessage("删除这条记录？").setListener(listener).show();
        assertEquals("删除这条记录？", ((TextView) shown().findViewById(R.id.tv_message_message)).getText().toString());
        // Confirm must both dismiss the dialog and report "confirm".
        shown().findViewById(R.id.tv_ui_confirm).performClick();
        idle();
        assertNull(shown());

        new MessageDialog.Builder(activity).setMessage("x").setListener(listener).show();
        idle();
        shown().findViewById(R.id.tv_ui_cancel).performClick();
        idle();
        assertNull(shown());
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }

    @Test
    public void tipsDialogsShowAndReport() {
        // The fully qualified name keeps this builder apart from the TipsDialog of this package
        // used below; this one dismisses itself within 3 s of looper time.
        new com.selviro.ysframework.ui.common.dialog.TipsDialog.Builder(activity).setMessage(R.string.ok_2).show();
        assertTrue(shown() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shown());

        // This tips dialog's views are found through the activity's decor view rather than
        // ShadowDialog.
        TipsDialog tips = DialogUtils.INSTANCE.showTipsDialog(activity, "确定退出登录？", null, false, d -> { calls.add("dismissed"); return null; });
        // The cancel action returns false, and the dialog stays: tipsOk is still shown after
        // cancel. The confirm action returns true, and the dialog goes, calling the dismiss
        // callback after "yes".
        tips.setOnCancelListener("取消", () -> { calls.add("no"); return false; });
        tips.setOnConfirmListener("确定", () -> { calls.add("yes"); return true; });
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.findViewById(R.id.tipsCancel).performClick();
        idle();
        assertTrue(decor.findViewById(R.id.tipsOk).isShown());
        decor.findViewById(R.id.tipsOk).performClick();
        idle();
        assertNull(decor.findViewById(R.id.tipsOk));
        assertEquals(Arrays.asList("no", "yes", "dismissed"), calls);
    }

    @Test
    public void selectDialogReportsTheChosenItems() {
        List<HashMap<Integer, String>> chosen = new ArrayList<>();
        new SelectDialog.Builder(activity).setList("一", "二", "三").setMaxSelect(2)
                .setListener((SelectDialog.OnListener<String>) (dialog, data) -> chosen.add(data)).show();
        idle();
        RecyclerView list = shown().findViewById(R.id.rv_select_list);
        // A RecyclerView creates its rows only once measured and laid out; 600 wide and up to 800
        // tall gives room for all three.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        // Rows are clicked in the order 2, 0, 1. With a maximum of 2, the third click is refused
        // with a toast, leaving indices 0 and 2 mapped to their texts.
        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals("最多只能选择 2 项", ShadowToast.getTextOfLatestToast());
        shown().findViewById(R.id.tv_ui_confirm).performClick();
        idle();
        HashMap<Integer, String> expected = new HashMap<>();
        expected.put(0, "一");
        expected.put(2, "三");
        assertEquals(Arrays.asList(expected), chosen);
    }

    @Test
    public void inputTextManagerEnablesOnlyWhenAllAreFilled() {
        EditText phone = new EditText(activity);
        EditText code = new EditText(activity);
        Button commit = new Button(activity);
        // The main button is enabled only while every added field has text; emptying any one of
        // them disables it again.
        InputTextManager.with(activity).addView(phone, code).setMain(commit).build();
        assertFalse(commit.isEnabled());
        phone.setText("13800000000");
        assertFalse(commit.isEnabled());
        code.setText("1234");
        assertTrue(commit.isEnabled());
        phone.setText("");
        assertFalse(commit.isEnabled());
    }

    @Test
    public void lockPatternReportsTheDrawnCellsInOrder() {
        LockPatternView view = new LockPatternView(activity);
        new FrameLayout(activity).addView(view);
        // A 300×300 view gives a 3×3 grid numbered row by row, 0 to 8, so points at 50 and 250
        // fall in the corner cells.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        List<List<Integer>> done = new ArrayList<>();
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onComplete(List<Integer> cells) { done.add(cells); }
        });
        // a Z: top left to top right (passing the top middle), down to bottom left (passing the centre), to bottom right
        long t = SystemClock.uptimeMillis();
        int[][] path = {{50, 50}, {250, 50}, {50, 250}, {250, 250}};
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Every event shares the down time t and moves 10 ms later. The view adds cells
            // crossed between points, which is why 1, 4 and 7 appear though none is touched.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, path[i][0], path[i][1], 0));
        }
        // Lifting the finger completes the pattern; onStart fires once for the whole gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 250, 250, 0));
        assertEquals(Arrays.asList("start"), calls);
        assertEquals(Arrays.asList(Arrays.asList(0, 1, 2, 4, 6, 7, 8)), done);
    }
}
