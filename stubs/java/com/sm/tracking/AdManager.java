// Stand-in for the ad library's AdManager (not served): ads show nothing; launchActivity starts
// the given intent.
package com.sm.tracking;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

public class AdManager {

    public static void showNativeAd(Activity activity, LinearLayout container) {
    }

    public static void launchActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
