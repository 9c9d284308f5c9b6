/*
 * Checks MainActivity's anti-addiction calls the way Unity makes them: the consent dialog, guest
 * and registered logins, registration limits and play-time counting. setUp fixes the server's
 * clock so ages and limits do not depend on the day the tests run. Main-looper work runs only when
 * the test idles the looper, so play time advances exactly by the looper time the test lets pass.
 * logins counts login announcements so a test can wait for a given number of them.
 */
package com.android.mylibrary;

import static com.zenratra.testing.StandInRule.await;
import static com.zenratra.testing.StandInRule.awaitUnity;
import static com.zenratra.testing.StandInRule.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zenratra.antiaddiction.YFAntiaddiction;
import com.zenratra.antiaddiction.d.RequestHelper;
import com.zenratra.testing.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;

/** Anti-addiction through MainActivity, as Unity calls it. */
@RunWith(RobolectricTestRunner.class)
public class AntiAddictionGameTest {
    /**
     * An identity number the tests register as an adult.
     */
    private static final String ADULT = "110101199003071233";
    /** born 2014-06-12: 12 on the service's day */
    private static final String CHILD = "110101201406121231";
    /**
     * Sent to Unity on each anti-addiction login; logins counts these.
     */
    private static final String LOGGED_IN = "AntiAddictionMgr.Anti_ReceiveMessages: Anti_LoginSuccess";

    @Rule
    public StandInRule rule = new StandInRule();

    @Before
    public void setUp() {
        rule.server.anti.clock = Clock.fixed(Instant.parse("2026-07-01T04:00:00Z"), ZoneId.of("Asia/Shanghai"));
    }

