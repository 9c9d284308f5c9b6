/*
 * Drives the YFGameCode facade under Robolectric against the server held by the rule field. It
 * covers redeem-code queries and activations, notification queries and claims, reward queries and
 * reissues, and the facade's own argument checks. Each listener field flattens its callback into
 * one string and sets it on the shared answer reference. await then blocks until that reference is
 * non-null and clears it, so every facade call must be followed by one await or take before the
 * next call, or an answer would be overwritten or read stale.
 */
package com.zenratra.gameops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenratra.gameops.proto.GameOps;
import com.zenratra.testing.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GameCodeTest {
    /**
     * Its server field is where tests seed notifications through gameCodes.addNotify before
     * calling the facade.
     */
    @Rule
    public StandInRule rule = new StandInRule();

    /** Each listener writes its answer here as one line; errors as "error <code>,<msg>". */
    private final AtomicReference<String> answer = new AtomicReference<>();

    @Before
    public void init() {
        YFGameCode.init(RuntimeEnvironment.getApplication(), "Android", "taptap");
    }

    /**
     * Waits through StandInRule.await until a listener has set an answer, then takes it and resets
     * the reference to null so the next call's answer cannot be mistaken for this one; an answer
     * set synchronously is taken at once because the condition already holds.
     */
    private String await() {
        StandInRule.await(() -> answer.get() != null);
        return answer.getAndSet(null);
    }

    /**
     * Formats every failure the same way so assertions compare a single string, e.g. error(404,
     * "x") stores "error 404,x".
     */
    private void error(int code, String msg) {
        answer.set("error " + code + "," + msg);
    }

    /**
     * Reads only the first item of each reward, so the expected strings assume one item per
     * reward; a first claim of a notification granting gold:100 renders as
     * "1:<notifyId>:goldx100:0".
     */
    private static String rewards(List<GameOps.Reward> list) {
        List<String> out = new ArrayList<>();
        for (GameOps.Reward r : list) {
            GameOps.Item item = r.getItems(0);
            out.add(r.getId() + ":" + r.getNotifyId() + ":" + item.getName() + "x" + item.getCount() + ":" + r.getReissued());
        }
        return out.toString();
    }

    /**
     * Renders a code as key, content and used/uses, e.g. an unused single-use code reads
     * "DRAGONSKIN skin:dragon 0/1".
     */
    private final GCQueryListener query = new GCQueryListener() {
        public void onCompleted(GameCode gc) {
            answer.set(gc.getCdkey() + " " + gc.getContent() + " " + gc.getUsed() + "/" + gc.getUses());
        }

        public void onFailed(int code, String msg) {
            error(code, msg);
        }
    };
    /**
     * Success stores the raw response; errors put the cdkey before the message so the assertion
     * also checks which key failed.
     */
    private final GCActivateListener activate = new GCActivateListener() {
        public void onCompleted(String resp) {
            answer.set(resp);
        }

        public void onError(String cdkey, int code, String msg) {
            error(code, cdkey + " " + msg);
        }
    };
    /**
     * Lists each notification as id:title:read:claimed in the order the listener receives them.
     */
    private final GCNotifyRewardListener notify = new GCNotifyRewardListener() {
        public void onCompleted(List<GameOps.Notify> list) {
            List<String> out = new ArrayList<>();
            for (GameOps.Notify n : list) {
                out.add(n.getId() + ":" + n.getTitle() + ":" + n.getRead() + ":" + n.getClaimed());
            }
            answer.set(out.toString());
        }

        public void onError(int code, String msg) {
            error(code, msg);
        }
    };
    /**
     * Records only the claimed ids followed by the granted rewards; read ids are dropped, and on
     * error both arrays are ignored.
     */
    private final GCClaimNotifyListener claim = new GCClaimNotifyListener() {
        public void onCompleted(int[] read, int[] claimed, List<GameOps.Reward> list) {
            answer.set(Arrays.toString(claimed) + rewards(list));
        }

        public void onError(int[] read, int[] claimed, int code, String msg) {
            error(code, msg);
        }
    };
    private final GCQueryRewardListener reward = new GCQueryRewardListener() {
        public void onCompleted(List<GameOps.Reward> list) {
            answer.set(rewards(list));
        }

        public void onFailed(int code, String msg) {
            error(code, msg);
        }
    };
    /**
     * On error the requested ids go before the message, e.g. ids {1} give "[1] reward 1 not
     * found".
     */
    private final GCReissueRewardListener reissue = new GCReissueRewardListener() {
        public void onCompleted(int[] ids, List<GameOps.Reward> list) {
            answer.set(rewards(list));
        }

        public void onError(int[] ids, int code, String msg) {
            error(code, Arrays.toString(ids) + " " + msg);
        }
    };

    /**
     * Checks the order of server refusals: a query with type 2 succeeds while type 1 gets 400,
     * activation without a user gets 400, the first user's activation returns the key, and the 0/1
     * code is then used up so a second user gets 410.
     */
    @Test
    public void serverRefusesOtherTypesMissingUsersAndUsedUpCodes() {
        // (a known code once, again by the same user, an unknown code: RedeemCodeTest)
        YFGameCode.query("DRAGONSKIN", 2, query);
        assertEquals("DRAGONSKIN skin:dragon 0/1", await());
        YFGameCode.query("DRAGONSKIN", 1, query);
        assertEquals("error 400,cdkey is not of activate type 1", await());
        YFGameCode.activate(null, "DRAGONSKIN", activate);
        assertEquals("error 400,DRAGONSKIN userid is null", await());
        YFGameCode.activate("userA", "DRAGONSKIN", activate);
        assertEquals("DRAGONSKIN", await());
        YFGameCode.activate("userB", "DRAGONSKIN", activate);
        assertEquals("error 410,DRAGONSKIN cdkey used up", await());
    }

    @Test
    public void notificationsAreQueriedClaimedAndRewardsReissued() {
        // Ids are assigned by the server, so expected strings are built from the returned ints
        // instead of literals.
        int daily = rule.server.gameCodes.addNotify("daily", "Welcome", "", "gold:100");
        int later = rule.server.gameCodes.addNotify("daily", "New version", "2.0", "diamond:5");
        rule.server.gameCodes.addNotify("event", "Event", "", "ticket:1");

        // At version 1.0 only the notification with an empty version is listed; the one tagged 2.0
        // and the one under bid "event" are absent.
        YFGameCode.queryNotify("daily", "userA", "1.0", notify);
        assertEquals("[" + daily + ":Welcome:false:false]", await());
        // The first claim yields reward id 1 with reissued flag 0.
        YFGameCode.claimNotify(new int[0], new int[]{daily}, "userA", "", claim);
        assertEquals("[" + daily + "][1:" + daily + ":goldx100:0]", await());
        // After the claim the first notification reads true:true, and at version 2.0 the later one
        // appears as well.
        YFGameCode.queryNotify("daily", "userA", "2.0", notify);
        assertEquals("[" + daily + ":Welcome:true:true, " + later + ":New version:false:false]", await());
        // Reissuing reward 1 returns it with the flag 1, and the following queryReward shows that
        // the flag persisted.
        YFGameCode.reissueReward(new int[]{1}, "userA", reissue);
        assertEquals("[1:" + daily + ":goldx100:1]", await());
        YFGameCode.queryReward("userA", "daily", reward);
        assertEquals("[1:" + daily + ":goldx100:1]", await());
    }

    @Test
    public void serverRefusesClaimsTwiceUnknownNotificationsAndOthersRewards() {
        int daily = rule.server.gameCodes.addNotify("daily", "Welcome", "", "gold:100");
        YFGameCode.claimNotify(new int[0], new int[]{daily}, "userA", "", claim);
        // This answer is discarded; only the claim's effect on the server matters for the next
        // call.
        await();
        YFGameCode.claimNotify(new int[0], new int[]{daily}, "userA", "", claim);
        assertEquals("error 409,notify " + daily + " already claimed", await());
        // An unknown id is refused in the read array too, not only in the claim array.
        YFGameCode.claimNotify(new int[]{99}, new int[0], "userA", "", claim);
        assertEquals("error 404,notify 99 not found", await());
        // userB never received reward 1, so the server reports it as not found.
        YFGameCode.reissueReward(new int[]{1}, "userB", reissue);
        assertEquals("error 404,[1] reward 1 not found", await());
    }

    /**
     * Only checks that the flag set through setInLand is what isInLanda returns.
     */
    @Test
    public void setInLandIsReadBack() {
        YFGameCode.setInLand(true);
        assertTrue(YFGameCode.isInLanda());
        YFGameCode.setInLand(false);
        assertFalse(YFGameCode.isInLanda());
    }

    @Test
    public void facadeRejectsMissingArgumentsBeforeAnyRequest() {
        List<String> got = new ArrayList<>();
        // take reads without waiting, so an entry holds an error only if the facade called the
        // listener before returning; otherwise null is added and the list comparison fails.
        Runnable take = () -> got.add(answer.getAndSet(null));
        YFGameCode.query("", query);
        take.run();
        YFGameCode.query(null, 1, query);
        take.run();
        YFGameCode.activate("userA", "", activate);
        take.run();
        YFGameCode.claimNotify(new int[0], new int[0], "", "x", claim);
        take.run();
        YFGameCode.claimNotify(null, new int[0], "userA", "x", claim);
        take.run();
        YFGameCode.reissueReward(new int[]{1}, null, reissue);
        take.run();
        YFGameCode.reissueReward(new int[0], "userA", reissue);
        take.run();
        YFGameCode.queryNotify("", "", "1.0", notify);
        take.run();
        YFGameCode.queryNotify("", "userA", "1.0", notify);
        take.run();
        YFGameCode.queryReward("", "daily", reward);
        take.run();
        YFGameCode.queryReward("userA", null, reward);
        take.run();
        // 104 marks a missing key or user, 105 a missing bid, 106 missing id arrays; the activate
        // entry starts with a space because the listener joins the empty cdkey and the message,
        // and the user is checked before the bid, so queryNotify with both empty reports the user.
        assertEquals(Arrays.asList("error 104,gcCode is null", "error 104,gcCode is null",
                "error 104, cdkey is null", "error 104,userid is null",
                "error 106,readNotifyIds or claimNotifyIds is null", "error 104,[1] userid is null",
                "error 106,[] reissueRewardIds is null", "error 104,userId is null", "error 105,bid is null",
                "error 104,userid is null", "error 105,bid is null"), got);
    }
}
