package com.pritavel.imagesnquotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.sm.tracking.AdHelper;
import com.sm.tracking.BaseActivity;

/**
 * The home screen: one tile per section. Back opens ExitActivity, which closes this screen.
 */
public class MainActivity extends BaseActivity {

    /**
     * The open home screen, so that ExitActivity can close it.
     */
    public static MainActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;

        AppUtils.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), getString(R.string.app_name), false);

        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        AdHelper.loadNativeAd(this, nativeAdContainer);
    }

    @Override
    public void onBackPressed() {
        AdHelper.openActivity(this, new Intent(this, ExitActivity.class));
    }
}
