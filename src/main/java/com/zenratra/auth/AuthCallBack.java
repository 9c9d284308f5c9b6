package com.zenratra.auth;

import com.zenratra.auth.m.YFUser;

/**
 * Answer of an auth action: the user it ended on, or an error code (the server's HTTP status, or
 * the SDK's own code such as 104 or 410) and a message.
 */
public interface AuthCallBack {
    void onSuccess(YFUser yfUser);

    void onFailed(int code, String msg);
}
