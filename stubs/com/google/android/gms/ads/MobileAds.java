// Stand-in for the Google Mobile Ads SDK, which cannot be had here: there is no ad network to join.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
