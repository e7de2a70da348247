/*
 * Handles a tap in the sticker list by loading the sticker URL at that position into the
 * activity's overlayImageView, then closing the dialog.
 */
package com.pritavel.imagesnquotes.namephotooncake;

import android.app.Dialog;
import android.view.View;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.pritavel.imagesnquotes.util.ItemClickListener;

import java.util.ArrayList;

/**
 * Puts the picked sticker on the card and closes the sticker dialog.
 */
public class StickerSelectListener implements ItemClickListener {

    public final SelectedImageActivity activity;
    public final ArrayList<String> stickers;
    public final Dialog dialog;

    public StickerSelectListener(SelectedImageActivity activity, ArrayList<String> stickers, Dialog dialog) {
        this.activity = activity;
        this.stickers = stickers;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // loadImage shows the loading drawable at once and fetches through the app's request
        // queue, so the sticker may appear after the dialog is gone; a failed fetch shows
        // error_img instead.
        AppUtils.loadImage(activity.overlayImageView, stickers.get(position), R.drawable.loading, R.drawable.error_img);
        dialog.dismiss();
    }
}
