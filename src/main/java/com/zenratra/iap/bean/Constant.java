package com.zenratra.iap.bean;

public class Constant {

    /** Prefix of the purchase module's log lines. */
    public static final String LOG_TAG = "[YFIap] ";
}
