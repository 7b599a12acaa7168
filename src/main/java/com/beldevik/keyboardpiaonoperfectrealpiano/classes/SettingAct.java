/*
 * Builds a portrait settings screen that reuses the album layout and retitles it. It lists four
 * rows showing the current language, key count, subtitle and full-keyboard values, which are held
 * in public static fields. Those fields are the shared state. The dialog listeners in this class
 * update them or the locale, raise bConfigurationChanged and call RestartActivity, so the list is
 * rebuilt from the new values. Back returns to a new MainAct once the Intertial_44 callback fires.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.openMenu.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;

import java.util.Arrays;
import java.util.Locale;

public class SettingAct extends AppCompatActivity {
    ConnectionDetector cd;
    boolean fb_set_show = true;
    AppPrefs prefs;
    /**
     * Built with no Looper argument, so it posts to the thread that creates the activity, which is
     * the main thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new ShowFbRunnable();

    ImageView back2;
    TextView text_title;
    String language;
    public Context m_Context;
    /**
     * Static, so the value survives RestartActivity. The default of 11 is shown until
     * KeysCountListener replaces it.
     */
    public static int nOptionsKeysCount = 11;
    public static boolean bOptionsSubtitles = false;
    public static boolean bShowFullKeyboard = false;
    /**
     * Raised by each listener before it restarts the screen, so any code reading it can tell that
     * an option changed.
     */
    public static boolean bConfigurationChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Kept as a Context so RestartActivity can start the new screen through it. It is cast
        // back to Activity there to finish it.
        m_Context = this;

        // The list is built before the saved language is applied below, so its strings come from
        // whatever locale is current at that moment.
        SetListView();
        Intertial_44.newContext = SettingAct.this;
        cd = new ConnectionDetector(SettingAct.this);
        prefs = new AppPrefs(this);
        language = prefs.getLanguage();
        PopUpClick.changeLanguage(this, language);
    }

    private void SetListView(){
        // The album layout must contain back1, text_title and listview_list for the lookups that
        // follow.
        setContentView(R.layout.activity_album);
        back2 = findViewById(R.id.back1);
        text_title =  findViewById(R.id.text_title);

        text_title.setText("Setting");
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Uses the default locale, which LanguageListener changes through Locale.setDefault before
        // it restarts the screen.
        String sLangDesc = Locale.getDefault().getDisplayLanguage();
        // Example: with the default of 11, the row reads the options_keyscount_text string, a
        // space, then 11.
        String sKeysCount = getString(R.string.options_keyscount_text) + " " + nOptionsKeysCount;
        String sSubtitles = bOptionsSubtitles?getString(R.string.enabled):getString(R.string.disabled);
        String sShowFullKeyboard = bShowFullKeyboard?getString(R.string.enabled):getString(R.string.disabled);

        // Rows appear in this order: language, key count, subtitles, full keyboard. Arrays.asList
        // gives a fixed-size list, so rows cannot be added to it later.
        final AdapterSetting adapter_options = new AdapterSetting (this, Arrays.asList(
                new ItemAdp(getString(R.string.options_lang), sLangDesc),
                new ItemAdp(getString(R.string.options_keyscount), sKeysCount),
                new ItemAdp(getString(R.string.options_subtitles), sSubtitles),
                new ItemAdp(getString(R.string.options_fullkey), sShowFullKeyboard)));

        RecyclerView lv_options = (RecyclerView) findViewById(R.id.listview_list);
        lv_options.setLayoutManager(new LinearLayoutManager(this));
        lv_options.setAdapter(adapter_options);
    }

    /**
     * Opens a new SettingAct with no animation and finishes this one. The new instance's onCreate
     * rebuilds the list from the static fields and the current locale without a visible
     * transition.
     */
    public void RestartActivity() {
        Intent intent = new Intent(m_Context, SettingAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        m_Context.startActivity(intent);
        ((Activity)m_Context).overridePendingTransition(0, 0);
        ((Activity)m_Context).finish();
    }

    @Override
    public void onBackPressed() {

        // Navigation waits for the dismiss callback, then starts a new MainAct, because MainAct
        // finished itself when it opened this screen.
        Intertial_44.BackAdShowQue(0, SettingAct.this, "", new Intertial_44.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                Intent intent = new Intent(SettingAct.this, MainAct.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts ShowFbRunnable to run 4000 ms after each resume.
        handler.postDelayed(runnable, 4000);
    }

    class ShowFbRunnable implements Runnable {

        @Override
        public void run() {
            if (fb_set_show) {


            } else {
            }

        }
    }

    /**
     * Maps the chosen index to a key count: index 0 gives 8 and index 3 gives 11, so the default
     * of 11 matches the fourth choice. Any index restarts the screen.
     */
    class KeysCountListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            SettingAct.nOptionsKeysCount = which + 8;
            SettingAct.bConfigurationChanged = true;
            RestartActivity();
        }
    }

    /**
     * Index 0 enables subtitles and index 1 disables them. Any other index returns before the flag
     * is set or the screen restarts, so nothing changes.
     */
    class SubtitlesListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch(which) {
                case 0:
                    SettingAct.bOptionsSubtitles = true;
                    break;
                case 1:
                    SettingAct.bOptionsSubtitles = false;
                    break;
                default:
                    return;
            }

            SettingAct.bConfigurationChanged = true;
            RestartActivity();
        }
    }

    /**
     * Uses the same index rule as the subtitles choice, applied to bShowFullKeyboard.
     */
    class FullKeyboardListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch(which) {
                case 0:
                    SettingAct.bShowFullKeyboard = true;
                    break;
                case 1:
                    SettingAct.bShowFullKeyboard = false;
                    break;
                default:
                    return;
            }

            SettingAct.bConfigurationChanged = true;
            RestartActivity();
        }
    }

    /**
     * Indexes 0 to 4 select English, Polish, Japanese, Korean and Chinese. Any other index returns
     * without touching the locale or restarting.
     */
    class LanguageListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Locale locale;
            // Only the locale is set on this new Configuration before it is applied.
            Configuration config = new Configuration();
            switch(which) {
                case 0:
                    locale = new Locale("en"); break;
                case 1:
                    locale = new Locale("pl"); break;
                case 2:
                    locale = new Locale("ja"); break;
                case 3:
                    locale = new Locale("ko"); break;
                case 4:
                    locale = new Locale("zh"); break;
                default:
                    return;
            }

            // The JVM default and the resources' locale are both set, so getDisplayLanguage and
            // getString in the restarted screen follow the same choice.
            Locale.setDefault(locale);
            config.locale = locale;
            m_Context.getResources().updateConfiguration(config, null);

            SettingAct.bConfigurationChanged = true;
            RestartActivity();
        }
    }
}
