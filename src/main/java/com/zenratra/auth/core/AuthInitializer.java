package com.zenratra.auth.core;

import android.app.Application;

import com.zenratra.utils.DLog;

/**
 * Settings of the auth module, made before init, and the host of the auth service that init picks
 * from them for this run.
 */
public class AuthInitializer {
    private static final String HOST_INLAND = "https://auth-cn.example";
    private static final String HOST_OVERSEAS = "https://auth-global.example";

    private static boolean inLand = false;
    private static boolean sRegMd5 = false;
    private static String host = HOST_OVERSEAS;

    /**
     * true: the mainland host, false: the overseas one. Takes effect at init.
     */
    public static void setInLand(boolean inLand) {
        AuthInitializer.inLand = inLand;
    }

    /**
     * true: social accounts are sent as the MD5 of the account ("SType#" stays in front).
     */
    public static void setSRegMd5(boolean sRegMd5) {
        AuthInitializer.sRegMd5 = sRegMd5;
    }

    public static boolean isSRegMd5() {
        return sRegMd5;
    }

    public static void init(Application application) {
        host = inLand ? HOST_INLAND : HOST_OVERSEAS;
        if (DLog.isDebug()) {
            DLog.d("[Nimbo_YFAuth] auth host=> " + host + " for " + application.getPackageName());
        }
    }

    public static String url(String path) {
        return host + path;
    }
}
