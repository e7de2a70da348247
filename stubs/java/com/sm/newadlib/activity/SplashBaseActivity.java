// Stand-in for the ad library's splash activity (not served): after a short splash it starts
// nextActivity and finishes.
package com.sm.newadlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public class SplashBaseActivity extends AppCompatActivity {

    public static final long SPLASH_MILLIS = 2000;

    public Class<?> nextActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashBaseActivity.this, nextActivity));
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
