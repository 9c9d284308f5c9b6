package com.zenratra.storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.l.DestroyCallBack;
import com.zenratra.auth.m.SType;
import com.zenratra.storage.m.GameStorage;
import com.zenratra.storage.r.Storage;
import com.zenratra.utils.DLog;
import com.zenratra.utils.http.HttpUtils;
import com.zenratra.utils.http.Response;
import com.zenratra.utils.http.XCallback;

import java.util.Arrays;

/**
 * Storage Agent: cloud saves.
 * <p>
 * Local storage is one GameStorage, kept in SharedPreferences across launches; set and
 * getStringValue work on it. 2.0 archives belong to (user id, archive id): save uploads local
 * storage to one, syncCompareStorage compares local storage with one. 1.0 archives belong to an old
 * user id that the service finds from a social account. Cloud calls post protobuf bodies
 * (r.Storage) through HttpUtils to the mainland or the overseas host (setInLand) and answer on a
 * background thread: a refused call with the HTTP status and the service's message, no answer
 * with HttpUtils.NETWORK_ERROR, an answer that can't be read with 304; while the cloud archive is
 * not open (openCloudArchive) they fail at once with CLOUD_CLOSED.
 */
public class YFStorageAgent {
    /** Error code of the cloud calls while the cloud archive is not open. */
    public static final int CLOUD_CLOSED = -2;

    private static final String HOST_INLAND = "https://storage-cn.example";
    private static final String HOST_OVERSEAS = "https://storage-global.example";
    private static final String API_VERSION = "1.0";
    private static final String PREFS = "zenratra_storage";
    /** Local storage: Storage.Archive (with the changed marks), Base64. */
    private static final String KEY_ARCHIVE = "archive";

    private static volatile boolean inLand = false;
    private static volatile boolean cloudOpen = false;
    private static SharedPreferences prefs;
    private static volatile GameStorage local = new GameStorage();

    /** Reads an answer's body. */
    private interface Reader<T> {
        T read(byte[] content) throws Exception;
    }

    private interface Answer<T> {
        void onAnswer(T answer);
    }

    private interface Failure {
        void onFailure(int code, String msg);
    }

    /**
     * Loads local storage kept from an earlier launch; call it when the application is created.
     */
    public static void onApplicationCreated(Application application) {
        GameStorage storage = new GameStorage();
        synchronized (YFStorageAgent.class) {
            prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String kept = prefs.getString(KEY_ARCHIVE, "");
            if (!kept.isEmpty()) {
                try {
                    storage = new GameStorage(Storage.Archive.parseFrom(Base64.decode(kept, Base64.NO_WRAP)));
                } catch (Exception e) {
                    DLog.e(e);
                }
            }
            local = storage;
        }
    }

    /**
     * true lets the cloud calls run; until then they fail with CLOUD_CLOSED.
     */
    public static void openCloudArchive(boolean open) {
        cloudOpen = open;
    }

    /**
     * 选择国内（true）或海外（false）服务器
     */
    public static void setInLand(boolean inLand) {
        YFStorageAgent.inLand = inLand;
    }

    /**
     * The local value of key; "" when it is unset.
     */
    public static String getStringValue(String key) {
        return local.getStringValue(key);
    }

    /**
     * Sets a local value (marked changed, with its modtime now); save uploads it.
     */
    public static void set(String key, String value) {
        synchronized (YFStorageAgent.class) {
            local.setStringValue(key, value);
            keep();
        }
    }

    /**
     * Local storage becomes a copy of storage (its values, changed marks and cloud version).
     *
     * @param callBack may be null
     */
    public static void setStorage(GameStorage storage, SaveCallBack callBack) {
        synchronized (YFStorageAgent.class) {
            local = new GameStorage(storage.toArchive(true));
            keep();
        }
        if (callBack != null) {
            callBack.onSavedSuccess();
        }
    }

    /**
     * Uploads local storage to the 2.0 archive of (userid, archiveId); the cloud keeps, per key, the
     * value set last, and the archive's version grows.
     */
    public static void save(String userid, int archiveId, final SaveCallBack callBack) {
        final Storage.Archive sent = local.toArchive(false).toBuilder()
                .setUserid(text(userid))
                .setArchiveId(archiveId)
                .build();
        post("/storage/save", sent.toByteArray(), (c, m) -> {
            if (callBack != null) callBack.onSavedFailed(c, m);
        }, Storage.Version::parseFrom, answer -> {
            long version = answer.getVersion();
            synchronized (YFStorageAgent.class) {
                local.saved(sent, version);
                keep();
            }
            if (callBack != null) callBack.onSavedSuccess();
        });
    }

    /**
     * The 2.0 archive of (userid, archiveId); empty with version 0 when there is none.
     *
     * @param keys only these; null for all
     */
    public static void queryCloudStorage(String userid, int archiveId, String[] keys, final QueryCallBack callBack) {
        query("/storage/query", userid, archiveId, keys, callBack);
    }

    /**
     * The 1.0 archive of the old user id uid.
     *
     * @param keys only these; null for all
     */
    public static void queryOldCloudStorage(String uid, String[] keys, final QueryCallBack callBack) {
        query("/storage/v1/query", uid, 0, keys, callBack);
    }

    /**
     * The version of the 2.0 archive of the user bound to sAccount ("SType#account"); 0 when there
     * is none.
     */
    public static void checkArcExitsBySaccount(String sAccount, final QueryVerCallBack callBack) {
        version("/storage/version", social(null, sAccount), callBack);
    }

