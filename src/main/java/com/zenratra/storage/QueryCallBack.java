package com.zenratra.storage;

import com.zenratra.storage.m.GameStorage;

/**
 * Answer of YFStorageAgent.queryCloudStorage and queryOldCloudStorage: the archive as the cloud
 * holds it (empty, version 0, when there is none), called on a background thread.
 */
public interface QueryCallBack {
    void onQueryFinished(GameStorage gameStorage);

    void onQueryFailed(int errorno, String msg);
}
