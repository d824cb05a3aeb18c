// Stand-in for Toaster's ToastUtils (com.hjq.toast): real android.widget.Toast, shown on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static Toast sToast;

    private ToastUtils() {}

    public static void init(Application application) {
        sApplication = application;
    }

    private static Context getContext() {
        // Before init this stub falls back to Utils.getApp(), whereas the library throws
        // IllegalStateException when a toast is shown before it has been initialized.
        return sApplication != null ? sApplication : Utils.getApp();
    }

    public static void show(@StringRes int id) {
        try {
            show(getContext().getResources().getText(id));
        } catch (Resources.NotFoundException e) {
            show(String.valueOf(id));
        }
    }

    public static void show(Object object) {
        if (object != null) {
            show(object.toString());
        }
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> show(text));
            return;
        }
        // A new toast replaces the one still on screen instead of queueing behind it.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
