package com.zenratra.gameops;

import com.zenratra.gameops.proto.GameOps;

import java.util.List;

/**
 * Answer of YFGameCode.queryReward, called on a background thread: the claimed rewards.
 */
public interface GCQueryRewardListener {
    void onCompleted(List<GameOps.Reward> rewards);

    void onFailed(int code, String msg);
}
