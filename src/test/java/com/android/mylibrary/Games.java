package com.android.mylibrary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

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

    /** A reinstall: the app's data (all its SharedPreferences) is gone. */
    public static void clearAppData() {
        Context app = RuntimeEnvironment.getApplication();
        File[] files = new File(app.getDataDir(), "shared_prefs").listFiles();
        if (files != null) {
            for (File f : files) {
                app.deleteSharedPreferences(f.getName().replace(".xml", ""));
            }
        }
    }
}
