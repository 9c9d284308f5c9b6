package com.zenratra.gameops.invite.service;

/**
 * Makes the InviteApi that InviteManager uses: the invite service over HTTP.
 */
public class InviteServiceFactory {

    public static InviteApi getService() {
        return new HttpInviteService();
    }
}
