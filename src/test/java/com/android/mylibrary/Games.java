package com.android.mylibrary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.QueuedWork;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.zenratra.auth.YFAuthAgent;
import com.zenratra.testing.StandInRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Launches the game as a player does (tests through MainActivity). */
public final class Games {
    private Games() {
    }

    /** Launches MainActivity; on a first launch the privacy dialog is shown. */
    public static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Launches MainActivity, agrees in the privacy dialog and waits for the launch's user. */
    public static MainActivity launchAgreed() {
        MainActivity activity = launch().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the privacy dialog", consent);
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.await(() -> YFAuthAgent.getYfCurrentUser() != null);
        return activity;
    }

    /**
     * A reinstall: the app's data (all its SharedPreferences) is gone. It first waits until no
     * studio request is being answered, so that no late answer writes the old data back.
     */
    public static void clearAppData() {
        StandInRule.await(() -> Thread.getAllStackTraces().values().stream().noneMatch(Games::answering));
        shadowOf(Looper.getMainLooper()).idle();
        QueuedWork.waitToFinish();
        Context app = RuntimeEnvironment.getApplication();
        File[] files = new File(app.getDataDir(), "shared_prefs").listFiles();
        if (files != null) {
            for (File f : files) {
                app.deleteSharedPreferences(f.getName().replace(".xml", ""));
            }
        }
    }

    /** A thread inside HttpUtils' request or answer (a paid order's thread kept in Looper.loop() aside). */
    private static boolean answering(StackTraceElement[] stack) {
        boolean http = false;
        for (StackTraceElement frame : stack) {
            if (frame.getClassName().equals("android.os.Looper") && frame.getMethodName().equals("loop")) {
                return false;
            }
            http |= frame.getClassName().equals("com.zenratra.utils.http.HttpUtils");
        }
        return http;
    }
}
