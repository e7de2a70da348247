// Stand-in for the ad library's base activity (not served): a plain AppCompatActivity.
package com.sm.tracking;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
