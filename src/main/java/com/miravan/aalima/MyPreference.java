package com.miravan.aalima;

/**
 * The ad settings: one flag per network and for the promo images ("1" turns it on, any other
 * value off), the ad unit and placement ids, and the promo images' links. They are static fields,
 * filled by init() from Starting's static block, where no Context is at hand.
 */
public class MyPreference {
    static String admobAdsFlag, facebookAdsFlag, startAppAdsFlag, imageAdsFlag;
    static String admobBannerId, admobInterstitialId, admobNativeId;
    static String facebookBannerId, facebookInterstitialId, facebookNativeId;
    static String firstImageLink, secondImageLink;

    public static void init() {
        admobAdsFlag = "1";
        facebookAdsFlag = "1";
        startAppAdsFlag = "1";
        imageAdsFlag = "1";
        // Each network's test ids.
        admobBannerId = "ca-app-pub-3940256099942544/6300978111";
        admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
        admobNativeId = "ca-app-pub-3940256099942544/2247696110";
        facebookBannerId = "IMG_16_9_APP_INSTALL#banner";
        facebookInterstitialId = "IMG_16_9_APP_INSTALL#interstitial";
        facebookNativeId = "IMG_16_9_APP_INSTALL#native";
        // The store pages that the two promo images open.
        firstImageLink = "https://play.google.com/store/apps/details?id=com.miravan.aalima.first";
        secondImageLink = "https://play.google.com/store/apps/details?id=com.miravan.aalima.second";
    }

    public static String admobAdsFlag() {
        return admobAdsFlag;
    }

    public static String facebookAdsFlag() {
        return facebookAdsFlag;
    }

    public static String startAppAdsFlag() {
        return startAppAdsFlag;
    }

    public static String imageAdsFlag() {
        return imageAdsFlag;
    }

    public static String admobBannerId() {
        return admobBannerId;
    }

    public static String admobInterstitialId() {
        return admobInterstitialId;
    }

    public static String admobNativeId() {
        return admobNativeId;
    }

    public static String facebookBannerId() {
        return facebookBannerId;
    }

    public static String facebookInterstitialId() {
        return facebookInterstitialId;
    }

    public static String facebookNativeId() {
        return facebookNativeId;
    }
}
