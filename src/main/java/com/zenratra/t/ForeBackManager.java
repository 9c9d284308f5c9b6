/*
 * Counts the application's started activities: the count going from 0 to 1 logs the move to the
 * foreground, and going back to 0 logs the move to the background; the other lifecycle callbacks
 * do nothing.
 */
package com.zenratra.t;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenratra.utils.DLog;

/**
 * Follows whether the app is in the foreground (an activity started) or in the background.
 */
public class ForeBackManager implements Application.ActivityLifecycleCallbacks {
    private static final ForeBackManager INSTANCE = new ForeBackManager();

    private Application application;
    private int startedActivities = 0;

    public static ForeBackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts following the application's activities (once per application).
     */
    public synchronized void createInAppliction(Application application) {
        // A repeat call with the same application keeps its registration, so callbacks aren't
        // registered twice and the count isn't reset.
        if (this.application == application) {
            return;
        }
        // For a different application the old one stops reporting, and the count restarts at 0 for
        // the new one.
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        startedActivities = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // For example, A starts (0 to 1, logged), B starts (1 to 2), A stops (2 to 1), then B
        // stops (1 to 0, logged).
        if (startedActivities++ == 0) {
            DLog.d("[ForeBack] app to foreground");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The check keeps the count at 0 when a stop arrives for an activity that was started
        // before registration.
        if (startedActivities > 0 && --startedActivities == 0) {
            DLog.d("[ForeBack] app to background");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
