/*
 * Finishes the running MainActivity instance, if one is recorded, then posts an ExitRunnable for
 * this activity to run 4000 ms later.
 */
package com.pritavel.imagesnquotes.activity;

import android.os.Bundle;
import android.os.Handler;

import com.sm.tracking.BaseActivity;

public class ExitActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }

        Handler handler = new Handler();
        handler.postDelayed(new ExitRunnable(this), 4000);
    }
}
