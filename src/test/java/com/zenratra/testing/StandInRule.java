package com.zenratra.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zenratra.stub.StandInServer;
import com.zenratra.utils.http.HttpUtils;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server on a free port, points HttpUtils at it and forgets earlier Unity
 * messages; stops it after the test.
 */
public class StandInRule extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start(0);
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
        UnityPlayer.messages.clear();
    }

    @Override
    protected void after() {
        System.clearProperty(HttpUtils.SERVER_PROPERTY);
        server.stop();
    }

    /** Runs the main looper's work until condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s; Unity got " + unity());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a message to Unity, "object.method: message". */
    public static void awaitUnity(String line) {
        await(() -> unity().contains(line));
    }

    public static List<String> unity() {
        synchronized (UnityPlayer.messages) {
            return new ArrayList<>(UnityPlayer.messages);
        }
    }
}
