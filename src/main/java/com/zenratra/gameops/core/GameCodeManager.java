/*
 * Each public call builds a GameOps protobuf request, serialises it and passes it to post with two
 * lambdas: one forwards a failure code and message to the listener, the other parses the reply
 * bytes into the matching GameOps message. post adds the X-AppId and X-AppKey headers from init,
 * picks the host from inLand at that moment and hands everything to GameOpsHttp.post. init should
 * run before any call; until then the headers are left out. Because GameOpsHttp catches any
 * Exception from the answer lambda, an exception thrown by a listener's success method also comes
 * back to that listener's failure method with 304.
 */
package com.zenratra.gameops.core;

import android.content.Context;

import com.zenratra.gameops.GCActivateListener;
import com.zenratra.gameops.GCClaimNotifyListener;
import com.zenratra.gameops.GCNotifyRewardListener;
import com.zenratra.gameops.GCQueryListener;
import com.zenratra.gameops.GCQueryRewardListener;
import com.zenratra.gameops.GCReissueRewardListener;
import com.zenratra.gameops.GameCode;
import com.zenratra.gameops.core.GameOpsHttp.Answer;
import com.zenratra.gameops.core.GameOpsHttp.Failure;
import com.zenratra.gameops.proto.GameOps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Talks to the game-code service (gift codes, notifications with rewards): protobuf bodies posted
 * through HttpUtils to the mainland or the overseas host (setInLand). A refused call reaches the
 * listener with the HTTP status and the service's message; no answer at all with
 * HttpUtils.NETWORK_ERROR; an answer that can't be read with 304. Listeners are called on a
 * background thread.
 */
public class GameCodeManager {
    /**
     * Prefix for the log lines GameOpsHttp writes for these calls.
     */
    private static final String LOG_TAG = "[GameCode] ";
    private static final String HOST_INLAND = "https://gamecode-cn.example.com";
    private static final String HOST_OVERSEAS = "https://gamecode.example.com";

    /**
     * Built when the class loads; the private constructor leaves this the only instance.
     */
    private static final GameCodeManager instance = new GameCodeManager();

    private Context context;
    private String appId;
    private String appKey;
    /**
     * volatile, so a setInLand on one thread is seen by a later post on another thread without
     * locking.
     */
    private volatile boolean inLand;

    public static GameCodeManager getInstance() {
        return instance;
    }

    private GameCodeManager() {
    }

