/*
 * Stand-in for the YouTube Android Player library (not served by any registry): the base activity
 * of a player screen. It starts the initialization of its player views.
 */
package d.c.a.b.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import d.c.a.b.a.h.p;
import d.c.a.b.a.h.u;

public class b_2 extends Activity {
    /** The oldest version of the YouTube app that this library can bind to. */
    public static final int MIN_YOUTUBE_VERSION_CODE = 1200;

    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restored = savedInstanceState != null;
    }

    /**
     * Initializes the view's player; the result reaches the listener later on the main thread, as
     * from a bound service.
     */
    public void b(g view, String developerKey, d_2.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 error = check();
            if (error == null) {
                listener.b(view, new p(), restored);
            } else {
                listener.a(view, error);
            }
        });
    }

    private c_2 check() {
        PackageInfo youtube;
        try {
            youtube = getPackageManager().getPackageInfo(u.a(this), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return c_2.SERVICE_MISSING;
        }
        if (!youtube.applicationInfo.enabled) {
            return c_2.SERVICE_DISABLED;
        }
        if (youtube.versionCode < MIN_YOUTUBE_VERSION_CODE) {
            return c_2.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return c_2.NETWORK_ERROR;
        }
        return null;
    }
}
