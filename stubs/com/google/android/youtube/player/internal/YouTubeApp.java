/*
 * Stand-in for the YouTube Android Player library (not served by any registry): where the
 * YouTube app is found.
 */
package com.google.android.youtube.player.internal;

import android.content.Context;
import android.net.Uri;

public class YouTubeApp {
    /** The store's details page; the app's package goes in its "id" parameter. */
    public static final Uri STORE_DETAILS_URI = Uri.parse("market://details");

    /** The YouTube app's package name. */
    public static String getPackageName(Context context) {
        return "com.google.android.youtube";
    }
}
