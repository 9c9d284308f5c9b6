package com.zenratra.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.zenratra.auth.l.AuthUserCallBack;
import com.zenratra.auth.l.LoginCallBack;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFAutoUser;
import com.zenratra.auth.m.YFUser;
import com.zenratra.auth.r.Auth;
import com.zenratra.core.plugin.BaseApplication;
import com.zenratra.testing.StandInRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class YFAuthAgentTest {
    @Rule
    public StandInRule rule = new StandInRule();
    private Application app;

    /** One answer of any of the auth callbacks. */
    static class Answer implements AuthCallBack, AuthUserCallBack, LoginCallBack, UpdateUserInfoCallBack,
            FetchUserInfosCallBack {
        /**
         * Volatile because callbacks may run on request threads while await reads these fields
         * from the test thread.
         */
        volatile boolean done, ok;
        volatile int code;
        volatile YFUser user;
        volatile List<Auth.AuthUserInfo> infos;

        private void end(boolean ok) {
            // ok is written before done, so a reader that sees done true also sees ok and any
            // field set before end.
            this.ok = ok;
            done = true;
        }

        public void onSuccess(YFUser u) { user = u; end(true); }
        /**
         * The auto user is stored in the YFUser field; newUser casts it back.
         */
        public void onSuccess(YFAutoUser u) { user = u; end(true); }
        public void onSuccess() { end(true); }
        public void onFailed(int c, String msg) { code = c; end(false); }
        public void onUpdateSuccess() { end(true); }
        public void onUpdateFailed(String msg) { end(false); }
        public void onFetchSuccess(List<Auth.AuthUserInfo> l) { infos = l; end(true); }
        public void onFetchFailed(String msg) { end(false); }
    }

    private static Answer call(Consumer<Answer> action) {
        Answer answer = new Answer();
        action.accept(answer);
        StandInRule.await(() -> answer.done);
        return answer;
    }

    /** A rejection made before any request: the code, at once. */
    private static int rejected(Consumer<Answer> action) {
        Answer answer = new Answer();
        action.accept(answer);
        // No wait here: done must already be true when the action returns.
        assertTrue(answer.done && !answer.ok);
        // Stays 0 when the failure came through a callback that carries no code, such as
        // onUpdateFailed.
        return answer.code;
    }

    private static YFAutoUser newUser() {
        return (YFAutoUser) call(a -> YFAuthAgent.createUserid("trace", "us", a)).user;
    }

    private static YFUser registQQ(YFAutoUser user, String saccount) {
        return call(a -> YFAuthAgent.registWithSocial("trace", user.getUserid(), user.getArchive_id(), "",
                SType.QQ, saccount, "cn", a)).user;
    }

    private static void setIdfa(String idfa) throws Exception {
        // Writes the agent's private static idfa field directly, so a test can make the
        // advertising id unknown.
        Field field = YFAuthAgent.class.getDeclaredField("idfa");
        field.setAccessible(true);
        field.set(null, idfa);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Emptying the id first makes the wait below pass only once onApploctionCreated has set a
        // new one.
        setIdfa("");
        BaseApplication.init(app);
        YFAuthAgent.onApploctionCreated(app);
        StandInRule.await(() -> !YFAuthAgent.getIdfa().isEmpty());
    }

    @After
    public void tearDown() {
        // Tests set these two; clearing them keeps the next test from starting with a chosen
        // social account or with md5 on.
        System.clearProperty("social.account");
        YFAuthAgent.setSRegMd5(false);
    }

    @Test
    public void authStateListenersHearEachChangeOfUser() {
        List<String> changes = new CopyOnWriteArrayList<>();
        AuthStateChangedListener listener = u -> changes.add(u == null ? "none" : u.getUserid());
        YFAuthAgent.addAuthStateChangedListener(listener);
        try {
            YFAutoUser user = newUser();
            // Registering QQ#5 for the user already current adds no change.
            registQQ(user, "QQ#5");
            assertTrue(YFAuthAgent.signOut());
            // Signing out with no one signed in returns false and adds no change.
            assertFalse(YFAuthAgent.signOut());
            YFAutoUser fresh = newUser();
            // QQ#5 already belongs to the first user, so registering it from the fresh user
            // switches the current user back to the first one: the fourth change.
            registQQ(fresh, "QQ#5");
            assertEquals(Arrays.asList(user.getUserid(), "none", fresh.getUserid(), user.getUserid()), changes);
        } finally {
            YFAuthAgent.removeAuthStateChangedListener(listener);
        }
        newUser();
        // After removal the listener hears nothing, so the new user leaves the count at 4.
        assertEquals(4, changes.size());
    }

    @Test
    public void bindingsOfTheOlderCalls() {
        YFAutoUser owner = newUser();
        assertFalse(YFAuthAgent.isRealName());
        // The account "1" comes back as "QQ#1", and binding it makes isRealName true.
        assertEquals("QQ#1", call(a -> YFAuthAgent.bind2Social(SType.QQ, "1", a)).user.getSaccount());
        assertTrue(YFAuthAgent.isRealName());
        // the app exits: the session ends, the user is kept
        assertTrue(YFAuthAgent.exitApp());
        assertFalse(YFAuthAgent.isUserLogined());
        assertEquals(owner.getUserid(), YFAuthAgent.getUserid());
        YFAuthAgent.signOut();
        YFAutoUser other = newUser();
        // one user per social account
        assertEquals(409, call(a -> YFAuthAgent.bind2Social(SType.QQ, "1", a)).code);
        // The other user has no such binding to remove, so 404, and the server still maps QQ#1 to
        // the owner.
        assertEquals(404, call(a -> YFAuthAgent.unBindSocial(SType.QQ, "1", a)).code);
        assertEquals(owner.getUserid(), rule.server.auth.userIdBySocial("QQ#1"));

        String device = "IDFA#" + YFAuthAgent.getIdfa();
        // The device account is "IDFA#" followed by the advertising id; after binding it, a device
        // login returns the user it was bound to.
        assertEquals(device, call(YFAuthAgent::bind2Device).user.getSaccount());
        assertEquals(other.getUserid(), call(a -> YFAuthAgent.loginWithDevice("t", a)).user.getUserid());
        // Unbinding answers a user with an empty social account and removes the server mapping, so
        // the next device login finds no user (404).
        assertEquals("", call(YFAuthAgent::unBindDevice).user.getSaccount());
        assertNull(rule.server.auth.userIdBySocial(device));
        assertEquals(404, call(a -> YFAuthAgent.loginWithDevice("t", a)).code);
    }

    @Test
    public void rejectionsMakeNoRequest() throws Exception {
        // 104: a missing type or account, or no user to bind to
        assertEquals(104, rejected(a -> YFAuthAgent.bind2Social(SType.QQ, "1", a)));
        // Before newUser there is no user, so the first bind is refused; from here on each 104
        // comes from a null or empty argument.
        newUser();
        assertEquals(104, rejected(a -> YFAuthAgent.bind2Social(null, "1", a)));
        assertEquals(104, rejected(a -> YFAuthAgent.bind2Social(SType.QQ, "", a)));
        assertEquals(104, rejected(a -> YFAuthAgent.loginWithSocial(null, "1", "t", a)));
        assertEquals(104, rejected(a -> YFAuthAgent.unBindSocial(SType.QQ, null, a)));
        assertEquals(104, rejected(a -> YFAuthAgent.registWithSocial("t", "1", 1, "", null, "QQ#1", "cn", a)));
        // 410 while the advertising id is unknown
        setIdfa("");
        assertEquals(410, rejected(YFAuthAgent::bind2Device));
        assertEquals(410, rejected(a -> YFAuthAgent.loginWithDevice("t", a)));
        assertEquals(410, rejected(YFAuthAgent::unBindDevice));
        // updateUserInfo only has to fail at once; its failure callback carries no code, so none
        // is checked.
        rejected(a -> YFAuthAgent.updateUserInfo("", null, "", a));
    }

    @Test
    public void md5OfTheSocialAccountIsSentWhenAsked() {
        // With the switch on, the server stores the user under "QQ#" and a hex digest instead of
        // the plain account, while the agent keeps the plain account locally.
        YFAuthAgent.setSRegMd5(true);
        YFAutoUser user = newUser();
        registQQ(user, "QQ#123");
        assertEquals("QQ#123", YFAuthAgent.getSaccount());
        assertEquals(user.getUserid(), rule.server.auth.userIdBySocial("QQ#202cb962ac59075b964b07152d234b70"));
        assertNull(rule.server.auth.userIdBySocial("QQ#123"));
        // Logging in with the locally kept plain account still succeeds.
        assertTrue(call(a -> YFAuthAgent.loginWithSocial(user.getUserid(), YFAuthAgent.getSaccount(), a)).ok);
    }

    @Test
    public void updateUserInfoThenFetchUserInfos() {
        YFAutoUser user = newUser();
        assertTrue(call(a -> YFAuthAgent.updateUserName("Ann", a)).ok);
        // the one-field calls leave the other fields as they are
        assertTrue(call(a -> YFAuthAgent.updateCountryCode("fr", a)).ok);
        assertEquals("Ann", YFAuthAgent.getCurrentUser().getUserName());

        List<Auth.AuthUserInfo> infos = call(a -> YFAuthAgent.fetchUserInfosByIds(
                Arrays.asList("nobody", user.getUserid()), a)).infos;
        // The unknown id "nobody" is left out of the result rather than answered with an empty
        // entry.
        assertEquals(1, infos.size());
        assertEquals("Ann", infos.get(0).getName());
        assertEquals("fr", infos.get(0).getCountryCode());

        YFAuthAgent.signOut();
        // With no one signed in, the update fails.
        assertFalse(call(a -> YFAuthAgent.updateUserIcon("icon.png", a)).ok);
    }

    @Test
    public void doQQLoginSignsInTheAccountsUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // no account chosen: cancelled
        assertEquals(1, call(a -> YFAuthAgent.doQQLogin(activity, "t", a)).code);

        YFAutoUser owner = newUser();
        // The owner binds qq-9, then a new user becomes current, so the login below has to switch
        // users.
        call(a -> YFAuthAgent.bind2Social(SType.QQ, "qq-9", a));
        YFAuthAgent.signOut();
        newUser();
        System.setProperty("social.account", "qq-9");
        // The social.account property sets the account the QQ login picks.
        assertEquals(owner.getUserid(), call(a -> YFAuthAgent.doQQLogin(activity, "t", a)).user.getUserid());
        assertEquals(owner.getUserid(), YFAuthAgent.getUserid());
        // a user with no name takes the social nickname
        assertEquals("qq-9", YFAuthAgent.getCurrentUser().getUserName());

        System.setProperty("social.account", "qq-unknown");
        // An account bound to no user fails with 404.
        assertEquals(404, call(a -> YFAuthAgent.doQQLogin(activity, "t", a)).code);
    }
}
