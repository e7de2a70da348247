/*
 * Click handler for the delete dialog's cancel choice. It only dismisses the dialog and leaves
 * every card's selection and the footer as they were.
 */
package com.pritavel.imagesnquotes.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the delete dialog, deleting nothing.
 */
public class DeleteDialogCancelListener implements View.OnClickListener {

    public final SavedActivity activity;
    public final Dialog dialog;

    public DeleteDialogCancelListener(SavedActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
