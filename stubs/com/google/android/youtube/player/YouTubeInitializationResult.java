/*
 * Stand-in for the YouTube Android Player library (not served by any registry): the result of a
 * player's initialization.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Only four of the library's results exist here. The library also has SUCCESS and other values,
 * and methods such as isUserRecoverableError and getErrorDialog.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING,
    SERVICE_DISABLED,
    SERVICE_VERSION_UPDATE_REQUIRED,
    NETWORK_ERROR;

    /** A dialog button that starts the recovery intent for a result. */
    public static class RecoveryClickListener implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final Intent intent;
        private final int requestCode;

        public RecoveryClickListener(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
