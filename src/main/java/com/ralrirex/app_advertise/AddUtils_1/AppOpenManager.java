package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an AdMob app-open ad each time the app comes back to the foreground, when the stored
 * app-open flag is "true". Another ad is loaded after each one closes.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final PrefManager_data prefManager_data;
    private AppOpenAd appOpenAd;
    /**
     * Started activities. The creating activity is already on screen, so it starts at 1; the app
     * comes back to the foreground when an activity starts while this is 0.
     */
    private int startedCount = 1;

    public AppOpenManager(Activity activity) {
        application = activity.getApplication();
        prefManager_data = new PrefManager_data(activity);
        if (prefManager_data.getIs_app_Admb_App_Open_ads().equalsIgnoreCase("true")) {
            application.registerActivityLifecycleCallbacks(this);
            fetchAd();
        }
    }

    private void fetchAd() {
        AppOpenAd.load(application, prefManager_data.getApp_Admb_App_Open_ads(), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                });
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (startedCount++ == 0 && appOpenAd != null) {
            AppOpenAd ad = appOpenAd;
            // Cleared before showing, so an ad is shown at most once.
            appOpenAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("AppOpenManager", "App open ad shown");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    fetchAd();
                }
            });
            ad.show(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
