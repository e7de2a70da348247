/*
 * Lists the activity's fontFiles in a dialog. When one is picked, it loads that file from the
 * app's assets as a Typeface and sets it on the activity's textView.
 */
package com.pritavel.imagesnquotes.namephotooncake;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Offers the editor's fonts; the picked one is set on the card's text.
 */
public class FontClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    public final Context context;
    public final SelectedImageActivity activity;

    public FontClickListener(Context context, SelectedImageActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The file names themselves are the list items, so the picked index maps straight back
        // into fontFiles.
        new AlertDialog.Builder(context).setTitle("Font").setItems(activity.fontFiles, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The font is read from assets again on each pick; nothing is cached here.
        activity.textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[which]));
    }
}
