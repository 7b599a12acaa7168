/*
 * Checks custom_advertise_activity, the full-screen custom ad, with Utils.base_url pointed at a
 * MockWebServer so the view request the screen makes is answered from that server's queue. One
 * test reaches the screen through Intertial_44 with a cust_inter entry and follows its install and
 * close buttons. The other opens it straight from a send intent with the web interstitial flag on
 * and checks what its WebView loads.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldevik.keyboardpiaonoperfectrealpiano.Await;
import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomAdvertiseActivityTest {
    private final MockWebServer server = new MockWebServer();
    private AppCompatActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        Utils.base_url = server.url("/").toString();
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void custInterAdShowsTheViewsFirstAppUntilClosed() throws Exception {
        new AdConfig().on("app_Cust_Inter_ads").group("I", "cust_inter").store(screen);
        // Showing a cust_inter entry starts the custom screen. Robolectric only records started
        // activities, so the intent is captured here and the screen is built from it below.
        Intertial_44.AdShowQue(0, screen, "", () -> { });
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Queued before the screen is built, so the reply is ready for the request the screen
        // makes.
        server.enqueue(new MockResponse().setBody(ViewJson.view("is_intertial", "true", "x")));

        custom_advertise_activity ad = Robolectric.buildActivity(custom_advertise_activity.class, intent).setup().get();

        TextView name = ad.findViewById(R.id.cust_app_name);
        assertTrue(Await.until(() -> name.getText().length() > 0, 5000));
        assertEquals(ViewJson.APP_NAME, name.getText().toString());
        // view_id 0 is the value AdConfig writes into every entry.
        assertEquals("/api/view?view_id=0", server.takeRequest().getPath());
        ad.findViewById(R.id.cust_install).performClick();
        assertEquals(ViewJson.APP_LINK, shadowOf(ad).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.cust_close).performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void webInterstitialLoadsMarketLinkAsPlayStorePage() throws Exception {
        new PrefManager_data(screen).setApp_web_inter("true");
        server.enqueue(new MockResponse().setBody(ViewJson.view("is_intertial", "true", "market://details?id=a.b")));
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "7,5");

        custom_advertise_activity ad = Robolectric.buildActivity(custom_advertise_activity.class, intent).setup().get();

        WebView web = ad.findViewById(R.id.cust_web);
        assertTrue(Await.until(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        assertEquals("https://play.google.com/store/apps/details?id=a.b", shadowOf(web).getLastLoadedUrl());
        assertEquals("", ((TextView) ad.findViewById(R.id.cust_app_name)).getText().toString());
    }
}
