/*
 * Drives the banner, native, native-banner, medium-rectangle and reward slot classes under
 * Robolectric and checks what each slot ends up holding. Each test stores an AdConfig answer in
 * preferences through the host screen, then builds a slot object or a whole screen, then runs the
 * main looper so the callbacks the slots post can add their views. For that reason most assertions
 * come after idle(). setUp puts the static counters, lists and cached reward ads back to their
 * starting values, because those statics outlive a single test and would steer the next one's
 * waterfall.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.beldevik.keyboardpiaonoperfectrealpiano.classes.AlbumAct;
import com.beldevik.keyboardpiaonoperfectrealpiano.classes.SettingAct;
import com.beldevik.keyboardpiaonoperfectrealpiano.classes.StartAct;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Banner, native, native-banner, medium-rectangle and reward slots. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    /**
     * Context for every config store and for the slots that tests build outside a screen.
     */
    private SettingAct host;
    /**
     * Reward and error callbacks counted by showRewarded; they are not reset between calls inside
     * one test, so a second call adds to the first.
     */
    private int rewards;
    private int errors;

    @Before
    public void setUp() throws Exception {
        // Zeroed so the counts one test advances don't carry into the next.
        All_Banner_Data.ads_count_BANNER = 0;
        All_Banner_Data.ads_count_native = 0;
        All_Banner_Data.ads_count_native_banner = 0;
        All_Banner_Data.ads_count_medium_rectangle = 0;
        All_Banner_Data.ads_count_reward_video = 0;
        // Fresh lists, so nothing an earlier test added is seen here.
        All_Banner_Data.list_Banner_ads = new ArrayList<>();
        All_Banner_Data.list_native_ads = new ArrayList<>();
        All_Banner_Data.list_native_banner_ads = new ArrayList<>();
        All_Banner_Data.list_medium_rectangle_ads = new ArrayList<>();
        All_Banner_Data.list_reward_video_ads = new ArrayList<>();
        // The request and cycle counters and is_from_fun flags of each slot class are static too,
        // so they are reset the same way.
        Banner_11.request_count = 0;
        Banner_11.ad_toggle_count = 0;
        Banner_11.ad_cycle_count = 0;
        Banner_11.is_from_fun = false;
        Native_11.request_count_n = 0;
        Native_11.co = 0;
        Native_11.co1 = 0;
        Native_11.is_from_fun = false;
        Native_banner_1.request_count_n_b = 0;
        Native_banner_1.co = 0;
        Native_banner_1.is_from_fun = false;
        MediumRectangle_12.request_count_n = 0;
        MediumRectangle_12.co = 0;
        MediumRectangle_12.co1 = 0;
        MediumRectangle_12.is_from_fun = false;
        RewardVideo_1.request_count = 0;
        RewardVideo_1.is_from_fun = false;
        RewardVideo_1.interCycleCount = 0;
        RewardVideo_1.emptyListCycleCount = 0;
        // These two fields are static, which is why set takes a null instance, and the test can't
        // reach them directly; clearing them keeps an ad loaded in an earlier test from being
        // shown.
        for (String field : new String[]{"rewardedAd", "maxAd"}) {
            java.lang.reflect.Field f = RewardVideo_1.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
        // A screen that starts no ad of its own while the list counter is 0.
        host = Robolectric.buildActivity(SettingAct.class).setup().get();
    }

    /**
     * Runs every task queued on the main looper, including tasks queued while it runs, which is
     * where the slots deliver loaded ads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes only when the slot holds exactly one child of the given type; the failure message
     * names the child's actual class.
     */
    private static void assertHolds(Class<?> type, ViewGroup slot) {
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0).getClass().getName(), type.isInstance(slot.getChildAt(0)));
    }

    @Test
    public void albumBannerSlotHoldsTheLoadedBannerAndHidesThePlaceholder() throws Exception {
        // Only the Admb banner flag is on and the one banner group has one entry, so AlbumAct's
        // banner slot should hold an AdView and hide its placeholder image.
        new AdConfig().on("app_Admb_Banner_ads").group("B", "admb_banner").store(host);
        AlbumAct album = Robolectric.buildActivity(AlbumAct.class).setup().get();
        idle();
        assertHolds(AdView.class, album.findViewById(R.id.rl_banner));
        assertEquals(View.GONE, album.findViewById(R.id.image_banner).getVisibility());
    }

    @Test
    public void bannerEntryWhoseFlagIsNotTrueIsSkippedForTheNext() throws Exception {
        // admb_banner comes first but its flag is off while the Fb flag is on, so the first entry
        // is passed over and the slot ends up with fb_banner's MaxAdView.
        new AdConfig().on("app_Fb_Banner_ads").group("B", "admb_banner", "fb_banner").store(host);
        AlbumAct album = Robolectric.buildActivity(AlbumAct.class).setup().get();
        idle();
        assertHolds(MaxAdView.class, album.findViewById(R.id.rl_banner));
        assertEquals(View.GONE, album.findViewById(R.id.image_banner).getVisibility());
    }

    @Test
    public void bannerWithoutAPlaceholderFillsItsContainer() throws Exception {
        // Built without the placeholder argument the other banner tests pass; the ad still lands
        // in the container.
        new AdConfig().on("app_Admb_Banner_ads").group("B", "admb_banner").store(host);
        RelativeLayout slot = new RelativeLayout(host);
        new Banner_11(0, host, slot, 0);
        idle();
        assertHolds(AdView.class, slot);
    }

    @Test
    public void nativeUnknownOrFailedEntryMovesToTheNextEntry() throws Exception {
        // The waterfall meets three cases in order: other names no known network, startup_native
        // has an empty key and fails to load, and admb_native loads, so the slot holds its
        // NativeAdView.
        new AdConfig().on("app_Startup_Native_ads", "app_Admb_Native_ads")
                .group("N", "other", "startup_native", "admb_native").failing("startup_native").store(host);
        RelativeLayout slot = new RelativeLayout(host);
        new Native_11(0, host, new ImageView(host), slot, 0, true);
        idle();
        assertHolds(NativeAdView.class, slot);
    }

    @Test
    public void nativeBannerWaterfallWithNothingToShowEnds() throws Exception {
        // No entry can show: admb_native_banner's flag is off, other names no network, and
        // fb_native_banner fails.
        new AdConfig().on("app_Fb_Native_Banner_ads").group("NB", "admb_native_banner", "other", "fb_native_banner")
                .failing("fb_native_banner").store(host);
        RelativeLayout slot = new RelativeLayout(host);
        new Native_banner_1(0, host, new ImageView(host), slot, 0);
        // Each failed load posts its report; a waterfall that restarts would never run dry.
        for (int i = 0; i < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Reaching idle within at most 20 single tasks means the posted reports stopped coming;
        // the empty slot shows nothing was added along the way.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void startScreenNativeSlotFills() throws Exception {
        new AdConfig().on("app_Admb_Native_ads").group("N", "admb_native").store(host);
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        idle();
        assertHolds(NativeAdView.class, start.findViewById(R.id.rl_native_ad));
    }

    /**
     * Runs once per list ad type with list counter 2 and checks the first three rows. Rows 0 and 2
     * carry an ad and row 1 carries none. Type 1 shows the native container; type 2 shows the
     * native-banner container with its placeholder image hidden. The tall-screen qualifier is
     * needed because findViewByPosition returns null for rows that were not laid out.
     */
    @Test
    @Config(qualifiers = "h2000dp") // tall enough for the first three rows with their ads
    public void settingsListShowsTheListAdTypeOnEveryListCounterRow() throws Exception {
        for (int type = 1; type <= 2; type++) {
            new AdConfig().on("app_Admb_Native_ads", "app_Admb_Native_Banner_ads").group("N", "admb_native")
                    .group("NB", "admb_native_banner").counters(0, 2, type).store(host);
            // A new SettingAct on each pass reads the counters just stored.
            RecyclerView list = Robolectric.buildActivity(SettingAct.class).setup().get().findViewById(R.id.listview_list);
            idle();
            for (int row = 0; row < 3; row++) {
                View item = list.getLayoutManager().findViewByPosition(row);
                int nativeShown = item.findViewById(R.id.rl_native).getVisibility();
                int bannerShown = item.findViewById(R.id.rl_native_banner).getVisibility();
                if (row == 1) {
                    assertEquals(View.GONE, nativeShown);
                    assertEquals(View.GONE, bannerShown);
                } else if (type == 1) {
                    assertEquals(View.VISIBLE, nativeShown);
                    assertEquals(View.GONE, bannerShown);
                    assertHolds(NativeAdView.class, item.findViewById(R.id.rl_native_ad));
                } else {
                    assertEquals(View.GONE, nativeShown);
                    assertEquals(View.VISIBLE, bannerShown);
                    assertHolds(NativeAdView.class, item.findViewById(R.id.rl_native_banner_ad));
                    assertEquals(View.GONE, item.findViewById(R.id.img_native_banner).getVisibility());
                }
            }
        }
    }

    @Test
    public void mediumRectangleFillsTheContainerItIsGiven() throws Exception {
        new AdConfig().on("app_Admb_Medium_Rectangle_ads").group("MR", "admb_medium_rectangle").store(host);
        RelativeLayout slot = new RelativeLayout(host);
        ImageView placeholder = new ImageView(host);
        new MediumRectangle_12(0, host, placeholder, slot, 0);
        // Still empty before idle(): the AdView is added by a posted callback, not inside the
        // constructor.
        assertEquals(0, slot.getChildCount());
        idle();
        assertHolds(AdView.class, slot);
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void mediumRectangleFailedLoadMovesToTheNextEntry() throws Exception {
        // admb_medium_rectangle is first but fails, so the slot falls through to
        // fb_medium_rectangle's MaxAdView. The second config swaps both the order and the failing
        // entry to check the step down from the other side.
        new AdConfig().on("app_Admb_Medium_Rectangle_ads", "app_Fb_Medium_Rectangle_ads")
                .group("MR", "admb_medium_rectangle", "fb_medium_rectangle").failing("admb_medium_rectangle")
                .store(host);
        RelativeLayout slot = new RelativeLayout(host);
        new MediumRectangle_12(0, host, new ImageView(host), slot, 0);
        idle();
        assertHolds(MaxAdView.class, slot);

        // A failed AppLovin load moves on too.
        new AdConfig().on("app_Admb_Medium_Rectangle_ads", "app_Fb_Medium_Rectangle_ads")
                .group("MR", "fb_medium_rectangle", "admb_medium_rectangle").failing("fb_medium_rectangle")
                .store(host);
        // A fresh container, since the first one already holds an ad.
        slot = new RelativeLayout(host);
        new MediumRectangle_12(0, host, new ImageView(host), slot, 0);
        idle();
        assertHolds(AdView.class, slot);
    }

    /**
     * Both setters are static, so each call replaces the earlier listeners while the counters keep
     * adding up.
     */
    private void showRewarded() {
        RewardVideo_1.setOnCloseListener(new RewardVideo_1.OnCloseListener() {
            public void onAdsEarnedRewardClick() {
                rewards++;
            }

            public void onAdsCloseClick() {
            }
        });
        RewardVideo_1.setOnFailListener(new RewardVideo_1.OnAdsListener() {
            public void onAddLoadedListener() {
            }

            public void onAddErrorListener() {
                errors++;
            }
        });
        RewardVideo_1.AdShowQue(0, host, host, "", 0);
    }

    @Test
    public void rewardedAdReportsTheRewardWhenItCloses() throws Exception {
        // With one loaded Admb reward entry there is no reward before idle() and exactly one
        // after, so the reward reaches the listener only through a posted callback.
        new AdConfig().on("app_Admb_Reward_Video_ads").group("RV", "admb_reward_video").store(host);
        showRewarded();
        assertEquals(0, rewards);
        idle();
        assertEquals(1, rewards);
        assertEquals(0, errors);
    }

    @Test
    public void rewardedAdReportsAnErrorWithEveryFlagOffOrAFailedLoad() throws Exception {
        // With every flag off, the error comes back at once, before any idle(). The failing key
        // then needs idle() to report, which brings errors to 2 because the count from the first
        // call is kept.
        new AdConfig().group("RV", "admb_reward_video").store(host);
        showRewarded();
        assertEquals(1, errors);

        new AdConfig().on("app_Admb_Reward_Video_ads").group("RV", "admb_reward_video")
                .failing("admb_reward_video").store(host);
        showRewarded();
        idle();
        assertEquals(2, errors);
        assertEquals(0, rewards);
    }
}
