/*
 * Two static helpers. One reads an input stream into a byte array in 4096-byte chunks. The other
 * hashes the running app's first signing certificate with SHA1 and formats it as colon-separated
 * hex. Both log any error under one tag and return null rather than throwing.
 */
package com.android.mylibrary.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils_Common {
    private static final String TAG = "Utils_Common";

    /**
     * Reads the whole stream and closes it; null when there is no stream or it can't be read.
     */
    public static byte[] readtextbytes(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // try-with-resources closes the stream on both the normal and the IOException path, so the
        // caller must not use it afterwards.
        try (InputStream in = inputStream) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            Log.e(TAG, "readtextbytes: " + e);
            return null;
        }
        return out.toByteArray();
    }

    /**
     * The SHA1 of the app's signing certificate as upper-case hex pairs joined by ':'; null when
     * the app has no signature.
     */
    public static String getSHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first signature is hashed, so an app signed by several certificates gets
            // the digest of that one alone.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A colon goes before every byte but the first, so a 20-byte SHA1 digest gives 20
                // pairs and 19 colons, 59 characters.
                if (hex.length() > 0) {
                    hex.append(':');
                }
                // The mask gives the unsigned value 0-255, so each byte prints as exactly two
                // digits, e.g. -1 as FF.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.e(TAG, "getSHA1: " + e);
            return null;
        }
    }
}
