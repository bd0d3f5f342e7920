// Stand-in for the Google Mobile Ads SDK, not the real SDK: no network, see README.md.
package com.google.android.gms.ads;

/**
 * The callbacks of an interstitial.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
