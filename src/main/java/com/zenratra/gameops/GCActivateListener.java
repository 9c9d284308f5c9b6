package com.zenratra.gameops;

/**
 * Answer of YFGameCode.activate, called on a background thread. resp is the activated code.
 */
public interface GCActivateListener {
    void onCompleted(String resp);

    void onError(String cdkey, int code, String msg);
}
