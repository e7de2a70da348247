// Stand-in for the ad library's tracking activity (not served): a plain AppCompatActivity.
package com.sm.tracking;

import androidx.appcompat.app.AppCompatActivity;

public class TrackingActivity extends AppCompatActivity {
}
