/*
 * Tracks live activities through the application's lifecycle callbacks: init registers the
 * singleton, each created activity is added and each destroyed one removed, and
 * finishAllActivities closes those whose class is not kept.
 */
package com.selviro.ysframework.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity 管理类：记录已创建的 Activity
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Holds each activity from creation to destruction, in creation order.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    private ActivityManager() {
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 销毁除了指定类型外的所有 Activity
     */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... keep) {
        // Matching is by exact class, so a subclass of a kept class is still finished.
        List<Class<? extends Activity>> keepList = Arrays.asList(keep);
        // Loops over a copy so the list can change during the loop without breaking it.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Activities already finishing are skipped, so finish is not called twice.
            if (!keepList.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
