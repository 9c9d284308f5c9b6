/*
 * Reports a login's outcome: success alone, or an error number and message.
 */
package com.zenratra.auth.l;

public interface LoginCallBack {
    void onSuccess();

    void onFailed(int errorno, String msg);
}
