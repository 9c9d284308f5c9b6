package com.zenratra.gameops.core;

import com.zenratra.utils.DLog;
import com.zenratra.utils.http.HttpUtils;
import com.zenratra.utils.http.Response;
import com.zenratra.utils.http.XCallback;

import java.util.Map;

/**
 * The game-code and invite services' calls: a protobuf body posted through HttpUtils. A refused
 * call answers failure with the HTTP status and the service's message, no answer at all with
 * HttpUtils.NETWORK_ERROR, an answer that can't be read with 304; on a background thread.
 */
public final class GameOpsHttp {
    private static final String API_VERSION = "1.0";

    public interface Answer {
        void onAnswer(byte[] content) throws Exception;
    }

    public interface Failure {
        void onFailure(int code, String msg);
    }

    private GameOpsHttp() {
    }

    public static void post(final String logTag, final String url, Map<String, String> headers, byte[] body,
                            final Failure failure, final Answer answer) {
        HttpUtils.post(url, API_VERSION, null, true, headers, body, new XCallback() {
            @Override
            public void onFailure(Response response, int errorCode, String errorMsg) {
                DLog.d(logTag + url + " onFailure errorCode=> " + errorCode + "; errorMsg: " + errorMsg);
                failure.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    answer.onAnswer(response.responseContent);
                } catch (Exception e) {
                    DLog.e(e);
                    failure.onFailure(304, e.getLocalizedMessage());
                }
            }
        });
    }
}
