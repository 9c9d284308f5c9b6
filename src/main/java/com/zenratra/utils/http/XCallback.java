package com.zenratra.utils.http;

/**
 * Answer of HttpUtils.post, called on a background thread. errorCode is the HTTP status, or
 * HttpUtils.NETWORK_ERROR when no answer came; response is null then.
 */
public interface XCallback {
    void onFailure(Response response, int errorCode, String errorMsg);

    void onResponse(Response response);
}
