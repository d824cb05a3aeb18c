// Stand-in for the AndroidProject base module's HandlerAction (com.hjq.base): posts to one main-thread Handler.
package com.hjq.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface HandlerAction {

    Handler HANDLER = new Handler(Looper.getMainLooper());

    default Handler getHandler() {
        return HANDLER;
    }

    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        return postAtTime(runnable, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    default boolean postAtTime(Runnable runnable, long uptimeMillis) {
        // The token lets removeCallbacks() drop everything this object posted.
        return HANDLER.postAtTime(runnable, this, uptimeMillis);
    }

    default void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    default void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }
}
