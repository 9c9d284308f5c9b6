/*
 * Exercises the invite calls of YFGameCode: creating and using invite codes, level updates, direct
 * invite adds, listing whom a user invited, and the argument checks made before any request. Each
 * callback writes one string into the shared answer reference, and await blocks until it is set
 * and then clears it, so each facade call is paired with one await or take. list(userId) joins
 * inviteList and await to return the rendered list.
 */
package com.zenratra.gameops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zenratra.gameops.core.bean.YFInviteUpdateInfo;
import com.zenratra.gameops.core.callback.CommonCallBack;
import com.zenratra.gameops.core.callback.InviteCodeCallBack;
import com.zenratra.gameops.core.callback.InviteListCallBack;
import com.zenratra.gameops.proto.Invite;
import com.zenratra.testing.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Rule
    public StandInRule rule = new StandInRule();

    /** Each callback writes its answer here as one line; errors as "error <code>,<msg>". */
    private final AtomicReference<String> answer = new AtomicReference<>();

    @Before
    public void init() {
        YFGameCode.initInvite(RuntimeEnvironment.getApplication(), "taptap");
    }

    /**
     * Returns the answer once a callback has set it and resets it to null, so the next await waits
     * for a new answer.
     */
    private String await() {
        StandInRule.await(() -> answer.get() != null);
        return answer.getAndSet(null);
    }

    private final CommonCallBack common = new CommonCallBack() {
        public void onSuccess() {
            answer.set("ok");
        }

        public void onError(int code, String msg) {
            answer.set("error " + code + "," + msg);
        }
    };
    /**
     * Success stores the code itself so a test can hand it back to useInviteCode.
     */
    private final InviteCodeCallBack code = new InviteCodeCallBack() {
        public void onSuccess(String inviteCode) {
            answer.set(inviteCode);
        }

        public void onError(int code, String msg) {
            answer.set("error " + code + "," + msg);
        }
    };
    /**
     * Renders each invited user as userId:mark:level.
     */
    private final InviteListCallBack list = new InviteListCallBack() {
        public void onSuccess(List<Invite.InviteInfo> infos) {
            List<String> out = new ArrayList<>();
            for (Invite.InviteInfo i : infos) {
                out.add(i.getUserId() + ":" + i.getMark() + ":" + i.getLevel());
            }
            answer.set(out.toString());
        }

        public void onError(int code, String msg) {
            answer.set("error " + code + "," + msg);
        }
    };

    private String list(String userId) {
        YFGameCode.inviteList(userId, list);
        return await();
    }

    @Test
    public void invitedUserShowsInTheListWithLevelUpdates() {
        // userA creates a code under mark s1; after userB uses it, userB appears in userA's list
        // at level 0.
        YFGameCode.createInviteCode("userA", "s1", code);
        String inviteCode = await();
        YFGameCode.useInviteCode("userB", inviteCode, common);
        assertEquals("ok", await());
        assertEquals("[userB:s1:0]", list("userA"));

        // Level updates are keyed by the invited user and the mark.
        YFGameCode.updateInviteLevel("userB", 7, "s1", common);
        assertEquals("ok", await());
        assertEquals("[userB:s1:7]", list("userA"));
        // Only the s1 entry shows in userA's list, since userB was invited under s1; the s2 update
        // leaves this list unchanged.
        YFGameCode.updateInviteInfo("userB", Arrays.asList(new YFInviteUpdateInfo("s1", 9),
                new YFInviteUpdateInfo("s2", 3)), common);
        assertEquals("ok", await());
        assertEquals("[userB:s1:9]", list("userA"));

        // inviteAdd takes the invited user first and the inviter second, so userC joins userA's
        // list, while userB invited nobody and lists empty.
        YFGameCode.inviteAdd("userC", "userA", "s1", common);
        assertEquals("ok", await());
        assertEquals("[userB:s1:9, userC:s1:0]", list("userA"));
        assertEquals("[]", list("userB"));
    }

    @Test
    public void serverKeepsOneCodePerUserAndMarkAndRefusesBadUses() {
        YFGameCode.createInviteCode("userA", "s1", code);
        String inviteCode = await();
        // Asking again for the same user and mark returns the same code, while another mark gets a
        // different one.
        YFGameCode.createInviteCode("userA", "s1", code);
        assertEquals(inviteCode, await());
        YFGameCode.createInviteCode("userA", "s2", code);
        assertNotEquals(inviteCode, await());

        // Self-use and unknown codes are refused; userB is then invited for s1, which makes the
        // later inviteAdd of userB under s1 fail with 409 even from another inviter.
        YFGameCode.useInviteCode("userA", inviteCode, common);
        assertEquals("error 400,a user can't invite himself", await());
        YFGameCode.useInviteCode("userB", "NOPE", common);
        assertEquals("error 404,invite code not found", await());
        YFGameCode.useInviteCode("userB", inviteCode, common);
        await();
        YFGameCode.inviteAdd("userB", "userC", "s1", common);
        assertEquals("error 409,user already invited for s1", await());
    }

    @Test
    public void inviteManagerRejectsMissingArgumentsWith201() {
        List<String> got = new ArrayList<>();
        // take reads without waiting, so each entry is an error only when the callback ran before
        // the facade call returned.
        Runnable take = () -> got.add(answer.getAndSet(null));
        YFGameCode.createInviteCode("", "s1", code);
        take.run();
        YFGameCode.createInviteCode("userA", null, code);
        take.run();
        YFGameCode.useInviteCode(null, "CODE", common);
        take.run();
        YFGameCode.useInviteCode("userB", "", common);
        take.run();
        YFGameCode.updateInviteLevel("", 1, "s1", common);
        take.run();
        YFGameCode.updateInviteLevel("userB", 1, "", common);
        take.run();
        YFGameCode.updateInviteInfo("", null, common);
        take.run();
        YFGameCode.updateInviteInfo("userB", Collections.emptyList(), common);
        take.run();
        YFGameCode.inviteList("", list);
        take.run();
        YFGameCode.inviteAdd("", "userA", "s1", common);
        take.run();
        YFGameCode.inviteAdd("userB", "", "s1", common);
        take.run();
        YFGameCode.inviteAdd("userB", "userA", null, common);
        take.run();
        // All rejections use code 201; inviteAdd checks the invited user, then from_user_id, then
        // the mark, and createInviteCode checks the user before the mark.
        assertEquals(Arrays.asList("error 201,user_id is null", "error 201,mark is null",
                "error 201,user_id is null", "error 201,code is null", "error 201,user_id is null",
                "error 201,mark is null", "error 201,user_id is null", "error 201,user_id is null",
                "error 201,user_id is null", "error 201,user_id is null", "error 201,from_user_id is null",
                "error 201,mark is null"), got);
    }
}
