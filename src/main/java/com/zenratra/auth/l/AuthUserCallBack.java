/*
 * Receives an auth call's result: the user, or an error number and message.
 */
package com.zenratra.auth.l;

import com.zenratra.auth.m.YFAutoUser;

public interface AuthUserCallBack {
    void onSuccess(YFAutoUser user);

    void onFailed(int errorno, String msg);
}
