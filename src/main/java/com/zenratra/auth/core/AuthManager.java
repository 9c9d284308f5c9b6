/*
 * Auth state lives in static fields guarded by the class lock and is mirrored to one
 * SharedPreferences file. init loads the signed-in and old user. doAuthAction and the other
 * request methods post protobuf bodies through post to the host AuthInitializer picked, and their
 * HttpUtils callbacks update the state. signIn and signOut change the current user under the lock,
 * persist it with save, then tell listeners after releasing the lock. Until init has run, save
 * writes nothing, so state stays in memory only. Fetched infos go to the nested AuthUserInfoLoader
 * cache.
 */
package com.zenratra.auth.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenratra.auth.AuthCallBack;
import com.zenratra.auth.AuthStateChangedListener;
import com.zenratra.auth.FetchUserInfosCallBack;
import com.zenratra.auth.UpdateUserInfoCallBack;
import com.zenratra.auth.core.action.AuthActionType;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFAutoUser;
import com.zenratra.auth.r.Auth;
import com.zenratra.utils.DLog;
import com.zenratra.utils.http.HttpUtils;
import com.zenratra.utils.http.Response;
import com.zenratra.utils.http.XCallback;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the one signed-in user (in SharedPreferences, so it survives a relaunch) and the user
 * signed out last (the "old" one), and runs the auth service's requests. Answers come on
 * HttpUtils' background thread.
 */
public class AuthManager {
    private static final String PREFS = "zenratra_auth";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ARCHIVE_ID = "archive_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_SACCOUNT = "saccount";
    private static final String KEY_OLD_USER_ID = "old_user_id";
    private static final String KEY_OLD_SACCOUNT = "old_saccount";
    private static final String API_VERSION = "1.0";

    /**
     * Null until init; save skips writing while it is null.
     */
    private static SharedPreferences prefs;
    /**
     * Null when nobody is signed in; replaced as a whole by signIn, signOut and updateUserInfo.
     */
    private static YFAutoUser currentUser;
    /**
     * Empty string, not null, when there is no old user, so save can write it as it is.
     */
    private static String oldUserid = "";
    private static String oldSaccount = "";
    /** True once a server answer signed the user in during this run. */
    private static boolean logined = false;
    /**
     * Copy-on-write lets notifyListeners iterate without the lock while listeners are added or
     * removed, even from inside a callback.
     */
    private static final List<AuthStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Loads the signed-in user and the old one kept from an earlier run.
     */
    public static synchronized void init(Application application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // An empty stored id means nobody was signed in, matching the "" that save writes for no
        // user.
        String userid = prefs.getString(KEY_USER_ID, "");
        currentUser = userid.isEmpty() ? null : new YFAutoUser(userid, prefs.getInt(KEY_ARCHIVE_ID, 0),
                prefs.getString(KEY_USER_NAME, ""), prefs.getString(KEY_SACCOUNT, ""));
        oldUserid = prefs.getString(KEY_OLD_USER_ID, "");
        oldSaccount = prefs.getString(KEY_OLD_SACCOUNT, "");
        // A user restored from storage is kept, but it does not count as logged in until a server
        // answer arrives during this run.
        logined = false;
    }

    public static void doAuthAction(AuthActionType type, String userid, SType sType, String sAccount,
                                    String trace, AuthCallBack callBack) {
        // Short form: archive id 0, and no region or name.
        doAuthAction(type, userid, 0, sType, sAccount, trace, null, null, callBack);
    }

