/*
 * Shows the image files saved in the app's external "Frames" directory in a two-column grid, with
 * a footer of delete, cancel and select-all buttons. Selection lives in each SavedFrame's
 * isSelected flag inside the adapter's items, and setAllSelected is the single place that flips
 * all of those flags and updates the select-all button. The footer and its buttons are held in
 * static fields, reassigned on each onCreate. Delete opens a confirmation dialog whose two
 * listener objects receive this activity and the dialog and handle the outcome.
 */
package com.pritavel.imagesnquotes.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.adapter.SavedAdapter;
import com.pritavel.imagesnquotes.model.SavedFrame;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.sm.tracking.NativeAdLoader;

import java.io.File;
import java.util.ArrayList;

public class SavedActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so these refer to the views of the most recently created SavedActivity.
     */
    public static LinearLayout footer;
    public static Button deleteButton;
    public static Button cancelButton;
    public static Button selectAllButton;
    public ArrayList<SavedFrame> frames;
    public RecyclerView recyclerView;
    public SavedAdapter adapter;

    /**
     * Sets the select-all label and top icon, then sets every item's isSelected to allSelected and
     * redraws the grid. Only the deselect path also clears adapter.allSelected and enables the
     * delete button.
     */
    public void setAllSelected(String text, int drawable, boolean allSelected) {
        selectAllButton.setText(text);
        selectAllButton.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);

        if (allSelected) {
            for (int i = 0; i < adapter.items.size(); i++) {
                if (!adapter.items.get(i).isSelected) {
                    adapter.items.get(i).isSelected = true;
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).isSelected) {
                    adapter.items.get(i).isSelected = false;
                }
            }
            adapter.notifyDataSetChanged();
            adapter.allSelected = false;
            deleteButton.setEnabled(true);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        footer = findViewById(R.id.footer);
        deleteButton = findViewById(R.id.delete);
        cancelButton = findViewById(R.id.cancel);
        selectAllButton = findViewById(R.id.selectAll);
        frames = new ArrayList<>();
        recyclerView = findViewById(R.id.rv);

        AppUtils.setupToolbar(this, findViewById(R.id.toolbar), "Saved Items", true);

        ArrayList<String> filesList = new ArrayList<>();
        {
            // SavedPreviewActivity builds its page list from this directory in the same way. When
            // the directory is absent the grid is simply empty.
            File file = new File(getExternalFilesDir(null) + "/Frames");
            if (file.exists()) {
                for (File f : file.listFiles()) {
                    filesList.add(f.getPath());
                }
            }
        }

        for (int j = 0; j < filesList.size(); j++) {
            // One SavedFrame per file path, in the order listFiles returned them.
            frames.add(new SavedFrame(filesList.get(j)));
        }
        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        NativeAdLoader.loadNativeAd(this, nativeAdContainer);


        // Two equal columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SavedAdapter(this, frames);
        recyclerView.setAdapter(adapter);


        // This activity handles all three footer buttons through onClick below.
        cancelButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The dialog cannot be dismissed by back or an outside tap, so only its cancel or
            // delete button closes it.
            case R.id.delete: {
                // asks for confirmation before deleting the selected frames
                Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ask_delete_dialog);
                dialog.findViewById(R.id.cancel).setOnClickListener(new DeleteDialogCancelListener(this, dialog));
                dialog.findViewById(R.id.delete).setOnClickListener(new DeleteDialogConfirmListener(this, dialog));
                dialog.show();
                break;
            }

            case R.id.share:
                footer.setVisibility(View.GONE);
                break;

            case R.id.selectAll:
                // The button's own label serves as the toggle state, compared case-insensitively.
                // "Select all" selects everything and switches the label to "Deselect"; any other
                // label deselects everything and restores "Select all".
                if (selectAllButton.getText().toString().equalsIgnoreCase("Select all")) {
                    setAllSelected("Deselect", R.drawable.ic_tab_unselected_24dp, true);

                } else {
                    setAllSelected("Select all", R.drawable.ic_select_all_24dp, false);

                }
                break;

            case R.id.cancel:
                // Cancel leaves selection mode: it clears every flag, restores the select-all
                // label and hides the footer.
                setAllSelected("Select all", R.drawable.ic_select_all_24dp, false);
                footer.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }
}
