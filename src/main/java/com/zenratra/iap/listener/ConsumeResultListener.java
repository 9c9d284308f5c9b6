package com.zenratra.iap.listener;

/**
 * Answer of YFIap.consumeAsync: the order delivered, or why it was not.
 */
public interface ConsumeResultListener {

    void onConsumeSuccess(String orderId);

    void onConsumeFailed(String orderId, int errorCode, String errorMsg);
}
