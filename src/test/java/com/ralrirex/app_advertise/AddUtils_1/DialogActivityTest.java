package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.ralrirex.app_advertise.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    private static final String PKG = "com.example.keyboardpiaonoperfectrealpiano";

    /** Offline, so the screen's ad slots stay empty. */
    @Before
    public void offline() {
        // A null active network makes the device report no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static DialogActivity open() {
        // appid carries the package whose store page rateme opens, as both rateme tests check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("appid", PKG);
        return Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
    }

    @Test
    public void noClosesOnlyThisScreen() {
        DialogActivity act = open();
        act.findViewById(R.id.no).performClick();
        assertTrue(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void yesOpensThankActivityWhichClosesTheAppAfterADelay() {
        DialogActivity act = open();
        act.findViewById(R.id.yes).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(ThankActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(act.isFinishing());

        ThankActivity thanks = Robolectric.buildActivity(ThankActivity.class, intent).setup().get();
        // ThankActivity is still open after 1000 ms and finished by 2500 ms, so its delayed finish
        // falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(thanks.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void rateMeOpensTheStoreApp() {
        DialogActivity act = open();
        act.findViewById(R.id.rateme).performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(act).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateMeFallsBackToTheWebPageWithoutAStoreApp() {
        String web = "https://play.google.com/store/apps/details?id=" + PKG;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "com.browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        DialogActivity act = open();
        act.findViewById(R.id.rateme).performClick();
        assertEquals(web, shadowOf(act).getNextStartedActivity().getDataString());
    }
}
