/*
 * Runs when the delete is confirmed. It walks the adapter's own list and, for each selected frame,
 * deletes the file and removes the entry. Then it refreshes the grid, hides the shared static
 * footer and closes the dialog.
 */
package com.pritavel.imagesnquotes.activity;

import android.app.Dialog;
import android.view.View;

import com.pritavel.imagesnquotes.model.SavedFrame;

import java.io.File;
import java.util.Iterator;

/**
 * Deletes the selected cards' files, drops them from the grid, hides the footer and closes the
 * dialog.
 */
public class DeleteDialogConfirmListener implements View.OnClickListener {

    public final SavedActivity activity;
    public final Dialog dialog;

    public DeleteDialogConfirmListener(SavedActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Iterator<SavedFrame> frames = activity.adapter.items.iterator();
        while (frames.hasNext()) {
            SavedFrame frame = frames.next();
            if (frame.isSelected) {
                new File(frame.path).delete();
                // Removing through the iterator keeps the loop valid; calling remove on the list
                // itself would make the next call to next throw ConcurrentModificationException.
                frames.remove();
            }
        }
        activity.adapter.notifyDataSetChanged();
        SavedActivity.footer.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
