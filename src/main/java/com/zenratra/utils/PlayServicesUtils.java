package com.zenratra.utils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class PlayServicesUtils {

    public interface PlayAdIdReadListener {
        /**
         * Called on a background thread with the advertising id; "" when it can't be read.
         */
        void onPlayAdIdRead(String adId);
    }

    /**
     * Reads the Play services advertising id off the main thread (the client must not be called on
     * it).
     */
    public static void getPlayAdId(final Context context, final PlayAdIdReadListener listener) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String adId = "";
                try {
                    adId = AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId();
                } catch (Exception e) {
                    DLog.e(e);
                }
                if (listener != null) {
                    listener.onPlayAdIdRead(adId == null ? "" : adId);
                }
            }
        }, "play-ad-id").start();
    }
}
