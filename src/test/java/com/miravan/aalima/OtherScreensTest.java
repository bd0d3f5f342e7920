/*
 * Exercises MiddelActi, speacking and LastActivitys under Robolectric, reusing StartingTest's
 * start and nextStarted helpers. For speacking, the tests answer its voice-data check by hand and
 * then call the speech engine's OnInitListener themselves, since nothing else drives these steps
 * here. The play button's text and clickability show which state the screen reached. MyPreference
 * is reset before each test because its fields are static and tests switch flags off.
 */
package com.miravan.aalima;

import static com.miravan.aalima.StartingTest.nextStarted;
import static com.miravan.aalima.StartingTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @Before
    public void setUp() {
        MyPreference.init();
    }

    /**
     * Answers speacking's voice-data check (request 100) with the given result.
     */
    private static void answerVoiceDataCheck(speacking activity, int result) {
        // getNextStartedActivityForResult removes what it returns, so the check is answered once,
        // before any other started-for-result intent is read.
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        assertEquals(100, check.requestCode);
        // receiveResult delivers the result to speacking's onActivityResult with no data intent.
        shadowOf(activity).receiveResult(check.intent, result, null);
    }

    @Test
    public void middelActiButtonOpensSpeacking() {
        start(MiddelActi.class).findViewById(R.id.btnnext).performClick();
        assertEquals(speacking.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void speackingShowsTheGuideAndPlaysAndStopsItAloud() {
        // Built with a controller instead of start so the test can later drive pause, stop and
        // destroy itself.
        ActivityController<speacking> controller = Robolectric.buildActivity(speacking.class).setup();
        speacking activity = controller.get();
        Button play = activity.findViewById(R.id.play);
        assertEquals(DataActi.displayText, ((TextView) activity.findViewById(R.id.tvt)).getText().toString());
        answerVoiceDataCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        // tts exists only after a passing check; the failing-check test finds it null.
        ShadowTextToSpeech tts = shadowOf(activity.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The button shows Play and takes clicks once onInit reports SUCCESS.
        assertEquals("Play", play.getText().toString());
        assertTrue(play.isClickable());
        play.performClick();
        assertEquals("Stop", play.getText().toString());
        assertEquals(DataActi.speechText, tts.getLastSpokenText());
        assertFalse(tts.isStopped());
        play.performClick();
        assertEquals("Play", play.getText().toString());
        assertTrue(tts.isStopped());

        // Reading is started again so that back has speech to stop.
        play.performClick();
        assertFalse(tts.isStopped());
        activity.onBackPressed();
        assertTrue(tts.isStopped());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Shutdown is checked after destroy; back had already stopped the speech and finished the
        // screen.
        assertTrue(tts.isShutdown());
    }

    @Test
    public void withoutVoiceDataTheInstallScreenOpensAndPlayDoesNothing() {
        speacking activity = start(speacking.class);
        answerVoiceDataCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        // A failing check leads to the voice-data install screen, started as a plain activity.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, nextStarted().getAction());
        assertNull(activity.tts);
        Button play = activity.findViewById(R.id.play);
        assertFalse(play.isClickable());
        // performClick calls the listener even on a view that is not clickable, so this checks
        // that the handler itself leaves the text at Loading while tts is null.
        play.performClick();
        assertEquals("Loading", play.getText().toString());
    }

    @Test
    public void engineErrorSaysTheDeviceIsNotSupported() {
        speacking activity = start(speacking.class);
        answerVoiceDataCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        Button play = activity.findViewById(R.id.play);
        // An engine error leaves the button disabled with this message.
        assertEquals("Your device not supported", play.getText().toString());
        assertFalse(play.isClickable());
    }

    @Test
    public void speackingShowsBannerAndNativeAdOfAdMobElseFacebook() {
        speacking activity = start(speacking.class);
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // With the AdMob flag on, the banner container's first child is AdMob's view and the
        // native template text carries the AdMob native unit id.
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        TextView template = activity.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertTrue(template.getText().toString().contains(MyPreference.admobNativeId));

        // The changed flag is checked on a fresh activity, which with AdMob off falls back to
        // Facebook's banner and native layout.
        MyPreference.admobAdsFlag = "0";
        activity = start(speacking.class);
        banner = activity.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        TextView title = activity.findViewById(R.id.native_ad_title);
        assertTrue(title.getText().toString().contains(MyPreference.facebookNativeId));
    }

    @Test
    public void lastActivitysShowsItsThanks() {
        Activity activity = start(LastActivitys.class);
        // The test takes the layout's root as the content view's first child and expects it to be
        // the TextView holding the thanks.
        TextView line = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Thank you for using this guide", line.getText().toString());
    }
}
