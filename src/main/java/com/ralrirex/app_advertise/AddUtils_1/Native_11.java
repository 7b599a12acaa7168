/*
 * Shows one native ad in a given container by walking a priority list of ad networks read from
 * stored JSON configuration. When a connection is detected, the constructor parses that JSON into
 * preference values and shared lists in All_Banner_Data, then starts the walk.
 * load_next_add_native decides whether and from where to start, and load_next_data steps through
 * native groups and their sorted entries. Each entry goes to NativeAdsClass.showDialog or to an
 * AppLovin MAX, Appodeal or Google Mobile Ads loader, but only when that network's flag is "true".
 * Each loader's failure callback calls load_next_data again, so progress is kept in static
 * counters (All_Banner_Data.ads_count_native for the group, request_count_n for the entry) that
 * every instance shares. A loaded ad replaces the container's contents and hides the placeholder
 * image.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.Banners.NativeAdsClass;
import com.ralrirex.app_advertise.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Walk position lives in static fields, so creating an instance rewrites the group and entry
 * counters that a callback still pending from an earlier instance will read when it calls
 * load_next_data.
 */
public class Native_11 {
    /**
     * Native groups (adver_p entries of type "N") in JSON order. It is assigned the
     * All_Banner_Data.list_native_ads reference, not a copy, and is static, so every instance sees
     * the most recent assignment.
     */
    public static List<adver_p> native_ads = new ArrayList<>();
    /**
     * Index of the next entry to try inside the current group's type_p list. load_next_data
     * advances it before starting each load, so a failure callback that calls back in resumes at
     * the following entry.
     */
    public static int request_count_n = 0;
    /**
     * Toggle used only by the branch where the slot equals native_count + 1. At 0 that branch
     * starts a load and sets it to 1; at 1 it blocks the load and returns it to 0.
     */
    static int co = 0;
    /**
     * Counts wraps past the last group in load_next_data. Starting from 0, the first wrap only
     * raises it to 1. Every later wrap finds 1, sets is_from_fun, resets it to 0 and then
     * increments it back to 1.
     */
    static int co1 = 0;
    /**
     * Set by every wrap after the first. At slot 0, load_next_add_native reads it to allow one
     * more pass, with native_count reset to 0, and then clears it.
     */
    public static boolean is_from_fun = false;
    LinearLayout.LayoutParams ll;
    Activity activity;
    RelativeLayout rl_ad_top;
    ImageView app_opti_banner_container;
    /**
     * Starting group index passed to the constructor. It is reset to 0 when the walk restarts from
     * the beginning.
     */
    public int native_count;
    public boolean is_skip_act = false;
    /**
     * Becomes true once an Appodeal native ad has been placed in the container. Nothing in this
     * class sets it back to false.
     */
    public boolean is_appodeal_load = false;
    ConnectionDetector cd;
    PrefManager_data prefManager_data;
    /**
     * The AppLovin loader is recreated on each Native_Applovin call. nativeAd keeps the last MaxAd
     * it delivered so that ad can be destroyed before the next one is kept.
     */
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;

