/*
 * Stand-in for the studio's social sign-in SDK (QQ, WeChat, Facebook and Google sign-in), which no
 * registry serves. There is no sign-in screen here: login answers success with the account named
 * by the system property "social.account" (the person's choice; the platform's nickname is that
 * account too) and onCancel when it is unset.
 */
package com.zenratra.social;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenratra.auth.m.SType;

public class SocialLoginManager {
    private static SocialUserInfo signedIn;

    public static void login(Activity activity, SType sType, SocialLoginCallBack callBack) {
        String account = System.getProperty("social.account");
        if (account == null || account.isEmpty()) {
            callBack.onCancel(sType);
            return;
        }
        SocialUserInfo info = new SocialUserInfo();
        info.account = account;
        info.nickName = account;
        signedIn = info;
        callBack.onSuccess(info);
    }

    /**
     * @return whether an account was signed in
     */
    public static boolean signOut(Application application) {
        boolean was = signedIn != null;
        signedIn = null;
        return was;
    }

    /** No sign-in screen is shown here, so no result comes back to it. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
