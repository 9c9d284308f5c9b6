package com.zenratra.utils.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenratra.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class HttpUtilsTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start(0);
        // Answers with "version|appKey|query|body" built from what arrived. A missing header or
        // query prints as null, so a GET with no headers and query x=1 gets back "null|null|x=1|".
        server.route("/echo", (ex, body) -> (ex.getRequestHeaders().getFirst("X-Api-Version") + "|"
                + ex.getRequestHeaders().getFirst("X-AppKey") + "|" + ex.getRequestURI().getQuery() + "|"
                + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        // Every call is answered with status 409 and message "already used". post sees these as
        // errorCode and errorMsg, and get sees them as an IOException whose message contains 409.
        server.route("/refuse", (ex, body) -> {
            throw new StandInServer.Refused(409, "already used");
        });
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpUtils.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Posts to url with version "2.0", query a=b, header X-AppKey=key1 and body "hello". It
     * returns {thread the callback ran on, status, text}; onResponse puts in 200 itself, since the
     * Response's status is not read here.
     */
    private static Object[] post(String url) throws Exception {
        CompletableFuture<Object[]> result = new CompletableFuture<>();
        HttpUtils.post(url, "2.0", Collections.singletonMap("a", "b"), true,
                Collections.singletonMap("X-AppKey", "key1"), "hello".getBytes(StandardCharsets.UTF_8), new XCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode, String errorMsg) {
                        result.complete(new Object[]{Thread.currentThread(), errorCode, errorMsg});
                    }

                    @Override
                    public void onResponse(Response response) {
                        result.complete(new Object[]{Thread.currentThread(), 200,
                                new String(response.responseContent, StandardCharsets.UTF_8)});
                    }
                });
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void postSendsVersionHeadersAndBodyToTheSettingsServerAndAnswersOffTheCallingThread() throws Exception {
        // the URL names another host: the setting sends it to the stand-in, path and query kept
        Object[] r = post("https://iap-server.example/echo");
        assertEquals(200, r[1]);
        assertEquals("2.0|key1|a=b|hello", r[2]);
        // The answer must come on another thread than the caller's.
        assertNotEquals(Thread.currentThread(), r[0]);
    }

    @Test
    public void postReportsAnErrorStatusWithItsMessage() throws Exception {
        Object[] r = post("https://iap-server.example/refuse");
        assertEquals(409, r[1]);
        assertEquals("already used", r[2]);
    }

    @Test
    public void refusedConnectionsReachTheFailureMethods() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port that has nothing listening
        // on it, so connecting to it is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // This replaces the address set in setUp; tearDown still clears the property.
        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort);
        Object[] r = post("https://iap-server.example/echo");
        assertEquals(HttpUtils.NETWORK_ERROR, r[1]);

        CompletableFuture<IOException> failure = new CompletableFuture<>();
        // Because failure is given and ok is null, a response instead completes failure
        // exceptionally, so get throws and the test fails.
        HttpUtils.get("https://spatial.example/echo", callback(failure, null));
        assertTrue(failure.get(10, TimeUnit.SECONDS) != null);
    }

    @Test
    public void getAnswersTheBodyOrTheErrorStatus() throws Exception {
        CompletableFuture<byte[]> ok = new CompletableFuture<>();
        HttpUtils.get("https://spatial.example/echo?x=1", callback(null, ok));
        assertArrayEquals("null|null|x=1|".getBytes(StandardCharsets.UTF_8), ok.get(10, TimeUnit.SECONDS));

        CompletableFuture<IOException> failure = new CompletableFuture<>();
        HttpUtils.get("https://spatial.example/refuse", callback(failure, null));
        assertTrue(failure.get(10, TimeUnit.SECONDS).getMessage().contains("409"));
    }

    /**
     * Exactly one of failure and ok should be non-null. The expected outcome completes that
     * future, and the other outcome completes it exceptionally, so waiting on it fails at once
     * rather than timing out.
     */
    private static Callback callback(CompletableFuture<IOException> failure, CompletableFuture<byte[]> ok) {
        return new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (failure != null) failure.complete(e);
                else ok.completeExceptionally(e);
            }

            @Override
            public void onResponse(Response response) {
                if (ok != null) ok.complete(response.responseContent);
                else failure.completeExceptionally(new AssertionError("answered"));
            }
        };
    }
}
