/*
 * Stand-in for the social sign-in SDK's account info (the SDK isn't served by any registry).
 */
package com.zenratra.social;

public class SocialUserInfo {
    /** The account id on the social platform. */
    public String account;
    public String nickName;
}
