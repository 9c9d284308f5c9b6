/*
 * Reads one entry of the application's manifest meta-data.
 */
package com.zenratra.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * The application's meta-data value under key, as text; null when it is absent.
     */
    public static String getMetaDataInApp(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || !info.metaData.containsKey(key)) {
                return null;
            }
            // Meta-data can hold numbers or booleans, and String.valueOf gives their text; for
            // example, an integer 5 gives "5".
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            // When the own package is not found, it is logged and gives the same null as an absent
            // key.
            DLog.e(e);
            return null;
        }
    }
}
