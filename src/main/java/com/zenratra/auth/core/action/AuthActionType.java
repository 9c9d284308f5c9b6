package com.zenratra.auth.core.action;

/**
 * The actions of the auth service and their paths. Each answers the user it ended on.
 */
public enum AuthActionType {
    /** A new user for a device trace; each registration makes a new user. */
    REGISTER("/auth/register"),
    /** Login by user id. */
    LOGIN("/auth/login"),
    /** Login by a social account bound to a user. */
    SOCIAL_LOGIN("/auth/sociallogin"),
    /** Binds a social account to the user; refused when another user has it. */
    BIND("/auth/bind"),
    /** Binds a social account to the user, or answers the user that already has it. */
    REGIST_SOCIAL("/auth/registsocial"),
    /** Removes the user's binding of a social account. */
    UNBIND("/auth/unbind");

    AuthActionType(String path) {
        this.path = path;
    }

    private final String path;

    public String getPath() {
        return path;
    }
}
