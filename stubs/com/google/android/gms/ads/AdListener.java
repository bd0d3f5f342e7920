// Stand-in for the Google Mobile Ads SDK, not the real SDK: no network, see README.md.
package com.google.android.gms.ads;

/**
 * The callbacks of an interstitial, under the SDK's short names.
 */
public abstract class AdListener {
    /**
     * The ad was closed.
     */
    public void g() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /**
     * The ad was loaded.
     */
    public void k() {
    }

    /**
     * The ad was opened.
     */
    public void l() {
    }
}
