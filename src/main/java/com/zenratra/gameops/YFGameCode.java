/*
 * Static entry point that checks arguments and hands each call to one of two singletons:
 * gift-code, notification and reward calls go to GameCodeManager, and invite calls go to
 * InviteManager. Checks run in a fixed order. The first failure reports an error code through the
 * caller's listener, if one is given, and returns without calling the manager. Code 104 marks a
 * missing code or user id, 105 a missing bid, and 106 missing id arrays. Each manager has its own
 * setup call: init for GameCodeManager and initInvite for InviteManager.
 */
package com.zenratra.gameops;

import android.content.Context;
import android.text.TextUtils;

import com.zenratra.gameops.core.GameCodeManager;
import com.zenratra.gameops.core.bean.YFInviteUpdateInfo;
import com.zenratra.gameops.core.callback.CommonCallBack;
import com.zenratra.gameops.core.callback.InviteCodeCallBack;
import com.zenratra.gameops.core.callback.InviteListCallBack;
import com.zenratra.gameops.invite.InviteManager;
import com.zenratra.utils.StringUtils;

import java.util.List;

public class YFGameCode {

    /**
     * sdk 版本
     * @return
     */
    public static String getVersion() {
        return "2.0.4";
    }

    /**
     * 初始化YFGameCode sdk
     * @param context
     */
    public static void init(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null!");
        }
        // Delegates with null appId and appKey. The null check above must come first, because
        // getApplicationContext would otherwise be called on a null reference.
        init(context.getApplicationContext(), null, null);
    }

    /**
     * 初始化YFGameCode sdk
     * @param context
     * @param appId
     * @param appKey
     */
    public static void init(Context context, String appId, String appKey) {
        if(context == null) {
            throw new RuntimeException("Context is null!");
        }
        // GameCodeManager receives the application context, not the context the caller passed in.
        GameCodeManager.getInstance().init(context.getApplicationContext(), appId, appKey);
    }


    /**
     * 查询gccode 礼包
     *  @param gCode
     *  @param activateType 激活类型
     *  @param callBack
     */
    public static void query(String gCode, int activateType, GCQueryListener callBack) {
        // An empty or null code is rejected here with 104, so the manager is never asked to query
        // it. A null listener makes the failure silent.
        if (StringUtils.isEmpty(gCode)) {
            if (callBack != null) {
                callBack.onFailed(104, "gcCode is null");
            }
            return;
        }
        GameCodeManager.getInstance().query(gCode, activateType, callBack);
    }
    /**
     * 查询gccode 礼包
     *  @param gCode
     */
    public static void query(String gCode, GCQueryListener listener) {
        if(StringUtils.isEmpty(gCode)) {
            if(listener != null) listener.onFailed(104, "gcCode is null");
            return;
        }
        // -1 is passed as the activation type when the caller gives none.
        GameCodeManager.getInstance().query(gCode, -1, listener);
    }

    /**
     * 激活礼包
     * @param userId
     * @param gCode
     */
    public static void activate(String userId, String gCode, GCActivateListener callBack) {
        // Unlike query, this check uses Android's TextUtils. The rejected code is passed back to
        // onError so the caller can match the error to its request. userId is not checked here.
        if(TextUtils.isEmpty(gCode)) {
            if(callBack != null) callBack.onError(gCode, 104, "cdkey is null");
            return;
        }
        GameCodeManager.getInstance().activate(userId, gCode, callBack);
    }

    /**
     * 认领通知奖励
     * @param readNotifyIds  已读通知列表
     * @param claimNotifyIds 需要认领通知列表
     */
    public static void claimNotify(int[] readNotifyIds, int[] claimNotifyIds, String userId, String extra, GCClaimNotifyListener callBack) {

        // userId is checked before the arrays, so a call missing both reports 104, not 106.
        if (TextUtils.isEmpty(userId)) {
            if (callBack != null) {
                callBack.onError(readNotifyIds, claimNotifyIds, 104, "userid is null");
            }
            return;
        }

        // Empty arrays pass this check; only null ones are rejected. Both arrays are echoed to
        // onError unchanged, including the null one.
        if (readNotifyIds == null || claimNotifyIds == null) {
            if (callBack != null) {
                callBack.onError(readNotifyIds, claimNotifyIds, 106, "readNotifyIds or claimNotifyIds is null");
            }
            return;
        }

        GameCodeManager.getInstance().claimNotify(readNotifyIds, claimNotifyIds, userId, extra, callBack);
    }


    /**
     * 重新发放奖励
     *
     * @param reissueRewardIds 重新发放奖励id列表
     * @param extra     用户账号的唯一标识
     */
    public static void reissueReward(int[] reissueRewardIds, String extra, GCReissueRewardListener callBack) {

        // Here extra plays the role of the user id: an empty extra is reported as 104 with a
        // user-id message.
        if (TextUtils.isEmpty(extra)) {
            if (callBack != null) {
                callBack.onError(reissueRewardIds, 104, "userid is null");
            }
            return;
        }

        // Unlike claimNotify, this rejects an empty array as well as a null one. For example, new
        // int[0] gives 106.
        if (reissueRewardIds == null || reissueRewardIds.length == 0) {
            if (callBack != null) {
                callBack.onError(reissueRewardIds, 106, "reissueRewardIds is null");
            }
            return;
        }

        GameCodeManager.getInstance().reissueReward(reissueRewardIds, extra, callBack);
    }

    /**
     * 通知 业务
     * @param bid
     * @param extra
     */
    public static void queryNotify(String bid, String extra, String ver, GCNotifyRewardListener callBack) {
        // extra is checked first, so a call missing both extra and bid yields 104. ver is not
        // checked and may be null.
        if(StringUtils.isEmpty(extra)) {
            if(callBack != null)
                callBack.onError(104, "userId is null");
            return;
        }

        if(StringUtils.isEmpty(bid)) {
            if(callBack != null) {
                callBack.onError(105, "bid is null");
            }
            return;
        }

        GameCodeManager.getInstance().queryNotify(bid, extra, ver, callBack);
    }

    /**
     * 查询领取任务奖励历史
     * @param extra
     * @param callBack
     */
    public static void queryReward(String extra, String bid, GCQueryRewardListener callBack) {
        // Same order as queryNotify: extra first (104), then bid (105). Here failures go to
        // onFailed rather than onError.
        if(StringUtils.isEmpty(extra)) {
            if(callBack != null) {
                callBack.onFailed(104, "userid is null");
            }
            return;
        }

        if(StringUtils.isEmpty(bid)) {
            if(callBack != null) {
                callBack.onFailed(105, "bid is null");
            }
            return;
        }

       GameCodeManager.getInstance().queryReward(extra, bid, callBack);
    }

    /**
     * 当前是否使用国内服务器
     *
     */
    public static boolean isInLanda() {
        // Reads the server-region flag held by GameCodeManager; setInLand below writes it.
        return GameCodeManager.getInstance().isInLand();
    }

    /**
     * 选择国内（true）或海外（false）服务器
     * @param isInLand
     */
    public static void setInLand(boolean isInLand) {
        GameCodeManager.getInstance().setInLand(isInLand);
    }


    /**
     * 初始化邀请服务
     * @param app_key
     */
    public static void initInvite(Context context,String app_key){
        // Must be called before any other invite method, because InviteManager obtains its service
        // object only in its init.
        InviteManager.getInstance().init(context,app_key);
    }

    /**
     * 获取邀请码
     * @param user_id
     * @param mark
     * @param inviteCodeCallBack
     */
    public static void createInviteCode(String user_id,String mark,InviteCodeCallBack inviteCodeCallBack){
        // Nothing is checked here; InviteManager rejects an empty user_id or mark with code 201.
        InviteManager.getInstance().createInviteCode(user_id,mark,inviteCodeCallBack);
    }


    /**
     * 使用邀请码
     * @param user_id
     * @param code
     * @param callBack
     */
    public static void useInviteCode(String user_id, String code,CommonCallBack callBack){
        InviteManager.getInstance().useInviteCode(user_id,code,callBack);
    }

    /**
     * 修改玩家等级
     * @param user_id
     * @param level
     * @param mark
     * @param callBack
     */
    public static void updateInviteLevel(String user_id, int level,String mark,CommonCallBack callBack){
        InviteManager.getInstance().updateInviteLevel(user_id,level,mark,callBack);
    }

    /**
     * 更新邀请信息
     * @param user_id
     * @param list
     * @param callBack
     */
    public static void updateInviteInfo(String user_id,List<YFInviteUpdateInfo> list, CommonCallBack callBack){
        // InviteManager rejects an empty user_id, or a null or empty list, with code 201.
        InviteManager.getInstance().updateInviteInfo(user_id,list,callBack);
    }

    /**
     * 查询邀请列表
     * @param user_id
     * @param inviteInfoListCallBack
     */
    public static void inviteList(String user_id,InviteListCallBack inviteInfoListCallBack){
        InviteManager.getInstance().inviteList(user_id,inviteInfoListCallBack);
    }

    /**
     * 邀请新增
     * @param user_id
     * @param from_user_id
     * @param mark
     * @param callBack
     */
    public static void inviteAdd(String user_id,String from_user_id,String mark,CommonCallBack callBack){
        // All three strings must be non-empty, or InviteManager reports 201.
        InviteManager.getInstance().inviteAdd(user_id,from_user_id,mark,callBack);
    }

}
