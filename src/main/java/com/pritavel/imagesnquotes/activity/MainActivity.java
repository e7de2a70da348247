/*
 * Home screen that sends a fixed set of eight tiles to one click handler. onClick builds the
 * intent for the tapped tile and opens it through AdHelper.openActivity; six of those intents
 * carry a URL made from the content_server string. onCreate also stores itself in the static
 * instance field, sets up the toolbar and loads a native ad into its container. Back goes the same
 * way, to ExitActivity.
 */
package com.pritavel.imagesnquotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.namephotooncake.FrameListActivity;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.sm.tracking.AdHelper;
import com.sm.tracking.BaseActivity;

/**
 * The home screen: one tile per section. Back opens ExitActivity, which closes this screen.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The open home screen, so that ExitActivity can close it.
     */
    public static MainActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set on every create, so a recreated screen replaces the earlier reference.
        instance = this;

        AppUtils.setupToolbar(this, findViewById(R.id.toolbar), getString(R.string.app_name), false);

        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        AdHelper.loadNativeAd(this, nativeAdContainer);

        // Each id here needs a matching case in onClick; an id listed without one falls to default
        // and opens nothing.
        int[] tiles = {R.id.gif, R.id.funny, R.id.inspirational, R.id.belated, R.id.family, R.id.warmMessages,
                R.id.nameOnCake, R.id.saved};
        for (int tile : tiles) {
            findViewById(tile).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every content URL is a file of the content server that the content_server setting names.
        String server = getString(R.string.content_server);
        Intent intent;
        // Resource ids work as case labels only while the R fields are compile-time constants, as
        // they are in an app module.
        switch (v.getId()) {
            case R.id.gif:
                intent = new Intent(this, GIFSorryActivity.class)
                        .putExtra("contentURL", server + "gif.json")
                        .putExtra("categoryName", "Birthday GIF")
                        .putExtra("parseType", 0);
                break;
            case R.id.funny:
                // Funny, Inspirational and Belated all open HappyBirthdaySubCategory and differ
                // only in file, rootTag and text.
                intent = subCategory(server + "funny.json", "Funny", "Funny");
                break;
            case R.id.inspirational:
                intent = subCategory(server + "inspirational.json", "Inspirational", "Inspirational");
                break;
            case R.id.belated:
                intent = subCategory(server + "belated.json", "Belated", "Belated Birthday");
                break;
            case R.id.family:
                // No extras are passed for this tile, unlike the other content tiles.
                intent = new Intent(this, FamilyCategoryActivity.class);
                break;
            case R.id.warmMessages:
                intent = new Intent(this, WarmMessagesSubCategory.class)
                        .putExtra("contentURL", server + "warm.json")
                        .putExtra("categoryName", "Warm Messages")
                        .putExtra("rootTag", "warmmessage");
                break;
            case R.id.nameOnCake:
                // This tile passes its URL as frameURL, not contentURL.
                intent = new Intent(this, FrameListActivity.class).putExtra("frameURL", server + "frames.json");
                break;
            case R.id.saved:
                intent = new Intent(this, SavedActivity.class);
                break;
            default:
                return;
        }
        AdHelper.openActivity(this, intent);
    }

    /**
     * Builds the intent shared by the three quote tiles. For example, subCategory(server +
     * "belated.json", "Belated", "Belated Birthday") gives contentURL server + belated.json,
     * rootTag Belated and text Belated Birthday.
     */
    private Intent subCategory(String contentUrl, String rootTag, String text) {
        return new Intent(this, HappyBirthdaySubCategory.class)
                .putExtra("contentURL", contentUrl)
                .putExtra("rootTag", rootTag)
                .putExtra("text", text);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen does not finish here and stays open behind
        // ExitActivity.
        AdHelper.openActivity(this, new Intent(this, ExitActivity.class));
    }
}
