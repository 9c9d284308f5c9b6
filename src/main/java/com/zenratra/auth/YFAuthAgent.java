/*
 * Static entry point for accounts: it forwards registration, login, binding, sign-out and profile
 * updates to AuthManager as AuthActionType actions, and wraps social SDK logins from
 * SocialLoginManager. onApploctionCreated must run first. It stores the Application used for
 * social sign-out, initializes AuthInitializer and AuthManager, resolves bundleId and starts the
 * ad-id read that fills idfa. Device-based methods fail with code 410 until idfa is non-empty, and
 * the shown argument checks fail through the callback with code 104 rather than by throwing. The
 * toAuthCallBack adapters let AuthUserCallBack and LoginCallBack callers use the AuthCallBack
 * path.
 */
package com.zenratra.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.zenratra.auth.core.AuthInitializer;
import com.zenratra.auth.core.AuthManager;
import com.zenratra.auth.core.action.AuthActionType;
import com.zenratra.auth.l.AuthUserCallBack;
import com.zenratra.auth.l.LoginCallBack;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFAutoUser;
import com.zenratra.auth.m.YFUser;
import com.zenratra.auth.r.Auth;
import com.zenratra.social.SocialLoginCallBack;
import com.zenratra.social.SocialLoginManager;
import com.zenratra.social.SocialUserInfo;
import com.zenratra.t.ForeBackManager;
import com.zenratra.utils.AppUtils;
import com.zenratra.utils.DLog;
import com.zenratra.utils.PlayServicesUtils;

import java.util.List;

/**
 * Auth Agent
 */
public class YFAuthAgent {

    /**
     * Set by onApploctionCreated; signOutSocial and unBindSocial hand it to SocialLoginManager, so
     * it is still null if they run before that.
     */
    private static Application application = null;
    /**
     * Starts empty and is replaced only by a non-empty ad id from the Play Services read; while it
     * is empty, each device method fails with code 410.
     */
    private static String idfa = "";
    /**
     * Filled by onApploctionCreated from the ZENRATRA_BUNDLEID meta-data or else the package name;
     * empty before that call.
     */
    private static String bundleId = "";

    /**
     * 添加鉴权状态改变监听
     * @param listener
     */
    public static void addAuthStateChangedListener(AuthStateChangedListener listener){
        AuthManager.addAuthStateChangedListener(listener);
    }


    /**
     * 给当前用户绑定社交账号
     *
     * @param sType 社交类型；
     * @param sAccount 社交用户ID；
     * @param callBack callback
     */
    @Deprecated
    public static void bind2Social(SType sType, String sAccount, AuthCallBack callBack){
        // Checked before the current user is looked up, so bad arguments fail with 104 even when
        // nobody is signed in.
        if(sType == null || TextUtils.isEmpty(sAccount)){
            if(callBack != null){
                callBack.onFailed(104, "Failed, sType or sAccount is null!");
            }
            return;
        }
        String curUserId = getUserid();
        // getUserid gives "" when no one is signed in, so the bind is sent only for a current
        // user; otherwise the callback gets 104 and no request is made.
        if(!TextUtils.isEmpty(curUserId)){
            AuthManager.doAuthAction(AuthActionType.BIND, curUserId, sType, sAccount, null, callBack);
        }else {
            if(callBack != null){
                callBack.onFailed(104, "You have not a visable accunt, you can use authxxx method to get a account first!");
            }
        }
    }

    /**
     * 创建userid
     * @param authCallBack authCallBack
     */
    public static void createUserid(String trace, AuthCallBack authCallBack){
        // Uses the six-argument overload with only a trace; no user id, social type or account
        // goes along.
        AuthManager.doAuthAction(AuthActionType.REGISTER, null, null, null, trace, authCallBack);
    }

    /**
     * 创建userid; the new user becomes the current one.
     * @param region the user's country code, e.g. "us"
     */
    public static void createUserid(String trace, String region, AuthUserCallBack callBack){
        // Nine-argument overload with archive id 0 and no social type, account or name; the region
        // goes with the request, and the AuthUserCallBack is adapted so success yields a
        // YFAutoUser.
        AuthManager.doAuthAction(AuthActionType.REGISTER, null, 0, null, null, trace, region, null, toAuthCallBack(callBack));
    }

