/*
 * Opens a paged preview at the position extra. It takes its items from the static adapter of
 * TemplateActivity when the caller extra is 0, and from GIFSorryActivity's otherwise. The
 * favourites string set imgfavlist is copied into a list, which is empty when the set is absent.
 */
package com.pritavel.imagesnquotes.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.adapter.PreviewPagerAdapter;
import com.sm.tracking.AdHelper;
import com.sm.tracking.BaseActivity;

import java.util.ArrayList;
import java.util.Set;

public class ImagePreviewActivity extends BaseActivity {

    public ViewPager viewPager;

    public boolean isSaved = false;
    public int callerType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview);

        Intent intent = getIntent();

        int pos = intent.getIntExtra("position", 0);
        isSaved = intent.getBooleanExtra("isSaved", false);

        callerType = intent.getIntExtra("caller", 0);
        LinearLayout nativeAdContainer =findViewById(R.id.nativeAdContainer);
        AdHelper.loadNativeAd(this, nativeAdContainer);
        viewPager = findViewById(R.id.pager);
        viewPager.setPageTransformer(true, new com.ToxicBakery.viewpager.transforms.AccordionTransformer());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Set<String> favUrls = prefs.getStringSet("imgfavlist", null);
        ArrayList<String> arrListFavUrls = null;
        if (favUrls != null)
            arrListFavUrls = new ArrayList<String>(favUrls);
        else
            arrListFavUrls = new ArrayList<String>();

        // When isSaved is true, no pager adapter is set here.
        if (!isSaved) {
            if (callerType == 0) {
                // TemplateActivity.adapter must already be non-null, since its items field is read
                // directly; only null items are checked, and then the pager stays empty.
                if (TemplateActivity.adapter.items != null) {
                    PreviewPagerAdapter adapter = new PreviewPagerAdapter(getSupportFragmentManager(), TemplateActivity.adapter.items, false, false);
                    viewPager.setAdapter(adapter);
                    // Set after the adapter so the position exists; ViewPager clamps an index
                    // outside the item range.
                    viewPager.setCurrentItem(pos);
                }
            } else {
                if (GIFSorryActivity.gifAdapter.items != null) {
                    // The fourth flag is true only for the GIF items and false for the template
                    // items.
                    PreviewPagerAdapter adapter = new PreviewPagerAdapter(getSupportFragmentManager(), GIFSorryActivity.gifAdapter.items, false, true);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(pos);
                }
            }
        }
    }
}
