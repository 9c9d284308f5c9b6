package com.zenratra.gameops;

import com.zenratra.gameops.proto.GameOps;

import java.util.List;

/**
 * Answer of YFGameCode.queryNotify, called on a background thread: the notifications with their
 * rewards.
 */
public interface GCNotifyRewardListener {
    void onCompleted(List<GameOps.Notify> notifies);

    void onError(int code, String msg);
}
