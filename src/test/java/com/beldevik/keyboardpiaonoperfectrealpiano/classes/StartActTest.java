/*
 * Tests the start screen with no active network. It covers the start button, the share and rate
 * intents, the three-item popup menu, a language choice that must survive a fresh launch, and the
 * exit dialog on back. next() idles the main looper so posted work runs, then takes the activity
 * it started. tearDown restores the default Locale, which the language test changes for the whole
 * process.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;

import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.ralrirex.app_advertise.AddUtils_1.DialogActivity;
import com.ralrirex.app_advertise.openMenu.AppPrefs;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class StartActTest {
    /**
     * The application id the screen puts in its share text, its rate link and the exit dialog's
     * appid extra. It differs from the Java package of these classes.
     */
    private static final String PKG = "com.example.keyboardpiaonoperfectrealpiano";
    private final Locale locale = Locale.getDefault();

    /** Offline, so the screen's ad slots stay empty. */
    @Before
    public void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private static StartAct start() {
        return Robolectric.buildActivity(StartAct.class).setup().get();
    }

    private static Intent next(StartAct act) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(act).getNextStartedActivity();
    }

    /**
     * The chooser must wrap an ACTION_SEND whose text opens with the app's title and ends with the
     * store page link for PKG. The text is also the assertion message, so a failure prints it.
     */
    private static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Piano Keyboard"));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=" + PKG));
    }

    /**
     * Rating opens ACTION_VIEW on the market details URI for PKG.
     */
    private static void assertRate(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + PKG, intent.getDataString());
    }

    @Test
    public void startOpensMainAct() {
        StartAct act = start();
        act.findViewById(R.id.start).performClick();
        assertEquals(MainAct.class.getName(), next(act).getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void shareAndRateButtonsSendTheAppsIntents() {
        StartAct act = start();
        act.findViewById(R.id.share).performClick();
        assertShare(next(act));
        act.findViewById(R.id.rate).performClick();
        assertRate(next(act));
    }

    /**
     * The menu holds share, rate and language, in that order. The first two send the same intents
     * as the buttons, and the third shows a five-item language dialog.
     */
    @Test
    public void menuItemsShareRateAndListLanguages() {
        StartAct act = start();
        act.findViewById(R.id.menu).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(3, menu.size());
        // performIdentifierAction with flags 0 runs the item's click handling as a tap would.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertShare(next(act));
        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        assertRate(next(act));
        menu.performIdentifierAction(menu.getItem(2).getItemId(), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(5, shadowOf(dialog).getItems().length);
    }

    /**
     * Item 1 stores pl in AppPrefs and restarts StartAct. The default Locale and resource
     * qualifiers are then set back to English, once before the splash and again before the next
     * StartAct. So pl can only come from the stored preference, and each screen has to apply it
     * itself.
     */
    @Test
    public void languageChosenInMenuAppliesWhenAppNextOpens() {
        StartAct act = start();
        act.findViewById(R.id.menu).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(menu.getItem(2).getItemId(), 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("pl", new AppPrefs(act).getLanguage());
        assertEquals(StartAct.class.getName(), next(act).getComponent().getClassName());
        assertTrue(act.isFinishing());

        // The next start begins in the system language.
        Locale.setDefault(Locale.ENGLISH);
        RuntimeEnvironment.setQualifiers("en");
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        assertEquals("pl", Locale.getDefault().getLanguage());
        assertEquals("pl", splash.getResources().getConfiguration().locale.getLanguage());
        // The splash's own next intent opens StartAct, as in a real launch.
        Intent toStart = shadowOf(splash).getNextStartedActivity();

        Locale.setDefault(Locale.ENGLISH);
        RuntimeEnvironment.setQualifiers("en");
        StartAct again = Robolectric.buildActivity(StartAct.class, toStart).setup().get();
        assertEquals("pl", Locale.getDefault().getLanguage());
        assertEquals("pl", again.getResources().getConfiguration().locale.getLanguage());
    }

    /**
     * Back starts DialogActivity with the app id in its appid extra.
     */
    @Test
    public void backOpensExitDialog() {
        StartAct act = start();
        act.onBackPressed();
        Intent intent = next(act);
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PKG, intent.getStringExtra("appid"));
    }
}
