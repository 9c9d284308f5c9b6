package com.zenratra.gameops;

/**
 * Answer of YFGameCode.query, called on a background thread.
 */
public interface GCQueryListener {
    void onCompleted(GameCode gameCode);

    void onFailed(int code, String msg);
}
