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

/** A cust_banner entry served through BannerAdsClass. */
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
        Banner_11.is_from_fun = false;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        placeholder = new ImageView(activity);
        container = new RelativeLayout(activity);
        new AdConfig().on("app_Cust_Banner_ads").group("B", "cust_banner").store(activity);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void bannerViewReplacesPlaceholderWithItsFirstApp() throws Exception {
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
        server.enqueue(new MockResponse().setBody(ViewJson.view("is_banner", "false", "x")));

        new Banner_11(0, activity, placeholder, container, 0);

        // The answer has been handled once no call is running and the main looper is idle.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        assertTrue(Await.until(() -> server.getRequestCount() == 1
                && client.dispatcher().runningCallsCount() == 0, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }
}
