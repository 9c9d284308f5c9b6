package com.zenratra.antiaddiction.d;

import android.util.Log;

import com.zenratra.utils.DLog;

/**
 * Log of the anti-addiction SDK: d() prints in test mode (RequestHelper.switchTestMode) or while
 * DLog's debug is on, e() always.
 */
public class LogUtils {
    private static final String TAG = "YFAntiaddiction";
    private static boolean debug = false;

    static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static void d(String msg) {
        if (debug || DLog.isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
