/*
 * Robolectric tests of the Intertial_44 queue: each test clears its statics, stores an ad
 * configuration with AdConfig, calls AdShowQue or BackAdShowQue, and checks which activity started
 * and how often the OnAdsListener ran. Main-looper tasks run only when a test calls idle() or
 * idleFor. These tasks include the load and display reports that MaxStandIn posts. So a test can
 * check the state while an ad is still pending and again after it has closed.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.beldevik.keyboardpiaonoperfectrealpiano.classes.MainAct;
import com.beldevik.keyboardpiaonoperfectrealpiano.classes.SettingAct;
import com.beldevik.keyboardpiaonoperfectrealpiano.classes.StartAct;
import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Intertial44Test {
    private AppCompatActivity activity;
    private int dismissed;
    /**
     * Counts how many times the queue gave control back; tests compare it with the number of
     * requests that have finished, whether or not an ad showed.
     */
    private final Intertial_44.OnAdsListener listener = () -> dismissed++;

    /**
     * Statics keep their values from one test to the next, so the queue's counters, lists and ad
     * fields are reset here; a leftover counter or loaded ad would change which entry a test gets.
     */
    @Before
    public void setUp() throws Exception {
        All_Banner_Data.ads_count_Inter = 0;
        All_Banner_Data.ads_count_native = 0;
        All_Banner_Data.list_intertial_ads = new ArrayList<>();
        Intertial_44.request_count = 0;
        Intertial_44.backTemp = 0;
        Intertial_44.skipCount = 0;
        Intertial_44.MyFbInter = null;
        Intertial_44.mOnAdsListener = null;
        // AmInterstitialAd is private, so it is cleared through reflection; set(null, null) works
        // because the field is static.
        Field admob = Intertial_44.class.getDeclaredField("AmInterstitialAd");
        admob.setAccessible(true);
        admob.set(null, null);
        // A screen that starts no ad of its own while the list counter is 0.
        activity = Robolectric.buildActivity(SettingAct.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show() {
        Intertial_44.AdShowQue(0, activity, "", listener);
    }

    @Test
    public void startButtonLoadsTheAdThenShowsItAndOpensMainWhenItCloses() throws Exception {
        new AdConfig().on("app_Admb_Inter_ads").group("I", "admb_inter").store(activity);

        // Not loaded yet: the load starts, the group runs out and the listener opens MainAct.
        StartAct first = Robolectric.buildActivity(StartAct.class).setup().get();
        first.findViewById(R.id.start).performClick();
        assertEquals(MainAct.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Runs the AdMob load that the first click started, so the second StartAct finds the ad
        // loaded.
        idle();

        // Loaded now: the ad shows and MainAct opens only once it has closed.
        StartAct second = Robolectric.buildActivity(StartAct.class).setup().get();
        second.findViewById(R.id.start).performClick();
        // Checked before idle(), which proves MainAct waits for the ad's posted close instead of
        // starting beside the ad.
        assertNull(shadowOf(second).getNextStartedActivity());
        idle();
        assertEquals(MainAct.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disabledAndUnloadedEntriesPassToTheNextEnabledOne() throws Exception {
        // The AppLovin ad is ready, but its flag is off.
        Intertial_44.loadApplovinInterstitialAd(activity, "unit-fb");
        idle();
        // fb_inter comes first in the group, so this checks that a ready ad whose flag is off is
        // still passed over.
        new AdConfig().on("app_Admb_Inter_ads", "app_Cust_Inter_ads")
                .group("I", "fb_inter", "admb_inter", "cust_inter").store(activity);
        // AmInterstitialAd was cleared in setUp, so admb_inter has nothing loaded and the call is
        // expected to reach cust_inter.
        show();
        Intent custom = shadowOf(activity).getNextStartedActivity();
        assertEquals(custom_advertise_activity.class.getName(), custom.getComponent().getClassName());
        assertEquals("7,0", custom.getStringExtra(Intent.EXTRA_TEXT));
        // The listener has already run although the custom screen was only started, while for the
        // AdMob ad below it waits for idle().
        assertEquals(1, dismissed);

        // The AdMob entry's load has finished, so the next call shows it instead of the custom ad.
        idle();
        show();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, dismissed);
        idle();
        assertEquals(2, dismissed);
    }

    @Test
    public void listenerIsCalledAtOnceWithoutConfigWithEveryFlagOffOrOffline() throws Exception {
        show();
        assertEquals(1, dismissed);

        new AdConfig().group("I", "cust_inter").store(activity);
        show();
        assertEquals(2, dismissed);

        new AdConfig().on("app_Cust_Inter_ads").group("I", "cust_inter").store(activity);
        // With no active network info the device reads as offline, so even the enabled custom
        // entry is expected not to start.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        show();
        assertEquals(3, dismissed);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void intentOverloadsStartTheirIntentOnceNoAdShows() throws Exception {
        Intertial_44.AdShowQue(0, activity, activity, MainAct.class, "", 0);
        assertEquals(MainAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Intertial_44.BackAdShowQue(0, activity, new Intent(activity, StartAct.class), "", 3);
        assertEquals(StartAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The last argument of BackAdShowQue, 3, is expected in All_Banner_Data.ads_count_Inter
        // afterwards.
        assertEquals(3, All_Banner_Data.ads_count_Inter);
    }

    @Test
    public void readyAppLovinAdShowsAfterTheIntentStartsOnTheCallingScreen() throws Exception {
        Intertial_44.newContext = null;
        Intertial_44.loadApplovinInterstitialAd(activity, "unit-fb");
        idle();
        MaxInterstitialAd ad = Intertial_44.MyFbInter;
        new AdConfig().on("app_Fb_Inter_ads").group("I", "fb_inter").store(activity);
        Intertial_44.AdShowQue(0, activity, new Intent(activity, MainAct.class), "", 0);
        assertEquals(MainAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // FullscreenAd.showAd clears its ad, so isReady() being false after two seconds of looper
        // time shows the ad was displayed after MainAct started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ad.isReady());
    }

    @Test
    public void appLovinAdThatIsNotReadyAndThenFailsCallsTheListenerOnce() throws Exception {
        new AdConfig().on("app_Fb_Inter_ads").group("I", "fb_inter").failing("fb_inter").store(activity);
        // The empty ad unit id makes MaxStandIn.idError return an error, so this load posts
        // onAdLoadFailed rather than a fill.
        Intertial_44.loadApplovinInterstitialAd(activity, "");
        // show() runs before idle(), so it meets an ad that is not ready; the failure arrives
        // during idle(), and the test expects one listener call in all, not one per path.
        show();
        idle();
        assertEquals(1, dismissed);
    }

    @Test
    public void secondRequestWhileTheAdMobAdIsUpGoesOnAtOnce() throws Exception {
        new AdConfig().on("app_Admb_Inter_ads").group("I", "admb_inter").store(activity);
        Intertial_44.displayAdmobInter(activity, "unit-admb");
        idle();
        show();
        // The second request comes while the first ad is still displayed and is expected to call
        // the listener at once; the first request's call comes only after idle().
        show();
        assertEquals(1, dismissed);
        idle();
        assertEquals(2, dismissed);
    }

    @Test
    public void backPressShowsAnAdOnlyOnEveryBackCounterPlusOneCall() throws Exception {
        new AdConfig().on("app_Cust_Inter_ads").group("I", "cust_inter").counters(2, 0, 0).store(activity);
        boolean[] shown = new boolean[5];
        for (int i = 0; i < shown.length; i++) {
            Intertial_44.BackAdShowQue(0, activity, "", listener);
            // getNextStartedActivity removes the intent it returns, so each call is checked alone;
            // with the first counter at 2 only the third of five calls is expected to start the
            // custom screen, and the listener runs on all five.
            shown[i] = shadowOf(activity).getNextStartedActivity() != null;
        }
        assertArrayEquals(new boolean[]{false, false, true, false, false}, shown);
        assertEquals(5, dismissed);
    }
}
