package com.zenratra.storage;

import com.zenratra.storage.m.GameStorage;

/**
 * Answer of YFStorageAgent.syncCompareStorage, called on a background thread. code: 1 keep the
 * cached (local) storage, 2 take the remote one, 0 nothing to do; both storages are given.
 */
public interface SyncCallBack {
    void onSyncSuccess(int code, GameStorage cached, GameStorage remote);

    void onSyncFailed(int errorno, String msg);
}
