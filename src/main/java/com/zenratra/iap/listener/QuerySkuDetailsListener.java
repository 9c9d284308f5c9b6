package com.zenratra.iap.listener;

import com.zenratra.iap.proto.Iap;

import java.util.List;

/**
 * Answer of YFIap.querySkuDetails: the products on sale.
 */
public interface QuerySkuDetailsListener {

    void onCompleted(List<Iap.IapProduct> products);

    void onFailed(int errorCode, String errorMsg);
}
