/*
 * Pages through the saved frame images in a ViewPager2, starting at the "pos" extra, and shares
 * the page on screen. The page list comes from the same external "Frames" directory listing that
 * SavedActivity uses for its grid. The send button reads the current page's ImageView through the
 * adapter's RecyclerView, renders it to a bitmap, writes it as a PNG and hands a FileProvider
 * content URI to AppUtils.shareImage.
 */
package com.pritavel.imagesnquotes.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.adapter.PreviewAdapter;
import com.pritavel.imagesnquotes.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SavedPreviewActivity extends AppCompatActivity {

    public ViewPager2 pager;
    public ImageView sendButton;
    public int position;
    public PreviewAdapter adapter;
    public List<String> paths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_preview);
        ArrayList<String> list = new ArrayList<>();
        File file = new File(getExternalFilesDir(null) + "/Frames");
        if (file.exists()) {
            for (File f : file.listFiles()) {
                list.add(f.getPath());
            }
        }
        paths = list;
        pager = findViewById(R.id.myviewpager);
        sendButton = findViewById(R.id.send);

        // Missing "pos" opens the first page; the value is used as an index into paths.
        position = getIntent().getIntExtra("pos", 0);
        adapter = new PreviewAdapter(this, paths);
        pager.setAdapter(adapter);
        // Keeps one page on each side bound, in addition to the visible one.
        pager.setOffscreenPageLimit(1);
        pager.setCurrentItem(position, false);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = pager.getCurrentItem();
                // Reads the image through the view holder at the current position, so the current
                // page must be attached to the adapter's recyclerView at that moment.
                Bitmap bitmap = AppUtils.viewToBitmap(((PreviewAdapter.ViewHolder) adapter.recyclerView.findViewHolderForAdapterPosition(currentItem)).imageView);
                Activity activity = SavedPreviewActivity.this;
                try {
                    // the current page is written to the cache directory and shared through the FileProvider
                    File file = new File(activity.getExternalCacheDir(), "share.png");
                    // Every share writes the same "share.png", replacing the previous one; the
                    // quality argument of 100 has no effect on lossless PNG output.
                    OutputStream stream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                    // The authority string must match the provider declared for this app, or
                    // getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(activity, "com.pritavel.imagesnquotes.provider", file);
                    AppUtils.shareImage(activity, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
