/*
 * Runs a screen that fills itself with ads and sends the user onward. onCreate wires the views,
 * starts a delayed bounce animation on two images, preloads Facebook and AdMob interstitials, and
 * picks banner and native ads from string flags in MyPreference; an AdMob flag of "1" wins over
 * the Facebook one. A back press shows cardView and tries to show an interstitial. Once that ad
 * closes or fails, LastActivitys opens and this screen finishes, while the skip button opens
 * MiddelActi instead. Ad listeners run after onCreate has returned, so fields such as
 * facebookInterstitial, interstitialAd and nativeAd are shared between onCreate, those listeners
 * and onBackPressed.
 */
package com.miravan.aalima;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class Starting extends Activity {
    /**
     * Overlay made visible on every back press and hidden again once an interstitial is displayed,
     * or just before leaving when no ad network is enabled.
     */
    CardView cardView;
    /**
     * Facebook banner, created only when the AdMob flag is not "1" and the Facebook flag is "1".
     */
    AdView facebookBanner;
    LinearLayout topLayout;
    Animation imageAnimation;
    ImageView firstImage, secondImage;
    /**
     * Facebook interstitial created and first loaded in onCreate; showInterstitial and
     * onBackPressed read it later.
     */
    InterstitialAd facebookInterstitial;
    /**
     * Fully qualified AdMob interstitial, kept apart from the imported Facebook InterstitialAd
     * type.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    private LinearLayout adLayout;
    /**
     * The Facebook native ad being loaded; the load listener renders an ad only if it is this same
     * instance.
     */
    private NativeAd nativeAd;
    Button waitButton;
    Button skipButton;
    Button rateButton;
    Button shareButton;
    NativeAdLayout nativeAdContainer;
    /**
     * AdMob banner, fully qualified because the imported AdView is the Facebook one.
     */
    com.google.android.gms.ads.AdView bannerAdView;
    /**
     * AdMob native template, made visible only when the AdMob flag is "1".
     */
    TemplateView templateView;
    /**
     * Builds the Facebook native ad view from the acti__ad layout and hands it to the SDK. Any
     * earlier registration of this ad is dropped first. The layout is inflated without attaching
     * and then added to the container explicitly. Only the title and the call-to-action go in the
     * clickable list, while media and icon are passed as separate arguments to
     * registerViewForInteraction.
     */
    private void renderNativeAd(NativeAd nativeAdToShow) {
        nativeAdToShow.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adLayout = (LinearLayout) inflater.inflate(R.layout.acti__ad, nativeAdContainer, false);
        nativeAdContainer.addView(adLayout);
        // The choices container is searched for on the whole activity after the ad layout is
        // attached, so the search also reaches views inside the freshly inflated layout.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =
                new AdOptionsView(this, nativeAdToShow, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        // Index 0 puts the AdOptionsView first in a container that removeAllViews has just
        // emptied.
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAdToShow.getAdvertiserName());
        nativeAdBody.setText(nativeAdToShow.getAdBodyText());
        nativeAdSocialContext.setText(nativeAdToShow.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAdToShow.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAdToShow.getAdCallToAction());
        sponsoredLabel.setText(nativeAdToShow.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAdToShow.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }
    static {
        // Runs once, when the Starting class is initialized, so MyPreference is set up before any
        // instance's onCreate reads its flags and ids.
        MyPreference.init();
    }
    /**
     * Re-finds both images and, two seconds later, starts one animation on them on the thread that
     * called this method (the main thread from onCreate). The animation uses a damped cosine
     * interpolator with damping 0.5 and frequency 15.
     */
    private void animateImages() {
        firstImage = findViewById(R.id.img1);
        secondImage = findViewById(R.id.img2);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageAnimation = AnimationUtils.loadAnimation(Starting.this, R.anim.animator);
                // Both images share this one Animation object, so they move in step.
                imageAnimation.setInterpolator(new DampedCosineInterpolator(0.5,15));
                secondImage.startAnimation(imageAnimation);
                firstImage.startAnimation(imageAnimation);
            }
        },2000);
    }
    /**
     * Creates a Facebook native ad with the configured id and loads it with a listener that
     * renders it on success; errors, clicks, media downloads and impressions are ignored, so a
     * failed load leaves the container empty.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, MyPreference.facebookNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one now held in nativeAd, such as
                // one from an earlier load whose field has since been replaced.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                renderNativeAd(nativeAd);
            }
            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }
    /**
     * Shows the Facebook interstitial only when the Facebook flag is "1" and an ad is loaded and
     * not invalidated; otherwise it returns without showing. When nothing is loaded it starts a
     * load and returns. The listener set in onBackPressed then calls this method again from
     * onAdLoaded. Any exception is printed and swallowed, so callers never see a failure.
     */
    public void showInterstitial() {
        try {
            if (MyPreference.facebookAdsFlag().equals("1")) {
                // Load only when no ad is loaded: a new load would drop the loaded ad unshown.
                if (!facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.loadAd();
                }
                if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
                    return;
                }
                if (facebookInterstitial.isAdInvalidated()) {
                    return;
                }
                facebookInterstitial.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the default back behaviour: super is never called, so the screen stays until an ad
     * path or the no-ads path starts LastActivitys and finishes. AdMob is tried when its flag is
     * "1", Facebook only when AdMob's flag is not "1", and with neither the user leaves at once.
     * On the AdMob path each press sets a new listener that replaces the previous one.
     */
    @Override
    public void onBackPressed() {
        cardView.setVisibility(View.VISIBLE);
        if (MyPreference.admobAdsFlag().equals("1")) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // A load that already failed told no listener; load again, so that its result
                // reaches the listener set below.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // Both a closed ad and a failed load lead to LastActivitys and finish. onAdLoaded
            // shows the ad from the load started above as soon as it arrives.
            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intentMain = new Intent(Starting.this, LastActivitys.class);
                    Starting.this.startActivity(intentMain);
                    Starting.this.finish();
                    super.onAdClosed();
                }
                @Override
                public void onAdFailedToLoad(int errorcode) {
                    Intent intentMain = new Intent(Starting.this, LastActivitys.class);
                    Starting.this.startActivity(intentMain);
                    Starting.this.finish();
                    super.onAdFailedToLoad(errorcode);
                }
                @Override
                public void onAdLoaded() {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    // Hides the overlay once the ad is on screen, so it does not show behind or
                    // after the ad.
                    cardView.setVisibility(View.GONE);
                }

            });
        } else if (MyPreference.facebookAdsFlag().equals("1")) {
            // First tries to show an ad loaded earlier. The load below attaches the listener that
            // shows the next loaded ad through showInterstitial and moves on after dismissal or an
            // error.
            showInterstitial();
            final InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    cardView.setVisibility(View.GONE);
                }
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intent intentMain = new Intent(Starting.this, LastActivitys.class);
                    Starting.this.startActivity(intentMain);
                    Starting.this.finish();
                }
                @Override
                public void onError(Ad ad, AdError adError) {
                    Intent intentMain = new Intent(Starting.this, LastActivitys.class);
                    Starting.this.startActivity(intentMain);
                    Starting.this.finish();
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    showInterstitial();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is carried in the load config, so only the results of this load reach
            // it.
            facebookInterstitial.loadAd(
                    facebookInterstitial
                            .buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        } else {
            // With no ad network enabled, the user goes straight to LastActivitys without any ad.
            Intent intentMain = new Intent(Starting.this, LastActivitys.class);
            Starting.this.startActivity(intentMain);
            Starting.this.finish();
            cardView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti__guide);
        topLayout = findViewById(R.id.llone);
        skipButton = findViewById(R.id.btnskip);
        firstImage = findViewById(R.id.img1);
        secondImage = findViewById(R.id.img2);
        waitButton = findViewById(R.id.btnwait);
        rateButton = findViewById(R.id.btnprivacy);
        shareButton = findViewById(R.id.btnshare);
        templateView = findViewById(R.id.my_template);
        cardView = findViewById(R.id.card);
        animateImages();
        try {
            // Any exception from prepare is printed and setup continues.
            AdsSettings.prepare();
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Loading straight away gives onBackPressed a chance to find an ad that is already
            // ready.
            facebookInterstitial = new InterstitialAd(this, MyPreference.facebookInterstitialId());
        }catch (Exception e){
            e.printStackTrace();
        }
        facebookInterstitial.loadAd();

        // This one request is reused for the AdMob interstitial here and for the AdMob banner
        // further down.
        final AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        try {
            // setAdUnitId and loadAd share one try block, so a failure while setting the id also
            // skips the load.
            interstitialAd.setAdUnitId(MyPreference.admobInterstitialId());
            interstitialAd.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The skip button replaces the wait button after two seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                waitButton.setVisibility(View.GONE);
                skipButton.setVisibility(View.VISIBLE);
            }
        },2000);
        // With the image flag on, the top layout appears and Glide loads two bundled drawables
        // into the animated images.
        if (MyPreference.imageAdsFlag().equals("1")) {
            topLayout.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(R.drawable.threec).into(firstImage);
            com.bumptech.glide.Glide.with(this).load(R.drawable.cfour).into(secondImage);
        }
        // The AdMob native ad renders through the template view; the Facebook native path runs
        // only when AdMob's flag is not "1".
        if (MyPreference.admobAdsFlag().equals("1")) {
            templateView.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, MyPreference.admobNativeId());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                private ColorDrawable background;
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                            .withMainBackgroundColor(background)
                            .build();
                    templateView.setStyles(styles);
                    templateView.setNativeAd(unifiedNativeAd);
                }

            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else if (MyPreference.facebookAdsFlag().equals("1")) {
            loadNativeAd();
        }
        // Image taps are handed to MainActivity's static handlers, with this activity passed in.
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.handleFirstImageClick(Starting.this);
            }
        });
        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.handleSecondImageClick(Starting.this);
            }
        });
        // The whole banner setup sits in one try block, so a failure is printed and the click
        // handlers below are still installed.
        try {
            if (MyPreference.admobAdsFlag().equals("1")) {
                bannerAdView =new com.google.android.gms.ads.AdView(this);
                try {
                    // The id lookup has its own try block, so if it fails the size is still set
                    // and the load still runs.
                    bannerAdView.setAdUnitId(MyPreference.admobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                bannerAdView.loadAd(adRequest);
                final LinearLayout bannerLayout = findViewById(R.id.banner_container);
                bannerLayout.setVisibility(View.VISIBLE);
                bannerLayout.addView(bannerAdView);
            } else if (MyPreference.facebookAdsFlag().equals("1")) {
                try {
                    facebookBanner = new AdView(this, MyPreference.facebookBannerId(), AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Facebook banner is added to the layout before it loads, while the AdMob
                // banner above starts loading before it is added.
                final LinearLayout bannerLayout = findViewById(R.id.banner_container);
                bannerLayout.addView(facebookBanner);
                bannerLayout.setVisibility(View.VISIBLE);
                facebookBanner.loadAd();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            // Builds a plain-text share whose body holds a store link made from getPackageName(),
            // then lets the user pick a target app through a chooser; any failure is ignored
            // without a message.
            public void onClick(View v) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareSubject = "My application name";
                    String shareText = "\nCheckout Guide App at: \n\n"+"https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch(Exception e) {
                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            // Opens the store app through the market: scheme. If no activity handles that, an
            // ActivityNotFoundException is caught and the web store page opens instead. The toast
            // appears after whichever intent was started.
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                Toast.makeText(Starting.this,"Rate us",Toast.LENGTH_SHORT).show();
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Starting.this, MiddelActi.class);
                Starting.this.startActivity(intent);
                try {
                    if (MyPreference.startAppAdsFlag().equals("1")) {
                        StartAppAd.showAd(Starting.this);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    // Damped oscillation: 1 - e^(-t / damping) * cos(frequency * t)
    class DampedCosineInterpolator implements Interpolator {

        /**
         * These defaults are always replaced, since the only constructor assigns both fields.
         */
        private double damping = 1;
        private double frequency = 10;

        DampedCosineInterpolator(double damping, double frequency) {
            this.damping = damping;
            this.frequency = frequency;
        }

        @Override
        public float getInterpolation(float input) {
            return (float) (-1 * Math.pow(Math.E, -input / damping) * Math.cos(frequency * input) + 1);
        }
    }
}
