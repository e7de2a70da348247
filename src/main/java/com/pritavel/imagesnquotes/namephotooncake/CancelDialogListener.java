/*
 * Dismisses the dialog it was built with when its view is clicked; it leaves the activity's views
 * as they were.
 */
package com.pritavel.imagesnquotes.namephotooncake;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog.
 */
public class CancelDialogListener implements View.OnClickListener {

    public final SelectedImageActivity activity;
    public final Dialog dialog;

    public CancelDialogListener(SelectedImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
