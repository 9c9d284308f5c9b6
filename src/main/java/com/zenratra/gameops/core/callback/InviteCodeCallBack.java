package com.zenratra.gameops.core.callback;

/**
 * Answer of YFGameCode.createInviteCode, called on a background thread.
 */
public interface InviteCodeCallBack {
    void onSuccess(String inviteCode);

    void onError(int code, String msg);
}
