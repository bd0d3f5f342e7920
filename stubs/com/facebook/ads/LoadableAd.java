// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, see README.md.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the interstitial and the native ad share: a load whose result comes later, posted to the
 * main looper, and goes to the listener that the ad has then. A non-empty placement id loads, a
 * null or empty one fails. A load asked for while the ad is loading or showing is ignored; one
 * asked for while an ad is loaded drops that ad and loads anew.
 */
public abstract class LoadableAd<L extends AdListener> implements Ad {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final String placementId;
    L listener;
    boolean loaded;
    // A load or a show is under way.
    boolean pending;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        listener = config.adListener;
        loadAd();
    }

    public void loadAd() {
        if (pending) {
            return;
        }
        loaded = false;
        pending = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                loaded = placementId != null && !placementId.isEmpty();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded(LoadableAd.this);
                } else {
                    listener.onError(LoadableAd.this, new AdError());
                }
            }
        });
    }

    /**
     * Built by buildLoadAdConfig().withAdListener(listener).build() and handed to loadAd.
     */
    public class LoadConfig {
        L adListener;

        public LoadConfig withAdListener(L adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
