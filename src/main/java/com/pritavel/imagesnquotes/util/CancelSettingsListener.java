package com.pritavel.imagesnquotes.util;

import android.content.DialogInterface;

/**
 * Closes the dialog that offers the app settings.
 */
public class CancelSettingsListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
