/*
 * Checks the app as a whole through MainActivity: device and version calls, asset loading and the
 * signing certificate's SHA1; the link calls, each of which starts a VIEW intent; and the
 * online-version call, which must end in a PL_GetOnlineBuild callback. It also checks that
 * lifecycle and input calls reach both the UnityPlayer view, which records its calls, and
 * ZeusPlatform.Lifecycle.calls. Each test launches through Games and relies on the rule for its
 * server and message log.
 */
package com.android.mylibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.zenratra.testing.StandInRule;
import com.zeus.core.api.ZeusPlatform;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The app as one whole: the start, the device and link calls, lifecycle and input. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void deviceCalls() throws Exception {
        MainActivity activity = Games.launchAgreed();
        activity.GetDeviceInfo();
        // GetDeviceInfo sends both a device-info and a user-info callback carrying Build.MODEL.
        assertTrue(StandInRule.unity().containsAll(Arrays.asList(
                "SDKHelper.SDKCallback: PL_DeviceInfo:" + Build.MODEL, "SDKHelper.SDKCallback: PL_UserInfo:" + Build.MODEL)));
        assertEquals("1.0.0", new String(activity.GetVerName(), StandardCharsets.UTF_8));
        // loadFile returns an asset's bytes, and null when the asset does not exist.
        assertArrayEquals("loadFile reads this asset.\n".getBytes(StandardCharsets.UTF_8), activity.loadFile("config.txt"));
        assertNull(activity.loadFile("no-such-asset"));

        // Null while the package has no signatures; with one signature added it becomes 20
        // colon-separated uppercase hex bytes.
        assertNull(activity.GetSHA1());
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        assertEquals("70:37:80:71:98:C2:2A:7D:2B:08:07:37:1D:76:37:79:A8:4F:DF:CF", activity.GetSHA1());
    }

    @Test
    public void linkCallsOpenTheirPages() {
        MainActivity activity = Games.launchAgreed();
        // The calls and pages arrays are paired by index.
        Runnable[] calls = {activity::UserAgreements, activity::Privacy, activity::ChildUserPrivacy,
                activity::ChildUserAgreement, activity::Rate};
        String[] pages = {"https://studio.example/privacy/cn/userprotocol.html", "https://studio.example/privacy/cn/privacy.html",
                "https://studio.example/privacy/cn/kids_privacy.html", "https://studio.example/privacy/cn/kids_user_protocol.html",
                "taptap://taptap.com/app?app_id=YOUR_TAPTAP_APP_ID&source=outer|update"};
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            // Taking the next started intent also removes it, so each round sees only its own
            // call's intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(pages[i], started.getDataString());
        }
    }

    @Test
    public void onlineVersionEndsInTheCodesOwnAnswerWhenTheStoreCantBeReached() {
        Games.launchAgreed().GetOnlineVerName();
        // Polls every 50 ms for up to 60 s; only that some PL_GetOnlineBuild arrives is checked,
        // not its value.
        long end = System.currentTimeMillis() + 60000;
        while (StandInRule.unity().stream().noneMatch(m -> m.startsWith("SDKHelper.SDKCallback: PL_GetOnlineBuild:"))) {
            assertTrue("no PL_GetOnlineBuild", System.currentTimeMillis() < end);
            SystemClock.sleep(50);
        }
    }

    @Test
    public void lifecycleAndInputReachUnityAndTheChannel() {
        // The list is static and keeps calls from earlier tests.
        ZeusPlatform.Lifecycle.calls.clear();
        ActivityController<MainActivity> controller = Games.launch();
        MainActivity activity = controller.get();
        // The UnityPlayer view is the first child of the content view.
        UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // Back down, back up and a character event each reach the player as injectEvent:KEY; the
        // touch and generic motion calls each arrive as injectEvent:MOTION.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(0, "chars", 0, 0));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.onTouchEvent(touch);
        activity.onGenericMotionEvent(touch);
        activity.onWindowFocusChanged(true);
        activity.onConfigurationChanged(new Configuration());
        // These three memory calls add only two lowMemory entries to the player's list.
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        controller.newIntent(new Intent("again"));
        assertEquals("again", activity.getIntent().getAction());
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        activity.onActivityResult(1, 0, null);
        // On the player this chain records only pause, resume, pause and quit; stop, restart and
        // start add nothing there.
        controller.pause().stop().restart().resume().pause().stop().destroy();

        assertEquals(Arrays.asList("resume", "injectEvent:KEY", "injectEvent:KEY", "injectEvent:KEY", "injectEvent:MOTION",
                "injectEvent:MOTION", "windowFocusChanged:true", "configurationChanged", "lowMemory", "lowMemory",
                "pause", "resume", "pause", "quit"), player.calls);
        // The platform list also holds the launch's onStart and onResume and the forwarded
        // configuration, intent and result calls, but no focus or input.
        assertEquals(Arrays.asList("onStart", "onResume", "onConfigurationChanged", "onNewIntent",
                "onRequestPermissionsResult", "onActivityResult", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onPause", "onStop", "onDestroy"), ZeusPlatform.Lifecycle.calls);
    }

    @Test
    public void exitGameFinishesTheActivity() {
        MainActivity activity = Games.launchAgreed();
        activity.exitGame();
        assertTrue(activity.isFinishing());
    }
}
