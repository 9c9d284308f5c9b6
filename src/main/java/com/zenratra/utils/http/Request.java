package com.zenratra.utils.http;

/**
 * The request a failure belongs to: its method and the URL it was sent to.
 */
public class Request {
    public final String method;
    public final String url;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