    /**
     * The version of the 1.0 archive of the social account (sType, bare account); 0 when there is
     * none.
     */
    public static void checkOldArcExitsBySaccount(SType sType, String sAccount, final QueryVerCallBack callBack) {
        version("/storage/v1/version", social(sType, sAccount), callBack);
    }

    /**
     * The old (1.0) user id of the social account (sType, bare account).
     */
    public static void getUidBySid(SType sType, String sAccount, final GetUidBySidCallBack callBack) {
        post("/storage/v1/uid", social(sType, sAccount), (c, m) -> {
            if (callBack != null) callBack.onFailed(c, m);
        }, Storage.Uid::parseFrom, answer -> {
            if (callBack != null) callBack.onSucess(answer.getUid());
        });
    }

    /**
     * Deletes the 1.0 archive of the old user id uid and its social accounts.
     */
    public static void destroyOld(String uid, final DestroyCallBack callBack) {
        post("/storage/v1/destroy", request(uid, 0, null), (c, m) -> {
            if (callBack != null) callBack.onDestroyFailed(m);
        }, Storage.Version::parseFrom, answer -> {
            if (callBack != null) callBack.onDestroySuccess();
        });
    }

    /**
     * Deletes the 2.0 archive of the current user (YFAuthAgent); local storage stays.
     */
    public static void destroy(final DestroyStorageCallBack callBack) {
        post("/storage/destroy", request(YFAuthAgent.getUserid(), YFAuthAgent.getArchive_id(), null), (c, m) -> {
            if (callBack != null) callBack.onDestroyFailed(c, m);
        }, Storage.Version::parseFrom, answer -> {
            if (callBack != null) callBack.onDestroySuccess();
        });
    }

    /**
     * Compares local storage with the 2.0 archive of (userid, archiveId), see compare.
     */
    public static void syncCompareStorage(String userid, int archiveId, final SyncCallBack callBack) {
        queryCloudStorage(userid, archiveId, null, new QueryCallBack() {
            @Override
            public void onQueryFinished(GameStorage remote) {
                GameStorage cached = new GameStorage(local.toArchive(true));
                int code = compare(cached, remote);
                if (DLog.isDebug()) {
                    DLog.d("[YFStorage] sync " + userid + "/" + archiveId + " => " + code);
                }
                if (callBack != null) callBack.onSyncSuccess(code, cached, remote);
            }

            @Override
            public void onQueryFailed(int errorno, String msg) {
                if (callBack != null) callBack.onSyncFailed(errorno, msg);
            }
        });
    }

    /**
     * 1 keep the cached storage: it has changes and the cloud has not moved on since it was in step
     * (or has no archive), or its changes are newer than anything in the cloud. 2 take the remote
     * one: the cloud holds another archive or a later version and the cached storage has nothing
     * newer (e.g. a fresh install against a cloud save). 0 nothing to do: no changes, and the cloud
     * holds the same version or nothing.
     */
    private static int compare(GameStorage cached, GameStorage remote) {
        if (remote.getVersion() == 0 || cached.isSameVersion(remote)) {
            return cached.isChanged() ? 1 : 0;
        }
        return cached.isChanged() && cached.newestModtime(true) > remote.newestModtime(false) ? 1 : 2;
    }

    private static void query(String path, String userid, int archiveId, String[] keys, final QueryCallBack callBack) {
        post(path, request(userid, archiveId, keys), (c, m) -> {
            if (callBack != null) callBack.onQueryFailed(c, m);
        }, content -> new GameStorage(Storage.Archive.parseFrom(content)), storage -> {
            if (callBack != null) callBack.onQueryFinished(storage);
        });
    }

    private static void version(String path, byte[] body, final QueryVerCallBack callBack) {
        post(path, body, (c, m) -> {
            if (callBack != null) callBack.onQueryVerFailed(c, m);
        }, Storage.Version::parseFrom, answer -> {
            if (callBack != null) callBack.onQueryVerFinished(answer.getVersion());
        });
    }

    private static byte[] request(String userid, int archiveId, String[] keys) {
        Storage.ArchiveRequest.Builder request = Storage.ArchiveRequest.newBuilder()
                .setUserid(text(userid))
                .setArchiveId(archiveId);
        if (keys != null) {
            request.addAllKeys(Arrays.asList(keys));
        }
        return request.build().toByteArray();
    }

    private static byte[] social(SType sType, String sAccount) {
        return Storage.SocialRequest.newBuilder()
                .setStype(sType == null ? "" : sType.name())
                .setSaccount(text(sAccount))
                .build().toByteArray();
    }

    /** Writes local storage to SharedPreferences; called holding the class lock. */
    private static void keep() {
        byte[] archive = local.toArchive(true).toByteArray();
        prefs.edit().putString(KEY_ARCHIVE, Base64.encodeToString(archive, Base64.NO_WRAP)).apply();
    }

    private static <T> void post(final String path, byte[] body, final Failure failure, final Reader<T> reader,
                                 final Answer<T> answer) {
        if (!cloudOpen) {
            failure.onFailure(CLOUD_CLOSED, "Cloud archive is not open");
            return;
        }
        HttpUtils.post((inLand ? HOST_INLAND : HOST_OVERSEAS) + path, API_VERSION, null, true, null, body,
                new XCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode, String errorMsg) {
                        DLog.d("[YFStorage] " + path + " onFailure errorCode=> " + errorCode + "; errorMsg: " + errorMsg);
                        failure.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onResponse(Response response) {
                        T read;
                        try {
                            read = reader.read(response.responseContent);
                        } catch (Exception e) {
                            DLog.e(e);
                            failure.onFailure(304, e.getLocalizedMessage());
                            return;
                        }
                        answer.onAnswer(read);
                    }
                });
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
