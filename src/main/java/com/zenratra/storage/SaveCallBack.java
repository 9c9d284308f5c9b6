package com.zenratra.storage;

/**
 * Answer of YFStorageAgent.save (on a background thread) and setStorage (at once).
 */
public interface SaveCallBack {
    void onSavedSuccess();

    void onSavedFailed(int errorno, String msg);
}
