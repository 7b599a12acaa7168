/*
 * Checks MainAct's buttons, its back action and which permissions it requests, with no active
 * network set in @Before. assertOpens idles the main looper so posted navigation runs. It then
 * checks which screen was started and that MainAct finishes.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.beldevik.keyboardpiaonoperfectrealpiano.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    /** Offline, so the screen's ad slots stay empty. */
    @Before
    public void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static MainAct open() {
        return Robolectric.buildActivity(MainAct.class).setup().get();
    }

    private static void assertOpens(MainAct act, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void buttonsOpenPianoAlbumAndSettings() {
        // buttons[i] must open screens[i]. A fresh activity is built each round because every
        // click finishes the previous one.
        int[] buttons = {R.id.piano, R.id.album, R.id.setting};
        Class<?>[] screens = {PianoAct.class, AlbumAct.class, SettingAct.class};
        for (int i = 0; i < buttons.length; i++) {
            MainAct act = open();
            act.findViewById(buttons[i]).performClick();
            assertOpens(act, screens[i]);
        }
    }

    /**
     * The request lists only missing permissions, storage before camera. Once both are granted, no
     * request is made at all, so getLastRequestedPermission is null.
     */
    @Test
    public void asksOnlyForPermissionsNotYetGranted() {
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                shadowOf(open()).getLastRequestedPermission().requestedPermissions);

        // Grants on the application shadow persist for the rest of the test, so each later open()
        // sees the earlier ones.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(open()).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }

    @Test
    public void backGoesToStartAct() {
        MainAct act = open();
        act.onBackPressed();
        assertOpens(act, StartAct.class);
    }
}
