package com.zenratra.gameops;

import com.zenratra.gameops.proto.GameOps;

import java.util.List;

/**
 * Answer of YFGameCode.claimNotify, called on a background thread: the rewards of the claimed
 * notifications.
 */
public interface GCClaimNotifyListener {
    void onCompleted(int[] readNotifyIds, int[] claimNotifyIds, List<GameOps.Reward> rewards);

    void onError(int[] readNotifyIds, int[] claimNotifyIds, int code, String msg);
}
