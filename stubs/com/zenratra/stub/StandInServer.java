/*
 * Stand-in for the studio's servers (they can't be reached from here): one small HTTP server on
 * 127.0.0.1 with in-memory state and one service per path. Start it, then point the SDK at it
 * with the system property "zenratra.server" (HttpUtils.SERVER_PROPERTY) set to url().
 */
package com.zenratra.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** Answers one request: returns the answer's body (status 200) or throws Refused. */
    public interface Handler {
        byte[] handle(HttpExchange exchange, byte[] body) throws Exception;
    }

    /** A refusal: the status and a message, sent as the answer's text body. */
    public static class Refused extends Exception {
        public final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The auth service (/auth/...). */
    public AuthService auth;
    /** The anti-addiction service (/v2/...) and /getgeo. */
    public AntiAddictionService anti;

    private final HttpServer http;
    /** The IAP service: /iap/... */
    public IapService iap;
    /** Gift codes, notifications and rewards (/gamecode/). */
    public GameCodeService gameCodes;
    /** Invite codes and invitations (/invite/). */
    public InviteService invites;
    /** Cloud saves, 2.0 and 1.0 archives (/storage/). */
    public StorageService storage;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
    }

    /** Starts on the given port, or on a free one when port is 0. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.iap = new IapService(server);
        server.gameCodes = new GameCodeService(server);
        server.invites = new InviteService(server);
        server.auth = new AuthService(server);
        server.anti = new AntiAddictionService(server);
        server.storage = new StorageService(server);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Serves path (and the paths below it) with handler. */
    public void route(String path, Handler handler) {
        http.createContext(path, exchange -> {
            int status = 200;
            byte[] answer;
            try {
                answer = handler.handle(exchange, readAll(exchange.getRequestBody()));
            } catch (Refused r) {
                status = r.status;
                answer = String.valueOf(r.getMessage()).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = e instanceof com.google.protobuf.InvalidProtocolBufferException ? 400 : 500;
                answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    /** The lines of a data file beside this class, without blank lines and '#' comments. */
    public static List<String> dataLines(String name) throws IOException {
        List<String> lines = new ArrayList<>();
        InputStream in = StandInServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("data file missing: " + name);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
