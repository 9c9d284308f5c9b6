/*
 * Stand-in for the studio's game-code service (gift codes, notifications with rewards), served by
 * StandInServer under /gamecode/. Gift codes come from gift_codes.tsv beside this class;
 * notifications from a test's own addNotify. State in memory.
 */
package com.zenratra.stub;

import com.zenratra.gameops.proto.GameOps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameCodeService {

    private static class Code {
        String cdkey;
        int type;
        int uses;
        String content;
        final Set<String> users = new HashSet<>();
    }

    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Map<Integer, GameOps.Notify> notifies = new LinkedHashMap<>();
    /** user -> ids of the notifications the user read / claimed. */
    private final Map<String, Set<Integer>> read = new HashMap<>();
    private final Map<String, Set<Integer>> claimed = new HashMap<>();
    /** user -> the user's rewards by id. */
    private final Map<String, Map<Integer, GameOps.Reward>> rewards = new HashMap<>();
    private int nextNotifyId = 1;
    private int nextRewardId = 1;

    public GameCodeService(StandInServer server) throws IOException {
        for (String line : StandInServer.dataLines("gift_codes.tsv")) {
            String[] f = line.split("\t");
            Code code = new Code();
            code.cdkey = f[0];
            code.type = Integer.parseInt(f[1]);
            code.uses = Integer.parseInt(f[2]);
            code.content = f[3];
            codes.put(code.cdkey, code);
        }
        server.route("/gamecode/query", (ex, body) -> query(GameOps.GCQueryRequest.parseFrom(body)).toByteArray());
        server.route("/gamecode/activate", (ex, body) -> activate(GameOps.GCActivateRequest.parseFrom(body)).toByteArray());
        server.route("/gamecode/notify/query", (ex, body) -> queryNotify(GameOps.NotifyQueryRequest.parseFrom(body)).toByteArray());
        server.route("/gamecode/notify/claim", (ex, body) -> claim(GameOps.ClaimNotifyRequest.parseFrom(body)).toByteArray());
        server.route("/gamecode/reward/reissue", (ex, body) -> reissue(GameOps.ReissueRewardRequest.parseFrom(body)).toByteArray());
        server.route("/gamecode/reward/query", (ex, body) -> queryReward(GameOps.RewardQueryRequest.parseFrom(body)).toByteArray());
    }

    /**
     * Adds a notification of business id bid for app version ver ("" for every version), with
     * rewards written "name:count"; returns its id.
     */
    public synchronized int addNotify(String bid, String title, String ver, String... items) {
        GameOps.Notify.Builder notify = GameOps.Notify.newBuilder()
                .setId(nextNotifyId++).setBid(bid).setTitle(title).setVer(ver);
        for (String item : items) {
            String[] f = item.split(":");
            notify.addItems(GameOps.Item.newBuilder().setName(f[0]).setCount(Integer.parseInt(f[1])));
        }
        notifies.put(notify.getId(), notify.build());
        return notify.getId();
    }

    private static GameOps.GCInfo info(Code code) {
        return GameOps.GCInfo.newBuilder().setCdkey(code.cdkey).setContent(code.content)
                .setActivateType(code.type).setUses(code.uses).setUsed(code.users.size()).build();
    }

    private Code code(String cdkey) throws StandInServer.Refused {
        Code code = codes.get(cdkey);
        if (code == null) {
            throw new StandInServer.Refused(404, "cdkey not found");
        }
        return code;
    }

    private synchronized GameOps.GCInfo query(GameOps.GCQueryRequest request) throws StandInServer.Refused {
        Code code = code(request.getCdkey());
        if (request.getActivateType() != -1 && request.getActivateType() != code.type) {
            throw new StandInServer.Refused(400, "cdkey is not of activate type " + request.getActivateType());
        }
        return info(code);
    }

    private synchronized GameOps.GCInfo activate(GameOps.GCActivateRequest request) throws StandInServer.Refused {
        if (request.getUserId().isEmpty()) {
            throw new StandInServer.Refused(400, "userid is null");
        }
        Code code = code(request.getCdkey());
        if (code.users.contains(request.getUserId())) {
            throw new StandInServer.Refused(409, "cdkey already used by this user");
        }
        if (code.users.size() >= code.uses) {
            throw new StandInServer.Refused(410, "cdkey used up");
        }
        code.users.add(request.getUserId());
        return info(code);
    }

    private static Set<Integer> of(Map<String, Set<Integer>> map, String user) {
        return map.computeIfAbsent(user, k -> new HashSet<>());
    }

    private synchronized GameOps.NotifyList queryNotify(GameOps.NotifyQueryRequest request) {
        GameOps.NotifyList.Builder list = GameOps.NotifyList.newBuilder();
        for (GameOps.Notify notify : notifies.values()) {
            if (notify.getBid().equals(request.getBid())
                    && (notify.getVer().isEmpty() || notify.getVer().equals(request.getVer()))) {
                list.addList(notify.toBuilder()
                        .setRead(of(read, request.getExtra()).contains(notify.getId()))
                        .setClaimed(of(claimed, request.getExtra()).contains(notify.getId())));
            }
        }
        return list.build();
    }

    /** All or nothing: every id must name a notification, and none be claimed by the user yet. */
    private synchronized GameOps.RewardList claim(GameOps.ClaimNotifyRequest request) throws StandInServer.Refused {
        String user = request.getUserId();
        List<Integer> ids = new ArrayList<>(request.getReadIdsList());
        ids.addAll(request.getClaimIdsList());
        for (int id : ids) {
            if (!notifies.containsKey(id)) {
                throw new StandInServer.Refused(404, "notify " + id + " not found");
            }
        }
        Set<Integer> claimedIds = of(claimed, user);
        for (int id : request.getClaimIdsList()) {
            if (claimedIds.contains(id)) {
                throw new StandInServer.Refused(409, "notify " + id + " already claimed");
            }
        }
        of(read, user).addAll(ids);
        GameOps.RewardList.Builder list = GameOps.RewardList.newBuilder();
        Map<Integer, GameOps.Reward> userRewards = rewards.computeIfAbsent(user, k -> new LinkedHashMap<>());
        for (int id : new LinkedHashSet<>(request.getClaimIdsList())) {
            GameOps.Notify notify = notifies.get(id);
            GameOps.Reward reward = GameOps.Reward.newBuilder().setId(nextRewardId++).setNotifyId(id)
                    .setBid(notify.getBid()).addAllItems(notify.getItemsList()).setExtra(request.getExtra())
                    .setTime(System.currentTimeMillis()).build();
            claimedIds.add(id);
            userRewards.put(reward.getId(), reward);
            list.addList(reward);
        }
        return list.build();
    }

    private synchronized GameOps.RewardList reissue(GameOps.ReissueRewardRequest request) throws StandInServer.Refused {
        Map<Integer, GameOps.Reward> userRewards = rewards.getOrDefault(request.getExtra(), new HashMap<>());
        for (int id : request.getRewardIdsList()) {
            if (!userRewards.containsKey(id)) {
                throw new StandInServer.Refused(404, "reward " + id + " not found");
            }
        }
        GameOps.RewardList.Builder list = GameOps.RewardList.newBuilder();
        for (int id : request.getRewardIdsList()) {
            GameOps.Reward reward = userRewards.get(id);
            reward = reward.toBuilder().setReissued(reward.getReissued() + 1).build();
            userRewards.put(id, reward);
            list.addList(reward);
        }
        return list.build();
    }

    private synchronized GameOps.RewardList queryReward(GameOps.RewardQueryRequest request) {
        GameOps.RewardList.Builder list = GameOps.RewardList.newBuilder();
        for (GameOps.Reward reward : rewards.getOrDefault(request.getExtra(), new HashMap<>()).values()) {
            if (reward.getBid().equals(request.getBid())) {
                list.addList(reward);
            }
        }
        return list.build();
    }
}
