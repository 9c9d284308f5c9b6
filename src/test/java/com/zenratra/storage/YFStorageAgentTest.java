/*
 * Tests YFStorageAgent's local key-value store and its cloud save, query and sync against the
 * rule's server, using users created through YFAuthAgent. One Answer class implements every
 * callback involved, records the code, version, uid and storages it receives, and finally marks
 * done. call blocks until done, ok also asserts success, and signIn, save, query and sync build on
 * ok for the common steps. setUp opens the cloud archive, so cloud calls are not refused with
 * CLOUD_CLOSED unless a test closes it.
 */
package com.zenratra.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.l.AuthUserCallBack;
import com.zenratra.auth.l.DestroyCallBack;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFAutoUser;
import com.zenratra.core.plugin.BaseApplication;
import com.zenratra.storage.m.GameStorage;
import com.zenratra.testing.StandInRule;
import com.zenratra.utils.http.HttpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class YFStorageAgentTest {
    @Rule
    public StandInRule rule = new StandInRule();
    private Application app;

    /** One answer of any of the storage callbacks (and of the auth calls that make a user). */
    static class Answer implements SaveCallBack, QueryCallBack, QueryVerCallBack, GetUidBySidCallBack, SyncCallBack,
            DestroyStorageCallBack, DestroyCallBack, AuthUserCallBack {
        /**
         * call waits on done, and ok says which callback kind ended the call; the fields are
         * volatile because callbacks may set them from another thread.
         */
        volatile boolean done, ok;
        /**
         * Stays -100 when a failure carries no code, e.g. onDestroyFailed(String), so the failure
         * message then shows -100.
         */
        volatile int code = -100;
        volatile long version;
        volatile String uid;
        volatile GameStorage storage, cached;
        volatile YFAutoUser user;

        private void end(boolean ok) {
            this.ok = ok;
            done = true;
        }

        private void fail(int c) {
            code = c;
            end(false);
        }

        public void onSavedSuccess() { end(true); }
        public void onSavedFailed(int c, String msg) { fail(c); }
        public void onQueryFinished(GameStorage s) { storage = s; end(true); }
        public void onQueryFailed(int c, String msg) { fail(c); }
        public void onQueryVerFinished(long v) { version = v; end(true); }
        public void onQueryVerFailed(int c, String msg) { fail(c); }
        public void onSucess(String u) { uid = u; end(true); }
        public void onFailed(int c, String msg) { fail(c); }
        /**
         * Sync reports its outcome as the code, which the tests expect as 0 for no change, 1 when
         * the local copy is newer and 2 when the remote is newer; cached holds the local storage
         * and storage the remote one.
         */
        public void onSyncSuccess(int c, GameStorage cached, GameStorage remote) {
            code = c;
            this.cached = cached;
            storage = remote;
            end(true);
        }
        public void onSyncFailed(int c, String msg) { fail(c); }
        public void onDestroySuccess() { end(true); }
        public void onDestroyFailed(int c, String msg) { fail(c); }
        public void onDestroyFailed(String msg) { end(false); }
        public void onSuccess(YFAutoUser u) { user = u; end(true); }
    }

    /**
     * Returns on success and on failure alike, since it waits only on done; callers read ok and
     * code.
     */
    private static Answer call(Consumer<Answer> action) {
        Answer answer = new Answer();
        action.accept(answer);
        StandInRule.await(() -> answer.done);
        return answer;
    }

    private static Answer ok(Consumer<Answer> action) {
        Answer answer = call(action);
        assertTrue("failed with " + answer.code, answer.ok);
        return answer;
    }

    /** A new signed-in device user. */
    private static YFAutoUser signIn() {
        return ok(a -> YFAuthAgent.createUserid("trace", "us", a)).user;
    }

    private static Answer save(YFAutoUser user) {
        return ok(a -> YFStorageAgent.save(user.getUserid(), user.getArchive_id(), a));
    }

    private static GameStorage query(YFAutoUser user) {
        return ok(a -> YFStorageAgent.queryCloudStorage(user.getUserid(), user.getArchive_id(), null, a)).storage;
    }

    private static int sync(YFAutoUser user) {
        return ok(a -> YFStorageAgent.syncCompareStorage(user.getUserid(), user.getArchive_id(), a)).code;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.init(app);
        YFAuthAgent.onApploctionCreated(app);
        // Calling onApplicationCreated again reloads local values, showing that set persisted
        // them; a missing key reads as the empty string.
        YFStorageAgent.setInLand(true);
        YFStorageAgent.onApplicationCreated(app);
        YFStorageAgent.openCloudArchive(true);
    }

    @Test
    public void localValuesAreKeptAcrossLoads() {
        assertEquals("", YFStorageAgent.getStringValue("t0"));
        YFStorageAgent.set("t0", "1");
        YFStorageAgent.onApplicationCreated(app);
        assertEquals("1", YFStorageAgent.getStringValue("t0"));

        // An empty GameStorage set here is also what the next reload sees, so the earlier value is
        // gone.
        YFStorageAgent.setStorage(new GameStorage(), null);
        YFStorageAgent.onApplicationCreated(app);
        assertEquals("", YFStorageAgent.getStringValue("t0"));
    }

    @Test
    public void syncKeepsNewerLocalTakesNewerRemoteAndOtherwiseDoesNothing() {
        YFAutoUser user = signIn();
        // A new user with nothing changed syncs to 0; a local set makes the local copy newer (1)
        // until save uploads it, and sync is 0 again.
        assertEquals(0, sync(user));
        YFStorageAgent.set("a5", "data1");
        assertEquals(1, sync(user));
        save(user);
        assertEquals(0, sync(user));

        YFStorageAgent.set("a5", "data2");
        // Before saving, sync leaves both copies apart: cached has the new local data2 while
        // storage still holds the saved data1.
        Answer answer = ok(a -> YFStorageAgent.syncCompareStorage(user.getUserid(), user.getArchive_id(), a));
        assertEquals(1, answer.code);
        assertEquals("data2", answer.cached.getStringValue("a5"));
        assertEquals("data1", answer.storage.getStringValue("a5"));
        save(user);

        // a fresh install, then another device's save
        YFStorageAgent.setStorage(new GameStorage(), null);
        // An empty local storage against the saved archive gives 2; installing the remote storage
        // with setStorage brings sync back to 0.
        answer = ok(a -> YFStorageAgent.syncCompareStorage(user.getUserid(), user.getArchive_id(), a));
        assertEquals(2, answer.code);
        assertEquals("", answer.cached.getStringValue("a5"));
        assertEquals("data2", answer.storage.getStringValue("a5"));
        YFStorageAgent.setStorage(answer.storage, null);
        assertEquals(0, sync(user));
        // The copy queried here is restored locally after data3 is saved, so the cloud is newer
        // and sync answers 2.
        GameStorage mine = query(user);
        YFStorageAgent.set("a5", "data3");
        save(user);
        YFStorageAgent.setStorage(mine, null);
        assertEquals(2, sync(user));
    }

    @Test
    public void cloudCallsFailWhenClosedUnreachableOrForAnUnknownUser() throws Exception {
        YFAutoUser user = signIn();
        YFStorageAgent.set("a5", "data1");
        // While the archive is closed, cloud calls fail with CLOUD_CLOSED and nothing is stored on
        // the server for the user.
        YFStorageAgent.openCloudArchive(false);
        assertEquals(YFStorageAgent.CLOUD_CLOSED, call(a -> YFStorageAgent.save(user.getUserid(), user.getArchive_id(), a)).code);
        assertEquals(YFStorageAgent.CLOUD_CLOSED, call(a -> YFStorageAgent.checkArcExitsBySaccount("QQ#1", a)).code);
        assertNull(rule.server.storage.archive(user.getUserid(), user.getArchive_id()));
        YFStorageAgent.openCloudArchive(true);

        // Unknown users or archive ids give 404; destroyOld reports failure only through a
        // message, so ok is checked instead of code.
        assertEquals(404, call(a -> YFStorageAgent.queryCloudStorage("nobody", 7, null, a)).code);
        assertEquals(404, call(a -> YFStorageAgent.save(user.getUserid(), user.getArchive_id() + 1, a)).code);
        assertEquals(404, call(a -> YFStorageAgent.syncCompareStorage("nobody", 7, a)).code);
        assertEquals(404, call(a -> YFStorageAgent.queryOldCloudStorage("nobody", null, a)).code);
        assertEquals(404, call(a -> YFStorageAgent.getUidBySid(SType.QQ, "nobody", a)).code);
        assertFalse(call(a -> YFStorageAgent.destroyOld("nobody", a)).ok);
        YFAuthAgent.signOut();
        // destroy takes only the callback and, after signOut, answers 404.
        assertEquals(404, call(YFStorageAgent::destroy).code);

        int port;
        // Binding port 0 yields a free port that is closed right away, so the server property
        // points where nothing listens and the sync fails with NETWORK_ERROR while the local a5
        // stays data1.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        assertEquals(HttpUtils.NETWORK_ERROR, call(a -> YFStorageAgent.syncCompareStorage(user.getUserid(), user.getArchive_id(), a)).code);
        assertEquals("data1", YFStorageAgent.getStringValue("a5"));
    }
}
