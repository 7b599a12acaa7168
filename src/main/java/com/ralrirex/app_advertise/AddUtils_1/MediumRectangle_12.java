/*
 * Picks and shows one medium rectangle ad in a caller-supplied RelativeLayout, falling back
 * through a prioritized list of candidate networks. The constructor parses a cached JSON config
 * from PrefManager_data into per-network on/off flags and a list of "MR" entries, each holding a
 * sorted list of candidates, then starts the walk. load_next_data steps through entries and
 * candidates with two shared cursors and dispatches to the AppLovin, AdMob, Appodeal or
 * MediumRectangleAdsClass path; AdMob and AppLovin load failures call back into load_next_data to
 * try the next candidate. load_next_add_native decides whether to start or restart a walk, using
 * static toggles so that repeated fruitless passes stop. The cursors, toggles and entry list are
 * static, so every instance shares them.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.MrecView;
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
import com.ralrirex.app_advertise.Banners.MediumRectangleAdsClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cursor state lives in static fields here and in All_Banner_Data.ads_count_medium_rectangle, so
 * each new instance repositions the shared walk through its constructor arguments rather than
 * starting from its own defaults.
 */
public class MediumRectangle_12 {
    ConnectionDetector cd;
    /**
     * Set only when the constructor finds a connection; offline it stays null and the constructor
     * starts no loading.
     */
    PrefManager_data prefManager_data;
    Activity activity;
    /**
     * Starting entry index passed by the caller; load_next_add_native compares the shared entry
     * index against it and clears it to 0 once a wrap-around or restart makes that start no longer
     * apply.
     */
    public int native_count;

    /**
     * Holds the "MR" entries from the last parsed config; the constructor points it at
     * All_Banner_Data.list_medium_rectangle_ads, and load_next_data indexes it with
     * All_Banner_Data.ads_count_medium_rectangle.
     */
    public static List<adver_p> mediaumrect_ads = new ArrayList<>();
    /**
     * Index of the next candidate within the current entry's type_p list; it is advanced before
     * each dispatch, so an asynchronous failure callback resumes at the following candidate.
     */
    public static int request_count_n = 0;
    LinearLayout.LayoutParams ll;
    /**
     * Two-state toggle used when the entry index equals native_count + 1: the first arrival loads,
     * the second clears is_from_fun and stops.
     */
    static int co = 0;
    /**
     * Starts at 0; the first end-of-list wrap only sets it to 1, and every later wrap finds 1,
     * sets is_from_fun, and leaves it at 1 again.
     */
    static int co1 = 0;
    /**
     * Placeholder image that is hidden once an ad view takes over rl_ad_top.
     */
    ImageView app_opti_bannerimg_container;
    RelativeLayout rl_ad_top;

    /**
     * Set by load_next_data on end-of-list wraps after the first; when a walk restarts at entry 0
     * with it set, one more pass runs only if native_count was nonzero, and the flag is then
     * cleared.
     */
    public static boolean is_from_fun = false;


