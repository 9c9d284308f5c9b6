package com.zenratra.storage;

/**
 * Answer of YFStorageAgent.destroy (the current user's 2.0 archive), called on a background thread.
 */
public interface DestroyStorageCallBack {
    void onDestroySuccess();

    void onDestroyFailed(int errorno, String msg);
}
