/*
 * Background thread that waits three seconds, fetches a Google Play listing page with Jsoup under
 * a ten-second timeout, and reads the version next to the "Current Version" text. It reports that
 * version to Unity's SDKHelper.SDKCallback as "PL_GetOnlineBuild:<version>". The message is sent
 * even when the fetch fails or the sleep is interrupted.
 */
package com.android.mylibrary.Utils;

import com.unity3d.player.UnityPlayer;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MyThread extends Thread {
    private String newVersion = "0";
    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            Document doc = Jsoup.connect(
                    "https://play.google.com/store/apps/details?id=com.piratesoutlaws.roguelikecard.fabled.cn&hl=en").timeout(10000).get();
            if (doc != null) {
                // we will get all element which contains "Current Version"
                Elements elements = doc.getElementsContainingOwnText("Current Version");
                for (Element element : elements) {
                    if (element.siblingElements() != null) {
                        Elements sibling = element.siblingElements();
                        for (Element sibElem : sibling) {
                            // Each sibling overwrites newVersion, so the last sibling of the last
                            // matching element wins; with no match the value stays "0".
                            newVersion = sibElem.text();
                        }
                    }
                }
            }

        } catch (InterruptedException | IOException e) {
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage("SDKHelper", "SDKCallback", "PL_GetOnlineBuild:" + newVersion);
    }
}
