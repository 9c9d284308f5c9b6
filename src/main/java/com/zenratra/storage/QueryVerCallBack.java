package com.zenratra.storage;

/**
 * Answer of YFStorageAgent.checkArcExitsBySaccount and checkOldArcExitsBySaccount: the version of
 * the account's archive, 0 when it has none; called on a background thread.
 */
public interface QueryVerCallBack {
    void onQueryVerFinished(long version);

    void onQueryVerFailed(int errorno, String msg);
}
