package com.zenratra.gameops.core.callback;

import com.zenratra.gameops.proto.Invite;

import java.util.List;

/**
 * Answer of YFGameCode.inviteList, called on a background thread: the users the user invited.
 */
public interface InviteListCallBack {
    void onSuccess(List<Invite.InviteInfo> inviteInfoList);

    void onError(int code, String msg);
}
