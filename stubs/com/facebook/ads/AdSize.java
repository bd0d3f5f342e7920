// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, see README.md.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
