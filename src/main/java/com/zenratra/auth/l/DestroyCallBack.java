/*
 * Reports whether a destroy request succeeded, with a message when it failed.
 */
package com.zenratra.auth.l;

public interface DestroyCallBack {
    void onDestroySuccess();

    void onDestroyFailed(String msg);
}
