/*
 * Both calls run on POOL: open resolves the URL, adds any query parameters and sets timeouts, then
 * read collects the whole body from the success or error stream. get folds a status of 400 or more
 * into an IOException, so Callback.onFailure sees refusals and lost connections alike. post keeps
 * them apart: NETWORK_ERROR when no answer came, and the status with the body's text for a
 * refusal.
 */
package com.zenratra.utils.http;

import com.zenratra.utils.DLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP of the studio SDK modules. Every call answers on a background thread of an unbounded
 * pool. When the system property "zenratra.server" is set (e.g. http://127.0.0.1:8765), the
 * scheme and host of every URL are replaced by it and the path is kept.
 */
public class HttpUtils {
    public static final String SERVER_PROPERTY = "zenratra.server";
    /** errorCode of XCallback.onFailure when no HTTP answer came. */
    public static final int NETWORK_ERROR = -1;

    private static final int TIMEOUT_MS = 15000;
    /**
     * Daemon threads keep the pool from holding the process open; the cached pool starts a thread
     * per busy call and reuses idle ones.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "zenratra-http");
        t.setDaemon(true);
        return t;
    });

    public static void get(final String url, final Callback callback) {
        // Made only to be handed to Callback.onFailure; the success path never uses it.
        final Request request = new Request("GET", url);
        POOL.execute(() -> {
            Response response;
            try {
                HttpURLConnection conn = open(url, null, "GET");
                int status = conn.getResponseCode();
                byte[] body = read(conn);
                // A refusal becomes an IOException carrying the status and body text; for example,
                // a 404 whose body is "gone" reaches onFailure as "HTTP 404: gone".
                if (status >= 400) {
                    throw new IOException("HTTP " + status + ": " + new String(body, StandardCharsets.UTF_8));
                }
                response = new Response(body);
            } catch (IOException e) {
                DLog.d("[HttpUtils] GET " + url + " failed: " + e.getMessage());
                if (callback != null) {
                    callback.onFailure(request, e);
                }
                return;
            }
            if (callback != null) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * @param apiVersion sent as the X-Api-Version header
     * @param params     query parameters added to the URL; null for none
     * @param protobuf   true: the body is a protobuf message (application/x-protobuf)
     * @param headers    more headers; null for none
     */
    public static void post(final String url, final String apiVersion, final Map<String, String> params,
                            final boolean protobuf, final Map<String, String> headers, final byte[] body,
                            final XCallback callback) {
        POOL.execute(() -> {
            int status;
            byte[] content;
            try {
                HttpURLConnection conn = open(url, params, "POST");
                conn.setRequestProperty("Content-Type", protobuf ? "application/x-protobuf" : "application/octet-stream");
                if (apiVersion != null) {
                    conn.setRequestProperty("X-Api-Version", apiVersion);
                }
                if (headers != null) {
                    for (Map.Entry<String, String> h : headers.entrySet()) {
                        conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                }
                // getOutputStream needs output enabled first, or it throws.
                conn.setDoOutput(true);
                // The stream is closed before getResponseCode; with a null body the POST still
                // goes out, empty.
                try (OutputStream out = conn.getOutputStream()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
                status = conn.getResponseCode();
                content = read(conn);
            } catch (IOException e) {
                DLog.d("[HttpUtils] POST " + url + " failed: " + e.getMessage());
                if (callback != null) {
                    // A connect, timeout, write or read error gives NETWORK_ERROR with no
                    // Response; an exception without a message becomes the text "null".
                    callback.onFailure(null, NETWORK_ERROR, String.valueOf(e.getMessage()));
                }
                return;
            }
            // Without a callback the request is still sent and its answer dropped.
            if (callback == null) {
                return;
            }
            if (status >= 400) {
                // The body's text when there is one, else for example "HTTP 503" for an empty 503.
                String msg = content.length > 0 ? new String(content, StandardCharsets.UTF_8) : "HTTP " + status;
                callback.onFailure(new Response(content), status, msg);
            } else {
                callback.onResponse(new Response(content));
            }
        });
    }

    private static HttpURLConnection open(String url, Map<String, String> params, String method) throws IOException {
        StringBuilder target = new StringBuilder(resolve(url));
        if (params != null) {
            // '?' for a URL with no query yet, else '&': "/a?x=1" with y = "b c" gives
            // "/a?x=1&y=b+c".
            char sep = target.indexOf("?") < 0 ? '?' : '&';
            for (Map.Entry<String, String> p : params.entrySet()) {
                target.append(sep).append(URLEncoder.encode(p.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
                sep = '&';
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target.toString()).openConnection();
        conn.setRequestMethod(method);
        // Each limit is 15 s, so a silent server ends in an IOException, which post reports as
        // NETWORK_ERROR.
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        return conn;
    }

    private static String resolve(String url) throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        URL u = new URL(url);
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return base + u.getFile();
    }

    private static byte[] read(HttpURLConnection conn) throws IOException {
        // A status of 400 and up is read from the error stream, which can be null; then the body
        // is empty.
        InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream is = in) {
                byte[] buf = new byte[8192];
                int n;
                // read gives -1 at the end of the stream, which ends the loop.
                while ((n = is.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
        }
        return out.toByteArray();
    }
}
