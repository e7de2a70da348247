/*
 * Dialog button handler that asks the system again, on the activity's behalf, for write access to
 * external storage.
 */
package com.pritavel.imagesnquotes.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the storage permission again (request code 0).
 */
public class GrantPermissionListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public GrantPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answer is delivered to the activity's onRequestPermissionsResult callback.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
    }
}
