// Stand-in for the ad library's NativeAdLoader (not served): the ad shows nothing.
package com.sm.tracking;

import android.app.Activity;
import android.widget.LinearLayout;

public class NativeAdLoader {

    public static void loadNativeAd(Activity activity, LinearLayout container) {
    }
}
