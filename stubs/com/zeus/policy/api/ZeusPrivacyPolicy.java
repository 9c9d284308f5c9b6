/*
 * Stand-in for the Zeus channel SDK's privacy policy switch: it keeps the setting.
 */
package com.zeus.policy.api;

public class ZeusPrivacyPolicy {
    private static final ZeusPrivacyPolicy INSTANCE = new ZeusPrivacyPolicy();
    private boolean customPolicy;

    public static ZeusPrivacyPolicy getInstance() {
        return INSTANCE;
    }

    public void setIsCustomPolicy(boolean custom) {
        customPolicy = custom;
    }
}
