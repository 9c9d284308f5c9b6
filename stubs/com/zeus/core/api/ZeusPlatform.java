/*
 * Stand-in for the Zeus channel SDK's platform entry (the channel SDK is not served). init keeps
 * the game's activity and exitGame finishes it; Lifecycle keeps the names of the calls it gets.
 */
package com.zeus.core.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZeusPlatform {
    private static final ZeusPlatform INSTANCE = new ZeusPlatform();
    private Activity activity;
    private boolean agreePolicy;

    public static ZeusPlatform getInstance() {
        return INSTANCE;
    }

    public void setAgreePolicy(boolean agree) {
        agreePolicy = agree;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void exitGame() {
        if (activity != null) {
            activity.finish();
        }
    }

    public static class Lifecycle {
        /** The lifecycle calls received, in order ("onResume", ...). */
        public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        public static void onResume() { calls.add("onResume"); }

        public static void onPause() { calls.add("onPause"); }

        public static void onDestroy() { calls.add("onDestroy"); }

        public static void onStart() { calls.add("onStart"); }

        public static void onRestart() { calls.add("onRestart"); }

        public static void onStop() { calls.add("onStop"); }

        public static void onNewIntent(Intent intent) { calls.add("onNewIntent"); }

        public static void onConfigurationChanged(Configuration config) { calls.add("onConfigurationChanged"); }

        public static void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("onActivityResult"); }

        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            calls.add("onRequestPermissionsResult");
        }
    }
}