    /**
     * No guard: a second call replaces all three values, and calls made before it run with null
     * fields.
     */
    public void init(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public boolean isInLand() {
        return inLand;
    }

    public void setInLand(boolean inLand) {
        this.inLand = inLand;
    }

    /**
     * A null listener still sends the request; the reply is parsed and then dropped.
     */
    public void query(String code, int activateType, final GCQueryListener listener) {
        GameOps.GCQueryRequest request = GameOps.GCQueryRequest.newBuilder()
                .setCdkey(code)
                .setActivateType(activateType)
                .build();
        post("/gamecode/query", request.toByteArray(), (c, m) -> {
            if (listener != null) listener.onFailed(c, m);
        }, content -> {
            GameOps.GCInfo info = GameOps.GCInfo.parseFrom(content);
            if (listener != null) {
                listener.onCompleted(new GameCode(info.getCdkey(), info.getContent(),
                        info.getActivateType(), info.getUses(), info.getUsed()));
            }
        });
    }

    /**
     * A null userId is sent as "" through text. code is passed straight to a protobuf setter,
     * which throws NullPointerException on null before anything is sent.
     */
    public void activate(String userId, final String code, final GCActivateListener listener) {
        GameOps.GCActivateRequest request = GameOps.GCActivateRequest.newBuilder()
                .setUserId(text(userId))
                .setCdkey(code)
                .build();
        post("/gamecode/activate", request.toByteArray(), (c, m) -> {
            if (listener != null) listener.onError(code, c, m);
        }, content -> {
            GameOps.GCInfo info = GameOps.GCInfo.parseFrom(content);
            // Only the cdkey of the returned GCInfo reaches the listener.
            if (listener != null) listener.onCompleted(info.getCdkey());
        });
    }

    /**
     * Only extra is guarded against null. A null id array fails in list before posting. The same
     * array references come back in the listener so the caller can match the answer to its
     * request.
     */
    public void claimNotify(final int[] readNotifyIds, final int[] claimNotifyIds, String userId, String extra,
                            final GCClaimNotifyListener listener) {
        GameOps.ClaimNotifyRequest request = GameOps.ClaimNotifyRequest.newBuilder()
                .setUserId(userId)
                .setExtra(text(extra))
                .addAllReadIds(list(readNotifyIds))
                .addAllClaimIds(list(claimNotifyIds))
                .build();
        post("/gamecode/notify/claim", request.toByteArray(), (c, m) -> {
            if (listener != null) listener.onError(readNotifyIds, claimNotifyIds, c, m);
        }, content -> {
            List<GameOps.Reward> rewards = GameOps.RewardList.parseFrom(content).getListList();
            if (listener != null) listener.onCompleted(readNotifyIds, claimNotifyIds, rewards);
        });
    }

    /**
     * extra is set unguarded, so null here throws in the builder.
     */
    public void reissueReward(final int[] reissueRewardIds, String extra, final GCReissueRewardListener listener) {
        GameOps.ReissueRewardRequest request = GameOps.ReissueRewardRequest.newBuilder()
                .setExtra(extra)
                .addAllRewardIds(list(reissueRewardIds))
                .build();
        post("/gamecode/reward/reissue", request.toByteArray(), (c, m) -> {
            if (listener != null) listener.onError(reissueRewardIds, c, m);
        }, content -> {
            List<GameOps.Reward> rewards = GameOps.RewardList.parseFrom(content).getListList();
            if (listener != null) listener.onCompleted(reissueRewardIds, rewards);
        });
    }

    /**
     * Only ver goes through text; bid and extra must not be null.
     */
    public void queryNotify(String bid, String extra, String ver, final GCNotifyRewardListener listener) {
        GameOps.NotifyQueryRequest request = GameOps.NotifyQueryRequest.newBuilder()
                .setBid(bid)
                .setExtra(extra)
                .setVer(text(ver))
                .build();
        post("/gamecode/notify/query", request.toByteArray(), (c, m) -> {
            if (listener != null) listener.onError(c, m);
        }, content -> {
            List<GameOps.Notify> notifies = GameOps.NotifyList.parseFrom(content).getListList();
            if (listener != null) listener.onCompleted(notifies);
        });
    }

    public void queryReward(String extra, String bid, final GCQueryRewardListener listener) {
        GameOps.RewardQueryRequest request = GameOps.RewardQueryRequest.newBuilder()
                .setExtra(extra)
                .setBid(bid)
                .build();
        post("/gamecode/reward/query", request.toByteArray(), (c, m) -> {
            if (listener != null) listener.onFailed(c, m);
        }, content -> {
            List<GameOps.Reward> rewards = GameOps.RewardList.parseFrom(content).getListList();
            if (listener != null) listener.onCompleted(rewards);
        });
    }

    /**
     * The host is read once per call, so a setInLand while a request is in flight leaves it
     * unchanged. Example: inLand true and path "/gamecode/query" give HOST_INLAND +
     * "/gamecode/query". Each call builds a fresh header map.
     */
    private void post(final String path, byte[] body, final Failure failure, final Answer answer) {
        Map<String, String> headers = new HashMap<>();
        if (appId != null) headers.put("X-AppId", appId);
        if (appKey != null) headers.put("X-AppKey", appKey);
        GameOpsHttp.post(LOG_TAG, (inLand ? HOST_INLAND : HOST_OVERSEAS) + path, headers, body, failure, answer);
    }

    /**
     * Protobuf string setters refuse null, so absent values are sent as "".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Boxes ids in order, keeping duplicates: {3, 3, 7} gives [3, 3, 7]. An empty array gives an
     * empty list, so the request carries no ids.
     */
    private static List<Integer> list(int[] ids) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        return list;
    }
}
