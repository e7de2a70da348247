/*
 * Drives the name-on-cake flow under Robolectric: the main screen starts the frame list, a tapped
 * frame row starts the editor with that frame's URL, and the editor then takes a gallery photo,
 * styled text and a sticker before saving, sharing and opening the saved list. The remaining tests
 * build the editor directly with a url extra of "x" and check the frames bottom sheet and back
 * key, a camera photo across recreation, a cancelled pick, the storage permission dialogs, and
 * lists that get no adapter. Much of the editor's work is posted to the main looper, so the tests
 * advance it with idle() or poll with waitFor before asserting.
 */
package com.pritavel.imagesnquotes;

import static com.pritavel.imagesnquotes.Content.row;
import static com.pritavel.imagesnquotes.Content.server;
import static com.pritavel.imagesnquotes.Content.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.pritavel.imagesnquotes.activity.MainActivity;
import com.pritavel.imagesnquotes.activity.SavedActivity;
import com.pritavel.imagesnquotes.namephotooncake.FrameListActivity;
import com.pritavel.imagesnquotes.namephotooncake.SelectedImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NameOnCakeTest {

    /**
     * Advances the paused main looper's clock by one second, running every message due in that
     * span, so delayed posts and bottom sheet settling finish before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Clicks the list row at position item, passing item as both position and id; the cast means
     * the dialog must be an AlertDialog with a list, or a ClassCastException is thrown.
     */
    static void pick(Dialog dialog, int item) {
        ((AlertDialog) dialog).getListView().performItemClick(null, item, item);
    }

    @Test
    public void framesOpenTheEditorWhichComposesSavesAndSharesTheCard() throws Exception {
        // server() is called before any activity is built, and its return value is reused below as
        // the prefix of the expected frame URL.
        server();
        Content.forgetFileProviderRoots();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nameOnCake).performClick();
        FrameListActivity frames = Robolectric.buildActivity(FrameListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The adapter is only attached once the frames have loaded, so the row count is read after
        // waiting for it; asserting straight away would see a null adapter.
        waitFor(() -> frames.recyclerView.getAdapter() != null);
        assertEquals(2, frames.recyclerView.getAdapter().getItemCount());
        // Row 1 is the second frame, so the intent started by the tap must carry the server prefix
        // plus images/frame2.png.
        row(frames.recyclerView, 1).performClick();
        Intent intent = shadowOf(frames).getNextStartedActivity();
        assertEquals(server() + "images/frame2.png", intent.getStringExtra("url"));

        // The editor is built from the very intent the list started, so it receives the real frame
        // URL and loads that image into cakeImageView.
        SelectedImageActivity editor = Robolectric.buildActivity(SelectedImageActivity.class, intent).setup().get();
        waitFor(() -> editor.cakeImageView.getDrawable() instanceof BitmapDrawable);
        assertEquals(2, editor.recyclerView.getAdapter().getItemCount());

        // A photo from the gallery.
        Uri photo = Uri.parse("content://gallery/photo.png");
        // Encodes an 800x400 PNG in memory and registers it with the shadow content resolver under
        // the gallery Uri, so when the editor opens that Uri it reads these bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(editor.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        editor.findViewById(R.id.fromGallery).performClick();
        // The click starts the pick request; receiveResult answers that pending request with
        // RESULT_OK and the photo Uri as data, as a gallery app would.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        Bitmap shown = ((BitmapDrawable) editor.galleryImageView.getDrawable()).getBitmap();
        // The 800-pixel-wide photo is displayed at 560 pixels wide, so the editor rescales the
        // picked bitmap instead of showing it at full size.
        assertEquals(560, shown.getWidth());

        // Text with a font and a colour.
        editor.findViewById(R.id.addText).performClick();
        // The text dialog is kept in a variable because the font and colour pickers open over it
        // and then become the latest dialog.
        Dialog textDialog = ShadowDialog.getLatestDialog();
        TextInputEditText input = textDialog.findViewById(R.id.etInput);
        input.setText("Anna");
        textDialog.findViewById(R.id.ivFont).performClick();
        // Picks the third font; the test only checks that the face is no longer DEFAULT_BOLD, not
        // which face it is.
        pick(ShadowDialog.getLatestDialog(), 2);
        Typeface font = editor.textView.getTypeface();
        assertNotEquals(Typeface.DEFAULT_BOLD, font);
        textDialog.findViewById(R.id.ivColor).performClick();
        // The third colour entry is the one that must turn the text Color.RED.
        pick(ShadowDialog.getLatestDialog(), 2);
        // Add copies the typed text and chosen style onto editor.textView and dismisses the text
        // dialog.
        textDialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("Anna", editor.textView.getText().toString());
        assertEquals(Color.RED, editor.textView.getCurrentTextColor());
        assertFalse(textDialog.isShowing());

        // A sticker.
        editor.findViewById(R.id.addStickers).performClick();
        // Tapping the first sticker row closes the sticker dialog at once, but the overlay bitmap
        // arrives later, hence the wait on overlayImageView.
        Dialog stickers = ShadowDialog.getLatestDialog();
        row(stickers.findViewById(R.id.rv), 0).performClick();
        assertFalse(stickers.isShowing());
        waitFor(() -> editor.overlayImageView.getDrawable() instanceof BitmapDrawable);

        // Save, share, and the saved items.
        idle();
        shadowOf(editor).clickMenuItem(R.id.saveImage);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // Save writes exactly one PNG into the Frames folder under the app's external files dir
        // and reports it with a "Saved" toast.
        File[] saved = new File(editor.getExternalFilesDir(null), "Frames").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));

        shadowOf(editor).clickMenuItem(R.id.share);
        // Sharing starts its activity later, so the test polls with peekNextStartedActivity, which
        // leaves the intent queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, and the image travels
        // as a stream Uri under the app's FileProvider authority.
        Intent share = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.pritavel.imagesnquotes.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        shadowOf(editor).clickMenuItem(R.id.savedItem);
        assertEquals(SavedActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds and sets up the editor without going through the frame list, using a url extra of
     * "x".
     */
    static SelectedImageActivity editor() {
        return Robolectric.buildActivity(SelectedImageActivity.class, new Intent().putExtra("url", "x")).setup().get();
    }

    @Test
    public void framesSheetTogglesAndBackClosesItFirst() {
        SelectedImageActivity editor = editor();
        // The sheet starts hidden, and each click on btnFrames toggles it between hidden and
        // expanded; idling after each click lets the behaviour reach its final state.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, editor.bottomSheetBehavior.getState());
        editor.findViewById(R.id.btnFrames).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, editor.bottomSheetBehavior.getState());
        editor.findViewById(R.id.btnFrames).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, editor.bottomSheetBehavior.getState());

        editor.findViewById(R.id.btnFrames).performClick();
        idle();
        // With the sheet expanded, the first back press only hides it and the activity stays open;
        // the second press, with the sheet hidden, finishes the activity.
        editor.onBackPressed();
        idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, editor.bottomSheetBehavior.getState());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theCameraPhotoShowsAfterTheEditorIsRecreated() throws Exception {
        Content.forgetFileProviderRoots();
        ActivityController<SelectedImageActivity> controller = Robolectric.buildActivity(SelectedImageActivity.class,
                new Intent().putExtra("url", "x")).setup();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Registers a resolver for ACTION_IMAGE_CAPTURE so the editor finds a camera activity to
        // start; the capture intent's EXTRA_OUTPUT must then be a content Uri from the app's
        // provider.
        shadowOf(controller.get().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        controller.get().findViewById(R.id.fromCamera).performClick();
        Uri output = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.pritavel.imagesnquotes.provider", output.getAuthority());

        // recreate destroys the activity and builds a new instance; the result is then handed to
        // that instance with request code 2 and null data, and a bitmap 700 pixels wide must still
        // be shown, so nothing is read from the result intent.
        SelectedImageActivity editor = controller.recreate().get();
        editor.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals(700, ((BitmapDrawable) editor.galleryImageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aCancelledPickChangesNothing() {
        SelectedImageActivity editor = editor();
        editor.findViewById(R.id.fromGallery).performClick();
        // A cancelled result with null data must leave galleryImageView without a drawable.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(editor.galleryImageView.getDrawable());
    }

    @Test
    public void deniedStoragePermissionOffersToAskAgainOrTheSettings() {
        SelectedImageActivity editor = editor();
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // With a rationale due, a denial (result -1) shows a dialog whose positive "Grant" button
        // asks for the permission again with request code 0.
        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        editor.onRequestPermissionsResult(0, new String[]{permission}, new int[]{-1});
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Grant", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, shadowOf(editor).getLastRequestedPermission().requestCode);

        // With no rationale and an empty results array, a second, different dialog appears; its
        // positive button opens this package's app details settings page.
        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        editor.onRequestPermissionsResult(0, new String[]{permission}, new int[0]);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotEquals(ask, settings);
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.pritavel.imagesnquotes", intent.getDataString());
    }

    @Test
    public void framesAndStickersStayEmptyWithoutStoredFrameJson() {
        SelectedImageActivity editor = editor();
        // The editor built with url "x" leaves the frames list with no adapter, and the sticker
        // dialog's list gets none either.
        assertNull(editor.recyclerView.getAdapter());
        editor.findViewById(R.id.addStickers).performClick();
        RecyclerView stickers = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        assertNull(stickers.getAdapter());
    }
}
