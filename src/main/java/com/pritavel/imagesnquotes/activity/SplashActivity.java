/*
 * Shows the splash layout and sets MainActivity as nextActivity; when the switch happens is up to
 * SplashBaseActivity.
 */
package com.pritavel.imagesnquotes.activity;

import android.os.Bundle;

import com.pritavel.imagesnquotes.R;
import com.sm.newadlib.activity.SplashBaseActivity;

public class SplashActivity extends SplashBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        nextActivity = MainActivity.class;
    }

}
