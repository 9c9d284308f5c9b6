package com.zenratra.gameops.core.callback;

/**
 * Answer of an invite call without a result, called on a background thread.
 */
public interface CommonCallBack {
    void onSuccess();

    void onError(int code, String msg);
}