    /**
     * 给用户绑定社交账号. When another user already has the social account, that user is answered
     * and becomes the current one (how a reinstalled game gets its account back).
     *
     * @param userName set as the user's name when not empty
     * @param sAccount "SType#account", e.g. "QQ#12345" (a bare account names the same binding)
     * @param region the user's country code when it has none yet
     */
    public static void registWithSocial(String trace, String userid, int archiveId, String userName, SType sType,
                                        String sAccount, String region, AuthUserCallBack callBack){
        if(sType == null || TextUtils.isEmpty(sAccount)){
            if(callBack != null){
                callBack.onFailed(104, "Failed, sType or sAccount is null!");
            }
            return;
        }
        // Unlike bind2Social, the user id comes from the caller rather than from the current user,
        // and archiveId and userName are passed along too.
        AuthManager.doAuthAction(AuthActionType.REGIST_SOCIAL, userid, archiveId, sType, sAccount, trace, region, userName, toAuthCallBack(callBack));
    }

    /**
     * 获取当前用户；未获取到则返回null
     */
    public static YFUser getCurrentUser(){
        return AuthManager.getCurrentUser();
    }

    /**
     * 获取当前用户（含archive_id）；未获取到则返回null
     */
    public static YFAutoUser getYfCurrentUser(){
        // Same AuthManager.getCurrentUser() as getCurrentUser, returned as YFAutoUser so the
        // archive id can be read.
        return AuthManager.getCurrentUser();
    }

    /**
     * 给当前用户绑定设备信息
     *
     *  @param authCallBack authCallBack
     */
    @Deprecated
    public static void bind2Device(AuthCallBack authCallBack){
        // Device binding is the social binding of type IDFA with the ad id as account; until the
        // ad-id listener has stored an id, this fails with 410.
        if(TextUtils.isEmpty(idfa)){
            DLog.e("Nimbo_Auth_[bind2Device] This device idfa is null!");
            if(authCallBack != null){
                authCallBack.onFailed(410, "This device idfa is null!");
            }
            return;
        }
        bind2Social(SType.IDFA, idfa, authCallBack);
    }

    /**
     * 获取默认值bundleId
     * @return bundleId
     */
    public static String getBundleid(){
        return bundleId;
    }

    /**
     * 鉴权服务独立的idfa
     */
    public static String getIdfa(){
        return idfa;
    }

    public static String getUserid(){
        // Returns "" rather than null so callers can test it with TextUtils.isEmpty; bind, social
        // login, unbind and info updates all take the current user id from here.
        YFUser auser = AuthManager.getCurrentUser();
        return auser == null ? "" : auser.getUserid();
    }

    /**
     * The current user's social account as "SType#account"; "" when there is none.
     */
    public static String getSaccount(){
        YFUser auser = AuthManager.getCurrentUser();
        return auser == null ? "" : auser.getSaccount();
    }

    /**
     * The current user's archive id; 0 when nobody is signed in.
     */
    public static int getArchive_id(){
        YFAutoUser auser = AuthManager.getCurrentUser();
        return auser == null ? 0 : auser.getArchive_id();
    }

    private static boolean signOutSocial(){
        // Uses the Application stored by onApploctionCreated and returns the social SDK's own
        // sign-out result.
        return SocialLoginManager.signOut(application);
    }

    public static void doWechatLogin(Activity activity, String trace, AuthCallBack authCallBack){
        socialLogin(activity, SType.WECHAT, trace, authCallBack);
    }
    public static void doQQLogin(Activity activity, String trace, AuthCallBack authCallBack){
        socialLogin(activity, SType.QQ, trace, authCallBack);
    }

    public static void doFBLogin(Activity activity, String trace, AuthCallBack authCallBack){
        socialLogin(activity, SType.FACEBOOK, trace, authCallBack);
    }
    public static void doGoogleLogin(Activity activity, String trace, AuthCallBack authCallBack){
        socialLogin(activity, SType.GOOGLE, trace, authCallBack);
    }

    /**
     * Only the social SDK's login; the caller binds or logs in with the account it answers.
     */
    public static void doSocialLogin(Activity activity, SType sType, SocialLoginCallBack callBack){
        SocialLoginManager.login(activity, sType, callBack);
    }

