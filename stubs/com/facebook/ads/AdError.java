// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, see README.md.
package com.facebook.ads;

/**
 * What onError gets when a load fails.
 */
public class AdError {
}
