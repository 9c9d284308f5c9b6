/*
 * Stand-in for Unity's player (the engine is not part of this project). It is a plain View;
 * UnitySendMessage prints each message on one line and keeps it in `messages`, and the player
 * keeps the calls and events it receives in `calls`, so a run shows what reached Unity.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends View {
    /** Every message sent to Unity, as "object.method: message", in order. */
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    /** The player calls and injected events, in order ("resume", "injectEvent:KEY", ...). */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String obj, String method, String msg) {
        String line = obj + "." + method + ": " + msg;
        messages.add(line);
        System.out.println("Unity <- " + line);
    }

    public boolean injectEvent(KeyEvent event) {
        calls.add("injectEvent:KEY");
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        calls.add("injectEvent:MOTION");
        return true;
    }

    public void resume() {
        calls.add("resume");
    }

    public void pause() {
        calls.add("pause");
    }

    public void quit() {
        calls.add("quit");
    }

    public void configurationChanged(Configuration config) {
        calls.add("configurationChanged");
    }

    public void lowMemory() {
        calls.add("lowMemory");
    }

    public void windowFocusChanged(boolean hasFocus) {
        calls.add("windowFocusChanged:" + hasFocus);
    }
}
