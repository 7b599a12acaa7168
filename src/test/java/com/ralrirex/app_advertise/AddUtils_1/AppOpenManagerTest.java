package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /**
     * Creates the manager on a running screen, opens and closes a second screen while in the
     * foreground, then sends the app to the background and back twice. The second show needs the
     * ad loaded after the first one closed.
     */
    private int adsShownAfterTwoReturns(String flag) {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        PrefManager_data prefs = new PrefManager_data(screen.get());
        prefs.setIs_app_Admb_App_Open_ads(flag);
        prefs.setApp_Admb_App_Open_ads("app-open-key");
        new AppOpenManager(screen.get());
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        for (int i = 0; i < 2; i++) {
            screen.pause().stop();
            screen.restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowLog.getLogsForTag("AppOpenManager").size();
    }

    @Test
    public void enabledAppOpenAdShowsOnEachReturnToForeground() {
        assertEquals(2, adsShownAfterTwoReturns("true"));
    }

    @Test
    public void disabledAppOpenAdNeverShows() {
        assertEquals(0, adsShownAfterTwoReturns("false"));
    }
}
