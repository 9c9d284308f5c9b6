/*
 * Public facade for in-app purchases: each static method checks the caller's arguments and either
 * reports a local error code through the given listener or forwards the call unchanged to IapApi,
 * which does the network work. init must run first, because IapApi keeps the context, channel and
 * keys it sets in static fields read by every later request. Argument errors use 101 for an empty
 * user id, 102 for a missing product or product id, and 103 for an empty order id; with a null
 * callback these failures are silent.
 */
package com.zenratra.iap;

import android.content.Context;
import android.text.TextUtils;

import com.zenratra.iap.api.IapApi;
import com.zenratra.iap.listener.ConsumeResultListener;
import com.zenratra.iap.listener.CreateOrderListener;
import com.zenratra.iap.listener.QueryOredrResultListener;
import com.zenratra.iap.listener.QuerySkuDetailsListener;
import com.zenratra.iap.proto.Iap;

/**
 * 应用内购买-接口适配层
 */
public class YFIap {

    /**
     * 初始化
     *
     * @param context 不能为空
     * @param channel 不能为空
     */
    public static void init(Context context, String channel) {
        // A null context or an empty channel makes IapApi.init throw a RuntimeException instead of
        // reporting through a listener.
        IapApi.init(context, channel);
    }

    /**
     * 应用内购买 版本号
     *
     * @return 版本号
     */
    public static String getVersion() {
        // Fixed string, separate from the API version "2.0" that ApiConfig sends to the server.
        return "0.0.1";
    }

    /**
     * 获取可用的商品列表
     *
     * @param callback callback, 可空
     */
    public static void querySkuDetails(final QuerySkuDetailsListener callback) {
        IapApi.querySkuDetails(callback);
    }

    /**
     * 查询历史订单
     *
     * @param userId      用户Id，不能为空
     * @param productType 商品类型
     * @param callback    callback, 可空
     */
    public static void queryOrders(String userId, final int productType, final QueryOredrResultListener callback) {
        // TextUtils.isEmpty treats null and "" alike, so both end here with code 101 and no
        // request is sent.
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onFailed(productType, 101, "userId is null");
            }
            return;
        }

        IapApi.queryOrders(userId, productType, callback);
    }

    /**
     * 创建订单
     *
     * @param userId   用户Id，不能为空
     * @param iapProduct 商品{@link Iap.IapProduct}，不能为空
     * @param callback callback, 可空
     */
    public static void createOrder(String userId, final Iap.IapProduct iapProduct, final CreateOrderListener callback) {
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onCreateFailed(101, "userId is null");
            }
            return;
        }

        // Only the product id is checked; IapApi copies name, type, currency and amount into the
        // request without checks.
        if (iapProduct == null || TextUtils.isEmpty(iapProduct.getProductId())) {
            if (callback != null) {
                callback.onCreateFailed(102, "IapProduct is null");
            }
            return;
        }

        IapApi.createOrder(userId, iapProduct, callback);
    }

    /**
     * 确认订单
     *
     * @param userId   用户Id，不能为空
     * @param orderId  订单Id，不能为空
     * @param callback callback, 可空
     */
    public static void consumeAsync(String userId, final String orderId, final ConsumeResultListener callback) {
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onConsumeFailed(orderId, 101, "userId is null");
            }
            return;
        }

        if (TextUtils.isEmpty(orderId)) {
            if (callback != null) {
                callback.onConsumeFailed(orderId, 103, "orderId is null");
            }
            return;
        }

        IapApi.consumeAsync(userId, orderId, callback);
    }

}
