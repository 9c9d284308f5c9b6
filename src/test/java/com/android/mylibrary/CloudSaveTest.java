/*
 * Checks cloud saves through MainActivity's calls the way Unity makes them, against the rule's
 * storage server. saves builds the expected "a5" JSON; qqPlayer launches and signs in with the QQ
 * login; expect clears the messages, makes a call and waits for one line; sends requires an exact
 * list. cloud reads the server's archive for the current user, and upload waits until the game
 * logs a successful save so that a later step cannot race its answer. The tests cover cloud login,
 * the five-save limit, a reinstall, moving an older archive in, and deleting a user.
 */
package com.android.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.mylibrary.Bean.AllCloudSave;
import com.android.mylibrary.Bean.CloudSave;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.storage.YFStorageAgent;
import com.zenratra.testing.StandInRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** Cloud saves through MainActivity, as Unity calls them, against the stand-in storage service. */
@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest {
    private static final String SDK = "SDKHelper.SDKCallback: ";
    private static final String POPUP = "SDKHelper.ShowCloudPopup: ";
    private static final String INIT = SDK + "PL_CloudInit:success";
    /**
     * Move messages are matched on this prefix.
     */
    private static final String MOVED = SDK + "PL_MoveCloudSave:";

    @Rule
    public StandInRule rule = new StandInRule();

    @After
    public void forgetSocialAccount() {
        // System properties outlive a test, so the account would leak into the next one.
        System.clearProperty("social.account");
    }

    /** "a5" as AllCloudSave JSON holding these saves. */
    private static String saves(String... data) {
        AllCloudSave all = new AllCloudSave();
        for (String d : data) {
            // Every save shares the same "slot" fields, so only the data differs; the argument
            // order is the list order.
            all.AddSave(new CloudSave("slot", "slot", "slot", d));
        }
        // Compared as text with the stored value, so this matches only when the game serializes
        // AllCloudSave the same way.
        return new Gson().toJson(all, AllCloudSave.class);
    }

    /** Launches the game and signs in to QQ as account. */
    private static MainActivity qqPlayer(String account) {
        MainActivity game = Games.launchAgreed();
        System.setProperty("social.account", account);
        expect("AntiAddictionMgr.Anti_ReceiveMessages: QQ_Login", game::QQLogin);
        return game;
    }

    /** Forgets earlier messages, makes the call and waits for line. */
    private static void expect(String line, Runnable call) {
        UnityPlayer.messages.clear();
        call.run();
        StandInRule.awaitUnity(line);
    }

    /** Exactly these messages reach Unity from the call. */
    private static void sends(Runnable call, String... lines) {
        UnityPlayer.messages.clear();
        call.run();
        // Read right after the call, so every line must already have arrived, in exactly this
        // order and with nothing more.
        assertEquals(Arrays.asList(lines), StandInRule.unity());
    }

    /** The current user's 2.0 archive; empty when there is none. */
    private Map<String, String> cloud() {
        // The archive is looked up by the current user id and archive id.
        Map<String, String> archive = rule.server.storage.archive(YFAuthAgent.getUserid(), YFAuthAgent.getArchive_id());
        return archive == null ? Collections.emptyMap() : archive;
    }

    /** The uploads of local storage that the game saw succeed (it only logs them). */
    private static long saved() {
        return ShadowLog.getLogsForTag("Sdk_TestActivity").stream().filter(l -> l.msg.equals("savedSuccess")).count();
    }

    /** CloudUpload, then waits for its save to end (a reinstall must not race its answer). */
    private static void upload(MainActivity game, String value) {
        // Counts the saved logs first, then waits until there is at least one more.
        long before = saved();
        game.CloudUpload("slot", value);
        StandInRule.await(() -> saved() > before);
    }

    @Test
    public void cloudLoginStartsAnEmptyCloudForANewUserAndFailsWithoutAUser() {
        MainActivity game = Games.launchAgreed();
        expect(INIT, () -> game.CloudLogin(""));
        // A new user's cloud login also sends PL_CloudFetch:2.
        assertTrue(StandInRule.unity().contains(SDK + "PL_CloudFetch:2"));

        YFAuthAgent.signOut();
        // With no user, CloudLogin answers PL_CloudInit:Fail.
        expect(SDK + "PL_CloudInit:Fail", () -> game.CloudLogin(""));
    }

    @Test
    public void uploadsReachTheCloudWhichKeepsTheNewestFive() {
        MainActivity game = Games.launchAgreed();
        expect(INIT, () -> game.CloudLogin(""));
        UnityPlayer.messages.clear();
        upload(game, "data1");
        upload(game, "data2");
        // Each upload answers PL_CloudUpload:1.
        assertEquals(Collections.nCopies(2, SDK + "PL_CloudUpload:1"), StandInRule.unity());
        assertEquals(saves("data1", "data2"), cloud().get("a5"));
        sends(game::ReDownloadAllCloud, SDK + "PL_CloudFetchAll:data1", SDK + "PL_CloudFetchAll:data2");

        // Uploads 3 to 6 make six saves in all; the cloud keeps the last five, so data1 drops out.
        for (int i = 3; i <= 6; i++) {
            upload(game, "data" + i);
        }
        assertEquals(saves("data2", "data3", "data4", "data5", "data6"), cloud().get("a5"));
        sends(game::AllCloudDownload, SDK + "PL_CloudFetchAll:data2", SDK + "PL_CloudFetchAll:data3",
                SDK + "PL_CloudFetchAll:data4", SDK + "PL_CloudFetchAll:data5", SDK + "PL_CloudFetchAll:data6");
    }

    @Test
    public void aReinstalledGameGetsTheQqPlayersSavesBack() {
        MainActivity game = qqPlayer("701701");
        expect(INIT, () -> game.CloudLogin(""));
        upload(game, "data1");
        upload(game, "data2");
        assertEquals(saves("data1", "data2"), cloud().get("a5"));

        Games.clearAppData();
        MainActivity again = qqPlayer("701701");
        // Cleared data leaves no local save; after the cloud login CloudDownload2 sends only the
        // newest save, data2.
        assertEquals("", YFStorageAgent.getStringValue("a5"));
        expect(INIT, () -> again.CloudLogin(""));
        sends(again::CloudDownload2, SDK + "PL_CloudFetch:data2");
    }

    @Test
    public void aOneZeroSaveMovesInWhenTheAccountHasNoCloudSave() {
        // An older archive bound to the account "702702" under the id "old-702", holding one save.
        rule.server.storage.addOldArchive("QQ", "702702", "old-702", Collections.singletonMap("a5", saves("old1")));
        MainActivity game = qqPlayer("702702");
        // The older archive makes CloudLogin show the popup; rolling back copies its save into
        // local storage and sends the move message.
        expect(POPUP, () -> game.CloudLogin(""));
        expect(MOVED, game::RollBackCloudAndDeleteUser);
        assertEquals(saves("old1"), YFStorageAgent.getStringValue("a5"));

        expect(INIT, game::ChooseLocalSave);
        assertTrue(StandInRule.unity().contains(SDK + "PL_CloudFetch:old1"));
    }

    @Test
    public void aOneZeroSaveIsAppendedAfterAResetKeyAndDeleteUserRemovesBothGenerations() {
        rule.server.storage.addOldArchive("QQ", "703703", "old-703", Collections.singletonMap("a5", saves("old1")));
        MainActivity game = qqPlayer("703703");
        expect(POPUP, () -> game.CloudLogin(""));
        expect(INIT, game::ChooseLocalSave);
        upload(game, "data1");
        expect(INIT, () -> game.CloudLogin(""));
        // Once the local save was chosen and uploaded, a second cloud login shows no popup.
        assertFalse(StandInRule.unity().contains(POPUP));

        game.ResetCloudKey();
        // ResetCloudKey sets "s2" to "0" on the server later, so the test waits before logging in
        // again; the popup then returns and the older save is appended after data1.
        StandInRule.await(() -> "0".equals(cloud().get("s2")));
        expect(POPUP, () -> game.CloudLogin(""));
        expect(MOVED, game::RollBackCloudAndDeleteUser);
        assertEquals(saves("data1", "old1"), YFStorageAgent.getStringValue("a5"));

        // LoadCloud takes the cloud's save over the local one
        expect(INIT, game::LoadCloud);
        assertTrue(StandInRule.unity().contains(SDK + "PL_CloudFetch:data1"));

        String userid = YFAuthAgent.getUserid();
        int archiveId = YFAuthAgent.getArchive_id();
        game.DeleteUser();
        // DeleteUser removes both the older archive and the current one on the server, and empties
        // the local save.
        StandInRule.await(() -> rule.server.storage.oldArchive("old-703") == null
                && rule.server.storage.archive(userid, archiveId) == null);
        assertEquals("", YFStorageAgent.getStringValue("a5"));
    }
}
