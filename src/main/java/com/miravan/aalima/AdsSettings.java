/*
 * Holds a static ad-settings address string and a prepare hook whose body is empty.
 */
package com.miravan.aalima;

public class AdsSettings {
    public static String settingsUrl = "https://adserver.example/api/ads_settings";
    public static void prepare() {}
}
