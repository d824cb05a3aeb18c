// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a dimmed full-screen view over the activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Shows and dismisses at once, with no animation, whereas XPopup animates both and runs its
 * dismissal callbacks after the animation ends.
 */
public abstract class BasePopupView extends FrameLayout {

    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public XPopupCallback popupCallback;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAttach = this::attach;
    private final OnBackPressedCallback mBackCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (dismissOnBackPressed) {
                dismiss();
            }
        }
    };
    private ViewGroup mHost;
    private boolean mCreated;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setClickable(true);
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** The view that counts as "inside" for outside-touch dismissal. */
    protected View getPopupContentView() {
        return getChildAt(0);
    }

    public BasePopupView show() {
        mHandler.removeCallbacks(mAttach);
        if (mHost == null) {
            // Attached on the next loop turn, so setters called right after show() still apply in onCreate().
            mHandler.post(mAttach);
        }
        return this;
    }

    private void attach() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || mHost != null) {
            return;
        }
        FrameLayout host = new FrameLayout(getContext());
        FrameLayout inner = new FrameLayout(getContext());
        host.addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inner.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(host, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHost = host;
        if (!mCreated) {
            mCreated = true;
            onCreate();
        }
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(mBackCallback);
        }
    }

    public void dismiss() {
        mHandler.removeCallbacks(mAttach);
        if (mHost == null) {
            return;
        }
        mBackCallback.remove();
        ((ViewGroup) getParent()).removeView(this);
        if (mHost.getParent() != null) {
            ((ViewGroup) mHost.getParent()).removeView(mHost);
        }
        mHost = null;
        onDismiss();
        if (popupCallback != null) {
            popupCallback.onDismiss(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            View content = getPopupContentView();
            int x = (int) event.getX(), y = (int) event.getY();
            if (content == null || x < content.getLeft() || x > content.getRight() || y < content.getTop() || y > content.getBottom()) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
