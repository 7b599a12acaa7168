package com.ralrirex.app_advertise.openMenu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen UI language code in its own preference file. It reads "" until one is set.
 */
public class AppPrefs {

    private static final String PREF_NAME = "app_prefs";
    private static final String KEY_LANGUAGE = "language";

    private final SharedPreferences pref;

    public AppPrefs(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return pref.getString(KEY_LANGUAGE, "");
    }

    public void setLanguage(String language) {
        pref.edit().putString(KEY_LANGUAGE, language).apply();
    }
}
