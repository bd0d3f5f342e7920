// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, see README.md.
package com.facebook.ads;

/**
 * An ad; the listeners get it back in their callbacks.
 */
public interface Ad {
}