    /**
     * req_count and count set the starting entry and the starting group in shared static state
     * before anything loads. Without a detected connection nothing is parsed or loaded, and
     * prefManager_data is left unset.
     */
    public Native_11(int req_count, Activity activity, ImageView app_opti_banner_container, RelativeLayout add_opti_native_banner_container, int count, boolean skip_act) {
        this.activity = activity;
        this.native_count = count;
        // Writing this shared group index also moves any walk already in progress, since every
        // instance reads the same field.
        All_Banner_Data.ads_count_native = count;
        this.is_skip_act = skip_act;
        this.request_count_n = req_count;
        this.app_opti_banner_container = app_opti_banner_container;
        // This picks up the list as it is before parsing. get_data assigns a new list object to
        // All_Banner_Data.list_native_ads, so the field is read again once parsing is done.
        this.native_ads = All_Banner_Data.list_native_ads;
        this.rl_ad_top = add_opti_native_banner_container;
        cd = new ConnectionDetector(activity);

        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            get_data(prefManager_data.getJsonData(), prefManager_data);
            // Re-read because get_data replaced the shared list. Without this, native_ads would
            // still point at the old list and the walk would use stale groups.
            this.native_ads = All_Banner_Data.list_native_ads;
            // Starts the walk from the group and entry index set above.
            load_next_add_native();
        }
    }

    /**
     * Parses the stored configuration JSON, copies counters, per-network keys and enable flags
     * into prefManager_data, and rebuilds the shared ad lists in All_Banner_Data. Any exception,
     * such as malformed JSON, a missing key or a non-numeric priority, ends parsing at that point.
     * Values already written stay in place, and lists not yet rebuilt keep their previous
     * contents.
     */
    public void get_data(String json_data, PrefManager_data prefManager_data) {

        try {
            JSONObject js = new JSONObject(json_data);

            // These three counters are stored whatever the status value is, before the status
            // check runs.
            prefManager_data.setBack_counter(js.getInt("back_counter"));
            prefManager_data.setList_counter(js.getInt("list_counter"));
            prefManager_data.setList_ad_type(js.getInt("list_ad_type"));

            String app_status = js.getString("status");
            // Only status "1" reads priorities. Any other value leaves network keys, flags and ad
            // lists exactly as they were.
            if (app_status.equals("1")) {
                JSONArray jsonArray = js.getJSONArray("priority");

                // Each pass calls the same preference setters again, so with several priority
                // entries the stored app_id, keys and flags come from the last entry.
                for (int p = 0; p < jsonArray.length(); p++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(p);
                    String app_priority_id = jsonObject.getString("priority_id");
                    String app_id = jsonObject.getString("app_id");
                    prefManager_data.setApp_id(app_id);
                    String app_adver_priority = jsonObject.getString("adver_priority");
                    JSONObject jsonObject1 = jsonObject.getJSONObject("app_info");
                    // All values are kept as strings. load_next_add_native and load_next_data
                    // later compare the native flags against "true" and "false", ignoring case.
                    String app_Fb_Banner_ads = jsonObject1.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = jsonObject1.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = jsonObject1.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = jsonObject1.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = jsonObject1.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_Rectangle_ads = jsonObject1.getString("app_Fb_Medium_Rectangle_ads");
                    String app_Admb_Banner_ads = jsonObject1.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = jsonObject1.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = jsonObject1.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = jsonObject1.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads = jsonObject1.getString("app_Admb_Medium_Rectangle_ads");
                    String app_Admb_Reward_Video_ads = jsonObject1.getString("app_Admb_Reward_Video_ads");
                    String app_Startup_Banner_ads = jsonObject1.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = jsonObject1.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = jsonObject1.getString("app_Startup_Inter_ads");
                    String app_Startup_Native_Banner_ads = jsonObject1.getString("app_Startup_Native_Banner_ads");
                    String app_Startup_Medium_Rectangle_ads = jsonObject1.getString("app_Startup_Medium_Rectangle_ads");
                    String app_Startup_Reward_Video_ads = jsonObject1.getString("app_Startup_Reward_Video_ads");
                    String app_Cust_Banner_ads = jsonObject1.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = jsonObject1.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = jsonObject1.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = jsonObject1.getString("app_Cust_Native_Banner_ads");
                    String app_Cust_Medium_Rectangle_ads = jsonObject1.getString("app_Cust_Medium_Rectangle_ads");
                    String app_web_inter = jsonObject1.getString("app_web_inter");
                    String app_web_native = jsonObject1.getString("app_web_native");
                    prefManager_data.setApp_web_banner(jsonObject1.getString("app_web_banner"));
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
                    app_info app_info1 = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads,
                            app_Fb_Reward_Video_ads, app_Fb_Medium_Rectangle_ads, app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads,
                            app_Admb_Native_Banner_ads, app_Admb_Reward_Video_ads, app_Admb_Medium_Rectangle_ads, app_Startup_Banner_ads,
                            app_Startup_Native_ads, app_Startup_Inter_ads, app_Startup_Native_Banner_ads, app_Startup_Medium_Rectangle_ads,
                            app_Startup_Reward_Video_ads, app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads,
                            app_Cust_Medium_Rectangle_ads);

                    // Groups stay in JSON order; only the entries inside each group are sorted.
                    List<adver_p> adverPList = new ArrayList<>();
                    JSONArray jsonArray1 = jsonObject.getJSONArray("adver_p");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                        String ad_p_priority_id = jsonObject2.getString("Ad_p_id");
                        String adver_priority = jsonObject2.getString("adver_priority");
                        String priority = jsonObject2.getString("priority");
                        String type = jsonObject2.getString("Type");
                        String type_adver_priority = jsonObject2.getString("Type_priority");

                        // Groups whose Type is not "N" keep an empty entry list, because type_p is
                        // read only for native groups.
                        List<type_p> list = new ArrayList<>();
                        if (type.equals("N")) {
                            JSONArray jsonArray2 = jsonObject2.getJSONArray("type_p");
                            for (int j = 0; j < jsonArray2.length(); j++) {

                                JSONObject jsonObject3 = jsonArray2.getJSONObject(j);
                                String type_id = jsonObject3.getString("N_id");
                                String type_priority = jsonObject3.getString("Type_priority");
                                String adver_id = jsonObject3.getString("adver_id");
                                String view_id = jsonObject3.getString("view_id");
                                View_t view_t = null;
                                String apps = null;
                                // A view_id of "0", "null" or an empty string skips the view
                                // details. A placeholder View_t of nine "0" strings and apps of
                                // "0" keep every entry the same shape.
                                if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";
                                } else {
                                    // apps and view_detail are required only when a real view_id
                                    // is given. If either is missing, the exception ends all
                                    // parsing.
                                    apps = jsonObject3.getString("apps");
                                    JSONObject view_detail = jsonObject3.getJSONObject("view_detail");

                                    String view_view_id = view_detail.getString("view_id");
                                    String shown_app_id = view_detail.getString("shown_app_id");

                                    String view = view_detail.getString("view");
                                    String app_id2 = view_detail.getString("app_id");
                                    String is_banner_db = view_detail.getString("is_banner");
                                    String is_intertial_db = view_detail.getString("is_intertial");
                                    String is_native_banner_db = view_detail.getString("is_native_banner");
                                    String is_native_intertial_db = view_detail.getString("is_native_intertial");
                                    String is_medium_rectangle_db = view_detail.getString("is_medium_rectangle");
                                    view_t = new View_t(view_view_id, view, app_id2, is_banner_db, is_intertial_db, is_native_banner_db,
                                            is_native_intertial_db, is_medium_rectangle_db, shown_app_id);
                                }
                                // The advertise object supplies the network name that
                                // load_next_data matches against advertise_constants, and the key
                                // handed to that network's loader.
                                String n_priority = jsonObject3.getString("N_priority");
                                JSONObject advertise = jsonObject3.getJSONObject("advertise");
                                String ad_name = advertise.getString("adv_name");
                                String ad_type = advertise.getString("adv_type");
                                String ad_key = advertise.getString("ad_key");
                                String adv_id = advertise.getString("adv_id");
                                adv_data adv_data = new adv_data(adv_id, ad_name, ad_type, ad_key);
                                type_p type_p2 = new type_p(type_id, type_priority, adver_id, view_id, apps, n_priority, adv_data, view_t);
                                list.add(type_p2);
                            }
                        }
                        // Priorities compare as numbers, so "2" sorts before "10". Entries are
                        // tried in this order by `load_next_data`.
                        Collections.sort(list, new Comparator<type_p>() {
                            public int compare(type_p s1, type_p s2) {
                                String priorityA = s1.getB_priority();
                                String priorityB = s2.getB_priority();

                                // A priority that is not an integer throws NumberFormatException.
                                // The outer catch then abandons the rest of the parse, so the
                                // shared lists for this pass are never rebuilt.
                                return Integer.compare(Integer.parseInt(priorityA), Integer.parseInt(priorityB));
                            }
                        });
                        adver_p p2 = new adver_p(ad_p_priority_id, adver_priority, priority, type, type_adver_priority, list);
                        adverPList.add(p2);
                    }
                    // exit_ads is read from the top-level object, so each priority pass parses the
                    // same array again and replaces All_Banner_Data.exit_add_list with an equal
                    // list.
                    JSONArray exit_ad_array = js.getJSONArray("exit_ads");
                    List<Exit_ads> exit_ads_list = new ArrayList<>();
                    Exit_ads exit_ads;
                    for (int i = 0; i < exit_ad_array.length(); i++) {
                        JSONObject exit_ad = exit_ad_array.getJSONObject(i);
                        String exit_id = exit_ad.getString("exit_id");
                        String view_id = exit_ad.getString("view_id");
                        String enabled = exit_ad.getString("enabled");
                        exit_ads = new Exit_ads(exit_id, view_id, enabled);
                        exit_ads_list.add(exit_ads);
                    }
                    All_Banner_Data.exit_add_list = exit_ads_list;
                    ads_data_parcels ads_data_parcels;
                    // Bundles this priority entry. Only its adver_p list is used below, to pick
                    // out the native groups.
                    ads_data_parcels = new ads_data_parcels(app_priority_id, app_id, app_adver_priority, adverPList, exit_ads_list, app_info1);

                    // The four shared lists are recreated on every priority pass, so after the
                    // loop they reflect only the last entry. Only list_native_ads is filled here;
                    // the other three stay empty.
                    All_Banner_Data.list_Banner_ads = new ArrayList<>();
                    All_Banner_Data.list_intertial_ads = new ArrayList<>();
                    All_Banner_Data.list_native_banner_ads = new ArrayList<>();
                    All_Banner_Data.list_native_ads = new ArrayList<>();
                    for (int i = 0; i < ads_data_parcels.getAdver_pList().size(); i++) {
                        // Keeps type "N" groups in their original order. For example, groups typed
                        // [B, N, I, N] give a two-group native list whose slot 0 is the second
                        // JSON group.
                        if (ads_data_parcels.getAdver_pList().get(i).getType().equals("N")) {
                            All_Banner_Data.list_native_ads.add(ads_data_parcels.getAdver_pList().get(i));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Decides whether to start a request from the current slot. If no configuration is stored
     * yet, all four native flags are "false", or the native list is empty, nothing loads. An
     * out-of-range slot wraps back to 0 and retries. That retry recurses only once, because slot
     * 0 is in range of a non-empty list.
     */
    public void load_next_add_native() {
        if (prefManager_data.getApp_Startup_Native_ads() == null) {
        } else if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("false")) {

        } else if (native_ads.size() == 0) {

        } else if ((All_Banner_Data.ads_count_native < native_ads.size())) {
            // At slot 0, is_from_fun marks a return from a repeated wrap. If native_count is
            // nonzero, it is reset to 0 and one more pass runs; if it is already 0, the walk stops
            // and only the flag is cleared. Example, with co1 at 0 and nothing loading: built with
            // count 2, passes run from group 2, then from 0, then from 0 again with native_count
            // reset, and then stop.
            if (All_Banner_Data.ads_count_native == 0) {
                if (is_from_fun) {
                    if (native_count != 0) {
                        native_count = 0;
                        load_next_data();
                    }
                    is_from_fun = false;
                } else {
                    load_next_data();
                }
            } else if (All_Banner_Data.ads_count_native == native_count + 1) {
                if (co == 1) {
                    is_from_fun = false;
                    co = 0;
                } else {
                    co++;
                    load_next_data();
                }
            } else {
                // Any other in-range slot continues the walk from its current group and entry.
                load_next_data();
            }
        } else {
            // A slot at or past the list size resets the group, entry, native_count and flag
            // before retrying from slot 0.
            All_Banner_Data.ads_count_native = 0;
            native_count = 0;
            request_count_n = 0;
            is_from_fun = false;
            load_next_add_native();
        }
    }

    /**
     * Tries entries in order, group by group, starting from (ads_count_native, request_count_n).
     * Every branch advances request_count_n before it dispatches. Disabled or unknown networks
     * recurse at once, so a run of them is walked in one synchronous chain, while real loads
     * resume only when their failure callback fires.
     */
    public void load_next_data() {
        if ((All_Banner_Data.ads_count_native < native_ads.size())) {
            // When the entry index reaches the group's size, the group is used up and the else
            // branch moves on to the next group.
            if (request_count_n < native_ads.get(All_Banner_Data.ads_count_native).getType_pList().size()) {

                String app_adver_name = native_ads.get(All_Banner_Data.ads_count_native).getType_pList().get(request_count_n).getAdvertise_ob().getAdv_name();
                String ad_key = native_ads.get(All_Banner_Data.ads_count_native).getType_pList().get(request_count_n).getAdvertise_ob().getAd_key();
                String view_id = native_ads.get(All_Banner_Data.ads_count_native).getType_pList().get(request_count_n).getView_id();
                // Network names are compared against advertise_constants ignoring case. A name
                // that matches none of them is skipped by the last branch.
                if (app_adver_name.equalsIgnoreCase(advertise_constants.Cust_Native)) {
                    request_count_n++;
                    // A flag counts as enabled only when it equals "true" ignoring case. Any other
                    // value, "false" included, skips to the next entry.
                    if (prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("true")) {
                        NativeAdsClass nativeAdsClass = new NativeAdsClass();
                        // No failure callback into load_next_data is registered on this branch, so
                        // the walk does not continue from here.
                        nativeAdsClass.showDialog((AppCompatActivity) activity, app_opti_banner_container, rl_ad_top, view_id);

                    } else {
                        load_next_data();
                    }
                } else if (app_adver_name.equalsIgnoreCase(advertise_constants.Fb_Full_Native)) {
                    request_count_n++;
                    // The key is published to Datas before the flag check, so it is stored even
                    // when this network is disabled.
                    Datas.native_fb_full_key = ad_key;
                    if (prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("true")) {
                        Native_Applovin(activity, app_opti_banner_container, rl_ad_top, ad_key);
                    } else {
                        load_next_data();
                    }
                } else if (app_adver_name.equalsIgnoreCase(advertise_constants.Startup_Native)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("true")) {
                        Appodeal_Native(activity, rl_ad_top, app_opti_banner_container, ad_key);
                    } else {
                        load_next_data();
                    }
                } else if (app_adver_name.equalsIgnoreCase(advertise_constants.Admb_Native)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("true")) {
                        // A new ImageView that is not attached to any layout fills the img_square
                        // parameter.
                        displaynativeadmob(activity, app_opti_banner_container, rl_ad_top, new ImageView(activity), ad_key);
                    } else {
                        load_next_data();
                    }
                } else {
                    request_count_n++;
                    load_next_data();
                }
            } else {
                // The group is used up: the entry index goes back to 0 and the group index moves
                // on. The recursive call checks the new group index against the list size again.
                request_count_n = 0;
                All_Banner_Data.ads_count_native += 1;
                load_next_data();
            }

        } else {
            // Past the last group, the walk wraps to group 0, entry 0, and co1 with is_from_fun
            // then decide in load_next_add_native whether another pass runs. Starting with co1 at
            // 0 and is_from_fun false, a walk where nothing loads stops after at most three
            // passes.
            All_Banner_Data.ads_count_native = 0;
            request_count_n = 0;
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }
            co1++;
            load_next_add_native();
        }
    }


    /**
     * Requests one Google Mobile Ads native ad for native_key. On success the ad is inflated into
     * the medium template and replaces the container's contents. On failure the walk continues
     * with the next entry, because request_count_n was advanced before this call.
     */
    public void displaynativeadmob(Activity activity, ImageView app_opti_banner_container, RelativeLayout MainContainer,
                                   ImageView img_square, String native_key) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, native_key);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                        .inflate(R.layout.gnt_medium_template_view, null);
                populateUnifiedNativeAdView(nativeAd, adView, activity);
                app_opti_banner_container.setVisibility(View.GONE);

                // The layout params go to the rl_ad_top field, not to MainContainer.
                // load_next_data passes that same field as MainContainer, so on that path both
                // names refer to one view.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl_ad_top.setLayoutParams(params);
                // Clearing first keeps only the newest ad in the container when a later load
                // succeeds.
                MainContainer.removeAllViews();
                MainContainer.addView(adView);
                img_square.setVisibility(View.GONE);
            }
        });
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                load_next_data();
            }
        }).withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds views in the inflated template by id to the ad's assets. The template must contain
     * every id looked up here, since headline, body and call-to-action are cast and filled without
     * a null check.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView unifiedNativeAdView, Activity activity) {
        // Set the media view.
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.media_view));
        // Set other ad assets.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.primary));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.icon));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.rating_bar));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Rating and advertiser are set to INVISIBLE rather than GONE, so their space stays
        // reserved, while a missing icon collapses.
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Registers the populated view with the Google Mobile Ads SDK.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Loads an AppLovin MAX native ad for app_key. On load it shows the ad in a container fixed at
     * 330 dp high; on failure the walk moves on to the next entry.
     */
    public void Native_Applovin(Activity activity, ImageView app_opti_banner_container, RelativeLayout add_opti_og_native_ad_container, String app_key) {
        nativeAdLoader = new MaxNativeAdLoader(app_key, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
                // The previous MaxAd is destroyed before the new one is kept, so only one loaded
                // ad is held at a time.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = maxAd;
                // 330 dp is converted to pixels for the screen density, for example 990 px at
                // density 3.0.
                int height_px = AppLovinSdkUtils.dpToPx(activity, 330);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height_px);
                add_opti_og_native_ad_container.setLayoutParams(params);
                add_opti_og_native_ad_container.removeAllViews();
                app_opti_banner_container.setVisibility(View.GONE);
                add_opti_og_native_ad_container.addView(maxNativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                load_next_data();

            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {

            }
        });
        nativeAdLoader.loadAd();
    }

    /**
     * Loads one Appodeal native ad using key as the app key. These are static Appodeal calls, so
     * the settings apply to the SDK as a whole rather than to this object.
     */
    public void Appodeal_Native(Activity activity, RelativeLayout rl_ad_top, ImageView app_opti_banner_container, String key) {
        // With auto-caching off, only the explicit cache call below requests a native ad.
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.initialize(activity, key, Appodeal.NATIVE);
        Appodeal.cache(activity, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {
                // An ad is shown only if the SDK reports a native ad ready. One ad is then taken,
                // wrapped in a content-stream view, and that view replaces the container's
                // contents.
                if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                    is_appodeal_load = true;
                    app_opti_banner_container.setVisibility(View.GONE);
                    List<com.appodeal.ads.NativeAd> nativeAds = Appodeal.getNativeAds(1);
                    NativeAdViewContentStream nativeAdView = new NativeAdViewContentStream(activity, nativeAds.get(0));
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rl_ad_top.setLayoutParams(params);
                    rl_ad_top.removeAllViews();
                    rl_ad_top.addView(nativeAdView);
                }

            }

            // As with the other networks, a failed load tries the next entry.
            @Override
            public void onNativeFailedToLoad() {
                load_next_data();
            }

            @Override
            public void onNativeShown(com.appodeal.ads.NativeAd nativeAd) {
            }

            @Override
            public void onNativeShowFailed(com.appodeal.ads.NativeAd nativeAd) {

            }

            @Override
            public void onNativeClicked(com.appodeal.ads.NativeAd nativeAd) {
            }

            @Override
            public void onNativeExpired() {
            }
        });
    }
}
