/*
 * Picks and shows one banner ad inside a caller's RelativeLayout, hiding a placeholder ImageView
 * once an ad view goes in. get_data turns the cached JSON config into prefs flags and a list of
 * banner groups, each group holding entries sorted by B_priority. load_next_add_banner decides
 * whether to start a walk, and load_next_data steps through groups and entries until it reaches
 * one whose network flag is "true", then hands off to Appodeal, the AdMob path, the MAX path or
 * BannerAdsClass. The position in that walk lives in static fields and in
 * All_Banner_Data.ads_count_BANNER, so every instance shares and advances the same cursor.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.Banners.BannerAdsClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Banner_11 {
    Activity activity;
    RelativeLayout app_opti_banner_container;
    ImageView app_opti_bannerimg_container;
    /**
     * Static yet set through each constructor, so the last instance built overwrites them for all.
     * request_count is the entry index inside the current group; banner_count is the group index
     * the caller asked to start from.
     */
    public static int request_count, banner_count;
    /**
     * Points at the same list object as All_Banner_Data.list_Banner_ads once a constructor runs;
     * get_data replaces that list rather than clearing it.
     */
    public static List<adver_p> banner_ads = new ArrayList<>();
    /**
     * Only assigned when the connection check passes, and load_next_add_banner reads it with no
     * null check.
     */
    public static PrefManager_data prefManager_data;
    ConnectionDetector cd;
    /**
     * Shared two-state toggles: ad_toggle_count alternates loads when the group index is
     * banner_count + 1, and ad_cycle_count marks repeat wraps past the last group.
     */
    static int ad_toggle_count = 0, ad_cycle_count = 0;
    MaxAdView adView;
    /**
     * Set by load_next_data on every wrap after the first. load_next_add_banner reads it at group
     * 0 to decide whether to stop, so it is what ends the recursion between the two methods.
     */
    public static boolean is_from_fun = false;

    /**
     * Points the shared group cursor at banner_count, then, only when online, parses the stored
     * JSON and starts the walk. When offline, nothing is loaded and the placeholder stays as it
     * is.
     */
    public Banner_11(int request_count, Activity activity, ImageView app_opti_bannerimg_container, RelativeLayout rl_banner, int banner_count) {
        this.app_opti_bannerimg_container = app_opti_bannerimg_container;
        this.activity = activity;
        this.request_count = request_count;
        this.banner_count = banner_count;
        // The walk starts at the caller's group rather than at 0, so different screens can open on
        // different groups.
        All_Banner_Data.ads_count_BANNER = banner_count;
        this.app_opti_banner_container = rl_banner;
        cd = new ConnectionDetector(activity);
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            // Must run before banner_ads is taken from All_Banner_Data, because get_data is what
            // rebuilds that list.
            get_data(prefManager_data.getJsonData(), prefManager_data);
            banner_ads = All_Banner_Data.list_Banner_ads;
            load_next_add_banner();
        }
    }

    /**
     * Same flow as the first constructor, but no placeholder image view is passed, so a detached
     * one stands in for the placeholder that a shown ad hides.
     */
    public Banner_11(int request_count, Activity activity, RelativeLayout rootView, int banner_count) {
        this.app_opti_bannerimg_container = new ImageView(activity);
        this.activity = activity;
        this.request_count = request_count;
        this.banner_count = banner_count;
        All_Banner_Data.ads_count_BANNER = banner_count;
        this.app_opti_banner_container = rootView;
        cd = new ConnectionDetector(activity);
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            get_data(prefManager_data.getJsonData(), prefManager_data);
            banner_ads = All_Banner_Data.list_Banner_ads;
            load_next_add_banner();
        }
    }

    /**
     * Gate in front of load_next_data. It does nothing when no banner flags are stored, when all
     * four networks are "false", or when there are no banner groups. A group index past the end
     * resets every counter to 0 and retries once; with a non-empty list the retry lands on index
     * 0.
     */
    public void load_next_add_banner() {
        if (prefManager_data.getApp_Admb_Banner_ads() != null) {
            if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("false")) {
            } else {
                if (banner_ads.size() != 0) {
                    if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {
                        if (All_Banner_Data.ads_count_BANNER != 0) {
                            // Alternates when the cursor is one group past banner_count. With
                            // ad_toggle_count 0, it becomes 1 and an ad loads; on the next call it
                            // sees 1, resets to 0 and loads nothing.
                            if (All_Banner_Data.ads_count_BANNER == banner_count + 1) {
                                if (ad_toggle_count == 1) {
                                    is_from_fun = false;
                                    ad_toggle_count = 0;
                                } else {
                                    ad_toggle_count++;
                                    load_next_data();
                                }
                            } else {
                                load_next_data();
                            }
                        } else {
                            // At group 0 after a repeat wrap: if banner_count is non-zero, it is
                            // set to 0 and one more load runs; if it is already 0, the flag is
                            // cleared and the walk stops here.
                            if (is_from_fun) {
                                if (banner_count != 0) {
                                    banner_count = 0;
                                    load_next_data();
                                }
                                is_from_fun = false;
                            } else {
                                load_next_data();
                            }

                        }
                    } else {
                        All_Banner_Data.ads_count_BANNER = 0;
                        banner_count = 0;
                        request_count = 0;
                        is_from_fun = false;
                        // The counters were just reset, so this recursive call always takes the
                        // group-0 path.
                        load_next_add_banner();


                    }

                }
            }
        }

    }

    /**
     * Recursive step through the current group's entries at request_count. Each named branch bumps
     * request_count first, so a later call resumes at the following entry. An enabled entry shows
     * its network and stops the recursion; a disabled or unknown one moves straight on. A finished
     * group moves to the next, and passing the last group wraps back to 0 through
     * load_next_add_banner.
     */
    public void load_next_data() {
        if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {
            if (request_count < banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().size()) {
                adv_data adData = banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getAdvertise_ob();
                String view_id_adver = banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getView_id();
                if (adData.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {
                        BannerAdsClass bannerAdsClass = new BannerAdsClass();
                        // Needs the activity to be an AppCompatActivity; the cast throws
                        // otherwise.
                        bannerAdsClass.showDialog((AppCompatActivity) activity, app_opti_bannerimg_container, app_opti_banner_container, view_id_adver);
                    } else {
                        load_next_data();
                    }
                } else if (adData.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("true")) {
                        // The Fb_Banner entry is shown through Banner_Applovin using that entry's
                        // ad_key.
                        Banner_Applovin(activity, app_opti_bannerimg_container, app_opti_banner_container, adData.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (adData.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("true")) {
                        BannerCommon_admob(activity, app_opti_bannerimg_container, app_opti_banner_container, adData.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (adData.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("true")) {
                        // Initializes Appodeal with the entry's key for banners only, then shows
                        // the banner. The view taken from Appodeal.getBannerView replaces whatever
                        // the container held.
                        Appodeal.initialize(activity, adData.getAd_key(), Appodeal.BANNER_VIEW);
                        BannerView bannerView = Appodeal.getBannerView(activity);
                        Appodeal.show(activity, Appodeal.BANNER_VIEW);
                        app_opti_banner_container.removeAllViews();
                        app_opti_bannerimg_container.setVisibility(View.GONE);
                        app_opti_banner_container.setGravity(Gravity.CENTER);
                        app_opti_banner_container.addView(bannerView);
                    } else {
                        load_next_data();
                    }
                } else {
                    request_count++;
                    load_next_data();


                }
            } else {
                // Group exhausted: the entry index goes back to 0 and the shared group index
                // advances, e.g. from group 2, entry 3 of 3, to group 3, entry 0.
                request_count = 0;
                All_Banner_Data.ads_count_BANNER++;
                load_next_data();
            }


        } else {
            All_Banner_Data.ads_count_BANNER = 0;
            request_count = 0;
            // ad_cycle_count starts at 0, so the first wrap only raises it to 1. From then on each
            // wrap sees 1, sets is_from_fun, resets to 0 and goes back to 1, so every later wrap
            // sets the flag.
            if (ad_cycle_count == 1) {
                is_from_fun = true;
                ad_cycle_count = 0;
            }
            ad_cycle_count++;
            load_next_add_banner();
        }

    }

    /**
     * Fills prefs and All_Banner_Data.list_Banner_ads from the config JSON. Prefs keys and list
     * entries are only touched when status is "1". Each element of "priority" overwrites the same
     * prefs keys and starts a fresh banner list, so only the last element's values and groups
     * remain. A missing key or non-numeric B_priority throws into the empty catch, leaving
     * whatever had been written up to that point.
     */
    public void get_data(String json_data, PrefManager_data prefManager_data1) {
        try {
            JSONObject object = new JSONObject(json_data);
            // These three counters are stored before the status check, so they update even when
            // status is not "1".
            prefManager_data1.setBack_counter(object.getInt("back_counter"));
            prefManager_data1.setList_counter(object.getInt("list_counter"));
            prefManager_data1.setList_ad_type(object.getInt("list_ad_type"));
            String status = object.getString("status");
            if (status.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("priority");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object1 = jsonArray.getJSONObject(i);
                    String priority_id = object1.getString("priority_id");
                    String app_id = object1.getString("app_id");
                    prefManager_data1.setApp_id(app_id);
                    String adver_priority = object1.getString("adver_priority");
                    List<adver_p> adver_pList = new ArrayList<>();
                    JSONArray jsonArray1 = object1.getJSONArray("adver_p");
                    JSONObject object2 = object1.getJSONObject("app_info");
                    String app_Fb_Banner_ads = object2.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = object2.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = object2.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = object2.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = object2.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_Rectangle_ads = object2.getString("app_Fb_Medium_Rectangle_ads");
                    String app_Admb_Banner_ads = object2.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = object2.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = object2.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = object2.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads = object2.getString("app_Admb_Medium_Rectangle_ads");
                    String app_Admb_Reward_Video_ads = object2.getString("app_Admb_Reward_Video_ads");
                    String app_Startup_Banner_ads = object2.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = object2.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = object2.getString("app_Startup_Inter_ads");
                    String app_Startup_Native_Banner_ads = object2.getString("app_Startup_Native_Banner_ads");
                    String app_Startup_Medium_Rectangle_ads = object2.getString("app_Startup_Medium_Rectangle_ads");
                    String app_Startup_Reward_Video_ads = object2.getString("app_Startup_Reward_Video_ads");
                    String app_Cust_Banner_ads = object2.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = object2.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = object2.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = object2.getString("app_Cust_Native_Banner_ads");
                    String app_Cust_Medium_rectangle_ads = object2.getString("app_Cust_Medium_Rectangle_ads");
                    String app_web_inter = object2.getString("app_web_inter");
                    String app_web_native = object2.getString("app_web_native");
                    String app_web_banner = object2.getString("app_web_banner");
                    prefManager_data1.setApp_web_banner(app_web_banner);
                    prefManager_data1.setApp_web_inter(app_web_inter);
                    prefManager_data1.setApp_web_native(app_web_native);
                    prefManager_data1.setApp_fb_banner_ads(app_Fb_Banner_ads);
                    prefManager_data1.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                    prefManager_data1.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    prefManager_data1.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                    prefManager_data1.setApp_Fb_Medium_Rectangle_ads(app_Fb_Medium_Rectangle_ads);
                    prefManager_data1.setApp_Fb_Reward_Video_ads(app_Fb_Reward_Video_ads);

                    prefManager_data1.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                    prefManager_data1.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                    prefManager_data1.setApp_Admb_Native_ads(app_Admb_Native_ads);
                    prefManager_data1.setApp_Admb_Native_Banner_ads(app_Admb_Native_Banner_ads);
                    prefManager_data1.setApp_Admb_Reward_Video_ads(app_Admb_Reward_Video_ads);
                    prefManager_data1.setApp_Admb_Medium_Rectangle_ads(app_Admb_Medium_Rectangle_ads);

                    prefManager_data1.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                    prefManager_data1.setApp_Startup_Native_ads(app_Startup_Native_ads);
                    prefManager_data1.setApp_Startup_Inter_ads(app_Startup_Inter_ads);
                    prefManager_data1.setApp_Startup_Native_Banner_ads(app_Startup_Native_Banner_ads);
                    prefManager_data1.setApp_Startup_Medium_Rectangle_ads(app_Startup_Medium_Rectangle_ads);
                    prefManager_data1.setApp_Startup_Reward_Video_ads(app_Startup_Reward_Video_ads);

                    prefManager_data1.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                    prefManager_data1.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                    prefManager_data1.setApp_Cust_Native_ads(app_Cust_Native_ads);
                    prefManager_data1.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);
                    prefManager_data1.setApp_Cust_Medium_rectangle_ads(app_Cust_Medium_rectangle_ads);

                    app_info appInfo = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads,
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
                            app_Cust_Medium_rectangle_ads);
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject obj_adver_p = jsonArray1.getJSONObject(j);
                        String ad_p_id = obj_adver_p.getString("Ad_p_id");
                        String adver_priority1 = obj_adver_p.getString("adver_priority");
                        String priority1 = obj_adver_p.getString("priority");
                        String Type = obj_adver_p.getString("Type");
                        String Type_priority = obj_adver_p.getString("Type_priority");
                        List<type_p> type_pList = new ArrayList<>();
                        // Only Type "B" groups get entries; any other type keeps an empty
                        // type_pList, yet it is still added to adver_pList.
                        switch (Type) {
                            case "B":
                                JSONArray typeArray = obj_adver_p.getJSONArray("type_p");
                                for (int k = 0; k < typeArray.length(); k++) {
                                    JSONObject obj_type_p = typeArray.getJSONObject(k);
                                    String B_id = obj_type_p.getString("B_id");
                                    String Type_priority_B = obj_type_p.getString("Type_priority");
                                    String adver_id = obj_type_p.getString("adver_id");
                                    String view_id_adver = obj_type_p.getString("view_id");

                                    View_t viewT = null;
                                    String viewApp_id = null;
                                    // A view_id of "0", "null" or empty means no linked view. The
                                    // "apps" and "view_detail" keys are read only otherwise, and a
                                    // View_t of all "0" stands in its place.
                                    if (!view_id_adver.equals("0") && !view_id_adver.equals("null") && !view_id_adver.equals("")) {
                                        viewApp_id = obj_type_p.getString("apps");
                                        JSONObject obj_view = obj_type_p.getJSONObject("view_detail");
                                        String view_id = obj_view.getString("view_id");
                                        String shown_app_id = obj_view.getString("shown_app_id");
                                        String view = obj_view.getString("view");
                                        String app_id1 = obj_view.getString("app_id");
                                        String is_banner = obj_view.getString("is_banner");
                                        String is_intertial = obj_view.getString("is_intertial");
                                        String is_native_banner = obj_view.getString("is_native_banner");
                                        String is_native_intertial = obj_view.getString("is_native_intertial");
                                        String is_medium_rectangle = obj_view.getString("is_medium_rectangle");
                                        viewT = new View_t(view_id, view, app_id1, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id, is_medium_rectangle);
                                    } else {
                                        viewT = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                        viewApp_id = "0";
                                    }

                                    String B_priority = obj_type_p.getString("B_priority");

                                    JSONObject object_b = obj_type_p.getJSONObject("advertise");

                                    String adv_name = object_b.getString("adv_name");
                                    String adv_type = object_b.getString("adv_type");
                                    String ad_key = object_b.getString("ad_key");
                                    String adv_id = object_b.getString("adv_id");
                                    adv_data adData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                    type_p typeP = new type_p(B_id, Type_priority_B, adver_id, view_id_adver, viewApp_id, B_priority, adData, viewT);
                                    type_pList.add(typeP);
                                }
                                break;
                            default:


                        }
                        // B_priority is compared as a number, so "9" sorts before "10".
                        Collections.sort(type_pList, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p o1, type_p o2) {
                                return Integer.compare(Integer.parseInt(o1.getB_priority()), Integer.parseInt(o2.getB_priority()));
                            }
                        });
                        adver_p adverP = new adver_p(ad_p_id, adver_priority1, priority1, Type, Type_priority, type_pList);
                        adver_pList.add(adverP);
                    }
                    // exit_ads comes from the top-level object, so it is parsed again for each
                    // priority element.
                    JSONArray jsonArray2 = object.getJSONArray("exit_ads");
                    List<Exit_ads> exitAdsList = new ArrayList<>();
                    for (int k1 = 0; k1 < jsonArray2.length(); k1++) {
                        JSONObject obj_exit = jsonArray2.getJSONObject(k1);
                        String exit_id = obj_exit.getString("exit_id");
                        String view_id = obj_exit.getString("view_id");
                        String enabled = obj_exit.getString("enabled");
                        Exit_ads exitAds = new Exit_ads(exit_id, view_id, enabled);
                        exitAdsList.add(exitAds);
                    }
                    ads_data_parcels ads_data = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, exitAdsList, appInfo);
                    // Replaced on every priority element, which leaves only the last element's "B"
                    // groups.
                    All_Banner_Data.list_Banner_ads = new ArrayList<>();
                    for (int l = 0; l < ads_data.getAdver_pList().size(); l++) {
                        if (ads_data.getAdver_pList().get(l).getType().equals("B")) {
                            All_Banner_Data.list_Banner_ads.add(ads_data.getAdver_pList().get(l));
                        }
                    }


                }
            }
        } catch (Exception e) {


        }
    }


    /**
     * Initializes Audience Network, sets AppLovin mediation to "max", and builds the banner only
     * inside the SDK-initialized callback. The new MaxAdView goes into the container, and the
     * placeholder is hidden before the ad loads, so the slot changes even if loading fails. Every
     * listener callback is empty, so no result feeds back into the walk. The latest view is kept
     * in the adView field.
     */
    public void Banner_Applovin(Activity activity, ImageView app_opti_bannerimg_container, RelativeLayout app_opti_banner_container, String key) {
        AudienceNetworkAds.initialize(activity);
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                adView = new MaxAdView(key, activity);
                adView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoaded(MaxAd maxAd) {


                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {


                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {


                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }
                });

                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Fixed 50 dp height converted to pixels for the current screen density, with full
                // width.
                int heightPx = AppLovinSdkUtils.dpToPx(activity, 50);

                adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM));
                app_opti_banner_container.removeAllViews();
                app_opti_bannerimg_container.setVisibility(View.GONE);
                app_opti_banner_container.setGravity(Gravity.CENTER);
                app_opti_banner_container.addView(adView);

                // Load the first ad
                adView.loadAd();

            }
        });
    }

    /**
     * Builds a standard-size AdMob banner for key and starts loading it right away. The container
     * and placeholder are changed only in onAdLoaded, so on failure the placeholder stays and only
     * a log line is written. The listener is attached after loadAd.
     */
    public void BannerCommon_admob(Activity activity, ImageView app_opti_bannerimg_container, RelativeLayout app_opti_banner_container, String key) {

        final AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(key);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("banner", "onAdFailedToLoad: " + loadAdError.getMessage());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clearing first makes sure the container holds only this banner, even if an
                // earlier path had already added a view.
                app_opti_banner_container.removeAllViews();
                app_opti_banner_container.setGravity(Gravity.CENTER);
                app_opti_banner_container.addView(mAdView);
                app_opti_bannerimg_container.setVisibility(View.GONE);

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

    }
}
