package com.miravan.aalima;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Click handlers of Starting's two promo images: each opens its image's link.
 */
public class MainActivity {
    public static void handleFirstImageClick(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyPreference.firstImageLink)));
    }

    public static void handleSecondImageClick(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyPreference.secondImageLink)));
    }
}
