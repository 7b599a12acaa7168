/*
 * Builds the start screen's popup menu in code and sends each item to a static action. Share and
 * rate send intents to other apps. Language opens a chooser that stores the code through AppPrefs,
 * applies it to the activity's resources, then restarts the screen. The only state these methods
 * share is the LANGUAGES array, whose order fixes which code each chooser row selects.
 */
package com.ralrirex.app_advertise.openMenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ralrirex.app_advertise.R;

import java.util.Locale;

/**
 * The start screen's menu (share, rate, language) and the actions behind it.
 */
public class PopUpClick {

    /** Codes in the order SettingAct.LanguageListener uses. */
    private static final String[] LANGUAGES = {"en", "pl", "ja", "ko", "zh"};
    /**
     * Menu.FIRST plus offsets gives three distinct item ids, and the switch in OpenPopUp matches
     * on them.
     */
    private static final int ITEM_SHARE = Menu.FIRST;
    private static final int ITEM_RATE = Menu.FIRST + 1;
    private static final int ITEM_LANGUAGE = Menu.FIRST + 2;

    private static final String STORE_WEB = "https://play.google.com/store/apps/details?id=";
    private static final String STORE_MARKET = "market://details?id=";

    /**
     * Makes the language code the default locale and the locale of the activity's resources. An
     * empty code changes nothing.
     */
    public static void changeLanguage(Activity activity, String language) {
        // AppPrefs returns "" until a language is chosen, so on a fresh install the system locale
        // stays in place.
        if (language.equals("")) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The new Configuration is given only the locale before it is applied to this activity's
        // resources. Text already inflated keeps its old language until the screen is recreated.
        activity.getResources().updateConfiguration(config, null);
    }

    public static void shareApp(Activity activity, String appName, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // The shared text is the app name, a newline, then STORE_WEB followed by the package name.
        intent.putExtra(Intent.EXTRA_TEXT, appName + "\n" + STORE_WEB + packageName);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /**
     * Opens the app's page in the store app, or in the browser when no store app is installed.
     */
    public static void rate(Activity activity, String packageName) {
        // When no installed app handles market: links, the browser page is tried instead. That
        // fallback has no catch, so if it also fails the exception reaches the caller.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_MARKET + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + packageName)));
        }
    }

    /**
     * The menu is built in code without a menu resource, and each item's title comes from string
     * resources.
     */
    public static void OpenPopUp(final Activity activity, View anchor, final String appName, final AppPrefs prefs, final String packageName) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        popup.getMenu().add(Menu.NONE, ITEM_SHARE, Menu.NONE, R.string.share);
        popup.getMenu().add(Menu.NONE, ITEM_RATE, Menu.NONE, R.string.rate);
        popup.getMenu().add(Menu.NONE, ITEM_LANGUAGE, Menu.NONE, R.string.options_lang);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case ITEM_SHARE:
                        shareApp(activity, appName, packageName);
                        return true;
                    case ITEM_RATE:
                        rate(activity, packageName);
                        return true;
                    case ITEM_LANGUAGE:
                        // The activity's own intent is passed on, so the restart reopens this same
                        // screen with the same extras.
                        popupchangelang(activity, prefs, activity.getIntent());
                        return true;
                    default:
                        // Returning false for unknown ids leaves the click unhandled.
                        return false;
                }
            }
        });
        popup.show();
    }

    /**
     * Lists the languages, each under its own name. A choice is stored, applied, and the screen
     * restarts with the given intent so it shows in that language.
     */
    public static void popupchangelang(final Activity activity, final AppPrefs prefs, final Intent intent) {
        String[] names = new String[LANGUAGES.length];
        for (int i = 0; i < LANGUAGES.length; i++) {
            Locale locale = new Locale(LANGUAGES[i]);
            // Each language is named in itself, so the row for "ja" reads in Japanese whatever the
            // current locale is.
            names[i] = locale.getDisplayLanguage(locale);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.options_lang));
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the row index in names, and names runs parallel to LANGUAGES.
                prefs.setLanguage(LANGUAGES[which]);
                changeLanguage(activity, LANGUAGES[which]);
                // The new instance is started before this one finishes. It is created after the
                // locale change, so its layouts inflate in the chosen language.
                activity.startActivity(intent);
                activity.finish();
            }
        });
        builder.create().show();
    }
}
