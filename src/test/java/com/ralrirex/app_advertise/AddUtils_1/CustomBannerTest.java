/*
 * Tests cust_banner and cust_native entries, whose content comes from a view request to
 * Utils.base_url, here a MockWebServer started for each test. setUp stores a config with one
 * cust_banner entry and builds the placeholder and container that Banner_11 is given. Each test
 * queues the server's reply before the request is made. Replies are handled off the test thread,
 * so the positive checks poll with Await.until. The negative check first waits for the call to
 * finish and then drains the main looper.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldevik.keyboardpiaonoperfectrealpiano.Await;
import com.beldevik.keyboardpiaonoperfectrealpiano.classes.StartAct;
import com.ralrirex.app_advertise.Banners.Rest.ApiClient;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.R;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** cust_banner and cust_native entries served through BannerAdsClass and NativeAdsClass. */
@RunWith(RobolectricTestRunner.class)
public class CustomBannerTest {
    private final MockWebServer server = new MockWebServer();
    private AppCompatActivity activity;
    private ImageView placeholder;
    private RelativeLayout container;

    @Before
    public void setUp() throws Exception {
        server.start();
        Utils.base_url = server.url("/").toString();
        // is_from_fun is static on Banner_11, so it is reset before every banner is built.
        Banner_11.is_from_fun = false;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        placeholder = new ImageView(activity);
        container = new RelativeLayout(activity);
        new AdConfig().on("app_Cust_Banner_ads").group("B", "cust_banner").store(activity);
    }

    @After
    public void tearDown() throws Exception {
        // Puts base_url back to its fixed local address so later tests don't aim at this server
        // once it is shut down.
        Utils.base_url = "http://localhost:8080/";
        server.shutdown();
    }

    @Test
    public void bannerViewReplacesPlaceholderWithItsFirstApp() throws Exception {
        // With is_banner "true", the view's first app becomes a row in the container and the
        // placeholder is hidden; clicking the row opens ViewJson.APP_LINK.
        server.enqueue(new MockResponse().setBody(ViewJson.view("is_banner", "true", "x")));

        new Banner_11(0, activity, placeholder, container, 0);

        assertTrue(Await.until(() -> container.getChildCount() == 1, 5000));
        assertEquals(View.GONE, placeholder.getVisibility());
        View row = container.getChildAt(0);
        assertEquals(ViewJson.APP_NAME, ((TextView) row.findViewById(R.id.cust_app_name)).getText().toString());
        row.performClick();
        assertEquals(ViewJson.APP_LINK, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void viewNotMeantForBannersKeepsPlaceholder() throws Exception {
        // With is_banner "false", the reply must leave the container empty and the placeholder
        // shown.
        server.enqueue(new MockResponse().setBody(ViewJson.view("is_banner", "false", "x")));

        new Banner_11(0, activity, placeholder, container, 0);

        // The answer has been handled once no call is running and the main looper is idle.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        // Counting the request alone is not enough, because its callback may still be running. The
        // test also waits until OkHttp's dispatcher has no running call and then drains the main
        // looper, so any posted view change happens before the negative asserts.
        assertTrue(Await.until(() -> server.getRequestCount() == 1
                && client.dispatcher().runningCallsCount() == 0, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void startScreenNativeSlotShowsTheCustomView() throws Exception {
        server.enqueue(new MockResponse().setBody(ViewJson.view("is_native_intertial", "true", "x")));
        // Replaces the banner config from setUp with a single cust_native entry.
        new AdConfig().on("app_Cust_Native_ads").group("N", "cust_native").store(activity);
        All_Banner_Data.ads_count_native = -1;
        // Static count and flag on Native_11 are reset so state left by other tests doesn't steer
        // StartAct's native slot.
        Native_11.request_count_n = 0;
        Native_11.is_from_fun = false;

        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();

        RelativeLayout slot = start.findViewById(R.id.rl_native_ad);
        assertTrue(Await.until(() -> slot.getChildCount() == 1
                && slot.getChildAt(0).findViewById(R.id.cust_app_name) != null, 5000));
        assertEquals(View.GONE, start.findViewById(R.id.img_native).getVisibility());
    }
}
