// Stand-in for QMUI's arch module swipe-back manager (com.qmuiteam.qmui.arch.e_2, QMUISwipeBackActivityManager),
// not the real library.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities, which swipe-back uses to find the activity beneath the
 * current one.
 */
public final class e_2 implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> activityStack = new ArrayList<>();

    private e_2() {
    }

    /**
     * Registers a manager for the application's activity lifecycle.
     */
    public static void d(Application application) {
        application.registerActivityLifecycleCallbacks(new e_2());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }
}
