/*
 * Acts both as a button's click listener and as the listener of the list that button opens. A
 * click shows NAMES in a dialog, and the tapped index picks the colour at the same index of COLORS
 * for the input field's text.
 */
package com.pritavel.imagesnquotes.namephotooncake;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Offers a few colours; the picked one is set on the text being written.
 */
public class ColorClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    /**
     * Parallel to COLORS: one tapped index is used in both arrays, so the two must keep the same
     * length and order.
     */
    public static final String[] NAMES = {"Black", "White", "Red", "Pink", "Blue", "Green", "Yellow"};
    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, 0xFFE91E63, Color.BLUE, 0xFF2E7D32, Color.YELLOW};

    public final SelectedImageActivity activity;
    public final TextInputEditText etInput;

    public ColorClickListener(SelectedImageActivity activity, TextInputEditText etInput) {
        this.activity = activity;
        this.etInput = etInput;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle("Colour").setItems(NAMES, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row; row 3 (Pink) gives 0xFFE91E63.
        etInput.setTextColor(COLORS[which]);
    }
}
