// Stand-in for the ad library's AdHelper (not served): ads show nothing; openActivity starts the
// given intent.
package com.sm.tracking;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

public class AdHelper {

    public static void loadNativeAd(Activity activity, LinearLayout container) {
    }

    public static void openActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
