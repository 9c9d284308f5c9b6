package com.zenratra.iap.listener;

import com.zenratra.iap.proto.Iap;

import java.util.List;

/**
 * Answer of YFIap.queryOrders: the user's orders of the asked product type.
 */
public interface QueryOredrResultListener {

    void onCompleted(int productType, List<Iap.IapOrder> orders);

    void onFailed(int productType, int errorCode, String errorMsg);
}
