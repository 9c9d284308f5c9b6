/*
 * Stand-in for the social sign-in SDK's answer (the SDK isn't served by any registry).
 */
package com.zenratra.social;

import com.zenratra.auth.m.SType;

public interface SocialLoginCallBack {
    void onSuccess(SocialUserInfo socialUserInfo);

    void onFailed(SType sType, int code, String msg);

    void onCancel(SType sType);
}
