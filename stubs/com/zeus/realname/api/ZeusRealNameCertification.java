/*
 * Stand-in for the Zeus channel SDK's real-name certification switch: it keeps the setting.
 */
package com.zeus.realname.api;

public class ZeusRealNameCertification {
    private static final ZeusRealNameCertification INSTANCE = new ZeusRealNameCertification();
    private boolean autoShowClosed;

    public static ZeusRealNameCertification getInstance() {
        return INSTANCE;
    }

    public void closeAutoShowRealNameCertification(boolean close) {
        autoShowClosed = close;
    }
}
