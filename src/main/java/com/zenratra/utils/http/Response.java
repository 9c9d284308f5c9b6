/*
 * Holds a response body's bytes; the constructor stores the array itself.
 */
package com.zenratra.utils.http;

public class Response {
    public byte[] responseContent;

    public Response(byte[] responseContent) {
        this.responseContent = responseContent;
    }
}
