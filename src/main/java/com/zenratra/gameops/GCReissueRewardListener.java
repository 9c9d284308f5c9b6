package com.zenratra.gameops;

import com.zenratra.gameops.proto.GameOps;

import java.util.List;

/**
 * Answer of YFGameCode.reissueReward, called on a background thread: the rewards delivered again.
 */
public interface GCReissueRewardListener {
    void onCompleted(int[] reissueRewardIds, List<GameOps.Reward> rewards);

    void onError(int[] reissueRewardIds, int code, String msg);
}
