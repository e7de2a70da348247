/*
 * Before each test, fills the Frames folder under external files with exactly three 20x20 PNGs.
 * Each test opens SavedActivity through the main screen's saved button and exercises long-press
 * selection, select-all and deselect, deleting with confirm or cancel, and sharing from the
 * preview pager. Selection is read from each adapter item's isSelected, and the footer and its
 * buttons are reached as static fields of SavedActivity. cell() idles the looper first because a
 * view holder exists only after layout.
 */
package com.pritavel.imagesnquotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.activity.MainActivity;
import com.pritavel.imagesnquotes.activity.SavedActivity;
import com.pritavel.imagesnquotes.activity.SavedPreviewActivity;
import com.pritavel.imagesnquotes.model.SavedFrame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes Bitmap.compress write real PNG bytes, so the seeded files and the
 * shared share.png have content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedCardsTest {

    /**
     * The Frames folder that setup fills and the assertions count.
     */
    File frames;

    @Before
    public void saveCards() throws Exception {
        Content.forgetFileProviderRoots();
        frames = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Frames");
        frames.mkdirs();
        // Clears anything already in the folder so each test starts with exactly the three files
        // written below.
        for (File old : frames.listFiles()) {
            old.delete();
        }
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(frames, i + ".png"))) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    static SavedActivity openSaved() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.saved).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
    }

    /**
     * Idles before the lookup because findViewHolderForAdapterPosition returns null until the row
     * has been laid out.
     */
    static View cell(SavedActivity saved, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return saved.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Snapshots isSelected for every adapter item in order, for comparison with an expected
     * boolean array.
     */
    static boolean[] selection(SavedActivity saved) {
        boolean[] selected = new boolean[saved.adapter.items.size()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = saved.adapter.items.get(i).isSelected;
        }
        return selected;
    }

    @Test
    public void longPressSelectAllThenDeleteRemovesTheCards() {
        SavedActivity saved = openSaved();
        assertEquals(3, saved.adapter.getItemCount());

        // A long press enters selection mode: the footer appears and the pressed cell shows its
        // selected mark.
        cell(saved, 1).performLongClick();
        assertEquals(View.VISIBLE, SavedActivity.footer.getVisibility());
        assertEquals(View.VISIBLE, cell(saved, 1).findViewById(R.id.selected).getVisibility());

        SavedActivity.selectAllButton.performClick();
        SavedActivity.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the dialog deletes all three files, empties the adapter and hides the
        // footer.
        dialog.findViewById(R.id.delete).performClick();

        assertEquals(0, frames.listFiles().length);
        assertEquals(0, saved.adapter.getItemCount());
        assertEquals(View.GONE, SavedActivity.footer.getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void previewOpensAtPosAndSharesThePageShown() {
        SavedActivity saved = openSaved();
        // Outside selection mode a tap opens the preview, passing the tapped position as the "pos"
        // extra.
        cell(saved, 2).performClick();
        Intent intent = shadowOf(saved).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("pos", -1));

        SavedPreviewActivity preview = Robolectric.buildActivity(SavedPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, preview.pager.getCurrentItem());
        // Send writes the page shown to share.png in the external cache dir and shares it through
        // a chooser, with a provider Uri and read permission granted.
        preview.sendButton.performClick();

        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.pritavel.imagesnquotes.provider", uri.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(preview.getExternalCacheDir(), "share.png").length() > 0);
    }

    @Test
    public void selectAllDeselectCancelAndTapsWhileSelecting() {
        SavedActivity saved = openSaved();
        cell(saved, 0).performLongClick();
        // In selection mode taps toggle a cell's selection and start no activity; here cell 2 is
        // toggled on and then off.
        cell(saved, 2).performClick();
        assertArrayEquals(new boolean[]{true, false, true}, selection(saved));
        cell(saved, 2).performClick();
        assertArrayEquals(new boolean[]{true, false, false}, selection(saved));
        assertEquals(null, shadowOf(saved).getNextStartedActivity());

        // selectAllButton toggles every item and swaps its label between "Select all" and
        // "Deselect".
        SavedActivity.selectAllButton.performClick();
        assertArrayEquals(new boolean[]{true, true, true}, selection(saved));
        assertEquals("Deselect", SavedActivity.selectAllButton.getText().toString());
        SavedActivity.selectAllButton.performClick();
        assertArrayEquals(new boolean[]{false, false, false}, selection(saved));
        assertEquals("Select all", SavedActivity.selectAllButton.getText().toString());

        cell(saved, 1).performLongClick();
        // Cancel clears every selection and hides the footer.
        SavedActivity.cancelButton.performClick();
        assertArrayEquals(new boolean[]{false, false, false}, selection(saved));
        assertEquals(View.GONE, SavedActivity.footer.getVisibility());
    }

    @Test
    public void cancelInTheDeleteDialogDeletesNothing() {
        SavedActivity saved = openSaved();
        cell(saved, 0).performLongClick();
        SavedActivity.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the dialog closes it and keeps all three files and adapter rows.
        dialog.findViewById(R.id.cancel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(3, frames.listFiles().length);
        assertEquals(3, saved.adapter.getItemCount());
        for (SavedFrame frame : saved.adapter.items) {
            assertTrue(new File(frame.path).exists());
        }
    }
}
