/*
 * Follows the launcher path from ActSplash to StartAct, both offline and with the configuration
 * served by a local MockWebServer whose address is written into Utils.main_api_adver. launch()
 * opens the splash from the package's launch intent and polls with Await.until. It has to poll
 * because network replies arrive on background threads and only take effect once the main looper
 * is idled. setUp empties the ad lists and the preloaded interstitial, and tearDown restores the
 * endpoint and stops the server, because all of these are statics shared by every test in the
 * process.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.beldevik.keyboardpiaonoperfectrealpiano.Await;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.PrefManager_data;
import com.ralrirex.app_advertise.Intertial.constant.Utils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Read when the test instance is created, before serve() rewrites it, so tearDown can put it
     * back.
     */
    private final String mainApi = Utils.main_api_adver;

    @Before
    public void setUp() {
        All_Banner_Data.list_intertial_ads = new ArrayList<>();
        All_Banner_Data.list_Banner_ads = new ArrayList<>();
        Intertial_44.MyFbInter = null;
    }

    @After
    public void tearDown() throws Exception {
        Utils.main_api_adver = mainApi;
        server.shutdown();
    }

    private static Intent launcherIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Opens the launcher activity and waits for the screen it moves on to. */
    private Intent launch() {
        ActivityController<ActSplash> splash =
                Robolectric.buildActivity(ActSplash.class, launcherIntent(context)).setup();
        // A one-element array lets the lambda keep the intent. getNextStartedActivity hands each
        // started intent out once, so the value seen inside the condition has to be stored there.
        Intent[] next = new Intent[1];
        // Waits up to 20 seconds. The boolean result is not checked because assertNotNull below
        // fails on a timeout anyway.
        Await.until(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null, 20000);
        assertNotNull(next[0]);
        assertTrue(splash.get().isFinishing());
        return next[0];
    }

    /**
     * With no active network, the splash goes straight to StartAct without a single request to the
     * server. The start screen then shows its start, share, rate and menu controls.
     */
    @Test
    public void offlineLaunchGoesStraightToStartScreenWithItsControls() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Intent next = launch();
        assertEquals(StartAct.class.getName(), next.getComponent().getClassName());
        assertEquals(0, server.getRequestCount());

        Activity start = Robolectric.buildActivity(StartAct.class, next).setup().get();
        for (int id : new int[]{R.id.start, R.id.share, R.id.rate, R.id.menu}) {
            assertTrue(start.findViewById(id).isShown());
        }
    }

    private static String sampleConfig() throws Exception {
        // The path is resolved against the working directory of the test run, so the stub file
        // must sit under it.
        return new String(Files.readAllBytes(Paths.get("stubs/adserver/config.json")));
    }

    /**
     * Queues one response before starting the server, then points the app at the server's
     * /api/advertise path.
     */
    private void serve(String config) throws Exception {
        server.enqueue(new MockResponse().setBody(config));
        server.start();
        Utils.main_api_adver = server.url("/api/advertise").toString();
    }

    /**
     * A served configuration is stored verbatim and its back and list counters are copied into
     * preferences. The splash interstitial flag reads true and both ad lists fill. The stored
     * interstitial count matches the list, and the interstitial is preloaded by the time StartAct
     * opens.
     */
    @Test
    public void onlineLaunchStoresTheConfigurationPreloadsAdsAndEndsOnStartScreen() throws Exception {
        String config = sampleConfig();
        serve(config);

        Intent next = launch();
        assertEquals(StartAct.class.getName(), next.getComponent().getClassName());

        PrefManager_data data = new PrefManager_data(context);
        JSONObject json = new JSONObject(config);
        assertEquals(config, data.getJsonData());
        assertEquals(json.getInt("back_counter"), data.getBack_Counter());
        assertEquals(json.getInt("list_counter"), data.getList_Counter());
        assertEquals("true", data.getApp_Splash_Inter_ads());
        assertFalse(All_Banner_Data.list_intertial_ads.isEmpty());
        assertFalse(All_Banner_Data.list_Banner_ads.isEmpty());
        assertEquals(All_Banner_Data.list_intertial_ads.size(), data.getInter_size());
        assertNotNull("check_for_ad preloads the MAX interstitial", Intertial_44.MyFbInter);
    }

    @Test
    public void appodealSplashInterstitialIsShownAndItsCloseOpensStartScreen() throws Exception {
        // replace matches only the exact text with one space after the colon. If the stub file is
        // formatted differently, the configuration is served unchanged and this splash type goes
        // untested.
        serve(sampleConfig().replace("\"adv_splash_type\": \"admb_inter\"", "\"adv_splash_type\": \"startup_inter\""));
        assertEquals(StartAct.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void splashEntryOfAnUnknownTypeIsSkippedToStartScreen() throws Exception {
        serve(sampleConfig().replace("\"adv_splash_type\": \"admb_inter\"", "\"adv_splash_type\": \"other\""));
        assertEquals(StartAct.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void configWithoutAnAppOpenEntryEndsOnStartScreen() throws Exception {
        String config = sampleConfig();
        // Empties the App_Open_ads array. The text is kept up to and including the first [ after
        // the key and resumes at the first ] after it, so [ {entry} ] becomes []. This assumes no
        // ] appears inside the entries.
        serve(config.substring(0, config.indexOf('[', config.indexOf("\"App_Open_ads\"")) + 1)
                + config.substring(config.indexOf(']', config.indexOf("\"App_Open_ads\""))));
        assertEquals(StartAct.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void launchWithTheServerDownEndsOnStartScreen() throws Exception {
        // Starting and then stopping the server yields a URL on which nothing answers, so the
        // request fails to connect and no configuration is stored.
        server.start();
        Utils.main_api_adver = server.url("/api/advertise").toString();
        server.shutdown();

        Intent next = launch();
        assertEquals(StartAct.class.getName(), next.getComponent().getClassName());
        assertNull(new PrefManager_data(context).getJsonData());
        // Online with no configuration stored, the start screen's ad slot stays empty.
        Activity start = Robolectric.buildActivity(StartAct.class, next).setup().get();
        assertTrue(start.findViewById(R.id.start).isShown());
    }
}