    /**
     * Sends the action; its answer becomes the signed-in user.
     *
     * @param sAccount the bare account ("123") or "SType#account": both name the same binding
     */
    public static void doAuthAction(AuthActionType type, String userid, int archiveId, SType sType, String sAccount,
                                    String trace, String region, String userName, final AuthCallBack callBack) {
        // Builds the stored form "SType#account", where the prefix is sType's string form P. "123"
        // and "P#123" both give "P#123". With no sType or no account the result is "", which
        // signIn reads as keeping the current user's account.
        final String saccount = sType == null || TextUtils.isEmpty(sAccount) ? ""
                : sAccount.startsWith(sType + "#") ? sAccount : sType + "#" + sAccount;
        // Null strings become "" because protobuf setters reject null. The account goes out
        // through toWire, so with sRegMd5 the server sees only its hash.
        Auth.AuthRequest request = Auth.AuthRequest.newBuilder()
                .setUserid(nonNull(userid))
                .setArchiveId(archiveId)
                .setSaccount(toWire(saccount))
                .setTrace(nonNull(trace))
                .setRegion(nonNull(region))
                .setName(nonNull(userName))
                .build();
        // type.getPath picks the endpoint; every action shares this request and answer shape.
        post(type.getPath(), request.toByteArray(), new XCallback() {
            @Override
            public void onFailure(Response response, int errorCode, String errorMsg) {
                if (DLog.isDebug()) {
                    DLog.d("[Nimbo_YFAuth] " + type + " onFailure errorCode=> " + errorCode + "; errorMsg: " + errorMsg);
                }
                if (callBack != null) {
                    callBack.onFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onResponse(Response response) {
                YFAutoUser user;
                try {
                    // Parsing and signIn share one try block. A body that fails to parse is
                    // reported as 304 with the exception's message, and the stored user is left as
                    // it was.
                    user = signIn(Auth.AuthUser.parseFrom(response.responseContent), saccount);
                } catch (Exception e) {
                    DLog.e(e);
                    if (callBack != null) {
                        callBack.onFailed(304, e.getLocalizedMessage());
                    }
                    return;
                }
                // onSuccess runs on HttpUtils' thread, after any listeners have been told.
                if (callBack != null) {
                    callBack.onSuccess(user);
                }
            }
        });
    }

    /**
     * The answered user becomes the signed-in one. The social account is kept as the caller gave
     * it (with sRegMd5 the server knows only its MD5); the server's is taken when it differs.
     */
    private static YFAutoUser signIn(Auth.AuthUser answer, String requestedSaccount) {
        YFAutoUser user;
        boolean changed;
        synchronized (AuthManager.class) {
            // An empty requested account means the action named none, so the current user's stored
            // account becomes the candidate; with nobody signed in it stays "".
            String known = requestedSaccount.isEmpty() && currentUser != null ? currentUser.getSaccount() : requestedSaccount;
            // The candidate is compared in wire form with the server's value. If they are equal,
            // the server only echoed it, so the readable form is kept. For example, with sRegMd5,
            // "P#123" goes out as "P#" plus its MD5; if the server returns exactly that, "P#123"
            // is stored, otherwise the server's string is stored.
            String saccount = toWire(known).equals(answer.getSaccount()) ? known : answer.getSaccount();
            user = new YFAutoUser(answer.getUserid(), answer.getArchiveId(), answer.getName(), saccount);
            // Only a different user id counts as a change; signing the same id in again updates
            // name, archive and account without notifying anyone.
            changed = currentUser == null || !currentUser.getUserid().equals(user.getUserid());
            currentUser = user;
            logined = true;
            // save runs inside the lock so the stored copy matches the fields just set.
            save();
        }
        // Listeners run after the lock is released, so listener code does not hold up other
        // threads calling into AuthManager.
        if (changed) {
            notifyListeners(user);
        }
        return user;
    }

    public static synchronized YFAutoUser getCurrentUser() {
        return currentUser;
    }

    public static synchronized boolean isUserLogined() {
        // Both checks are needed: a user restored by init has logined false, and signOut clears
        // both.
        return logined && currentUser != null;
    }

    /**
     * The app exits: the session ends, the user stays kept for the next launch.
     *
     * @return whether a session was open
     */
    public static synchronized boolean exitApp() {
        // Only the session flag resets. currentUser and storage stay, so getCurrentUser still
        // returns the user and the next init restores it.
        boolean was = logined;
        logined = false;
        return was;
    }

    /**
     * Signs the user out and keeps it as the old one.
     *
     * @return false when nobody was signed in
     */
    public static boolean signOut() {
        synchronized (AuthManager.class) {
            if (currentUser == null) {
                return false;
            }
            // The signed-out user replaces any earlier old user; only the latest is kept.
            oldUserid = currentUser.getUserid();
            oldSaccount = currentUser.getSaccount();
            currentUser = null;
            logined = false;
            save();
        }
        // Listeners get null. A second signOut in a row returns false and notifies nobody.
        notifyListeners(null);
        return true;
    }

    /** The user id of the user signed out last; "" when none. */
    public static synchronized String getOldUserid() {
        return oldUserid;
    }

    /** The social account ("SType#account") of the user signed out last; "" when none. */
    public static synchronized String getOldSaccount() {
        return oldSaccount;
    }

    /**
     * Sets the non-empty fields of the user's name, icon and country code.
     */
    public static void updateUserInfo(final String userid, String name, String icon, String countryCode,
                                      final UpdateUserInfoCallBack callBack) {
        // Null fields are sent as "", the same as empty ones.
        Auth.AuthUserInfo request = Auth.AuthUserInfo.newBuilder()
                .setUserid(nonNull(userid))
                .setName(nonNull(name))
                .setIcon(nonNull(icon))
                .setCountryCode(nonNull(countryCode))
                .build();
        post("/auth/update", request.toByteArray(), new XCallback() {
            @Override
            public void onFailure(Response response, int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onUpdateFailed(errorMsg);
                }
            }

            @Override
            public void onResponse(Response response) {
                try {
                    Auth.AuthUserInfo info = Auth.AuthUserInfo.parseFrom(response.responseContent);
                    synchronized (AuthManager.class) {
                        // The answer is applied only while it is still about the signed-in user.
                        // An answer for someone else, or one arriving after signOut, still reports
                        // success but changes nothing.
                        if (currentUser != null && currentUser.getUserid().equals(info.getUserid())) {
                            // Only the name is taken from the answer; icon and country code are
                            // not kept locally.
                            currentUser = new YFAutoUser(currentUser.getUserid(), currentUser.getArchive_id(),
                                    info.getName(), currentUser.getSaccount());
                            save();
                        }
                    }
                } catch (Exception e) {
                    DLog.e(e);
                    if (callBack != null) {
                        callBack.onUpdateFailed(e.getLocalizedMessage());
                    }
                    return;
                }
                if (callBack != null) {
                    callBack.onUpdateSuccess();
                }
            }
        });
    }

    /**
     * Fetches the infos of the known users among userIds into AuthUserInfoLoader.
     *
     * @param retryTimes how many times a failed fetch is tried again
     */
    public static void fetchUserInfos(final List<String> userIds, final FetchUserInfosCallBack callBack,
                                      final int retryTimes) {
        Auth.UserInfosRequest request = Auth.UserInfosRequest.newBuilder().addAllUserids(userIds).build();
        post("/auth/userinfos", request.toByteArray(), new XCallback() {
            @Override
            public void onFailure(Response response, int errorCode, String errorMsg) {
                // Each transport failure resends the same request at once with one retry fewer.
                // For example, retryTimes 2 allows up to three posts, and only the last failure
                // reaches the callback.
                if (retryTimes > 0) {
                    fetchUserInfos(userIds, callBack, retryTimes - 1);
                } else if (callBack != null) {
                    callBack.onFetchFailed(errorMsg);
                }
            }

            @Override
            public void onResponse(Response response) {
                List<Auth.AuthUserInfo> infos;
                try {
                    // A body that fails to parse is not retried; retries cover only onFailure.
                    infos = Auth.UserInfosResponse.parseFrom(response.responseContent).getInfosList();
                } catch (Exception e) {
                    DLog.e(e);
                    if (callBack != null) {
                        callBack.onFetchFailed(e.getLocalizedMessage());
                    }
                    return;
                }
                // The cache is filled before the callback, so getUserInfos called inside
                // onFetchSuccess already sees the new infos.
                AuthUserInfoLoader.put(infos);
                if (callBack != null) {
                    callBack.onFetchSuccess(infos);
                }
            }
        });
    }

    public static void addAuthStateChangedListener(AuthStateChangedListener listener) {
        // Null and duplicates are ignored, so a listener is told once per change however often it
        // was added.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeAuthStateChangedListener(AuthStateChangedListener listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    private static void notifyListeners(YFAutoUser user) {
        for (AuthStateChangedListener listener : listeners) {
            listener.onAuthStateChanged(user);
        }
    }

    private static void save() {
        // Before init nothing is written, so a change made then is not persisted.
        if (prefs == null) {
            return;
        }
        YFAutoUser user = currentUser;
        // The whole record, current and old user, is rewritten each time. A signed-out state
        // stores empty strings and archive 0, which init reads as nobody.
        prefs.edit()
                .putString(KEY_USER_ID, user == null ? "" : user.getUserid())
                .putInt(KEY_ARCHIVE_ID, user == null ? 0 : user.getArchive_id())
                .putString(KEY_USER_NAME, user == null ? "" : user.getUserName())
                .putString(KEY_SACCOUNT, user == null ? "" : user.getSaccount())
                .putString(KEY_OLD_USER_ID, oldUserid)
                .putString(KEY_OLD_SACCOUNT, oldSaccount)
                .apply();
    }

    private static void post(String path, byte[] body, XCallback callback) {
        // Every request uses the same API version and HttpUtils options. The host is read from
        // AuthInitializer at call time, so before its init the default host is used.
        HttpUtils.post(AuthInitializer.url(path), API_VERSION, null, true, null, body, callback);
    }

    /**
     * The social account as the server gets it: with sRegMd5 the account after '#' is its MD5.
     */
    private static String toWire(String saccount) {
        // Only the first '#' splits the prefix from the account, so "P#a#b" hashes "a#b".
        int idx = saccount.indexOf('#');
        // Without the setting, or without a '#', the string goes out unchanged, so "" stays "".
        if (!AuthInitializer.isSRegMd5() || idx < 0) {
            return saccount;
        }
        return saccount.substring(0, idx + 1) + md5(saccount.substring(idx + 1));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as unsigned, and %032x pads leading zeros,
            // so the hash is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Turns the checked exception into an unchecked one; MD5 is a required algorithm on
            // every Java platform.
            throw new IllegalStateException(e);
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * The user infos fetched so far, by user id.
     */
    public static class AuthUserInfoLoader {
        /**
         * A concurrent map, because put runs on HttpUtils' thread while getUserInfos may run on
         * any other. A later fetch overwrites an id's earlier info.
         */
        private static final Map<String, Auth.AuthUserInfo> infos = new ConcurrentHashMap<>();

        static void put(List<Auth.AuthUserInfo> fetched) {
            for (Auth.AuthUserInfo info : fetched) {
                infos.put(info.getUserid(), info);
            }
        }

        /**
         * The fetched infos of userIds, in their order; ids never fetched are left out.
         */
        public static List<Auth.AuthUserInfo> getUserInfos(String[] userIds) {
            List<Auth.AuthUserInfo> result = new ArrayList<>();
            for (String userId : userIds) {
                // Null ids are skipped because ConcurrentHashMap.get rejects a null key.
                Auth.AuthUserInfo info = userId == null ? null : infos.get(userId);
                if (info != null) {
                    result.add(info);
                }
            }
            return result;
        }
    }
}
