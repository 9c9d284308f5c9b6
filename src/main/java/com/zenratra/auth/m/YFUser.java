package com.zenratra.auth.m;

/**
 * A user of the auth service. saccount is the social account the user is bound to, as
 * "SType#account", or "" for a user with none.
 */
public class YFUser {
    private final String userid;
    private final String userName;
    private final String saccount;

    public YFUser(String userid, String userName, String saccount) {
        this.userid = userid == null ? "" : userid;
        this.userName = userName == null ? "" : userName;
        this.saccount = saccount == null ? "" : saccount;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * "SType#account", or "" when the user has no social account.
     */
    public String getSaccount() {
        return saccount;
    }

    /**
     * The type written before '#' in the social account; null when there is none.
     */
    public SType getStype() {
        return stypeOf(saccount);
    }

    /**
     * The SType of an "SType#account" text; null when it names none.
     */
    public static SType stypeOf(String saccount) {
        int idx = saccount == null ? -1 : saccount.indexOf('#');
        if (idx <= 0) {
            return null;
        }
        try {
            return SType.valueOf(saccount.substring(0, idx));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The account after '#' of an "SType#account" text; "" when there is none.
     */
    public static String accountOf(String saccount) {
        int idx = saccount == null ? -1 : saccount.indexOf('#');
        return idx < 0 ? "" : saccount.substring(idx + 1);
    }
}
