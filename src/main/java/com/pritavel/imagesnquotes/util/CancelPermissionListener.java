package com.pritavel.imagesnquotes.util;

import android.content.DialogInterface;

/**
 * Closes the dialog that offers to ask for the permission again.
 */
public class CancelPermissionListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
