// Stand-in for the premium helper library that QuotesPreviewFragment (another version's screen)
// calls; it is not served. Only the members that screen calls, and they do nothing.
package com.telriro.premiumhelper;

public class PremiumHelper {

    private static final PremiumHelper INSTANCE = new PremiumHelper();

    public final Analytics j = new Analytics();

    public static PremiumHelper getInstance() {
        return INSTANCE;
    }

    public void h() {
    }

    public static class Analytics {

        public void q(String event) {
        }
    }
}
