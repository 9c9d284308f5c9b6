package com.zenratra.utils.http;

import java.io.IOException;

/**
 * Answer of HttpUtils.get, called on a background thread.
 */
public interface Callback {
    void onFailure(Request request, IOException e);

    void onResponse(Response response);
}
