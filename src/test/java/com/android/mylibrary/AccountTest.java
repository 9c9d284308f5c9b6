/*
 * Drives MainActivity's account calls the way the game makes them, against the rule's server. The
 * current user comes from YFAuthAgent, the messages Unity received come from UnityPlayer.messages,
 * and the server's auth records show which user an account is bound to. The system property
 * "social.account" names the account a social login reports; tearDown clears it after each test.
 * Most steps clear the messages first and then wait for one, so each wait matches the message of
 * the call just made.
 */
package com.android.mylibrary;

import static com.zenratra.testing.StandInRule.await;
import static com.zenratra.testing.StandInRule.awaitUnity;
import static com.zenratra.testing.StandInRule.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFAutoUser;
import com.zenratra.testing.StandInRule;
import com.zenratra.utils.http.HttpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/** Accounts as the player meets them: launches, social logins, sign-out, re-registration. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Prefix of messages to the anti-addiction handler; the login and logout constants add the
     * message name.
     */
    private static final String ANTI = "AntiAddictionMgr.Anti_ReceiveMessages: ";
    private static final String QQ_LOGIN = ANTI + "QQ_Login";
    private static final String WECHAT_LOGIN = ANTI + "WECHAT_Login";
    private static final String LOGOUT = ANTI + "Logout";
    /**
     * The message has nothing after the colon; the order check in reRegister compares it with
     * equals.
     */
    private static final String MOVE_SAVE = "SDKHelper.SDKCallback: PL_MoveCloudSave:";

    @Rule
    public StandInRule rule = new StandInRule();

    @After
    public void tearDown() {
        // System properties outlive a test in the same JVM, so a set account would leak into the
        // next test.
        System.clearProperty("social.account");
    }

    private static YFAutoUser user() {
        return YFAuthAgent.getYfCurrentUser();
    }

    private static void forgetMessages() {
        UnityPlayer.messages.clear();
    }

    private static boolean anyLogin() {
        // True when either social-login message was received.
        return unity().stream().anyMatch(m -> m.equals(QQ_LOGIN) || m.equals(WECHAT_LOGIN));
    }

    /** The player signs in with QQ as account and waits for "QQ_Login"; returns the user. */
    private static YFAutoUser qqLogin(MainActivity game, String account) {
        System.setProperty("social.account", account);
        // Cleared first so awaitUnity waits for this login's message and not an earlier one.
        forgetMessages();
        game.QQLogin();
        awaitUnity(QQ_LOGIN);
        return user();
    }

    @Test
    public void firstLaunchCreatesADeviceUserWithoutLogin() {
        Games.launchAgreed();
        // A new device user has an id, a positive archive id that the server recorded for that id,
        // and an empty social account.
        assertFalse(user().getUserid().isEmpty());
        assertTrue(user().getArchive_id() > 0);
        assertEquals(user().getArchive_id(), rule.server.auth.archiveIdOf(user().getUserid()));
        assertEquals("", user().getSaccount());
        assertFalse(anyLogin());
    }

    @Test
    public void generateDeviceIdIsStable() {
        MainActivity game = Games.launch().get();
        String id = game.generateDeviceId();
        // 32 lowercase hex characters, and the same value after a relaunch.
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id, Games.launch().get().generateDeviceId());
    }

    @Test
    public void qqLoginIsKeptByARelaunchAndFoundAfterAReinstall() throws Exception {
        MainActivity game = Games.launchAgreed();
        String device = user().getUserid();
        YFAutoUser qq = qqLogin(game, "qq-1");
        // Binding keeps the device user's id; the social account is "QQ#" followed by the account.
        assertEquals(device, qq.getUserid());
        assertEquals("QQ#qq-1", qq.getSaccount());
        assertEquals(device, rule.server.auth.userIdBySocial("QQ#qq-1"));

        forgetMessages();
        // A relaunch logs the kept social user in again and announces QQ_Login.
        Games.launch();
        awaitUnity(QQ_LOGIN);
        assertEquals(device, user().getUserid());

        // Cleared app data makes the next launch create a new device user; logging in with the
        // same account then returns the first user's id and archive.
        Games.clearAppData();
        game = Games.launchAgreed();
        assertNotEquals(device, user().getUserid());
        assertEquals(device, qqLogin(game, "qq-1").getUserid());
        assertEquals(qq.getArchive_id(), user().getArchive_id());
    }

    @Test
    public void signOutLeavesANewDeviceUserThatTheNextLaunchLogsIn() {
        MainActivity game = Games.launchAgreed();
        String qq = qqLogin(game, "qq-2").getUserid();
        forgetMessages();
        game.SignOut();
        assertTrue(unity().contains(LOGOUT));
        // SignOut leaves a new device user, which arrives later, so the test waits for it.
        await(() -> user() != null);
        assertNotEquals(qq, user().getUserid());
        assertEquals("", user().getSaccount());

        // a device user exists, so the launch logs it in and binds nothing
        String device = user().getUserid();
        Games.launch();
        await(YFAuthAgent::isUserLogined);
        assertEquals(device, user().getUserid());
        assertFalse(anyLogin());
        // The server still binds the account to the signed-out user.
        assertEquals(qq, rule.server.auth.userIdBySocial("QQ#qq-2"));
    }

    @Test
    public void aLaunchWithNoUserAfterSignOutBindsTheOldAccountAgain() throws Exception {
        MainActivity game = Games.launchAgreed();
        String qq = qqLogin(game, "qq-3").getUserid();
        // SignOut's device user is refused, so the game is left with no user
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger asked = new AtomicInteger();
        down.createContext("/", ex -> {
            asked.incrementAndGet();
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        down.start();
        try {
            System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + down.getAddress().getPort());
            game.SignOut();
            // Waits until the failing server was asked, then restores the real URL in finally
            // whatever happens.
            await(() -> asked.get() > 0);
        } finally {
            System.setProperty(HttpUtils.SERVER_PROPERTY, rule.server.url());
            down.stop(0);
        }
        assertNull(user());

        forgetMessages();
        // With no user, the launch binds the last social account again and the old user returns
        // with its social account.
        Games.launch();
        awaitUnity(QQ_LOGIN);
        assertEquals(qq, user().getUserid());
        assertEquals("QQ#qq-3", user().getSaccount());
    }

    @Test
    public void cancelledQQLoginSendsNothing() {
        MainActivity game = Games.launchAgreed();
        String device = user().getUserid();
        forgetMessages();
        // No social.account is set here, and the check right after the call expects neither a
        // login nor a LoginFailed message.
        game.QQLogin();
        assertFalse(anyLogin() || unity().stream().anyMatch(m -> m.startsWith("SDKHelper.LoginFailed")));
        assertEquals(device, user().getUserid());
    }

    @Test
    public void wechatLoginBindsTheAccountAndLoginSuccessAnnouncesIt() {
        MainActivity game = Games.launchAgreed();
        // For a user with no social account LoginSuccess announces nothing; once a WeChat account
        // is bound it announces WECHAT_Login.
        game.LoginSuccess(user());
        assertFalse(anyLogin());

        System.setProperty("social.account", "wx-1");
        game.WechatLogin();
        awaitUnity(WECHAT_LOGIN);
        assertEquals("WECHAT#wx-1", user().getSaccount());
        forgetMessages();
        game.LoginSuccess(user());
        assertTrue(unity().contains(WECHAT_LOGIN));
    }

    @Test
    public void loginWithSocialFailsForADeviceUserAndLogsInAQQUser() {
        MainActivity game = Games.launchAgreed();
        game.LoginWithSocial();
        // Checked without waiting, so the refusal with code 104 reaches Unity before
        // LoginWithSocial returns.
        assertTrue(unity().contains("SDKHelper.LoginFailed: 104"));

        qqLogin(game, "qq-4");
        forgetMessages();
        game.LoginWithSocial();
        awaitUnity(QQ_LOGIN);
    }

    @Test
    public void reRegisterMovesToTheAccountsUserAndItsSave() {
        MainActivity game = Games.launchAgreed();
        String qq = qqLogin(game, "qq-5").getUserid();
        forgetMessages();
        // The filter keeps only the three expected messages, so the assertion checks their order:
        // logout, then login, then the save move.
        game.ReRegister("QQ#qq-5", SType.QQ);
        awaitUnity(MOVE_SAVE);
        List<String> seen = Arrays.asList(LOGOUT, QQ_LOGIN, MOVE_SAVE);
        assertEquals(seen, unity().stream().filter(seen::contains).collect(Collectors.toList()));
        assertEquals(qq, user().getUserid());
    }

    @Test
    public void failedBindsAndLoginsGoToLoginFailed() {
        MainActivity game = Games.launchAgreed();
        // With the server stopped, the bind fails and ends in a LoginFailed message rather than a
        // login.
        rule.server.stop();
        forgetMessages();
        System.setProperty("social.account", "qq-6");
        game.QQLogin();
        await(() -> unity().stream().anyMatch(m -> m.startsWith("SDKHelper.LoginFailed: ")));
        assertFalse(anyLogin());

        // the launch's login of the kept user
        Games.launch();
        // The kept user's login at launch fails with HttpUtils.NETWORK_ERROR as its code.
        awaitUnity("SDKHelper.LoginFailed: " + HttpUtils.NETWORK_ERROR);
    }
}
