/*
 * Stand-in for the YouTube Android Player library (not served by any registry): where the
 * YouTube app is found.
 */
package d.c.a.b.a.h;

import android.content.Context;
import android.net.Uri;

public class u {
    /** The store's details page; the app's package goes in its "id" parameter. */
    public static final Uri a = Uri.parse("market://details");

    /** The YouTube app's package name. */
    public static String a(Context context) {
        return "com.google.android.youtube";
    }
}
