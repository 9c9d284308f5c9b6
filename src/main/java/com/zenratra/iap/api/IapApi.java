/*
 * Performs the in-app purchase network calls: each public method checks connectivity, builds a
 * protobuf request from its arguments and the static settings filled by init, posts the bytes to
 * the matching ApiConfig endpoint with an X-AppKey header, and reports through the caller's
 * listener. init must run before any request, since context, bundleId, appKey and channel are read
 * from static fields it sets. Failures are reported as 401 when offline, the HttpUtils error code
 * on transport failure, and 304 when a query response cannot be parsed; the create and deliver
 * calls report success for any response without parsing its body.
 */
package com.zenratra.iap.api;

import android.content.Context;
import android.text.TextUtils;

import com.zenratra.iap.bean.Constant;
import com.zenratra.iap.listener.ConsumeResultListener;
import com.zenratra.iap.listener.CreateOrderListener;
import com.zenratra.iap.listener.QueryOredrResultListener;
import com.zenratra.iap.listener.QuerySkuDetailsListener;
import com.zenratra.iap.proto.Iap;
import com.zenratra.utils.AppUtils;
import com.zenratra.utils.DLog;
import com.zenratra.utils.NetworkUtils;
import com.zenratra.utils.http.HttpUtils;
import com.zenratra.utils.http.Response;
import com.zenratra.utils.http.XCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IapApi {

    /**
     * Application context set by init; it stays null until then and is what
     * NetworkUtils.isConnected checks before each request.
     */
    private static Context context;
    /**
     * bundleId and appKey keep "" if init never ran or the metadata lookup threw before they were
     * assigned, and that empty value is then sent.
     */
    private static String bundleId = "";
    private static String appKey = "";
    private static String channel = "";
    /**
     * Formats only the millisecond-of-second field as three digits (000 to 999); createOrder
     * appends it to generated order ids.
     */
    private static SimpleDateFormat millisFormat = new SimpleDateFormat("SSS");

    /**
     * Every request carries only this one header; the parameter shadows the static field, and
     * callers pass that field.
     */
    private static Map<String, String> buildHeaders(String appKey) {
        Map<String, String> headers = new HashMap<>();

        headers.put("X-AppKey", appKey);

        return headers;
    }

    /**
     * Both checks run before anything is stored, so a rejected call leaves the earlier settings
     * unchanged.
     */
    public static void init(Context context, String channel) {
        if (context == null) {
            throw new RuntimeException("Context is null!");
        }

        if (TextUtils.isEmpty(channel)) {
            throw new RuntimeException("app channel is null!");
        }

        // The application context is kept rather than the one passed in, so the static field does
        // not hold an Activity alive.
        IapApi.context = context.getApplicationContext();

        IapApi.channel = channel;

        try {
            // APP_KEY from the manifest metadata is used when present; a missing or empty value
            // falls back to the package name, which also becomes bundleId.
            appKey = AppUtils.getMetaDataInApp(context, "APP_KEY");
            if (TextUtils.isEmpty(appKey)) {
                appKey = context.getPackageName();
            }
            bundleId = IapApi.context.getPackageName();
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    public static void querySkuDetails(final QuerySkuDetailsListener callback) {
        // When offline, the listener is answered at once with 401 and nothing is sent; every other
        // outcome comes through the XCallback methods.
        if (!NetworkUtils.isConnected(context)) {
            if (DLog.isDebug()) {
                DLog.d(Constant.LOG_TAG + "QuerySkuDetails failed, Network is unable!");
            }
            if (callback != null) {
                callback.onFailed(401, "Network is unable!");
            }
            return;
        }

        Iap.IapProductQueryRequest iapProductQueryRequest = Iap.IapProductQueryRequest.newBuilder()
                .setPlatform(ApiConfig.getPlatform())
                .setBundleId(bundleId)
                .setChannel(channel)
                .build();
        // The serialized protobuf bytes are the whole POST body; the UTF-8 rendering below only
        // feeds debug logs and may not be readable text, so its encoding errors are ignored.
        byte[] requestContet = iapProductQueryRequest.toByteArray();
        if (DLog.isDebug()) {
            try {
                DLog.d(Constant.LOG_TAG + "http querySkuDetails requestContet=> " + new String(requestContet, "utf-8"));
            } catch (Exception e) {
            }
        }

        String url = ApiConfig.buildUrl(ApiConfig.Endpoint.QUERY_PRODUCT);

        // An exception thrown by HttpUtils.post here is logged, and no callback fires for it.
        try {
            HttpUtils.post(url, ApiConfig.getApiVersion(), null, true, buildHeaders(appKey), requestContet, new XCallback() {
                @Override
                public void onFailure(Response response, int errorCode, String errorMsg) {
                    if (DLog.isDebug()) {
                        DLog.d(Constant.LOG_TAG + "http querySkuDetails onFailure errorCode=> " + errorCode + "; errorMsg: " + errorMsg);
                    }
                    if (callback != null) {
                        callback.onFailed(errorCode, errorMsg);
                    }
                }

                @Override
                public void onResponse(Response response) {
                    if (DLog.isDebug()) {
                        try {
                            DLog.d(Constant.LOG_TAG + "http querySkuDetails response=> " + new String(response.responseContent, "utf-8"));
                        } catch (Exception e) {
                        }
                    }

                    try {
                        // A body that is not a valid IapProductQueryResponse throws here and is
                        // reported as error 304 with the exception message.
                        Iap.IapProductQueryResponse iapProductQueryResponse = Iap.IapProductQueryResponse.parseFrom(response.responseContent);

                        // getListList returns the repeated list field; an empty list goes to
                        // onCompleted as a success, not as a failure.
                        List<Iap.IapProduct> iapProducts = iapProductQueryResponse.getListList();

                        if (callback != null) {
                            callback.onCompleted(iapProducts);
                        }
                    } catch (Exception e) {
                        DLog.e(e);
                        if (callback != null) {
                            callback.onFailed(304, e.getLocalizedMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    public static void queryOrders(String userId, final int productType, final QueryOredrResultListener callback) {
        if (!NetworkUtils.isConnected(context)) {
            if (DLog.isDebug()) {
                DLog.d(Constant.LOG_TAG + "QueryOrders failed, Network is unable!");
            }
            if (callback != null) {
                // productType is echoed in every callback, failures included, so one listener can
                // tell apart queries for several product types.
                callback.onFailed(productType, 401, "Network is unable!");
            }
            return;
        }

        Iap.IapOrderQueryRequest iapOrderQueryRequest = Iap.IapOrderQueryRequest.newBuilder()
                .setPlatform(ApiConfig.getPlatform())
                .setBundleId(bundleId)
                .setProductType(productType)
                .setUserId(userId)
                .build();
        byte[] requestContet = iapOrderQueryRequest.toByteArray();
        if (DLog.isDebug()) {
            try {
                DLog.d(Constant.LOG_TAG + "http queryOrders requestContet=> " + new String(requestContet, "utf-8"));
            } catch (Exception e) {
            }
        }

        String url = ApiConfig.buildUrl(ApiConfig.Endpoint.QUERY_ORDER);

        // This post call has no surrounding try block, so an exception from HttpUtils.post
        // propagates to the caller of queryOrders.
        HttpUtils.post(url, ApiConfig.getApiVersion(), null, true, buildHeaders(appKey), requestContet, new XCallback() {
            @Override
            public void onFailure(Response response, int errorCode, String errorMsg) {
                if (DLog.isDebug()) {
                    DLog.d(Constant.LOG_TAG + "http queryOrders onFailure errorCode=> " + errorCode + "; errorMsg: " + errorMsg);
                }
                if (callback != null) {
                    callback.onFailed(productType, errorCode, errorMsg);
                }
            }

            @Override
            public void onResponse(Response response) {
                if (DLog.isDebug()) {
                    try {
                        DLog.d(Constant.LOG_TAG + "http queryOrders response=> " + new String(response.responseContent, "utf-8"));
                    } catch (Exception e) {
                    }
                }
                try {
                    // Parse failures map to 304 here just as in querySkuDetails, with productType
                    // echoed.
                    Iap.IapOrderQueryResponse iapOrderQueryResponse = Iap.IapOrderQueryResponse.parseFrom(response.responseContent);

                    List<Iap.IapOrder> iapOrders = iapOrderQueryResponse.getListList();

                    if (callback != null) {
                        callback.onCompleted(productType, iapOrders);
                    }
                } catch (Exception e) {
                    DLog.e(e);
                    if (callback != null) {
                        callback.onFailed(productType, 304, e.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * iapProduct must be non-null with a product id; YFIap.createOrder checks this before calling
     * here.
     */
    public static void createOrder(String userId, Iap.IapProduct iapProduct, final CreateOrderListener callback) {
        if (!NetworkUtils.isConnected(context)) {
            if (DLog.isDebug()) {
                DLog.d(Constant.LOG_TAG + "CreateOrder failed, Network is unable!");
            }
            if (callback != null) {
                callback.onCreateFailed(401, "Network is unable!");
            }
            return;
        }

        // A UUID string without dashes is always 32 hex characters, so the length check always
        // passes: it is cut to 27 characters and the three millisecond digits are appended, so 27
        // hex characters plus "042" give a 30-character id.
        String orderId = UUID.randomUUID().toString().replace("-", "");
        if (orderId.length() >= 27) {
            orderId = orderId.substring(0, 27) + millisFormat.format(new Date());
        }

        Iap.IapOrderCreateRequest iapOrderCreateRequest = Iap.IapOrderCreateRequest.newBuilder()
                .setPlatform(ApiConfig.getPlatform())
                .setBundleId(bundleId)
                .setChannel(channel)
                .setUserId(userId)
                .setOrderId(orderId)
                .setProductId(iapProduct.getProductId())
                .setProductName(iapProduct.getProductName())
                .setProductType(iapProduct.getProductType())
                .setCurrency(iapProduct.getCurrency())
                .setPayAmount(iapProduct.getAmount())
                .build();
        byte[] requestContet = iapOrderCreateRequest.toByteArray();
        if (DLog.isDebug()) {
            try {
                DLog.d(Constant.LOG_TAG + "http createOrder requestContet=> " + new String(requestContet, "utf-8"));
            } catch (Exception e) {
            }
        }

        String url = ApiConfig.buildUrl(ApiConfig.Endpoint.CREATE_ORDER);
        // Copied into a final local so the anonymous callback can capture the id generated above.
        final String createdOrderId = orderId;

        HttpUtils.post(url, ApiConfig.getApiVersion(), null, true, buildHeaders(appKey), requestContet, new XCallback() {
            @Override
            public void onFailure(Response response, int errorCode, String errorMsg) {
                if (DLog.isDebug()) {
                    DLog.d(Constant.LOG_TAG + "http createOrder onFailure errorCode=> " + errorCode + "; errorMsg: " + errorMsg);
                }

                if (callback != null) {
                    callback.onCreateFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onResponse(Response response) {
                if (DLog.isDebug()) {
                    try {
                        DLog.d(Constant.LOG_TAG + "http createOrder response=> " + new String(response.responseContent, "utf-8"));
                    } catch (Exception e) {
                    }
                }

                // The caller receives the locally generated createdOrderId, not any id taken from
                // the server response.
                if (callback != null) {
                    callback.onCreateSuccess(createdOrderId);
                }
            }
        });
    }

    /**
     * userId and orderId are expected non-empty; YFIap.consumeAsync rejects empty values with
     * codes 101 and 103 before this runs.
     */
    public static void consumeAsync(String userId, final String orderId, final ConsumeResultListener callback) {
        if (!NetworkUtils.isConnected(context)) {
            if (DLog.isDebug()) {
                DLog.d(Constant.LOG_TAG + "ConsumeAsync failed, Network is unable!");
            }
            if (callback != null) {
                callback.onConsumeFailed(orderId, 401, "Network is unable!");
            }
            return;
        }

        // The deliver request carries only identifiers; product details were sent only in the
        // create request.
        Iap.IapOrderDeliverRequest iapOrderDeliverRequest = Iap.IapOrderDeliverRequest.newBuilder()
                .setPlatform(ApiConfig.getPlatform())
                .setBundleId(bundleId)
                .setChannel(channel)
                .setUserId(userId)
                .setOrderId(orderId)
                .build();
        byte[] requestContet = iapOrderDeliverRequest.toByteArray();
        if (DLog.isDebug()) {
            try {
                DLog.d(Constant.LOG_TAG + "http consumeAsync requestContet=> " + new String(requestContet, "utf-8"));
            } catch (Exception e) {
            }
        }

        String url = ApiConfig.buildUrl(ApiConfig.Endpoint.DELIVER_ORDER);

        HttpUtils.post(url, ApiConfig.getApiVersion(), null, true, buildHeaders(appKey), requestContet, new XCallback() {
            @Override
            public void onFailure(Response response, int errorCode, String errorMsg) {
                if (DLog.isDebug()) {
                    DLog.d(Constant.LOG_TAG + "http consumeAsync onFailure errorCode=> " + errorCode + "; errorMsg: " + errorMsg);
                }

                if (callback != null) {
                    // orderId is passed back unchanged on both failure and success, so callers can
                    // match each result to its order.
                    callback.onConsumeFailed(orderId, errorCode, errorMsg);
                }
            }

            @Override
            public void onResponse(Response response) {
                if (DLog.isDebug()) {
                    try {
                        DLog.d(Constant.LOG_TAG + "http consumeAsync response=> " + new String(response.responseContent, "utf-8"));
                    } catch (Exception e) {
                    }
                }

                if (callback != null) {
                    callback.onConsumeSuccess(orderId);
                }
            }
        });
    }
}