    private static void idle() {
        // The main looper holds posted work until it is idled, so this runs what the code has
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logins() {
        return unity().stream().filter(LOGGED_IN::equals).count();
    }

    @Test
    public void consentStartsTheGameAndIsAskedOnlyOnce() {
        Games.launch();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        idle();
        // Before consent nothing reaches Unity, even after pending work has run.
        assertEquals(Collections.emptyList(), unity());

        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting stores isAgree and sends these four start-up callbacks first, in this order.
        assertTrue(RequestHelper.getInstane().cacheUtils.getBoolean("isAgree"));
        assertEquals(Arrays.asList("SDKHelper.SDKCallback: PL_SetCloudState:1", "SDKHelper.SDKCallback: PL_SetShowLog:0",
                "SDKHelper.SDKCallback: PL_Test:0", "SDKHelper.SDKCallback: PL_Anti:1"), unity().subList(0, 4));

        UnityPlayer.messages.clear();
        Games.launch();
        // The latest dialog is still the old one, so a relaunch after consent shows no new dialog
        // yet still sends PL_Anti:1.
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(unity().contains("SDKHelper.SDKCallback: PL_Anti:1"));
    }

    @Test
    public void refusingConsentFinishesAndExits() {
        MainActivity activity = Games.launch().get();
        // Allows every permission but turns System.exit into an exception carrying the status, so
        // the test JVM lives on and can check that the exit code is 0; finally removes the manager
        // again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class, () -> {
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                idle();
            });
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        assertFalse(RequestHelper.getInstane().cacheUtils.getBoolean("isAgree"));
        assertFalse(unity().contains("SDKHelper.SDKCallback: PL_Anti:1"));
    }

    @Test
    public void aGuestAndThenARegisteredAccountLogInAtLaunch() {
        MainActivity first = Games.launchAgreed();
        // A fresh launch is not a guest until Anti_Tourist is called.
        assertFalse(first.Anti_IsTourist());
        first.Anti_Tourist();
        awaitUnity(LOGGED_IN);

        UnityPlayer.messages.clear();
        MainActivity guest = Games.launch().get();
        assertTrue(guest.Anti_IsTourist());
        await(() -> logins() == 2);   // at once, and when the service answers
        // A guest has user type "1" and may not pay.
        assertEquals("1", guest.Anti_UserType());
        assertFalse(guest.Anti_QueryCanPay("1"));

        UnityPlayer.messages.clear();
        // Anti_Login with the adult number turns the guest into a registered user.
        guest.Anti_Login("Li Lei", ADULT);
        assertFalse(guest.Anti_IsTourist());
        awaitUnity(LOGGED_IN);
        assertTrue(guest.Anti_IsReg());

        UnityPlayer.messages.clear();
        MainActivity adult = Games.launch().get();
        await(() -> logins() == 2);
        assertFalse(adult.Anti_IsTourist());
        // After the adult's relaunch both the current and the last recorded user type are 0, and
        // the next-login wait is 10.
        assertEquals(0, YFAntiaddiction.getLastTimeUserType());
        assertEquals("0", adult.Anti_UserType());
        assertEquals(10, adult.Anti_NextLoginWaitTime());

        // Logout clears registration and the adult type.
        adult.Anti_Logout();
        assertFalse(adult.Anti_IsReg());
        assertNotEquals("0", adult.Anti_UserType());
    }

    @Test
    public void registrationSetsTypeAndLimits() {
        MainActivity game = Games.launchAgreed();
        UnityPlayer.messages.clear();
        game.Anti_Regist("Li Lei", ADULT);
        awaitUnity(LOGGED_IN);
        assertEquals("0", game.Anti_UserType());
        // An adult has no effective cap: a payment of 1000000 is allowed and the remaining quota
        // is 99999999.
        assertTrue(game.Anti_QueryCanPay("1000000"));
        assertEquals(99999999, game.Anti_QueryRemainingQuota());

        UnityPlayer.messages.clear();
        game.Anti_Regist("Han Meimei", CHILD);
        awaitUnity(LOGGED_IN);
        assertNotEquals("0", game.Anti_UserType());
        // A child gets 5400 s of play; one payment may be at most 5000, so 5000 passes and 5001
        // fails; the quota of 20000 falls to 15000 after 5000 is reported, which lands later,
        // hence the wait.
        assertEquals(5400, game.Anti_QueryMaxTime());
        assertEquals(5400, game.Anti_QueryLeftTime());
        assertEquals(5000, game.Anti_QueryMaximumAmountOfSinglePayment());
        assertTrue(game.Anti_QueryCanPay("5000"));
        assertFalse(game.Anti_QueryCanPay("5001"));
        assertEquals(20000, game.Anti_QueryRemainingQuota());
        game.Anti_UploadQuota("5000");
        await(() -> game.Anti_QueryRemainingQuota() == 15000);

        game.Anti_Regist("Li Lei", ADULT.substring(0, 17) + "4");   // wrong check digit
        // A number with a wrong check digit is answered with ShowAntiLoginMsg 103 rather than a
        // login.
        awaitUnity("SDKHelper.ShowAntiLoginMsg: 103");
    }

    @Test
    public void playTimeCountsWhileResumedAndAGuestsHourEndsWithExit() {
        ActivityController<MainActivity> controller = Games.launch();
        // launch is used instead of launchAgreed because the controller is needed later to pause
        // and resume; consent is given by hand.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity game = controller.get();
        game.Anti_Tourist();
        awaitUnity(LOGGED_IN);
        assertEquals("1", game.Anti_UserType());
        // A guest has 3600 s; each resumed minute of looper time takes 60 s off, so minute 30
        // leaves 1800 s and minute 59 leaves 60 s.
        for (int minute = 1; minute <= 59; minute++) {
            if (minute == 30) {   // paused time is not play time
                controller.pause();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
                controller.resume();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            int left = 3600 - 60 * minute;
            await(() -> game.Anti_QueryLeftTime() == left);
        }
        assertFalse(unity().contains("AntiAddictionMgr.Anti_ReceiveMessages: Anti_Exit"));
        // The sixtieth minute uses up the last 60 s, which ends in Anti_Exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        awaitUnity("AntiAddictionMgr.Anti_ReceiveMessages: Anti_Exit");

        UnityPlayer.messages.clear();   // the next launch: loginStatus 1 comes before loginSuccess
        Games.launch();
        awaitUnity("SDKHelper.ShowAntiLoginMsg: 1");
        awaitUnity("AntiAddictionMgr.Anti_ReceiveMessages: Anti_Exit");
    }
}
