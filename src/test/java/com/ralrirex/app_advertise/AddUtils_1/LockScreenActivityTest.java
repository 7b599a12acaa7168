/*
 * Runs ActSplash against a MockWebServer. The server's first queued answer is a configuration with
 * status "0", while All_Banner_Data holds an enabled lock ad. The test expects the splash to start
 * LockScreenActivity. Lock screens built from that intent then each load the queued view's
 * shown_app_id into their WebView. The test compares each loaded URL with the expected rewrite.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.beldevik.keyboardpiaonoperfectrealpiano.Await;
import com.beldevik.keyboardpiaonoperfectrealpiano.classes.ActSplash;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Utils.main_api_adver and lock_add_list are static, so their values are captured when the
     * test object is made and put back in tearDown.
     */
    private final String mainApi = Utils.main_api_adver;
    private final List<Exit_ads> lockAds = All_Banner_Data.lock_add_list;

    @After
    public void tearDown() throws Exception {
        Utils.main_api_adver = mainApi;
        All_Banner_Data.lock_add_list = lockAds;
        server.shutdown();
    }

    @Test
    public void inactiveConfigOpensLockScreenThatLoadsTheViewsPage() throws Exception {
        server.start();
        // Both URLs go to the mock server, which answers with the queued responses in order, so
        // the configuration must be queued before the splash starts and one view before each lock
        // screen.
        Utils.base_url = server.url("/").toString();
        Utils.main_api_adver = server.url("/api/advertise").toString();
        // What an earlier status "1" configuration with an enabled lock ad left behind.
        List<Exit_ads> lock = new ArrayList<>();
        lock.add(new Exit_ads("1", "5", "true", "9"));
        All_Banner_Data.lock_add_list = lock;
        server.enqueue(new MockResponse().setBody(
                "{\"fb_app_id\":\"\",\"back_counter\":0,\"list_counter\":0,\"list_ad_type\":0,\"status\":\"0\"}"));

        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();

        Intent[] next = new Intent[1];
        assertTrue(Await.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 10000));
        assertEquals(LockScreenActivity.class.getName(), next[0].getComponent().getClassName());

        // Each pair is a shown_app_id and the URL the WebView is expected to load for it.
        String[][] pages = {
                {"https://example.com/app", "https://example.com/app"},
                {"market://details?id=a.b", "https://play.google.com/store/apps/details?id=a.b"},
                {"example.com/app", "http://example.com/app"},
                // A market link without an app id takes the plain http scheme too.
                {"market://search?q=a", "http://market://search?q=a"}};
        for (String[] page : pages) {
            server.enqueue(new MockResponse().setBody(ViewJson.view("is_native_intertial", "true", page[0])));
            LockScreenActivity screen = Robolectric.buildActivity(LockScreenActivity.class, next[0]).setup().get();
            WebView web = screen.findViewById(R.id.webview_lock);
            // The page loads only after the view answer arrives, so the test polls instead of
            // reading the URL at once.
            assertTrue(Await.until(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
            assertEquals(page[1], shadowOf(web).getLastLoadedUrl());
        }
    }
}
