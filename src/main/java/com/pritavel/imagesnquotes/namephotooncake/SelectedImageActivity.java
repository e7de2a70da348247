/*
 * Lets the user compose a picture on a cake image. A photo from the gallery or camera, a line of
 * text and a sticker are placed over it and can be moved by touch, and the cake frame can be
 * swapped from a strip in a bottom sheet. The cake image comes from the "url" extra or a stored
 * preference, and the frame and sticker lists both come from one JSON string in the same
 * preferences file. The options menu saves the card view as a PNG, shares it, or opens the saved
 * list. pendingActionId and imageUri carry state across the permission prompt and the camera round
 * trip.
 */
package com.pritavel.imagesnquotes.namephotooncake;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.activity.SavedActivity;
import com.pritavel.imagesnquotes.adapter.FrameAdapter;
import com.pritavel.imagesnquotes.adapter.StickerAdapter;
import com.pritavel.imagesnquotes.multitouch.MultiTouchListener;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.pritavel.imagesnquotes.util.CancelPermissionListener;
import com.pritavel.imagesnquotes.util.CancelSettingsListener;
import com.pritavel.imagesnquotes.util.GrantPermissionListener;
import com.pritavel.imagesnquotes.util.ItemClickListener;
import com.pritavel.imagesnquotes.util.OpenSettingsListener;
import com.pritavel.imagesnquotes.util.SaveImageTask;
import com.pritavel.imagesnquotes.util.ShareImageTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.sm.tracking.AdManager;
import com.sm.tracking.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SelectedImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The "frameListJsonSRKey" file opened in onCreate. It holds "imgUrl" and
     * "frameList_jsonString", and the latter is read again each time the sticker dialog opens.
     */
    public SharedPreferences preferences;
    /**
     * Asset font names; only the first is applied here, as the initial font of textView.
     */
    public String[] fontFiles = {"1.ttf", "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf"};
    public RecyclerView recyclerView;
    public ImageView galleryImageView;
    public ImageView cakeImageView;
    public BottomSheetBehavior bottomSheetBehavior;
    public View bottomSheet;
    public TextView textView;
    /**
     * Where the camera writes its photo. launchCamera sets it, onSaveInstanceState keeps it across
     * recreation, and the request code 2 result reads it.
     */
    public Uri imageUri;
    public CardView cardView;
    public SelectedImageActivity activity;
    public ImageView overlayImageView;
    /**
     * 0 means no pending action. onClick and onOptionsItemSelected reset it on every call, and
     * onRequestPermissionsResult resumes the saveImage or fromCamera action stored here once the
     * storage permission is granted.
     */
    public int pendingActionId = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectedimage);
        this.activity = this;
        // The camera may still be writing to the URI of an earlier instance.
        if (savedInstanceState != null) {
            this.imageUri = savedInstanceState.getParcelable("imageUri");
        }
        this.recyclerView = findViewById(R.id.rv);
        // The frame strip in the bottom sheet.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.galleryImageView = findViewById(R.id.galleryImageView);
        // Each movable view gets its own MultiTouchListener instance.
        this.galleryImageView.setOnTouchListener(new MultiTouchListener());
        this.cardView = findViewById(R.id.card);
        this.cakeImageView = findViewById(R.id.cakeImageView);
        findViewById(R.id.fromGallery).setOnClickListener(this);
        findViewById(R.id.btnFrames).setOnClickListener(this);
        findViewById(R.id.fromCamera).setOnClickListener(this);
        ViewGroup container = findViewById(R.id.container);
        findViewById(R.id.addText).setOnClickListener(this);
        findViewById(R.id.addStickers).setOnClickListener(this);
        this.bottomSheet = findViewById(R.id.bottom_sheet);
        this.textView = findViewById(R.id.textView);
        Typeface font = Typeface.createFromAsset(getAssets(), this.fontFiles[0]);
        this.textView.setTypeface(font);
        // This second call replaces the first, applying the bold style to the same font.
        this.textView.setTypeface(font, Typeface.BOLD);
        // The value is in scaled pixels, the unit setTextSize(float) uses.
        this.textView.setTextSize(50.0f);
        this.textView.setGravity(Gravity.CENTER);
        this.textView.setOnTouchListener(new MultiTouchListener());
        // The sticker view is built in code at 150 by 150 pixels and added last to the container,
        // so it draws above the children already there.
        this.overlayImageView = new ImageView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(150, 150);
        this.overlayImageView.setLayoutParams(params);
        this.overlayImageView.setOnTouchListener(new MultiTouchListener());
        container.addView(this.overlayImageView);
        AppUtils.setupToolbar(this, findViewById(R.id.toolbar), "", true);
        this.preferences = getApplicationContext().getSharedPreferences("frameListJsonSRKey", Context.MODE_PRIVATE);
        String imgUrl = getIntent().getStringExtra("url");
        // A missing "url" extra falls back to the last value stored under "imgUrl".
        if (imgUrl == null) {
            imgUrl = this.preferences.getString("imgUrl", null);
        }
        AppUtils.loadImage(this.cakeImageView, imgUrl, R.drawable.loading, R.drawable.error_img);
        ViewGroup.LayoutParams layoutParams = this.bottomSheet.getLayoutParams();
        // The bottom sheet must sit in a CoordinatorLayout with a BottomSheetBehavior; otherwise
        // onCreate throws below and the activity fails to start.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                this.bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // Hideable is needed for the STATE_HIDDEN calls here, in onBackPressed and on the
                // frames button. The sheet starts hidden.
                this.bottomSheetBehavior.setHideable(true);
                this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }

                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                    }
                };
                // replaces any registered callbacks with this one
                this.bottomSheetBehavior.setBottomSheetCallback(callback);
                String frameListJsonString = this.preferences.getString("frameList_jsonString", null);
                // Without a stored JSON string the strip gets no adapter and stays empty.
                if (frameListJsonString != null) {
                    final ArrayList<String> frameUrls = AppUtils.parseUrlList(frameListJsonString, "frame");
                    this.recyclerView.setAdapter(new FrameAdapter(frameUrls, new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Picking a frame reloads cakeImageView with that frame's URL,
                            // replacing the cake picture.
                            AppUtils.loadImage(SelectedImageActivity.this.cakeImageView, frameUrls.get(position), R.drawable.loading, R.drawable.error_img);
                        }
                    }));
                    // Both branches return, so the throws below run only when one of the two type
                    // checks fails.
                    return;
                }
                return;
            }
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a camera result still finds the same URI after
        // the activity is recreated.
        outState.putParcelable("imageUri", this.imageUri);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cake_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        this.pendingActionId = 0;
        switch (item.getItemId()) {
            case R.id.saveImage:
                // Captures the card view as it is currently drawn, with the layers on it.
                Bitmap bitmap = AppUtils.getBitmapFromView(this.cardView);
                boolean success = false;
                try {
                    // Files go to the app's own external files folder, under Frames.
                    File dir = new File(getExternalFilesDir(null) + "/Frames");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Named by the current time in milliseconds, so two saves get distinct names
                    // unless they fall in the same millisecond.
                    File imageFile = new File(dir, System.currentTimeMillis() + ".png");
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality value 100 has no effect. An IOException
                    // leaves success false, and the stream is closed either way.
                    try {
                        success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // success stays false if compress fails or an IOException is thrown, and then the
                // retry toast shows instead.
                if (success) {
                    Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                }
                if (!success) {
                    Toast.makeText(this, "Not Saved!! Please Try Again", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case R.id.savedItem:
                Intent intent = new Intent(this.activity, SavedActivity.class);
                AdManager.launchActivity(this.activity, intent);
                break;
            case R.id.share:
                // The share task gets the card view itself, not a saved file.
                new ShareImageTask(this, this.cardView).execute();
                break;
        }
        return true;
    }

    public void onBackPressed() {
        // When the sheet is expanded, the back press hides it and the activity stays open.
        if (this.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            super.onBackPressed();
        } else {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled here; any other code gets just the base class handling.
        if (requestCode != 0) {
            return;
        }
        // An empty grantResults array is treated as a denial. A denial with rationale offers to ask again. Without rationale, the system will not prompt
        // again, so the dialog points to the app settings instead.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
                alert.setTitle("Need Storage Permission");
                alert.setMessage("Without this permission the app is unable to save or read images.");
                alert.setCancelable(false);
                alert.setPositiveButton("Grant", new GrantPermissionListener(this.activity));
                alert.setNegativeButton("Cancel", new CancelPermissionListener());
                alert.show();
                return;
            }
            AlertDialog.Builder alert2 = new AlertDialog.Builder(this.activity);
            alert2.setTitle("Need Storage Permission");
            alert2.setMessage("You have previously declined this permission.\nYou must approve this permission in \"Permissions\" in the app settings on your device.");
            alert2.setCancelable(false);
            alert2.setPositiveButton("Settings", new OpenSettingsListener(this.activity));
            alert2.setNegativeButton("Cancel", new CancelSettingsListener());
            alert2.show();
        } else if (this.pendingActionId == R.id.saveImage) {
            new SaveImageTask(this, this.cardView).execute();
        } else if (this.pendingActionId == R.id.fromCamera) {
            launchCamera();
        }
    }

    public void onClick(View view) {
        this.pendingActionId = 0;
        switch (view.getId()) {
            case R.id.addStickers:
                // Stickers appear in a five-column grid, and the select listener receives both the
                // list and the dialog.
                Dialog stickerDialog = new Dialog(this, R.style.Theme_Dialog);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);
                stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The feature has to be requested before setContentView.
                stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                stickerDialog.setContentView(R.layout.show_stickers);
                RecyclerView rv = stickerDialog.findViewById(R.id.rv);
                rv.setLayoutManager(new GridLayoutManager(this, 5));
                String frameListJsonString = this.preferences.getString("frameList_jsonString", null);
                // Without stored JSON the grid gets no adapter, but the dialog still opens, empty.
                if (frameListJsonString != null) {
                    ArrayList<String> stickers = AppUtils.parseUrlList(frameListJsonString, "sticker");
                    rv.setAdapter(new StickerAdapter(stickers, new StickerSelectListener(this, stickers, stickerDialog)));
                }
                stickerDialog.show();
                return;
            case R.id.addText:
                Dialog textDialog = new Dialog(this, R.style.Theme_Dialog);
                textDialog.setCancelable(true);
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                textDialog.setContentView(R.layout.add_text);
                TextInputEditText etInput = textDialog.findViewById(R.id.etInput);
                // The font listener is given the activity; the color and add listeners get the
                // input field, and the add and cancel listeners also get the dialog.
                textDialog.findViewById(R.id.ivFont).setOnClickListener(new FontClickListener(this, this));
                textDialog.findViewById(R.id.ivColor).setOnClickListener(new ColorClickListener(this, etInput));
                textDialog.findViewById(R.id.btnAdd).setOnClickListener(new AddTextListener(this, etInput, textDialog));
                textDialog.findViewById(R.id.btnCancel).setOnClickListener(new CancelDialogListener(this, textDialog));
                textDialog.show();
                return;
            case R.id.btnFrames:
                // The frames button toggles the sheet: any state other than expanded, collapsed
                // included, opens it, and expanded hides it.
                if (this.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                } else {
                    this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return;
                }
            case R.id.fromCamera:
                // Stored before launching, so a later storage permission grant starts the camera
                // again from onRequestPermissionsResult.
                this.pendingActionId = R.id.fromCamera;
                launchCamera();
                return;
            case R.id.fromGallery:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1 marks the gallery pick in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                return;
            default:
                return;
        }
    }

    public final void launchCamera() {
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can take the picture.
        if (camera_intent.resolveActivity(getPackageManager()) != null) {
            // When no output file can be made, imageUri becomes null and the camera intent carries
            // a null output extra.
            if (AppUtils.getOutputMediaFile(1) != null) {
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws.
                this.imageUri = FileProvider.getUriForFile(this, "com.pritavel.imagesnquotes.provider", AppUtils.getOutputMediaFile(1).getAbsoluteFile());
            } else {
                this.imageUri = null;
            }
            // The camera writes the full image to this URI, and onActivityResult reads it back.
            camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
            // Request code 2 marks the camera result.
            startActivityForResult(camera_intent, 2);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.imageUri);
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    // The longer side becomes 700 px. 4000 by 3000 gives a ratio of 1.333 and 700
                    // by 525; 3000 by 4000 gives 0.75 and 525 by 700; a square takes the else
                    // branch and stays 700 by 700.
                    float aspectRatio = ((float) imageWidth) / ((float) imageHeight);
                    int targetWidth = 700;
                    int targetHeight = 700;
                    if (aspectRatio > 1.0f) {
                        targetHeight = (int) (700 / aspectRatio);
                    } else {
                        targetWidth = (int) (700 * aspectRatio);
                    }
                    this.galleryImageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Photo Not Loaded!! Please Try Again", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 1) {
                // The picked image's content URI comes from the result intent.
                Uri selectedImageUri = data.getData();
                try {
                    Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    int w = bitmap2.getWidth();
                    int h = bitmap2.getHeight();
                    // The longer side becomes 560, and integer division rounds down: 1200 by 800
                    // gives 800*560/1200 = 373, so 560 by 373; a square gives 560 by 560.
                    int targetW = 560;
                    int targetH = 560;
                    if (w > h) {
                        targetH = (h * targetW) / w;
                    } else {
                        targetW = (w * targetH) / h;
                    }
                    // Passing false skips filtering, unlike the camera branch, which filters when
                    // scaling.
                    this.galleryImageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap2, targetW, targetH, false));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(this, "Photo Not Loaded!! Please Try Again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
