/*
 * Dialog button handler that starts the system's app-details settings screen for the activity's
 * own package.
 */
package com.pritavel.imagesnquotes.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page of the system settings, where its permissions are granted.
 */
public class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uri.fromParts builds a package: URI from the package name, and this tells the settings
        // action which app's page to open.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
