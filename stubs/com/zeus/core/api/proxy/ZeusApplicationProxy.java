/*
 * Stand-in for the Zeus channel SDK's application proxy: it only logs the application events.
 */
package com.zeus.core.api.proxy;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class ZeusApplicationProxy {
    private static final String TAG = "ZeusStandIn";

    public static void attachBaseContext(Application application, Context base) { Log.d(TAG, "attachBaseContext"); }

    public static void onConfigurationChanged(Configuration config) { Log.d(TAG, "onConfigurationChanged"); }

    public static void onCreate(Application application) { Log.d(TAG, "onCreate"); }

    public static void onLowMemory() { Log.d(TAG, "onLowMemory"); }

    public static void onTerminate() { Log.d(TAG, "onTerminate"); }

    public static void onTrimMemory(int level) { Log.d(TAG, "onTrimMemory " + level); }
}
