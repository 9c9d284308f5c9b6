package com.zenratra.auth.m;

/**
 * Kind of a social account; a bound account is written "SType#account", e.g. "QQ#12345".
 * IDFA is the device itself, with its advertising id as the account.
 */
public enum SType {
    QQ,
    WECHAT,
    FACEBOOK,
    GOOGLE,
    IDFA
}
