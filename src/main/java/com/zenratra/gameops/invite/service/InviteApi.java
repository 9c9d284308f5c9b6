/*
 * Contract for the invite backend behind InviteManager: one init taking a context and app key,
 * then six calls that each take a user id first and report results through the callback passed
 * with them. InviteManager rejects empty strings and lists before calling these, so calls routed
 * through it arrive with non-empty user ids.
 */
package com.zenratra.gameops.invite.service;

import android.content.Context;

import com.zenratra.gameops.core.bean.YFInviteUpdateInfo;
import com.zenratra.gameops.core.callback.CommonCallBack;
import com.zenratra.gameops.core.callback.InviteCodeCallBack;
import com.zenratra.gameops.core.callback.InviteListCallBack;

import java.util.List;

public interface InviteApi {

    //初始化
    public void init(Context context, String app_key);

    //更新玩家等级
    public void updateInviteLevel(String user_id, int level,String mark,CommonCallBack callBack);

    //查询邀请列表
    public void inviteList(String user_id,InviteListCallBack inviteInfoListCallBack);

    //使用邀请码
    public void useInviteCode(String user_id, String code,CommonCallBack callBack);

    //获取邀请码
    public void createInviteCode(String user_id, String mark,InviteCodeCallBack inviteCodeCallBack);

    //绑定邀请和被邀请者关系
    public void inviteAdd(String user_id,String from_user_id,String mark,CommonCallBack callBack);

    //被邀请者数据发生变更
    public void updateInviteInfo(String user_id, List<YFInviteUpdateInfo> list,CommonCallBack callBack);

}
