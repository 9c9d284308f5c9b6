package com.zenratra.core.plugin;

import android.app.Application;

/**
 * Holds the game's Application for the studio SDK modules; the game calls init once it starts.
 */
public class BaseApplication {
    private static Application application;

    public static void init(Application application) {
        BaseApplication.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}
