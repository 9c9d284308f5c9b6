/*
 * Stand-in for Adjust's tracker: it keeps the configuration and logs the calls; nothing is sent.
 */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.d("AdjustStandIn", "onCreate " + adjustConfig.environment);
    }

    public static void onResume() {
        Log.d("AdjustStandIn", "onResume");
    }
}
