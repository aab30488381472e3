/*
 * Caches one Picasso in a static field. The first caller's application context builds it, and
 * later contexts are ignored. synchronized stops two threads from each building one.
 */
package app.video.core.providers.util;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class ImageHelper {

    private static Picasso imageLoader;

    /**
     * One Picasso for the app, built from the context (Picasso.get() needs a manifest provider).
     */
    public static synchronized Picasso getImageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return imageLoader;
    }
}