    /**
     * type_check and ads_number_check set the shared cursors, so a caller can resume at a chosen
     * position; e.g. (1, ..., 2) starts at the second candidate of the third entry.
     * All_Banner_Data.ads_count_medium_rectangle is written before the connection check, so it
     * changes even when offline.
     */
    public MediumRectangle_12(int type_check, Activity context, ImageView Ads_img, RelativeLayout Ads_native, int ads_number_check) {
        this.activity = context;
        request_count_n = type_check;
        native_count = ads_number_check;
        rl_ad_top = Ads_native;
        All_Banner_Data.ads_count_medium_rectangle = ads_number_check;
        this.app_opti_bannerimg_container = Ads_img;
        cd = new ConnectionDetector(context);
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(context);
            // get_data refreshes All_Banner_Data.list_medium_rectangle_ads only for a config whose
            // status is "1"; otherwise the list from earlier parsing is kept and copied on the
            // next line.
            get_data(prefManager_data.getJsonData(), prefManager_data);
            mediaumrect_ads = All_Banner_Data.list_medium_rectangle_ads;
            load_next_add_native();
        }
    }

    /**
     * Parses the config and writes each network id and flag to prefManager_data; a missing key or
     * bad value throws into the empty catch at the end, leaving whatever was stored up to that
     * point. The three counters are stored before the status check, so they are saved even when
     * status is not "1".
     */
    public void get_data(String json_data, PrefManager_data prefManager_data) {
        try {
            JSONObject jsonObject = new JSONObject(json_data);
            prefManager_data.setBack_counter(jsonObject.getInt("back_counter"));
            prefManager_data.setList_counter(jsonObject.getInt("list_counter"));
            prefManager_data.setList_ad_type(jsonObject.getInt("list_ad_type"));
            // Status is compared as the string "1"; any other value skips the priorities and
            // leaves ids, flags and the entry list from earlier runs in place.
            if (jsonObject.getString("status").equals("1")) {
                JSONArray array_priority = jsonObject.getJSONArray("priority");
                // Each priority object overwrites the same preference keys, so with several
                // objects the last one's app id and flags are the ones kept.
                for (int i = 0; i < array_priority.length(); i++) {
                    JSONObject obj_priority = array_priority.getJSONObject(i);
                    String priority_id = obj_priority.getString("priority_id");
                    String app_id = obj_priority.getString("app_id");
                    prefManager_data.setApp_id(app_id);
                    String adver_priority = obj_priority.getString("adver_priority");
                    List<adver_p> adver_pList = new ArrayList<>();
                    JSONArray array_adver_p = obj_priority.getJSONArray("adver_p");
                    JSONObject obj_app_info = obj_priority.getJSONObject("app_info");
                    String app_Fb_Banner_ads = obj_app_info.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = obj_app_info.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = obj_app_info.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = obj_app_info.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = obj_app_info.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_Rectangle_ads = obj_app_info.getString("app_Fb_Medium_Rectangle_ads");
                    String app_Admb_Banner_ads = obj_app_info.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = obj_app_info.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = obj_app_info.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = obj_app_info.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads = obj_app_info.getString("app_Admb_Medium_Rectangle_ads");
                    String app_Admb_Reward_Video_ads = obj_app_info.getString("app_Admb_Reward_Video_ads");
                    String app_Startup_Banner_ads = obj_app_info.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = obj_app_info.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = obj_app_info.getString("app_Startup_Inter_ads");
                    String app_Startup_Native_Banner_ads = obj_app_info.getString("app_Startup_Native_Banner_ads");
                    String app_Startup_Medium_Rectangle_ads = obj_app_info.getString("app_Startup_Medium_Rectangle_ads");
                    String app_Startup_Reward_Video_ads = obj_app_info.getString("app_Startup_Reward_Video_ads");
                    String app_Cust_Banner_ads = obj_app_info.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = obj_app_info.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = obj_app_info.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = obj_app_info.getString("app_Cust_Native_Banner_ads");
                    String app_Cust_Medium_Rectangle_ads = obj_app_info.getString("app_Cust_Medium_Rectangle_ads");
                    String app_web_inter = obj_app_info.getString("app_web_inter");
                    String app_web_native = obj_app_info.getString("app_web_native");
                    prefManager_data.setApp_web_banner(obj_app_info.getString("app_web_banner"));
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


                    // Carries the same network ids just written to preferences; it is only passed
                    // into ads_data_parcels below.
                    app_info app_info = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Reward_Video_ads, app_Fb_Medium_Rectangle_ads,
                            app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Admb_Native_Banner_ads, app_Admb_Reward_Video_ads, app_Admb_Medium_Rectangle_ads,
                            app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Startup_Native_Banner_ads, app_Startup_Medium_Rectangle_ads, app_Startup_Reward_Video_ads, app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads, app_Cust_Medium_Rectangle_ads);
                    // Every adver_p entry is built, but only those with Type "MR" get candidates;
                    // other types keep an empty type_p list.
                    for (int j = 0; j < array_adver_p.length(); j++) {
                        JSONObject obj_adver_p = array_adver_p.getJSONObject(j);
                        String Ad_p_id = obj_adver_p.getString("Ad_p_id");
                        String adver_priority_p = obj_adver_p.getString("adver_priority");
                        String Priority = obj_adver_p.getString("priority");
                        String Type = obj_adver_p.getString("Type");
                        String Type_priority = obj_adver_p.getString("Type_priority");

                        List<type_p> type_pList = new ArrayList<>();
                        if (Type.equals("MR")) {
                            JSONArray type_p_array = obj_adver_p.getJSONArray("type_p");
                            for (int k = 0; k < type_p_array.length(); k++) {
                                JSONObject type_p_obj = type_p_array.getJSONObject(k);
                                String MR_id = type_p_obj.getString("MR_id");
                                String Type_priority_b = type_p_obj.getString("Type_priority");
                                String adver_id = type_p_obj.getString("adver_id");
                                String view_id = type_p_obj.getString("view_id");
                                String apps;
                                View_t view_t;
                                // A view_id of "0", "null" or an empty string means no view
                                // detail: a placeholder View_t filled with "0" is used, and the
                                // "apps" and "view_detail" keys are not read.
                                if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0","0");
                                    apps = "0";
                                } else {
                                    apps = type_p_obj.getString("apps");
                                    JSONObject view_detail = type_p_obj.getJSONObject("view_detail");
                                    String view_id1 = view_detail.getString("view_id");
                                    String shown_app_id = view_detail.getString("shown_app_id");
                                    String view = view_detail.getString("view");
                                    String app_idd = view_detail.getString("app_id");
                                    String is_banner = view_detail.getString("is_banner");
                                    String is_intertial = view_detail.getString("is_intertial");
                                    String is_native_banner = view_detail.getString("is_native_banner");
                                    String is_native_intertial = view_detail.getString("is_native_intertial");
                                    String is_medium_rectangle = view_detail.getString("is_medium_rectangle");
                                    view_t = new View_t(view_id1, view, app_idd, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id,is_medium_rectangle);
                                }
                                String MR_priority = type_p_obj.getString("MR_priority");
                                JSONObject obj_advertise = type_p_obj.getJSONObject("advertise");
                                String Adv_name = obj_advertise.getString("adv_name");
                                String Adv_type = obj_advertise.getString("adv_type");
                                String Ad_key = obj_advertise.getString("ad_key");
                                String Adv_id = obj_advertise.getString("adv_id");
                                adv_data advertise_ob = new adv_data(Adv_id, Adv_name, Adv_type, Ad_key);
                                type_p type_p2 = new type_p(MR_id, Type_priority_b, adver_id, view_id, apps, MR_priority, advertise_ob, view_t);
                                type_pList.add(type_p2);
                            }
                        }
                        // Collections.sort is stable, so entries with equal priority keep their
                        // JSON order. The priorities are compared as numbers, so "2" sorts before
                        // "10".
                        Collections.sort(type_pList, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p lhs, type_p rhs) {
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // priority, which abandons the rest of the parse through the outer
                                // catch.
                                return Integer.compare(Integer.parseInt(lhs.getB_priority()), Integer.parseInt(rhs.getB_priority()));
                            }
                        });

                        adver_p adver_p = new adver_p(Ad_p_id, adver_priority_p, Priority, Type, Type_priority, type_pList);
                        adver_pList.add(adver_p);
                    }
                    // exit_ads is read from the top-level object, so the same list is rebuilt for
                    // each priority object.
                    JSONArray array_exit_ads = jsonObject.getJSONArray("exit_ads");
                    List<Exit_ads> exit_adsList = new ArrayList<>();
                    for (int k1 = 0; k1 < array_exit_ads.length(); k1++) {
                        JSONObject obj_exit_ads = array_exit_ads.getJSONObject(k1);
                        String exit_id = obj_exit_ads.getString("exit_id");
                        String e_view_id = obj_exit_ads.getString("view_id");
                        String enabled = obj_exit_ads.getString("enabled");
                        Exit_ads exit_ads = new Exit_ads(exit_id, e_view_id, enabled);
                        exit_adsList.add(exit_ads);
                    }

                    // Only this object's adver_p list is read back from ads_data_parcels, to pick
                    // out the "MR" entries.
                    ads_data_parcels ads_data_parcels = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, exit_adsList, app_info);
                    // A fresh list per priority object means only the last object's "MR" entries
                    // remain after the loop; an object with none leaves the list empty.
                    All_Banner_Data.list_medium_rectangle_ads = new ArrayList<>();
                    for (int index = 0; index < ads_data_parcels.getAdver_pList().size(); index++) {
                        if (ads_data_parcels.getAdver_pList().get(index).getType().equals("MR")) {
                            All_Banner_Data.list_medium_rectangle_ads.add(ads_data_parcels.getAdver_pList().get(index));
                        }
                    }
                }
            }

        } catch (Exception err) {
        }
    }

    /**
     * Gatekeeper for a walk: it does nothing with an empty list, wraps an out-of-range entry index
     * back to 0 and retries, and otherwise calls load_next_data unless a toggle says to stop. E.g.
     * with 3 entries and native_count 5, the index and native_count reset to 0 and the recursive
     * call starts a walk at entry 0.
     */
    public void load_next_add_native() {
        // Proceed when at least one medium rectangle network is enabled
        if (!prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("false") ||
                !prefManager_data.getApp_Cust_Medium_rectangle_ads().equalsIgnoreCase("false") ||
                !prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("false") ||
                !prefManager_data.getApp_Startup_Medium_Rectangle_ads().equalsIgnoreCase("false")) {
            // An empty entry list ends here without showing anything.
            if (mediaumrect_ads.size() != 0) {
                // An index at or beyond the list size, such as a caller start larger than the
                // number of entries, is reset below rather than used.
                if (All_Banner_Data.ads_count_medium_rectangle < mediaumrect_ads.size()) {
                    if (All_Banner_Data.ads_count_medium_rectangle != 0) {
                        // When the shared index is one past the caller's start entry, co
                        // alternates: the first arrival loads, and the next one clears is_from_fun
                        // and returns without loading.
                        if (All_Banner_Data.ads_count_medium_rectangle == native_count + 1) {
                            if (co == 1) {
                                is_from_fun = false;
                                co = 0;
                            } else {
                                co++;
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        // Index 0 with is_from_fun set follows a repeated end-of-list wrap: one
                        // more pass runs only if the caller had started past entry 0, and the flag
                        // is cleared either way, which ends the cycle when no candidate could
                        // show.
                        if (is_from_fun) {
                            if (native_count != 0) {
                                native_count = 0;
                                load_next_data();
                            }
                            is_from_fun = false;
                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // Resets all cursors so the recursive call starts at entry 0, candidate 0;
                    // with a non-empty list that call takes the in-range branch, so it does not
                    // come back here.
                    All_Banner_Data.ads_count_medium_rectangle = 0;
                    native_count = 0;
                    request_count_n = 0;
                    is_from_fun = false;
                    load_next_add_native();
                }

            }
        }
    }

    /**
     * Tries the candidate at [entry index][request_count_n]. Disabled flags and unrecognized names
     * recurse straight to the next candidate, an exhausted entry moves on to the next entry, and
     * an exhausted list hands back to load_next_add_native. The recursion ends once an ad request
     * is issued, since AdMob and AppLovin continue only from their failure callbacks.
     */
    public void load_next_data() {
        if (All_Banner_Data.ads_count_medium_rectangle < mediaumrect_ads.size()) {
            if (request_count_n < mediaumrect_ads.get(All_Banner_Data.ads_count_medium_rectangle).getType_pList().size()) {
                adv_data ads_ob = mediaumrect_ads.get(All_Banner_Data.ads_count_medium_rectangle).getType_pList().get(request_count_n).getAdvertise_ob();
                String view_id = mediaumrect_ads.get(All_Banner_Data.ads_count_medium_rectangle).getType_pList().get(request_count_n).getView_id();
                // Names are matched case-insensitively against advertise_constants; each branch
                // bumps request_count_n before acting, so a later retry starts at the next
                // candidate.
                if (ads_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Medium_Rectangle)) {
                    request_count_n++;
                    // This gate needs the flag to equal "true", stricter than the "not false"
                    // check in load_next_add_native, so any other value passes there but is
                    // skipped here.
                    if (prefManager_data.getApp_Cust_Medium_rectangle_ads().equalsIgnoreCase("true"))
                        new MediumRectangleAdsClass().showDialog((AppCompatActivity) activity, app_opti_bannerimg_container, rl_ad_top, view_id);
                    else
                        load_next_data();
                } else if (ads_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Medium_Rectangle)) {
                    // An entry named by Fb_Medium_Rectangle is served through the AppLovin
                    // MaxAdView path using the candidate's ad key.
                    request_count_n++;
                    if (prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("true"))
                        Banner_Applovin(activity, rl_ad_top, app_opti_bannerimg_container, ads_ob.getAd_key());
                    else
                        load_next_data();
                } else if (ads_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Medium_Rectangle)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("true")) {
                        // The AdMob request runs asynchronously; on failure its listener calls
                        // load_next_data, which resumes at the already advanced request_count_n.
                        BannerCommon_admob(activity, rl_ad_top, app_opti_bannerimg_container, ads_ob.getAd_key());
                    } else
                        load_next_data();

                } else if (ads_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Medium_Rectangle_ads)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Startup_Medium_Rectangle_ads().equalsIgnoreCase("true")) {
                        // This path gets no failure result back, so the walk stops once it is
                        // dispatched.
                        AppodealMediumRect(activity,rl_ad_top, app_opti_bannerimg_container, ads_ob.getAd_key());
                    } else
                        load_next_data();
                } else {
                    // An unrecognized network name is skipped without making any request.
                    request_count_n++;
                    load_next_data();
                }
            } else {
                // Entry exhausted: the candidate cursor returns to 0 and the walk moves to the
                // next entry; e.g. entry 1 with 2 candidates and request_count_n 2 moves on to
                // entry 2, candidate 0.
                request_count_n = 0;
                All_Banner_Data.ads_count_medium_rectangle++;
                load_next_data();

            }
        } else {
            // Past the last entry, both cursors return to 0 before control goes back to
            // load_next_add_native.
            All_Banner_Data.ads_count_medium_rectangle = 0;
            request_count_n = 0;
            // On the first wrap co1 goes from 0 to 1 without touching the flag; on every later
            // wrap it is 1, so is_from_fun is set, and then co1 goes back to 0 and up to 1 again.
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }
            co1++;
            load_next_add_native();
        }
    }

    /**
     * Initializes Appodeal with the candidate's key for the MREC type, calls show, and puts the
     * MrecView into the container straight away, hiding the placeholder before any load result is
     * known.
     */
    private void AppodealMediumRect(Activity activity, RelativeLayout rl_ad_top, ImageView app_opti_bannerimg_container, String key) {
        Appodeal.initialize(activity, key, Appodeal.MREC);
        MrecView mrecView = Appodeal.getMrecView(activity);
        Appodeal.show(activity, Appodeal.MREC);
        rl_ad_top.removeAllViews();
        app_opti_bannerimg_container.setVisibility(View.GONE);
        rl_ad_top.setGravity(Gravity.CENTER);
        rl_ad_top.addView(mrecView);
    }

    /**
     * Creates a new AdView on each call; the container is cleared and filled only in onAdLoaded,
     * so on failure the placeholder stays visible while the next candidate is tried.
     */
    public void BannerCommon_admob(Activity context, RelativeLayout rl_ad_nat_top, ImageView img_banner, String id) {
        AdView mAdView;
        mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only onAdLoaded and onAdFailedToLoad do work; the other overrides just defer to
        // AdListener.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // request_count_n was advanced before this request, so this resumes with the
                // following candidate or entry.
                load_next_data();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Hide the placeholder and remove any earlier ad view, so the container holds only
                // this AdView, centered.
                img_banner.setVisibility(View.GONE);
                rl_ad_nat_top.removeAllViews();
                rl_ad_nat_top.setGravity(Gravity.CENTER);
                rl_ad_nat_top.addView(mAdView);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Builds a MaxAdView in MREC format for ad_key; as on the AdMob path, the container is filled
     * only on a successful load, and the view is sized and styled before loadAd.
     */
    public void Banner_Applovin(Activity context, RelativeLayout rl_ad_top, ImageView img_banner, String ad_key) {
        MaxAdView adView;
        adView = new MaxAdView(ad_key, MaxAdFormat.MREC, context);
        // Of the listener methods only onAdLoaded and onAdLoadFailed act; the rest are empty.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Same swap as on the AdMob path: placeholder hidden, previous children removed,
                // ad centered.
                img_banner.setVisibility(View.GONE);
                rl_ad_top.removeAllViews();
                rl_ad_top.setGravity(Gravity.CENTER);
                rl_ad_top.addView(adView);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // As on the AdMob path, a failed load moves on to the next entry.
                load_next_data();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        // Gives the ad view an id generated so that it does not clash with other view ids in the
        // hierarchy.
        adView.setId(ViewCompat.generateViewId());

        // Medium rectangle size: 300x250 dp
        int width = AppLovinSdkUtils.dpToPx(context, 300);
        // dpToPx scales dp by the screen density, e.g. 300 dp at density 2.0 becomes 600 px and
        // 250 dp becomes 500 px.
        int height = AppLovinSdkUtils.dpToPx(context, 250);

        adView.setLayoutParams(new ConstraintLayout.LayoutParams(width, height));

        // The black background fills the 300x250 dp area behind the ad content.
        adView.setBackgroundColor(Color.BLACK);
        // Load the ad
        adView.loadAd();
    }

}