    private static void socialLogin(final Activity activity, final SType sType, final String trace, final AuthCallBack authCallBack){
        // Two steps: the social SDK login runs first, then an auth SOCIAL_LOGIN with the account
        // it returns; authCallBack sees only the final result.
        SocialLoginManager.login(activity, sType, new SocialLoginCallBack() {
            @Override
            public void onSuccess(final SocialUserInfo socialUserInfo) {
                loginWithSocial(sType, socialUserInfo.account, trace, new AuthCallBack() {
                    @Override
                    public void onFailed(int code, String msg) {
                        if(authCallBack != null){
                            authCallBack.onFailed(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(final YFUser yfUser) {
                        // A user who already has a name is answered at once; the social nickname
                        // is used only to fill an empty name.
                        final String curName = yfUser.getUserName();
                        if(!TextUtils.isEmpty(curName)){
                            if(authCallBack != null){
                                authCallBack.onSuccess(yfUser);
                            }
                            return;
                        }

                        // 账号没有用户名时使用社交账号的昵称
                        if(!TextUtils.isEmpty(socialUserInfo.nickName)){
                            // Example: a nameless user whose nickname is "Hero" gets the name
                            // "Hero". The login succeeds either way, since onUpdateFailed also
                            // reports yfUser as a success.
                            updateUserName(socialUserInfo.nickName, new UpdateUserInfoCallBack() {
                                @Override
                                public void onUpdateSuccess() {
                                    if(authCallBack != null){
                                        authCallBack.onSuccess(yfUser);
                                    }
                                }

                                @Override
                                public void onUpdateFailed(String msg) {
                                    if(authCallBack != null){
                                        authCallBack.onSuccess(yfUser);
                                    }
                                }
                            });
                        }else {
                            if(authCallBack != null){
                                authCallBack.onSuccess(yfUser);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailed(SType sType, int code, String msg) {
                if(authCallBack != null){
                    authCallBack.onFailed(code, msg);
                }
            }

            @Override
            public void onCancel(SType sType) {
                if(authCallBack != null){
                    // A cancel is reported as a failure with code 1, so callers handle only the
                    // two AuthCallBack outcomes.
                    authCallBack.onFailed(1, "Socail login cancled");
                }
            }
        });
    }

    /**
     * 返回SDK版本
     */
    public static String getVersion() {
        return "1.3.3";
    }

    /**
     * 当前用户有userid且绑定了社交账号时返回true
     */
    public static boolean isRealName(){
        YFUser aUser = getCurrentUser();
        // Needs a user id, a social type and a non-empty social account. Example: user "u1" with
        // type QQ and account "QQ#12345" gives true, while the same user with no social type gives
        // false.
        boolean isRealName = aUser != null && !TextUtils.isEmpty(aUser.getUserid())
                &&  aUser.getStype() != null && !TextUtils.isEmpty(aUser.getSaccount());
        return isRealName;
    }

    public static boolean isUserLogined(){
        return AuthManager.isUserLogined();
    }

    public static boolean exitApp(){
        return AuthManager.exitApp();
    }

    /**
     * 使用设备信息登录
     */
    public static void loginWithDevice(String trace, AuthCallBack authCallBack){
        // Same idfa gate as bind2Device; with idfa set, it logs in through loginWithSocial with
        // type IDFA and the ad id as the account.
        if(TextUtils.isEmpty(idfa)){
            DLog.e("Nimbo_Auth_[loginWithDevice] This device idfa is null!");
            if(authCallBack != null){
                authCallBack.onFailed(410, "This device idfa is null!");
            }
            return;
        }
        loginWithSocial(SType.IDFA, idfa, trace, authCallBack);
    }


    /**
     * userid登录
     */
    public static void loginWithUserid(String sUserid, AuthCallBack authCallBack){
        // No trace is sent by this overload; the overload below passes a trace and reports success
        // without the user.
        AuthManager.doAuthAction(AuthActionType.LOGIN, sUserid, null, null, null, authCallBack);
    }

    /**
     * userid登录
     */
    public static void loginWithUserid(String trace, String userid, LoginCallBack callBack){
        AuthManager.doAuthAction(AuthActionType.LOGIN, userid, null, null, trace, toAuthCallBack(callBack));
    }

    /**
     * 使用社交信息登录
     *
     * @param sType      社交类型
     * @param sAccount   社交用户ID
     * @param authCallBack 回调
     */
    public static void loginWithSocial(SType sType, String sAccount, String trace, AuthCallBack authCallBack) {
        if(sType == null || TextUtils.isEmpty(sAccount)){
            if(authCallBack != null){
                authCallBack.onFailed(104, "Failed, sType or sAccount is null!");
            }
            return;
        }
        // The current user id, or "" when signed out, goes along with the social account.
        AuthManager.doAuthAction(AuthActionType.SOCIAL_LOGIN, getUserid(), sType, sAccount, trace, authCallBack);
    }

    /**
     * 使用社交信息登录
     *
     * @param sAccount "SType#account", as getSaccount() gives it
     */
    public static void loginWithSocial(String userid, String sAccount, LoginCallBack callBack) {
        // sAccount must carry its type: "QQ#12345" yields type QQ and account "12345". A string
        // with no readable type or with an empty account part fails with 104.
        SType sType = YFUser.stypeOf(sAccount);
        if(sType == null || TextUtils.isEmpty(YFUser.accountOf(sAccount))){
            if(callBack != null){
                callBack.onFailed(104, "Failed, sType or sAccount is null!");
            }
            return;
        }
        // The prefixed string, not the bare account, is passed on, and the trace is null here.
        AuthManager.doAuthAction(AuthActionType.SOCIAL_LOGIN, userid, sType, sAccount, null, toAuthCallBack(callBack));
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        // The hosting activity's results go here so SocialLoginManager receives the answer of a
        // social login screen it opened.
        SocialLoginManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择国内（true）或海外（false）服务器；在onApploctionCreated之前调用
     */
    public static void setInLand(boolean inLand){
        AuthInitializer.setInLand(inLand);
    }

    /**
     * true: the MD5 of the social account is sent instead of the account
     */
    public static void setSRegMd5(boolean sRegMd5){
        AuthInitializer.setSRegMd5(sRegMd5);
    }

    public static void onApploctionCreated(Application application){
        // A null application throws at once, before any state is touched.
        if(application == null) throw new RuntimeException("Application is null!");
        YFAuthAgent.application = application;
        // Order matters: the application is stored, then ForeBackManager and AuthInitializer are
        // set up (setInLand and setSRegMd5 configure AuthInitializer), and AuthManager.init runs
        // only after bundleId is resolved.
        ForeBackManager.getInstance().createInAppliction(application);
        AuthInitializer.init(application);
        // The ZENRATRA_BUNDLEID meta-data wins; the package name is used when it is missing or
        // empty.
        bundleId = AppUtils.getMetaDataInApp(application, "ZENRATRA_BUNDLEID");
        if(TextUtils.isEmpty(bundleId)){
            bundleId = application.getPackageName();
        }

        AuthManager.init(application);
        // The ad id comes back through a listener; until it arrives, idfa keeps its earlier value,
        // so a device login or binding started before then answers 410.
        PlayServicesUtils.getPlayAdId(application, new PlayServicesUtils.PlayAdIdReadListener() {
            @Override
            public void onPlayAdIdRead(String adId) {
                // An empty ad id never replaces a stored one.
                if(!TextUtils.isEmpty(adId)){
                    idfa = adId;
                }
                if(DLog.isDebug()){
                    DLog.d("[Nimbo_YFAuth] getPlayAdId idfa=> "+idfa);
                }
            }
        });
    }

    /**
     * 删除鉴权状态改变监听
     * @param listener
     */
    public static void removeAuthStateChangedListener(AuthStateChangedListener listener){
        AuthManager.removeAuthStateChangedListener(listener);
    }

    /**
     * 退出当前账号
     */
    public static boolean signOut(){
        // The social SDK is signed out first and its result is dropped; the returned value is
        // AuthManager.signOut's alone.
        signOutSocial();
        return AuthManager.signOut();
    }

    /**
     * The user id of the user signed out last; "" when none.
     */
    public static String getOldUserid(){
        return AuthManager.getOldUserid();
    }

    /**
     * The bare social account (without "SType#") of the user signed out last; "" when none.
     */
    public static String getOldSaccount(){
        // Both old-account getters split the same stored "SType#account" string from AuthManager.
        return YFUser.accountOf(AuthManager.getOldSaccount());
    }

    /**
     * The social type of the user signed out last; null when it had no social account.
     */
    public static SType getOldSType(){
        return YFUser.stypeOf(AuthManager.getOldSaccount());
    }

    @Deprecated
    public static void unBindDevice(AuthCallBack authCallBack){
        // Same idfa gate as bind2Device, then it unbinds the IDFA social account.
        if(TextUtils.isEmpty(idfa)){
            DLog.e("Nimbo_Auth_[logoutWithDevice] This device idfa is null!");
            if(authCallBack != null){
                authCallBack.onFailed(410, "This device idfa is null!");
            }
            return;
        }
        unBindSocial(SType.IDFA, idfa, authCallBack);

    }

    /**
     * 社交账号或者设备绑定的账号去除绑定
     */
    @Deprecated
    public static void unBindSocial(SType sType, String sAccount, AuthCallBack authCallBack){
        if(sType == null || TextUtils.isEmpty(sAccount)){
            if(authCallBack != null){
                authCallBack.onFailed(104, "Failed, sType or sAccount is null!");
            }
            return;
        }
        // The unbind request goes out with the current user id, or "" when signed out.
        AuthManager.doAuthAction(AuthActionType.UNBIND, getUserid(), sType, sAccount, null, authCallBack);
        // The social SDK is signed out right after the request is sent, without waiting for its
        // callback.
        SocialLoginManager.signOut(application);
    }

    public static void updateCountryCode(String countryCode, UpdateUserInfoCallBack authCallBack){
        // Each helper sets one field and passes "" for the other two, e.g. updateUserName("Hero")
        // sends ("Hero", "", "").
        updateUserInfo("", "", countryCode,authCallBack);
    }


    public static void updateUserIcon( String sUserIcon, UpdateUserInfoCallBack authCallBack){
        updateUserInfo("", sUserIcon, "",authCallBack);
    }

    public static void updateUserName(String sUserName, UpdateUserInfoCallBack authCallBack){
        updateUserInfo(sUserName, "", "",authCallBack);
    }

    public static void updateUserInfo(String sUserName, String sUserIcon,
                                       String sCountryCode, UpdateUserInfoCallBack authCallBack){
        // Only the all-empty case is rejected; one non-empty field is enough to send the update.
        if(TextUtils.isEmpty(sUserName) && TextUtils.isEmpty(sUserIcon) && TextUtils.isEmpty(sCountryCode)){
            if(authCallBack != null){
                authCallBack.onUpdateFailed("updateUserInfo Failed, name, icon and countryCode are null");
            }
            return;
        }

        // Nulls become "", so (null, "icon.png", null) is sent as ("", "icon.png", "") for the
        // current user id.
        sUserName = sUserName ==null ? "" : sUserName;
        sUserIcon = sUserIcon ==null ? "" : sUserIcon;
        sCountryCode = sCountryCode ==null ? "" : sCountryCode;

        AuthManager.updateUserInfo(getUserid(), sUserName, sUserIcon, sCountryCode, authCallBack);
    }



    /**
     * 根据用户的ID们获取用户的信息
     */
    public static void fetchUserInfosByIds(final List<String> userIds, final FetchUserInfosCallBack fetchUserInfosCallBack){
        // The ids are fetched with the extra argument 2; on success, the list from that call is
        // not passed on.
        AuthManager.fetchUserInfos(userIds, new FetchUserInfosCallBack() {
            @Override
            public void onFetchSuccess(List<Auth.AuthUserInfo> list) {
                // Instead, the answer is read back from AuthUserInfoLoader for the requested ids.
                String[] cids = userIds.toArray(new String[userIds.size()]);
                List<Auth.AuthUserInfo> needs = AuthManager.AuthUserInfoLoader.getUserInfos(cids);

                if(fetchUserInfosCallBack != null){
                    fetchUserInfosCallBack.onFetchSuccess(needs);
                }
            }

            @Override
            public void onFetchFailed(String msg) {
                if(fetchUserInfosCallBack != null){
                    fetchUserInfosCallBack.onFetchFailed(msg);
                }
            }
        }, 2);

    }

    private static AuthCallBack toAuthCallBack(final AuthUserCallBack callBack){
        // Adapts an AuthUserCallBack: success casts the YFUser to YFAutoUser, failure passes the
        // code and message through, and a null callBack makes both outcomes no-ops.
        return new AuthCallBack() {
            @Override
            public void onSuccess(YFUser yfUser) {
                if(callBack != null){
                    callBack.onSuccess((YFAutoUser) yfUser);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if(callBack != null){
                    callBack.onFailed(code, msg);
                }
            }
        };
    }

    private static AuthCallBack toAuthCallBack(final LoginCallBack callBack){
        // Adapts a LoginCallBack, which learns only that the login succeeded, not which user; a
        // null callBack makes both outcomes no-ops.
        return new AuthCallBack() {
            @Override
            public void onSuccess(YFUser yfUser) {
                if(callBack != null){
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if(callBack != null){
                    callBack.onFailed(code, msg);
                }
            }
        };
    }

}
