/*
 * Shows at most one interstitial ad per call by walking a prioritized list of ad groups parsed
 * from stored JSON, then hands control to a listener; by default that listener starts the next
 * screen. Each entry point stores the caller's activity, position counters and listener in static
 * fields and refreshes settings through get_data (the Class-based overload skips this). It then
 * calls load_next_intertial, which applies the on/off flags and skip rules before load_next_data
 * walks the current group's entries in sorted order. An entry whose network already has a loaded
 * ad shows it. Otherwise a load is started for a later call and the walk moves to the next entry,
 * and when the group runs out the listener runs with no ad. All state is static, so a new call
 * overwrites the listener and counters that a still-showing ad's callbacks will use.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data.ads_count_Inter;
import static com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data.list_intertial_ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Intertial_44 {
    /**
     * Groups of type "I" that the walk reads, taken from All_Banner_Data.list_intertial_ads after
     * a parse; ads_count_Inter indexes into this list and request_count into the chosen group's
     * entry list.
     */
    public static List<adver_p> intertial_list;
    /**
     * Dialog shown in the 500 ms before an AppLovin ad is displayed; it is static so the second
     * delayed step can dismiss the dialog the first step created.
     */
    static ProgressDialog progressDialog;
    static int skipCount = 0;
    static int skipCountAlt = 0;
    /**
     * Same activity as mContext; the delayed AppLovin step casts it to Activity to check
     * isFinishing and to host the dialog.
     */
    public static Context newContext;
    /**
     * Back-press interval read from preferences on each BackAdShowQue call; zero means back
     * presses never walk for an ad.
     */
    public static int backCount = 0;
    /**
     * Number of connected back-press calls since the last walk; it persists across calls and
     * returns to zero when it reaches backCount.
     */
    public static int backTemp = 0;
    /**
     * Index of the next entry to try within the current group; the entry points set it from their
     * count argument and load_next_data advances it.
     */
    public static int request_count = 0;
    /**
     * Value of ads_count_Inter captured at entry, compared by the skip rules in
     * load_next_intertial.
     */
    public static int inter_count = 0;
    /**
     * Every entry point shown clears this; when it is set, a call at group zero with inter_count
     * zero runs the listener without walking.
     */
    public static boolean is_from_fun = false;
    /**
     * Screen that changeActivity starts when the navigating listener is in use.
     */
    public static Intent changeIntent;
    /**
     * Settings store shared by the walk; load_next_intertial reads it without a null check, so an
     * entry point must assign it before any walk.
     */
    static PrefManager_data prefManager_data;



    /**
     * When it equals "FAIL", ignoring case, the navigation helpers finish the current activity
     * after starting the next one. Showing an AdMob ad clears it, so that ad's later dismissal
     * navigates without finishing.
     */
    private static String Fail;

    /**
     * Activity that shows the ads and starts the next screens; the load helpers also reassign it.
     */
    static AppCompatActivity mContext;
    private static AppCompatActivity source;
    private static Class destination;
    private static Intent intent;

    /**
     * Called when the caller may continue: after an ad closes or fails to show, when no ad is
     * shown, or, for AppLovin, just before the ad appears.
     */
    public interface OnAdsListener {
        void onAddDismissListener();
    }

    /**
     * AdMob ad loaded by displayAdmobInter and waiting to be shown; it is null when none is ready
     * and is set back to null once shown.
     */
    private static InterstitialAd AmInterstitialAd;
    /**
     * AppLovin interstitial; loadApplovinInterstitialAd creates it and replaces it with a fresh
     * instance on every call.
     */
    public static MaxInterstitialAd MyFbInter;

    /**
     * Intent-based overload. It reparses the stored JSON and walks without a connectivity check,
     * starting at group adsCount and entry count.
     */
    public static void AdShowQue(int count, AppCompatActivity context, Intent change, String fail, int adsCount) {
        mContext = context;
        newContext = context;
        request_count = count;
        ads_count_Inter = adsCount;
        inter_count = ads_count_Inter;
        changeIntent = change;
        Fail = fail;
        // Once the ad is done, or none is shown, the given intent starts.
        mOnAdsListener = Intertial_44::changeActivity;

            // Parsing here first makes the flags and the group list reflect the latest stored JSON
            // before load_next_intertial reads them.
            prefManager_data = new PrefManager_data(mContext);
            String jsonData = prefManager_data.getJsonData();
            get_data(jsonData, prefManager_data);


        intertial_list = list_intertial_ads;
        is_from_fun = false;
        load_next_intertial();
    }
    /**
     * Listener that the walk and the ad callbacks invoke. Each entry point overwrites it, so a
     * call made while an ad is showing changes what that ad's dismissal runs.
     */
    public static OnAdsListener mOnAdsListener;
    /**
     * Listener overload: instead of taking a group index it advances ads_count_Inter by one, so
     * successive calls start at successive groups. Offline, the listener runs at once.
     */
    public static void AdShowQue(int count, AppCompatActivity context, String fail,OnAdsListener listener) {
        mContext = context;
        newContext = context;
        request_count = count;
        // For example, with ads_count_Inter at 1 this call walks group 2. When the index passes
        // the last group, load_next_intertial wraps it back to 0.
        ads_count_Inter =ads_count_Inter+1;
        inter_count = ads_count_Inter;

        Fail = fail;

            prefManager_data = new PrefManager_data(mContext);
            String jsonData = prefManager_data.getJsonData();
            get_data(jsonData, prefManager_data);

        intertial_list = list_intertial_ads;
        mOnAdsListener = listener;
        is_from_fun = false;
        ConnectionDetector connectionDetector = new ConnectionDetector(context);
        if (connectionDetector.isConnectingToInternet())
            load_next_intertial();
        else
            mOnAdsListener.onAddDismissListener();
    }

    /**
     * This overload does not reparse the JSON; it uses whatever list the last parse left. Once the
     * ad is done, or none is shown, dest starts from sources.
     */
    public static void AdShowQue(int count, AppCompatActivity context, AppCompatActivity sources, Class dest, String fail,int adsCount) {
        mContext = context;
        newContext = context;
        request_count = count;
        ads_count_Inter = adsCount;
        inter_count = ads_count_Inter;

        source = sources;
        destination = dest;
        Fail = fail;
        // The intent is built from sources, but changeActivity starts it from mContext and
        // finishes mContext, not sources.
        changeIntent = new Intent(source, dest);
        mOnAdsListener = Intertial_44::changeActivity;

            prefManager_data = new PrefManager_data(mContext);

        intertial_list = list_intertial_ads;
        is_from_fun = false;
        // Offline, no ad network is tried and the caller continues immediately through the
        // listener.
        ConnectionDetector connectionDetector = new ConnectionDetector(context);
        if (connectionDetector.isConnectingToInternet())
            load_next_intertial();
        else
            mOnAdsListener.onAddDismissListener();
    }

    /**
     * Back-press variant. Only every (backCount + 1)th connected call walks for an ad; the rest
     * run the listener directly.
     */
    public static void BackAdShowQue(int count, AppCompatActivity context, Intent change, String fail,int adsCount) {
        mContext = context;
        newContext = context;
        request_count = count;
        ads_count_Inter = adsCount;
        inter_count = ads_count_Inter;

        Fail = fail;
        changeIntent = change;
        mOnAdsListener = Intertial_44::changeActivity;



            prefManager_data = new PrefManager_data(mContext);

            String jsonData = prefManager_data.getJsonData();

            get_data(jsonData, prefManager_data);

        intertial_list = list_intertial_ads;
        is_from_fun = false;

        // Example with backCount 2: the first two calls move backTemp from 0 to 1 and from 1 to 2
        // and navigate at once. The third finds 2 == 2, resets backTemp to 0 and walks.
        backCount = new PrefManager_data(context).getBack_Counter();
        ConnectionDetector connectionDetector = new ConnectionDetector(context);
        // Offline calls leave backTemp unchanged, so they do not count toward the interval.
        if (connectionDetector.isConnectingToInternet())
            if (backCount == 0) {
                mOnAdsListener.onAddDismissListener();
            } else {
                if (backTemp == backCount) {
                    backTemp = 0;
                    load_next_intertial();
                } else {
                    backTemp++;
                    mOnAdsListener.onAddDismissListener();
                }
            }
        else
            mOnAdsListener.onAddDismissListener();
    }

    /**
     * Listener form of the back-press gate; like the other listener overload, it advances
     * ads_count_Inter before the gate runs.
     */
    public static void BackAdShowQue(int count, AppCompatActivity context, String fail,OnAdsListener listener) {
        mContext = context;
        newContext = context;
        request_count = count;
        ads_count_Inter =ads_count_Inter+1;
        inter_count = ads_count_Inter;

        Fail = fail;
        mOnAdsListener = listener;


            prefManager_data = new PrefManager_data(mContext);

        String jsonData = prefManager_data.getJsonData();

        get_data(jsonData, prefManager_data);

        intertial_list = list_intertial_ads;
        is_from_fun = false;

        backCount = new PrefManager_data(context).getBack_Counter();
        ConnectionDetector connectionDetector = new ConnectionDetector(context);
        if (connectionDetector.isConnectingToInternet())
            if (backCount == 0) {
                mOnAdsListener.onAddDismissListener();
            } else {
                if (backTemp == backCount) {
                    backTemp = 0;
                    load_next_intertial();
                } else {
                    backTemp++;
                    mOnAdsListener.onAddDismissListener();
                }
            }
        else
            mOnAdsListener.onAddDismissListener();
    }

    /**
     * Decides whether to walk at all and wraps the group index before load_next_data runs. Every
     * branch ends in either the listener or a walk.
     */
    public static void load_next_intertial() {
        // If no startup flag is stored, the listener runs and nothing is walked.
        if (prefManager_data.getApp_Startup_Inter_ads() != null)
            if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")) {
                // All four interstitial networks are switched off, so nothing can be shown.
                mOnAdsListener.onAddDismissListener();

            } else {
                if (intertial_list.size() != 0) {
                    if (ads_count_Inter < intertial_list.size()) {
                        if (ads_count_Inter != 0) {
                            // When the index is exactly one past the captured inter_count, calls
                            // alternate. The first raises skipCount to 1 and walks; the next runs
                            // the listener with no ad and resets skipCount to 0.
                            if (ads_count_Inter == inter_count + 1) {
                                if (skipCount == 1) {
                                    mOnAdsListener.onAddDismissListener();
                                    skipCount = 0;
                                    is_from_fun = false;
                                } else {
                                    skipCount++;
                                    load_next_data();
                                }
                            } else {
                                load_next_data();
                            }
                        } else {
                            // At group zero with the flag set, a zero inter_count means no ad this
                            // time. Otherwise inter_count is zeroed and the walk proceeds; either
                            // way the flag is cleared.
                            if (is_from_fun) {
                                if (inter_count == 0) {
                                    mOnAdsListener.onAddDismissListener();
                                } else {
                                    inter_count = 0;
                                    load_next_data();
                                }
                                is_from_fun = false;
                            } else {
                                load_next_data();
                            }
                        }
                    } else {
                        // Index past the last group, for example 3 with two groups. All counters
                        // return to zero and the method runs again, now walking group 0; the list
                        // is non-empty here, so this recursion goes only one level.
                        ads_count_Inter = 0;
                        inter_count = 0;
                        request_count = 0;
                        is_from_fun = false;
                        load_next_intertial();
                    }
                } else {
                    // With no interstitial groups parsed, the caller continues without an ad.
                    mOnAdsListener.onAddDismissListener();
                }
            }
        else
            mOnAdsListener.onAddDismissListener();
    }

    /**
     * Walks the entries of group ads_count_Inter starting at request_count, recursing once for
     * each skipped entry. A call ends when an ad is shown, when a custom screen starts, or when
     * the group runs out.
     */
    public static void load_next_data() {

        if (ads_count_Inter < intertial_list.size()) {

            if (request_count < intertial_list.get(ads_count_Inter).getType_pList().size()) {
                adv_data advertise_ob = intertial_list.get(ads_count_Inter).getType_pList().get(request_count).getAdvertise_ob();

                // Only custom entries read a view id from the entry; other networks keep "0".
                String viewId = "0";
                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Inter)) {
                    viewId = intertial_list.get(ads_count_Inter).getType_pList().get(request_count).getView_id();
                }
                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                    // The index is advanced before any branch, so whichever way this entry goes,
                    // the next recursion or call starts at the following entry.
                    request_count++;
                    if (prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("true")) {

                        if (MyFbInter != null) {
                            if (MyFbInter.isReady()) {

                                // The listener runs before the ad, so navigation happens first.
                                // The dialog appears 500 ms later and the ad 500 ms after that,
                                // about one second in total. If the listener finished the
                                // activity, no dialog is shown, but the ad still displays.
                                mOnAdsListener.onAddDismissListener();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                         if (!((Activity) newContext).isFinishing()) {
                                            progressDialog = new ProgressDialog(newContext);
                                            progressDialog.setMessage("Showing Ad...");
                                            progressDialog.setCancelable(false);
                                            progressDialog.show();
                                        }
                                        // Dismiss the progress dialog and display the ad after 500 ms
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                MyFbInter.showAd();
                                            }
                                        }, 500);

                                        // Cleared only after the listener has already run, so it
                                        // affects later calls, not this navigation.
                                        Fail = "";
                                    }
                                }, 500);

                            } else {
                                // The walk moves on first and only then replaces MyFbInter with a
                                // new loading instance. This ad can therefore be shown only by a
                                // later call.
                                load_next_data();
                                loadApplovinInterstitialAd(mContext,advertise_ob.getAd_key());
                            }

                        } else {
                            // With no instance yet, this branch loads nothing; the walk just moves
                            // on.
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                    request_count++;
                    if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("true")) {
                        if(AmInterstitialAd != null){
                            // The walk stops here. The listener later runs from the dismissal or
                            // show-failure callback set in displayAdmobInter.
                            AmInterstitialAd.show(mContext);
                            // A shown ad can't show again, so a later pass loads a new one.
                            AmInterstitialAd = null;
                            Fail = "";
                        }
                        else{
                            // The load completes asynchronously, so this call moves on and a later
                            // call shows the loaded ad.
                            displayAdmobInter(mContext,advertise_ob.getAd_key());
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Inter)) {
                    // The post-increment leaves this entry's position in index while request_count
                    // already points at the next entry.
                    int index = request_count++;
                    if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                        // View id "1" opens the custom screen without the same-app and web checks
                        // below.
                        if (viewId.equals("1")) {
                            // The listener runs before the custom screen starts. With the
                            // navigating listener, the ad screen is started after the destination.
                            mOnAdsListener.onAddDismissListener();
                            startCustomAdActivity(mContext, custom_advertise_activity.class, viewId);
                        } else {
                            PrefManager_data manager_data = new PrefManager_data(mContext);

                            // Custom ads that point back to this app are skipped
                            if (!intertial_list.get(ads_count_Inter).getType_pList().get(index).getApps().equals(manager_data.getApp_id())) {
                                // With web interstitials on, the custom screen opens only when
                                // online; offline, the walk moves on to the next entry.
                                if (prefManager_data.getApp_web_inter().equalsIgnoreCase("true")) {
                                    if (new ConnectionDetector(mContext).isConnectingToInternet()) {
                                        mOnAdsListener.onAddDismissListener();
                                        startCustomAdActivity(mContext, custom_advertise_activity.class, viewId);

                                      } else {
                                        load_next_data();
                                    }
                                }else if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                                    mOnAdsListener.onAddDismissListener();
                                    startCustomAdActivity(mContext, custom_advertise_activity.class, viewId);
                                }else{
                                    load_next_data();
                                }
                            } else {
                                load_next_data();
                            }

                        }
                    } else {
                        load_next_data();
                    }
                }else  if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                    request_count++;
                    if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("true")) {
                        String app_key = advertise_ob.getAd_key();
                        // Appodeal shows only if an ad is already cached; closing it or a show
                        // failure runs the listener through the callbacks set in loadAppodeal_ads.
                        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                            Appodeal.show(mContext, Appodeal.INTERSTITIAL);
                        } else {
                            // Initialising and caching here benefits a later call; this one moves
                            // on.
                            loadAppodeal_ads(mContext,app_key);
                             load_next_data();
                        }
                    } else {
                         load_next_data();
                    }
                } else {
                    // Entries with an unrecognised network name are skipped.
                    request_count++;
                    load_next_data();
                }
            } else {
                // The group ran out without showing anything, so the listener runs now and the
                // next call starts at the next group's first entry. Example: with two unready
                // entries, request_count goes 0, 1, 2, then resets to 0 while ads_count_Inter goes
                // from 0 to 1.
                request_count = 0;
                ads_count_Inter++;
                mOnAdsListener.onAddDismissListener();
            }
        } else {
            // The group index is out of range, so both indexes reset and load_next_intertial
            // reapplies its flag checks starting from group 0.
            ads_count_Inter = 0;
            request_count = 0;
            load_next_intertial();
        }
    }
    /**
     * Parses the settings JSON into preferences and rebuilds All_Banner_Data.list_intertial_ads.
     * Any exception, such as a missing key or a non-numeric priority, ends the parse, and
     * everything written before it stays.
     */
    public static void get_data(String responce,PrefManager_data prefManager_data) {
        try {
            JSONObject jsonObject = new JSONObject(responce);

            // These three counters are stored before the status check, so they update even when
            // status is not "1".
            prefManager_data.setBack_counter(jsonObject.getInt("back_counter"));
            prefManager_data.setList_counter(jsonObject.getInt("list_counter"));
            prefManager_data.setList_ad_type(jsonObject.getInt("list_ad_type"));

            String status = jsonObject.getString("status");
            if (status.equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("priority");

                JSONObject jsonObject1, jsonObject2;
                JSONArray jsonArray1;
                ads_data_parcels priorityData;

                // Each element overwrites the stored app id, flags and interstitial list, so with
                // several elements the last one wins.
                for(int i = 0; i < jsonArray.length(); ++i) {
                    jsonObject1 = jsonArray.getJSONObject(i);
                    String app_id = jsonObject1.getString("app_id");
                    prefManager_data.setApp_id(app_id);
                    jsonObject2 = jsonObject1.getJSONObject("app_info");

                    String app_Fb_Banner_ads = jsonObject2.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = jsonObject2.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = jsonObject2.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = jsonObject2.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = jsonObject2.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_Rectangle_ads = jsonObject2.getString("app_Fb_Medium_Rectangle_ads");

                    String app_Admb_Banner_ads = jsonObject2.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = jsonObject2.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = jsonObject2.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = jsonObject2.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads = jsonObject2.getString("app_Admb_Medium_Rectangle_ads");

                    String app_Admb_Reward_Video_ads = jsonObject2.getString("app_Admb_Reward_Video_ads");
                    String app_Startup_Banner_ads = jsonObject2.getString("app_Startup_Banner_ads");

                    String app_Startup_Native_ads = jsonObject2.getString("app_Startup_Native_ads");

                    String app_Startup_Inter_ads = jsonObject2.getString("app_Startup_Inter_ads");

                    String app_Startup_Native_Banner_ads = jsonObject2.getString("app_Startup_Native_Banner_ads");
                    String app_Startup_Medium_Rectangle_ads = jsonObject2.getString("app_Startup_Medium_Rectangle_ads");

                    String app_Startup_Reward_Video_ads = jsonObject2.getString("app_Startup_Reward_Video_ads");
                    String app_Cust_Banner_ads = jsonObject2.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = jsonObject2.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = jsonObject2.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = jsonObject2.getString("app_Cust_Native_Banner_ads");

                    String app_Cust_Medium_Rectangle_ads = jsonObject2.getString("app_Cust_Medium_Rectangle_ads");

                    String app_web_inter = jsonObject2.getString("app_web_inter");
                    String app_web_native = jsonObject2.getString("app_web_native");
                    String app_web_banner = jsonObject2.getString("app_web_banner");
                    prefManager_data.setApp_web_banner(app_web_banner);
                    prefManager_data.setApp_web_inter(app_web_inter);
                    prefManager_data.setApp_web_native(app_web_native);

                    prefManager_data.setApp_fb_banner_ads(app_Fb_Banner_ads);
                    prefManager_data.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                    prefManager_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    prefManager_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                    prefManager_data.setApp_Fb_Medium_Rectangle_ads(app_Fb_Medium_Rectangle_ads);
                    prefManager_data.setApp_Fb_Reward_Video_ads(app_Fb_Reward_Video_ads);

                    prefManager_data.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                    prefManager_data.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                    prefManager_data.setApp_Admb_Native_ads(app_Admb_Native_ads);
                    prefManager_data.setApp_Admb_Native_Banner_ads(app_Admb_Native_Banner_ads);
                    prefManager_data.setApp_Admb_Reward_Video_ads(app_Admb_Reward_Video_ads);
                    prefManager_data.setApp_Admb_Medium_Rectangle_ads(app_Admb_Medium_Rectangle_ads);

                    prefManager_data.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                    prefManager_data.setApp_Startup_Native_ads(app_Startup_Native_ads);
                    prefManager_data.setApp_Startup_Inter_ads(app_Startup_Inter_ads);
                    prefManager_data.setApp_Startup_Native_Banner_ads(app_Startup_Native_Banner_ads);
                    prefManager_data.setApp_Startup_Medium_Rectangle_ads(app_Startup_Medium_Rectangle_ads);
                    prefManager_data.setApp_Startup_Reward_Video_ads(app_Startup_Reward_Video_ads);

                    prefManager_data.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                    prefManager_data.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                    prefManager_data.setApp_Cust_Native_ads(app_Cust_Native_ads);
                    prefManager_data.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);
                    prefManager_data.setApp_Cust_Medium_rectangle_ads(app_Cust_Medium_Rectangle_ads);

                    app_info appInfo = new app_info(app_Fb_Banner_ads,
                            app_Fb_Inter_ads,
                            app_Fb_Full_Native_ads,
                            app_Fb_Native_Banner_ads,
                            app_Fb_Reward_Video_ads,
                            app_Fb_Medium_Rectangle_ads,

                            app_Admb_Banner_ads,
                            app_Admb_Inter_ads,
                            app_Admb_Native_ads,
                            app_Admb_Native_Banner_ads,
                            app_Admb_Reward_Video_ads,
                            app_Admb_Medium_Rectangle_ads,

                            app_Startup_Banner_ads,
                            app_Startup_Native_ads,
                            app_Startup_Inter_ads,
                            app_Startup_Native_Banner_ads,
                            app_Startup_Medium_Rectangle_ads,
                            app_Startup_Reward_Video_ads,

                            app_Cust_Banner_ads,
                            app_Cust_Inter_ads,
                            app_Cust_Native_ads,
                            app_Cust_Native_Banner_ads,
                            app_Cust_Medium_Rectangle_ads);


                    List<adver_p> adver_pList = new ArrayList<>();

                    JSONObject jsonObject3;
                    String adver_priority;
                    JSONArray adverPArray = jsonObject1.getJSONArray("adver_p");

                    int j;
                    for(j = 0; j < adverPArray.length(); ++j) {
                        jsonObject3 = adverPArray.getJSONObject(j);
                        String Ad_p_id = jsonObject3.getString("Ad_p_id");

                        adver_priority = jsonObject3.getString("adver_priority");
                        String priority1 = jsonObject3.getString("priority");
                        String Type = jsonObject3.getString("Type");
                        String Type_priority = jsonObject3.getString("Type_priority");

                        JSONArray typePArray;
                        List<type_p> type_pList = new ArrayList<>();

                        JSONObject advertiseObject;
                        int k;
                        View_t view_t;
                        String apps;
                        String adver_id;
                        String view_id;

                        // Only groups of type "I" get entries; groups of other types keep an empty
                        // entry list.
                        if (Type.equals("I")) {
                            typePArray = jsonObject3.getJSONArray("type_p");

                            for(k = 0; k < typePArray.length(); ++k) {
                                JSONObject typePObject = typePArray.getJSONObject(k);
                                String I_id = typePObject.getString("I_id");
                                String Type_priority1 = typePObject.getString("Type_priority");
                                adver_id = typePObject.getString("adver_id");
                                view_id = typePObject.getString("view_id");

                                // With no view, apps becomes "0" and the view details become an
                                // all-"0" placeholder. Otherwise apps and view_detail must be
                                // present, or the parse stops.
                                if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                    apps = "0";
                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0","0");
                                } else {
                                    apps = typePObject.getString("apps");
                                    JSONObject viewDetailObject = typePObject.getJSONObject("view_detail");
                                    String detail_view_id = viewDetailObject.getString("view_id");
                                    String shown_app_id = viewDetailObject.getString("shown_app_id");
                                    String view = viewDetailObject.getString("view");
                                    String detail_app_id = viewDetailObject.getString("app_id");
                                    String is_banner = viewDetailObject.getString("is_banner");
                                    String is_intertial = viewDetailObject.getString("is_intertial");
                                    String is_native_banner = viewDetailObject.getString("is_native_banner");
                                    String is_native_intertial = viewDetailObject.getString("is_native_intertial");
                                    String is_medium_rectangle = viewDetailObject.getString("is_medium_rectangle");
                                    view_t = new View_t(detail_view_id, view, detail_app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, is_medium_rectangle, shown_app_id);
                                }

                                String I_priority = typePObject.getString("I_priority");
                                advertiseObject = typePObject.getJSONObject("advertise");
                                String adv_name = advertiseObject.getString("adv_name");
                                String adv_type = advertiseObject.getString("adv_type");
                                String ad_key = advertiseObject.getString("ad_key");
                                String adv_id = advertiseObject.getString("adv_id");
                                adv_data advertise = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                type_pList.add(new type_p(I_id, Type_priority1, adver_id, view_id, apps, I_priority, advertise, view_t));
                            }
                        }

                        // Priorities are compared as numbers, so "2" sorts before "10".
                        Collections.sort(type_pList, new Comparator<type_p>() {
                            // A non-numeric priority throws here, and the outer catch then
                            // abandons the rest of the parse.
                            public int compare(type_p o1, type_p o2) {
                                return Integer.compare(Integer.parseInt(o1.getB_priority()), Integer.parseInt(o2.getB_priority()));
                            }
                        });
                        adver_pList.add(new adver_p(Ad_p_id, adver_priority, priority1, Type, Type_priority, type_pList));
                    }


                    // Exit and lock ads are read from the top-level object, so every priority
                    // element reads the same arrays.
                    jsonArray1 = jsonObject.getJSONArray("exit_ads");

                    List<Exit_ads> exit_list = new ArrayList();

                    for(int exitIndex = 0; exitIndex < jsonArray1.length(); ++exitIndex) {
                        jsonObject3 = jsonArray1.getJSONObject(exitIndex);
                        String exit_id = jsonObject3.getString("exit_id");
                        String exit_view_id = jsonObject3.getString("view_id");
                        String enabled = jsonObject3.getString("enabled");
                        exit_list.add(new Exit_ads(exit_id, exit_view_id, enabled));
                    }

                    jsonArray1 = jsonObject.getJSONArray("lock_ads");

                    List<Exit_ads> lock_List = new ArrayList();
                    for(int lockIndex = 0; lockIndex < jsonArray1.length(); ++lockIndex) {
                        jsonObject3 = jsonArray1.getJSONObject(lockIndex);
                        String lock_id = jsonObject3.getString("lock_id");
                        String lock_view_id = jsonObject3.getString("view_id");
                        String enabled = jsonObject3.getString("enabled");
                        String appId = jsonObject3.getString("app_id");
                        lock_List.add(new Exit_ads(lock_id, lock_view_id, enabled, appId));
                    }

                    // Lock ads are published to All_Banner_Data directly; exit ads are kept only
                    // in priorityData.
                    All_Banner_Data.lock_add_list = lock_List;
                    priorityData = new ads_data_parcels(jsonObject1.getString("priority_id"), app_id, jsonObject1.getString("adver_priority"), adver_pList, exit_list, lock_List, appInfo);
                    // A new list replaces the old one rather than being appended to. It keeps only
                    // type "I" groups, in their JSON order, so group indexes follow that order.
                    All_Banner_Data.list_intertial_ads = new ArrayList<>();
                    for(int groupIndex = 0; groupIndex < priorityData.getAdver_pList().size(); ++groupIndex) {
                        if ( priorityData.getAdver_pList().get(groupIndex).getType().equals("I")) {
                            All_Banner_Data.list_intertial_ads.add(priorityData.getAdver_pList().get(groupIndex));
                        }
                    }
                }

            }
        }catch (Exception e){

        }

    }

    /**
     * Default listener. It starts changeIntent from mContext and finishes mContext only when Fail
     * is "FAIL"; an AdMob show clears Fail first.
     */
    private static void changeActivity() {
        mContext.startActivity(changeIntent);
        if (Fail.equalsIgnoreCase("FAIL"))
            mContext.finish();
    }

    /**
     * Opens the custom ad screen with an ACTION_SEND plain-text intent. The text is the stored app
     * id and the view id joined by a comma, for example the app id followed by ",1" for view id 1.
     */
    private static void startCustomAdActivity(Context activity, Class dest, String viewId) {

        PrefManager_data prefManager_data = new PrefManager_data(mContext);
        Intent intent = new Intent(activity, dest);

        String textToShare = prefManager_data.getApp_id()+","+viewId;

        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, textToShare);
        intent.setType("text/plain");
        mContext.startActivity(intent);

        // The finish applies to the activity argument, which every call shown passes as mContext.
        if (Fail.equalsIgnoreCase("FAIL"))
            ((AppCompatActivity) activity).finish();
    }

    /**
     * Passes the ad name and key through static fields of advertise_constants rather than intent
     * extras, so a later call overwrites them.
     */
    private static void changeActivity12(AppCompatActivity activity, Class dest, String adname, String ad_key) {
        Intent intent = new Intent(activity, dest);
        advertise_constants.adname = adname;
        advertise_constants.ad_key = ad_key;
        mContext.startActivity(intent);
        if (Fail.equalsIgnoreCase("FAIL"))
            activity.finish();
    }
    /**
     * Creates and loads a new AppLovin interstitial for key after initialising Audience Network.
     * Each call replaces MyFbInter, so an earlier instance is no longer shown.
     */
    public static void loadApplovinInterstitialAd(AppCompatActivity context,String key) {
        mContext = context;
        AudienceNetworkAds.initialize(context);
        MyFbInter= new  MaxInterstitialAd(key, context);

        MyFbInter.loadAd();
        MyFbInter.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                 // After the ad closes, a new instance with the same key is created and loaded for
                 // a later walk. The walk's listener already ran before the ad showed, so it is
                 // not called here.
                 loadApplovinInterstitialAd(mContext,key);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Nothing waits for this load: the walk went on without it, and the splash only
                // preloads, so MyFbInter just stays not ready.
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
    }
    /**
     * Starts an asynchronous AdMob load. The result is only stored in AmInterstitialAd, and
     * load_next_data shows it on a later pass.
     */
    public static void displayAdmobInter(AppCompatActivity context,String key) {
        mContext = context;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, key, adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                AmInterstitialAd = interstitialAd;
                AmInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        AmInterstitialAd = null;
                        mOnAdsListener.onAddDismissListener();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The listener runs first, then a new ad is requested with the same
                        // activity and key so a later walk finds one ready.
                        mOnAdsListener.onAddDismissListener();
                        displayAdmobInter(context,key);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Nothing waits for this load, so a failure only leaves no AdMob ad ready.
                AmInterstitialAd = null;

            }
        });
    }




    /**
     * The context must be an Activity because of the cast. Auto-caching is off, so the explicit
     * cache call fetches the ad, and the callbacks are replaced on every call.
     */
    public static void loadAppodeal_ads(Context context,String app_key){

        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
        //interstitial ads
        Activity activity = (Activity) context;
        Appodeal.initialize(activity, app_key, Appodeal.INTERSTITIAL, true);
        Appodeal.cache(activity, Appodeal.INTERSTITIAL);
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {

            }

            @Override
            public void onInterstitialFailedToLoad() {
            }

            @Override
            public void onInterstitialShowFailed() {
                // A show failure runs the listener so the caller continues without an ad.
                mOnAdsListener.onAddDismissListener();
            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialClicked() {

            }

            @Override
            public void onInterstitialClosed() {
                // Closing runs the listener, then initialises and caches again so a later walk
                // finds an ad loaded.
                mOnAdsListener.onAddDismissListener();
                loadAppodeal_ads(context,app_key);
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
    }


}
