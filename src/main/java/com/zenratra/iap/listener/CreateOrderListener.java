package com.zenratra.iap.listener;

/**
 * Answer of YFIap.createOrder: the id of the order created.
 */
public interface CreateOrderListener {

    void onCreateSuccess(String orderId);

    void onCreateFailed(int errorCode, String errorMsg);
}
