/*
 * Tests the settings list, whose four rows show values read from SettingAct's static options. A
 * choice made in a row's dialog stores the new value and restarts the screen, and the language row
 * changes the locale. resetOptions runs before and after each test. It also restores the default
 * Locale captured when the test instance was made, since a language choice changes it for the
 * whole process.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import static com.beldevik.keyboardpiaonoperfectrealpiano.classes.ListRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.ralrirex.app_advertise.openMenu.AppPrefs;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActTest {
    private final Locale locale = Locale.getDefault();

    @Before
    @After
    public void resetOptions() {
        SettingAct.nOptionsKeysCount = 11;
        SettingAct.bOptionsSubtitles = false;
        SettingAct.bShowFullKeyboard = false;
        SettingAct.bConfigurationChanged = false;
        Locale.setDefault(locale);
    }

    /**
     * Tests pass null for a first open and the captured restart intent after a choice.
     */
    private static SettingAct open(Intent intent) {
        return Robolectric.buildActivity(SettingAct.class, intent).setup().get();
    }

    private static String value(SettingAct act, int position) {
        return ((TextView) row(act, position).findViewById(R.id.options_item_secondary)).getText().toString();
    }

    /** Taps a row, picks an item of its dialog and returns the restarted screen. */
    private static SettingAct choose(SettingAct act, int position, int item) {
        row(act, position).findViewById(R.id.ll).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        // Every choice finishes the screen and starts SettingAct again. The returned screen is
        // built from that intent, so its list is read fresh from the statics.
        assertTrue(act.isFinishing());
        Intent restart = shadowOf(act).getNextStartedActivity();
        assertEquals(SettingAct.class.getName(), restart.getComponent().getClassName());
        return open(restart);
    }

    /**
     * Values follow the statics: 14 shows Keys: 14, true shows Enabled, and the untouched false
     * full-keyboard option shows Disabled. The language row shows the display name of the default
     * Locale.
     */
    @Test
    public void showsTheOptionsWithTheirCurrentValues() {
        SettingAct.nOptionsKeysCount = 14;
        SettingAct.bOptionsSubtitles = true;
        SettingAct act = open(null);
        String[] names = {"Language", "Keys on screen", "Subtitles", "Full keyboard"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(act, i).findViewById(R.id.options_item_primary)).getText().toString());
        }
        assertEquals(Locale.getDefault().getDisplayLanguage(), value(act, 0));
        assertEquals("Keys: 14", value(act, 1));
        assertEquals("Enabled", value(act, 2));
        assertEquals("Disabled", value(act, 3));
        // The album's empty view and banner, in the shared layout, stay hidden here.
        assertFalse(act.findViewById(R.id.nullcreation).isShown());
        assertFalse(act.findViewById(R.id.rl__banner_90).isShown());
    }

    /**
     * Item 4 of the keys dialog sets 12, and item 0 of an on/off dialog means Enabled. Each
     * restarted screen is fed into the next choice, and turning the full keyboard on also sets
     * bConfigurationChanged.
     */
    @Test
    public void choicesAreStoredAndShownByTheRestartedList() {
        SettingAct act = choose(open(null), 1, 4);
        assertEquals(12, SettingAct.nOptionsKeysCount);
        assertEquals("Keys: 12", value(act, 1));

        act = choose(act, 2, 0);
        assertTrue(SettingAct.bOptionsSubtitles);
        assertEquals("Enabled", value(act, 2));

        act = choose(act, 3, 0);
        assertTrue(SettingAct.bShowFullKeyboard);
        assertEquals("Enabled", value(act, 3));
        assertTrue(SettingAct.bConfigurationChanged);
    }

    /**
     * The language dialog offers five languages. Item 2 sets ja in the default Locale, the
     * screen's resource configuration and AppPrefs, then restarts the screen, whose language row
     * shows ja's name written in ja.
     */
    @Test
    public void languageRowListsLanguagesAndAChoiceChangesTheLocale() {
        SettingAct act = open(null);
        row(act, 0).findViewById(R.id.ll).performClick();
        AlertDialog languages = null;
        // Several dialogs may be shown, so the last shown AlertDialog that has a list is taken as
        // the language list.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null) {
                languages = (AlertDialog) dialog;
            }
        }
        assertEquals(5, shadowOf(languages).getItems().length);
        shadowOf(languages).clickOnItem(2);
        assertEquals("ja", Locale.getDefault().getLanguage());
        assertEquals("ja", act.getResources().getConfiguration().locale.getLanguage());
        assertEquals("ja", new AppPrefs(act).getLanguage());
        assertTrue(act.isFinishing());
        Intent restart = shadowOf(act).getNextStartedActivity();
        assertEquals(SettingAct.class.getName(), restart.getComponent().getClassName());
        assertEquals(new Locale("ja").getDisplayLanguage(new Locale("ja")), value(open(restart), 0));
    }

    /**
     * The back control opens MainAct and finishes the settings screen.
     */
    @Test
    public void backGoesToMainAct() {
        SettingAct act = open(null);
        act.findViewById(R.id.back1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
