/*
 * Copies the dialog's input text and its current text colour onto the activity's textView, then
 * dismisses the dialog.
 */
package com.pritavel.imagesnquotes.namephotooncake;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Puts the written text, in its colour, on the card and closes the dialog.
 */
public class AddTextListener implements View.OnClickListener {

    public final SelectedImageActivity activity;
    public final TextInputEditText etInput;
    public final Dialog dialog;

    public AddTextListener(SelectedImageActivity activity, TextInputEditText etInput, Dialog dialog) {
        this.activity = activity;
        this.etInput = etInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.textView.setText(etInput.getText());
        // The colour is read off the input field itself, so a colour set on the input, such as one
        // picked through ColorClickListener, carries over to the card.
        activity.textView.setTextColor(etInput.getCurrentTextColor());
        dialog.dismiss();
    }
}
