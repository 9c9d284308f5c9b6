/*
 * Stand-in for the Zeus channel SDK's anti-addiction switch: it keeps the setting.
 */
package com.zeus.indulgence.api;

public class ZeusIndulgence {
    private static final ZeusIndulgence INSTANCE = new ZeusIndulgence();
    private boolean limitOpen = true;

    public static ZeusIndulgence getInstance() {
        return INSTANCE;
    }

    public void openIndulgenceLimit(boolean open) {
        limitOpen = open;
    }
}
