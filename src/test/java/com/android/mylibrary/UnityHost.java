package com.android.mylibrary;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.m.YFAutoUser;
import com.zenratra.stub.StandInServer;
import com.zenratra.utils.http.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The start example: does Unity's part and no more. Run it with
 * {@code mvn -B test -Dtest=UnityHost -Dcalls="QQLogin;CloudLogin:x;CloudUpload:slot,data1"}.
 * It starts the stand-in server on a free port and points the SDK at it, launches MainActivity,
 * agrees in the privacy dialog, then calls each named public method of the activity with its
 * String arguments by reflection, as Unity does, and prints each return value; every message that
 * reaches Unity is printed by the Unity stand-in ("Unity <- object.method: message").
 * An argument of type YFAutoUser gets the current user; one of an enum type its constant's name.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
        try {
            System.out.println("== launch");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            for (String call : System.getProperty("calls", "").split(";")) {
                if (call.trim().isEmpty()) {
                    continue;
                }
                int colon = call.indexOf(':');
                String name = colon < 0 ? call.trim() : call.substring(0, colon).trim();
                String[] args = colon < 0 ? new String[0] : call.substring(colon + 1).split(",", -1);
                System.out.println("== " + name + Arrays.toString(args));
                Method method = find(name, args.length);
                Object result = method.invoke(activity, values(method, args));
                if (method.getReturnType() != void.class) {
                    System.out.println("   returns " + (result instanceof byte[]
                            ? new String((byte[]) result, StandardCharsets.UTF_8) : result));
                }
                settle();
            }
        } finally {
            System.clearProperty(HttpUtils.SERVER_PROPERTY);
            server.stop();
        }
    }

    private static Method find(String name, int arity) throws NoSuchMethodException {
        for (Method m : MainActivity.class.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == arity) {
                return m;
            }
        }
        throw new NoSuchMethodException("MainActivity has no public " + name + " with " + arity + " arguments");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] values(Method method, String[] args) {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            if (types[i] == YFAutoUser.class) {
                values[i] = YFAuthAgent.getYfCurrentUser();
            } else if (types[i].isEnum()) {
                values[i] = Enum.valueOf((Class<Enum>) types[i], args[i]);
            } else {
                values[i] = args[i];
            }
        }
        return values;
    }

    /**
     * Lets the background work and the main looper run until Unity gets nothing new for 1 s and
     * no thread of the app's own (Utils.MyThread) runs; 20 s at the most.
     */
    private static void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        int seen = UnityPlayer.messages.size();
        long end = quietSince + 20000;
        while ((System.currentTimeMillis() - quietSince < 1000 || appThreadRuns()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            if (UnityPlayer.messages.size() != seen) {
                seen = UnityPlayer.messages.size();
                quietSince = System.currentTimeMillis();
            }
        }
    }

    private static boolean appThreadRuns() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getClass().getName().startsWith("com.android.mylibrary.")) {
                return true;
            }
        }
        return false;
    }
}
