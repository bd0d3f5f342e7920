/*
 * Shows one text and reads another aloud with Android's TextToSpeech, next to banner and native
 * ads chosen by MyPreference flags. Speech setup runs as a chain. onCreate calls setupSpeech,
 * which asks the platform to check voice data. onActivityResult then creates the engine with this
 * activity as its init listener, and onInit finally enables the Play button. The Play/Stop toggle
 * records its mode in speakingState and does nothing until tts exists; back stops speech and
 * onDestroy shuts the engine down.
 */
package com.miravan.aalima;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class speacking extends AppCompatActivity implements TextToSpeech.OnInitListener{
    TemplateView nativeTemplate;
    private Button playButton;
    private TextView textView;
    /**
     * Created only in onActivityResult after voice data passes the check, and null otherwise; the
     * Play handler and the lifecycle methods test it for null before use.
     */
    TextToSpeech tts;
    // 0 while idle, 0xFF while speaking
    int speakingState = 0;
    AdView facebookBanner;
    com.google.android.gms.ads.AdView adBanner;
    private LinearLayout adLayout;
    NativeAdLayout nativeAdContainer;
    /**
     * The Facebook native ad being loaded; the load listener renders only when the callback's ad
     * is this same instance.
     */
    private NativeAd nativeAd;

    /**
     * Inflates acti__ad, adds it to the native container, fills its text views from the ad and
     * registers it with the SDK. Only the title and the call-to-action are clickable. Any earlier
     * registration is dropped first, and the choices container is looked up only after the layout
     * is attached, so views inside it are searched too.
     */
    private void renderNativeAd(NativeAd nativeAdToShow) {
        nativeAdToShow.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adLayout = (LinearLayout) inflater.inflate(R.layout.acti__ad, nativeAdContainer, false);
        nativeAdContainer.addView(adLayout);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =
                new AdOptionsView(this, nativeAdToShow, nativeAdContainer);
        adChoicesContainer.removeAllViews();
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
        nativeAdCallToAction.setVisibility(nativeAdToShow.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAdToShow.getAdCallToAction());
        sponsoredLabel.setText(nativeAdToShow.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAdToShow.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onInit(int status) {
        // Play becomes tappable only after the engine reports success. Other codes besides ERROR
        // leave the button unchanged.
        if (status == TextToSpeech.SUCCESS) {
            playButton.setText("Play");
            playButton.setClickable(true);
        }
        if (status == TextToSpeech.ERROR) {
            playButton.setText("Your device not supported");
            playButton.setClickable(false);
        }
    }

    /**
     * Fills the text view from DataActi.displayText, installs the Play/Stop toggle and starts the
     * voice data check. The result of that check decides whether an engine is created. The toggle
     * reads DataActi.speechText when it is tapped, not when it is set up.
     */
    private void setupSpeech() {
        textView = findViewById(R.id.tvt);
        textView.setText(DataActi.displayText);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the engine exists, including every tap after a failed voice data
                // check, do nothing.
                if (tts == null) {
                    return;
                }
                if (speakingState == 0) {
                    playButton.setText("Stop");
                    String text = DataActi.speechText;
                    // QUEUE_FLUSH drops anything still queued or being spoken, so each Play starts
                    // the text from its beginning.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    speakingState = 0xFF;
                }
                else {
                    playButton.setText("Play");
                    speakingState = 0;
                    tts.stop();
                }
            }
        });
        // Ask the engine whether voice data is installed; the answer arrives in onActivityResult
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(checkIntent, 100);
    }
    /**
     * Starts a Facebook native ad load with a listener that renders only the ad held in nativeAd;
     * errors and other events are ignored, leaving the container empty.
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                tts = new TextToSpeech(this, this);
            }
            else {
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // super runs first and finishes the screen; the running utterance is then stopped, so
        // speech does not go on while the screen closes.
        super.onBackPressed();
        if (tts != null) {
            tts.stop();
        }
    }
    @Override
    protected void onDestroy() {
        // Release the engine and its service binding with the screen.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti__speclking);
        playButton = findViewById(R.id.play);
        nativeTemplate = findViewById(R.id.my_template);
        // playButton must be set before setupSpeech attaches its listener.
        setupSpeech();
        // Play stays disabled until onInit reports success; this comes after setupSpeech, since
        // setting a click listener makes the button clickable again.
        playButton.setClickable(false);
        try {
            if (MyPreference.admobAdsFlag().equals("1")) {
                adBanner = new com.google.android.gms.ads.AdView(this);
                try {
                    // The id lookup has its own try block, so if it fails the size is still set
                    // and the load still runs.
                    adBanner.setAdUnitId(MyPreference.admobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                AdRequest adRequest = new AdRequest.Builder().build();
                adBanner.loadAd(adRequest);
                final LinearLayout bannerLayout = findViewById(R.id.banner_container);
                bannerLayout.setVisibility(View.VISIBLE);
                bannerLayout.addView(adBanner);
            } else if (MyPreference.facebookAdsFlag().equals("1")) {
                try {
                    facebookBanner = new AdView(this, MyPreference.facebookBannerId(), AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final LinearLayout bannerLayout = findViewById(R.id.banner_container);
                bannerLayout.addView(facebookBanner);
                bannerLayout.setVisibility(View.VISIBLE);
                facebookBanner.loadAd();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Native ads follow the same order: the AdMob template first, the Facebook native ad
            // only when AdMob's flag is not "1".
            if (MyPreference.admobAdsFlag().equals("1")) {
                nativeTemplate.setVisibility(View.VISIBLE);
                AdLoader.Builder builder = new AdLoader.Builder(this, MyPreference.admobNativeId());
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable background;
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                                .withMainBackgroundColor(background)
                                .build();
                        nativeTemplate.setStyles(styles);
                        nativeTemplate.setNativeAd(unifiedNativeAd);
                    }
                });
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }else if (MyPreference.facebookAdsFlag().equals("1")) {
                loadNativeAd();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
