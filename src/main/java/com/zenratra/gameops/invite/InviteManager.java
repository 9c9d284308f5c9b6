/*
 * Singleton that validates invite requests and forwards them to an InviteApi obtained from
 * InviteServiceFactory. init fetches the service and initializes it with the context and key.
 * Every other method checks that its string and list arguments are non-empty and reports code 201
 * to the callback on the first failure. If all checks pass, it hands the call to the service with
 * its arguments unchanged. All methods share the service field, and only init sets it.
 */
package com.zenratra.gameops.invite;

import android.content.Context;

import com.zenratra.gameops.core.bean.YFInviteUpdateInfo;
import com.zenratra.gameops.core.callback.CommonCallBack;
import com.zenratra.gameops.core.callback.InviteCodeCallBack;
import com.zenratra.gameops.core.callback.InviteListCallBack;
import com.zenratra.gameops.invite.service.InviteApi;
import com.zenratra.gameops.invite.service.InviteServiceFactory;
import com.zenratra.utils.StringUtils;

import java.util.List;

public class InviteManager {

    /**
     * Null until init runs. Any other method called before init dereferences this null field and
     * throws NullPointerException. Calling init again replaces it with whatever the factory
     * returns.
     */
    private InviteApi service;

    public static InviteManager getInstance() {
        return SingletonHolder.instance;
    }

    private InviteManager() {
    }

    //初始化
    public void init(Context context, String app_key) {
        // A service is fetched from the factory on every init call. It is then initialized with
        // the caller's context as given, not the application context.
        service = InviteServiceFactory.getService();
        service.init(context, app_key);
    }


    //更新玩家等级
    public void updateInviteLevel(String user_id, int level, String mark, CommonCallBack callBack) {
        // Every argument check in this class uses the same code, 201, so callers can tell failures
        // apart only by the message.
        if (StringUtils.isEmpty(user_id)) {
            if (callBack != null) callBack.onError(201, "user_id is null");
            return;
        }
        if (StringUtils.isEmpty(mark)) {
            if (callBack != null) callBack.onError(201, "mark is null");
            return;
        }
        // level is passed on unchecked, so any int, including 0 or a negative value, reaches the
        // service.
        service.updateInviteLevel(user_id, level, mark, callBack);
    }


    //查询邀请列表
    public void inviteList(String user_id, InviteListCallBack inviteInfoListCallBack) {
        if (StringUtils.isEmpty(user_id)) {
            if (inviteInfoListCallBack != null)
                inviteInfoListCallBack.onError(201, "user_id is null");
            return;
        }
        service.inviteList(user_id, inviteInfoListCallBack);
    }

    //使用邀请码
    public void useInviteCode(String user_id, String code, CommonCallBack callBack) {

        if (StringUtils.isEmpty(user_id)) {
            if (callBack != null) callBack.onError(201, "user_id is null");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            if (callBack != null) callBack.onError(201, "code is null");
            return;
        }
        service.useInviteCode(user_id, code, callBack);
    }

    //获取邀请码
    public void createInviteCode(String user_id, String mark, InviteCodeCallBack inviteCodeCallBack) {
        if (StringUtils.isEmpty(user_id)) {
            if (inviteCodeCallBack != null)
                inviteCodeCallBack.onError(201, "user_id is null");
            return;
        }
        if (StringUtils.isEmpty(mark)) {
            if (inviteCodeCallBack != null)
                inviteCodeCallBack.onError(201, "mark is null");
            return;
        }
        service.createInviteCode(user_id, mark, inviteCodeCallBack);
    }

    //绑定邀请和被邀请者关系
    public void inviteAdd(String user_id, String from_user_id, String mark, CommonCallBack callBack) {
        if (StringUtils.isEmpty(user_id)) {
            if (callBack != null) callBack.onError(201, "user_id is null");
            return;
        }
        if (StringUtils.isEmpty(from_user_id)) {
            if (callBack != null) callBack.onError(201, "from_user_id is null");
            return;
        }
        if (StringUtils.isEmpty(mark)) {
            if (callBack != null) callBack.onError(201, "mark is null");
            return;
        }
        service.inviteAdd(user_id, from_user_id, mark, callBack);
    }

    //被邀请者数据发生变更
    public void updateInviteInfo(String user_id, List<YFInviteUpdateInfo> list, CommonCallBack callBack) {
        if (StringUtils.isEmpty(user_id)) {
            if (callBack != null) callBack.onError(201, "user_id is null");
            return;
        }
        // A null list and an empty one are both rejected before the service is called.
        if (list == null || list.size() == 0) {
            if (callBack != null) callBack.onError(201, "user_id is null");
            return;
        }
        service.updateInviteInfo(user_id, list, callBack);
    }


    /**
     * Holder idiom: the instance is created when this nested class is first loaded, which happens
     * on the first getInstance call. The JVM runs that class initialization only once.
     */
    private static abstract class SingletonHolder {
        private static InviteManager instance = new InviteManager();
    }
}
