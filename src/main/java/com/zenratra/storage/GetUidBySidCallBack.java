package com.zenratra.storage;

/**
 * Answer of YFStorageAgent.getUidBySid: the old (1.0) user id of a social account, called on a
 * background thread.
 */
public interface GetUidBySidCallBack {
    void onSucess(String uid);

    void onFailed(int errorno, String msg);
}
