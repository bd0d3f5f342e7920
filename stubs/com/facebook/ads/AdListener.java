// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, see README.md.
package com.facebook.ads;

/**
 * The callbacks that the interstitial and native ads' listeners share.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
