// Stand-in for the StartApp SDK, not the real SDK: it shows no ad, see README.md.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    /**
     * Logs that an ad was asked for; it opens nothing.
     */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd called");
    }
}
