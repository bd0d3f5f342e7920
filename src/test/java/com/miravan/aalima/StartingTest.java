/*
 * Tests Starting under Robolectric with NATIVE graphics, which lets a test read real pixels from
 * decoded images. The static helpers are shared with OtherScreensTest: idle moves the main
 * looper's clock, start builds an activity through setup and runs the tasks it posted, and
 * nextStarted pops the next intent the application started. Ad choices are covered by changing
 * MyPreference's static flags or ids between calls to start, so each fresh activity meets the new
 * values, after setUp has restored them. The order checked is AdMob first, then Facebook, then
 * nothing.
 */
package com.miravan.aalima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartingTest {
    /**
     * The web store page that the share text and the rate fallback are expected to carry.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.miravan.aalima";

    @Before
    public void setUp() throws Exception {
        // Starting's static block runs MyPreference.init() once: let it run before a test sets a
        // flag.
        Class.forName(Starting.class.getName());
        // Runs after the class load so each test begins from init's values, whatever the previous
        // test changed.
        MyPreference.init();
    }

    /**
     * Runs every task due within millis of looper time; idle(0) runs only the tasks already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Removes the intent it returns and gives null when none is left, which is how later checks
     * prove nothing else started.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> activityClass) {
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        // Work posted to the main looper during creation, such as ad loads, runs when the looper
        // is idled here.
        idle(0);
        return activity;
    }

    private static Starting start() {
        return start(Starting.class);
    }

    @Test
    public void splashSwapsWaitForSkipAndBouncesImagesAfterTwoSeconds() {
        Starting activity = start();
        View waitButton = activity.findViewById(R.id.btnwait);
        View skipButton = activity.findViewById(R.id.btnskip);
        View[] images = {activity.findViewById(R.id.img1), activity.findViewById(R.id.img2)};
        assertEquals(View.VISIBLE, waitButton.getVisibility());
        assertEquals(View.GONE, skipButton.getVisibility());
        // No animation is set before the 2 s delay; idle(2000) then reaches it.
        assertTrue(shadowOf(images[0]).getAnimations().isEmpty());
        idle(2000);
        assertEquals(View.GONE, waitButton.getVisibility());
        assertEquals(View.VISIBLE, skipButton.getVisibility());
        for (View image : images) {
            // Once the delay has passed, each promo image carries an animation using the damped
            // cosine interpolator.
            assertTrue(shadowOf(image).getAnimations().get(0).getInterpolator()
                    instanceof Starting.DampedCosineInterpolator);
        }
    }

    @Test
    public void promoImagesShowTheirArtAndOpenTheirLinksOnlyWhenTheirFlagIsOn() throws Exception {
        Starting activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llone).getVisibility());
        ImageView first = activity.findViewById(R.id.img1);
        ImageView second = activity.findViewById(R.id.img2);
        // Polls up to 100 times, sleeping 20 ms of real time and idling 10 ms, because the images
        // arrive from work off the main thread; if they never come, the next line fails on a null
        // drawable.
        for (int i = 0; i < 100 && (first.getDrawable() == null || second.getDrawable() == null); i++) {
            Thread.sleep(20);
            idle(10);
        }
        // Compares the top-left pixel of each image, which needs the NATIVE graphics mode set on
        // the class.
        assertEquals(0xFFFF9800, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(0xFF1E88E5, ((BitmapDrawable) second.getDrawable()).getBitmap().getPixel(0, 0));
        first.performClick();
        assertEquals(MyPreference.firstImageLink, nextStarted().getDataString());
        second.performClick();
        assertEquals(MyPreference.secondImageLink, nextStarted().getDataString());

        // The turned-off flag is seen by a new activity, whose promo row llone is gone.
        MyPreference.imageAdsFlag = "0";
        assertEquals(View.GONE, start().findViewById(R.id.llone).getVisibility());
    }

    @Test
    public void nativeAdIsAdMobsTemplateElseFacebooksLayout() {
        Starting activity = start();
        TextView template = activity.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertTrue(template.getText().toString().contains(MyPreference.admobNativeId));
        // When AdMob's template shows, Facebook's native container stays empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());

        MyPreference.admobAdsFlag = "0";
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.my_template).getVisibility());
        TextView title = activity.findViewById(R.id.native_ad_title);
        assertTrue(title.getText().toString().contains(MyPreference.facebookNativeId));

        // "2" counts as off, as any value other than "1" does.
        MyPreference.facebookAdsFlag = "2";
        assertEquals(0, ((ViewGroup) start().findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void facebookNativeCallbackForAnotherAdIsIgnored() {
        MyPreference.admobAdsFlag = "0";
        // create without idling leaves the Facebook native load posted but not yet run.
        ActivityController<Starting> controller = Robolectric.buildActivity(Starting.class).create();
        // Replacing the nativeAd field makes the pending callback report an ad that is no longer
        // the activity's, so nothing may be inflated into the container.
        ReflectionHelpers.setField(controller.get(), "nativeAd", new NativeAd(controller.get(), "other"));
        idle(0);
        assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void bannerIsAdMobsElseFacebooks() {
        ViewGroup banner = start().findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        MyPreference.admobAdsFlag = "0";
        banner = start().findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        MyPreference.facebookAdsFlag = "0";
        banner = start().findViewById(R.id.banner_container);
        // With both networks off the container is hidden and holds no banner.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        start().findViewById(R.id.btnshare).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("My application name", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The store page must be followed by a newline in the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE + "\n"));
    }

    @Test
    public void rateOpensTheMarketElseTheStorePageThenToasts() {
        Starting activity = start();
        activity.findViewById(R.id.btnprivacy).performClick();
        // Robolectric does not by default check that an activity handles an intent, so the market
        // link starts as is.
        assertEquals("market://details?id=com.miravan.aalima", nextStarted().getDataString());
        assertEquals("Rate us", ShadowToast.getTextOfLatestToast());

        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(storePage, new ResolveInfo());
        // Now an intent that no activity resolves throws, so the market link fails and Starting is
        // expected to fall back to the store page registered above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Clears earlier toasts so the next assertion sees only this click's.
        ShadowToast.reset();
        activity.findViewById(R.id.btnprivacy).performClick();
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        assertEquals("Rate us", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipOpensMiddelActiOverStartingAndTheStartAppAdWhenOn() {
        Starting activity = start();
        // The skip button appears only after the 2 s delay.
        idle(2000);
        activity.findViewById(R.id.btnskip).performClick();
        assertEquals(MiddelActi.class.getName(), nextStarted().getComponent().getClassName());
        // Starting stays open beneath MiddelActi.
        assertFalse(activity.isFinishing());
        // One StartAppAd log line per shown StartApp ad; with the flag at "0" the second click
        // adds none.
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());

        MyPreference.startAppAdsFlag = "0";
        activity.findViewById(R.id.btnskip).performClick();
        assertEquals(MiddelActi.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    private static void assertBackShowsInterstitialThenLastActivitys(Starting activity) {
        View card = activity.findViewById(R.id.card);
        activity.onBackPressed();
        // The card stays up and nothing starts until the interstitial has loaded and been
        // dismissed.
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(null, nextStarted());
        // A bounded run, so an ad that keeps reloading fails the test instead of hanging it.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // After the load and show callbacks the card is hidden and LastActivitys starts exactly
        // once, with Starting finishing.
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(LastActivitys.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(null, nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsAdMobsInterstitialElseFacebooksThenOpensLastActivitys() {
        assertBackShowsInterstitialThenLastActivitys(start());
        MyPreference.admobAdsFlag = "0";
        // A new activity with AdMob off repeats the same path through Facebook's interstitial.
        assertBackShowsInterstitialThenLastActivitys(start());
    }

    @Test
    public void backWithNoNetworkOpensLastActivitysAtOnce() {
        MyPreference.admobAdsFlag = "0";
        MyPreference.facebookAdsFlag = "0";
        Starting activity = start();
        // With no network the back press skips the card and opens LastActivitys at once.
        activity.onBackPressed();
        assertEquals(LastActivitys.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void backOpensLastActivitysWhenTheInterstitialFails() {
        // An empty ad id is expected to make the load fail; idle(0) then runs the failure
        // callback, which must still open LastActivitys.
        MyPreference.admobInterstitialId = "";
        Starting activity = start();
        activity.onBackPressed();
        idle(0);
        assertEquals(LastActivitys.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MyPreference.admobAdsFlag = "0";
        MyPreference.facebookInterstitialId = "";
        activity = start();
        activity.onBackPressed();
        idle(0);
        assertEquals(LastActivitys.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bounceStartsAtZeroAndOvershootsItsEnd() {
        // The inner class needs an enclosing Starting instance, hence start().new.
        Starting.DampedCosineInterpolator interpolator = start().new DampedCosineInterpolator(0.5, 15);
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6f);
        // An output above 1 at the end of the input means the animated images pass their end
        // position before settling.
        assertTrue(interpolator.getInterpolation(1f) > 1f);
    }
}
