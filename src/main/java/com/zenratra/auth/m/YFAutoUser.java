package com.zenratra.auth.m;

/**
 * A user with the id of its archive on the studio's servers (cloud saves are kept per user id and
 * archive id).
 */
public class YFAutoUser extends YFUser {
    private final int archive_id;

    public YFAutoUser(String userid, int archive_id, String userName, String saccount) {
        super(userid, userName, saccount);
        this.archive_id = archive_id;
    }

    public int getArchive_id() {
        return archive_id;
    }
}
