/*
 * Fills a banner container with a native ad chosen by a server-driven waterfall. The constructor
 * parses the JSON saved in PrefManager_data into per-network switches and ordered rows of ad
 * entries. It keeps the rows of type "NB" in All_Banner_Data.list_native_banner_ads and then
 * starts the walk. load_next_add_native decides whether a pass may start, and load_next_data moves
 * a two-level cursor (row in All_Banner_Data.ads_count_native_banner, entry in request_count_n_b)
 * to the next enabled entry and hands it to the AdMob, AppLovin MAX, Appodeal or NativeBannerClass
 * path. The AdMob and MAX failure callbacks call load_next_data again, so the cursor, kept in
 * static fields, is advanced before each load starts.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.appodeal.ads.native_ad.views.NativeAdViewAppWall;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.Banners.NativeBannerClass;
import com.ralrirex.app_advertise.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances share the waterfall cursor through static fields here and in All_Banner_Data, so two
 * instances running at the same time move the same position.
 */
public class Native_banner_1 {

    /**
     * Rows of type "NB" in server order. The field is static and is reassigned by the constructor
     * both before and after parsing, because get_data replaces the list it points to.
     */
    public static List<adver_p> native_ads = new ArrayList();
    /**
     * Index of the next entry to try within the current row. It is static, so assigning it through
     * this in the constructor changes it for every instance.
     */
    public static int request_count_n_b = 0;
    /**
     * Counts arrivals at row native_count + 1 in load_next_add_native. The first arrival sets it
     * to 1 and loads; the second resets it to 0 and loads nothing. Being static, the count carries
     * over between instances.
     */
    static int co = 0;
    /**
     * Set by load_next_data when a pass runs off the last row. It tells load_next_add_native that
     * the restart at row 0 is a wrap-around, which is allowed to run a pass only once.
     */
    public static boolean is_from_fun = false;
    LinearLayout.LayoutParams ll;
    AppCompatActivity activity;
    ConnectionDetector cd;
    /**
     * Created only when the device reports a connection; every loader decision below reads the
     * network switches through it.
     */
    PrefManager_data prefManager_data;
    RelativeLayout app_opti_banner_container;
    ImageView img_banner;

    /**
     * A new loader is created on every Native_Applovin_Banner call and replaces this one.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The last MAX ad shown, kept so that it can be destroyed when the next one loads.
     */
    private MaxAd nativeAd;
    /**
     * Row the first pass starts from. load_next_add_native sets it to 0 on the first wrap-around,
     * and that reset is what stops a second wrap.
     */
    public int native_count;



    /**
     * Puts the row cursor at native_count and the entry cursor at request_count_n_b. Only when
     * online does it reparse the saved JSON and start the walk. Offline, nothing is loaded and the
     * container keeps what it already shows. Example: native_count 1 with three NB rows begins at
     * row 1, entry request_count_n_b.
     */
    public Native_banner_1(int request_count_n_b, AppCompatActivity activity,ImageView img_banner, RelativeLayout app_opti_banner_container, int native_count) {
        super();
        this.activity = activity;
        this.native_count = native_count;
        All_Banner_Data.ads_count_native_banner = native_count;
        this.request_count_n_b = request_count_n_b;
        this.app_opti_banner_container = app_opti_banner_container;
        this.img_banner = img_banner;
        native_ads = All_Banner_Data.list_native_banner_ads;
        cd = new ConnectionDetector(activity);

        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            get_data(prefManager_data.getJsonData(),prefManager_data);
            // get_data replaces All_Banner_Data.list_native_banner_ads with a new list, so the
            // reference taken at the top of the constructor is stale and must be read again here.
            native_ads = All_Banner_Data.list_native_banner_ads;
            // A null list skips the walk entirely; an empty one is handled by
            // load_next_add_native, which then loads nothing.
            if (native_ads != null) {
                load_next_add_native();
            }
        }
    }

    /**
     * Parses the saved configuration into PrefManager_data and All_Banner_Data. A missing key, a
     * wrong JSON type or a non-numeric priority throws into the empty catch. That ends parsing at
     * that point and keeps whatever was already stored. The three counters are stored before the
     * status check, so they update even when status is not "1"; with any other status the ad lists
     * are left as they were.
     */
    public void get_data(String jsondata, PrefManager_data prefManager_data) {
        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            ads_data_parcels ad_pl;
            JSONArray exit_ads;
            List<adver_p> adver_pList = null;
            List<type_p> type_pList = null;
            ArrayList exit_list;
            View_t view_t;
            adv_data advertise_ob;
            exit_list = null;

            prefManager_data.setBack_counter(jsonObject.getInt("back_counter"));
            prefManager_data.setList_counter(jsonObject.getInt("list_counter"));
            prefManager_data.setList_ad_type(jsonObject.getInt("list_ad_type"));
            if (jsonObject.getString("status").equals("1")) {
                String app_id;
                String a_Priority;

                // Each priority entry writes the same preference keys and replaces the same
                // All_Banner_Data lists, so after the loop they hold values from the last entry
                // only.
                JSONArray jsonArray = jsonObject.getJSONArray("priority");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String p_id = jsonObject1.getString("priority_id");
                    app_id = jsonObject1.getString("app_id");
                    prefManager_data.setApp_id(app_id);
                    a_Priority = jsonObject1.getString("adver_priority");
                    JSONObject jsonObject_app_info = jsonObject1.getJSONObject("app_info");
                    //for facebook ads
                    String app_Fb_Banner_ads = jsonObject_app_info.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = jsonObject_app_info.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = jsonObject_app_info.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = jsonObject_app_info.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = jsonObject_app_info.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_Rectangle_ads = jsonObject_app_info.getString("app_Fb_Medium_Rectangle_ads");

                    //for Admob ads
                    String app_Admb_Banner_ads = jsonObject_app_info.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = jsonObject_app_info.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = jsonObject_app_info.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = jsonObject_app_info.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads = jsonObject_app_info.getString("app_Admb_Medium_Rectangle_ads");
                    String app_Admb_Reward_Video_ads = jsonObject_app_info.getString("app_Admb_Reward_Video_ads");

                    //for Startap ads
                    String app_Startup_Banner_ads = jsonObject_app_info.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = jsonObject_app_info.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = jsonObject_app_info.getString("app_Startup_Inter_ads");
                    String app_Startup_Native_Banner_ads = jsonObject_app_info.getString("app_Startup_Native_Banner_ads");
                    String app_Startup_Medium_Rectangle_ads = jsonObject_app_info.getString("app_Startup_Medium_Rectangle_ads");
                    String app_Startup_Reward_Video_ads = jsonObject_app_info.getString("app_Startup_Reward_Video_ads");

                    //for Cust ads
                    String app_Cust_Banner_ads = jsonObject_app_info.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = jsonObject_app_info.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = jsonObject_app_info.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = jsonObject_app_info.getString("app_Cust_Native_Banner_ads");
                    String app_Cust_Medium_Rectangle_ads = jsonObject_app_info.getString("app_Cust_Medium_Rectangle_ads");

                    String app_web_inter = jsonObject_app_info.getString("app_web_inter");
                    String app_web_native = jsonObject_app_info.getString("app_web_native");
                    String app_web_banner = jsonObject_app_info.getString("app_web_banner");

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

                    app_info app_info1 = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Reward_Video_ads, app_Fb_Medium_Rectangle_ads, app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Admb_Native_Banner_ads, app_Admb_Reward_Video_ads, app_Admb_Medium_Rectangle_ads, app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Startup_Native_Banner_ads, app_Startup_Medium_Rectangle_ads, app_Startup_Reward_Video_ads, app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads, app_Cust_Medium_Rectangle_ads);

                    JSONArray jsonArray_adver_p = jsonObject1.getJSONArray("adver_p");

                    // A fresh row list for each priority entry. Rows of every Type are kept here,
                    // but only "NB" rows are given entries.
                    adver_pList = new ArrayList<>();
                    for (int j = 0; j < jsonArray_adver_p.length(); j++) {
                        JSONObject jsonObject_adver_p = jsonArray_adver_p.getJSONObject(j);
                        String a_id;
                        a_id = jsonObject_adver_p.getString("Ad_p_id");
                        String adver_priority = jsonObject_adver_p.getString("adver_priority");
                        String b_priority = jsonObject_adver_p.getString("priority");
                        String type = jsonObject_adver_p.getString("Type");
                        String type_priority = jsonObject_adver_p.getString("Type_priority");
                        // Rows whose Type is not "NB" keep this empty list. load_next_data then
                        // finds zero entries and moves straight to the next row.
                        type_pList = new ArrayList<>();
                        if (type.equals("NB")) {

                            JSONArray jsonArray_type_p = jsonObject_adver_p.getJSONArray("type_p");
                            for (int k = 0; k < jsonArray_type_p.length(); k++) {
                                JSONObject jsonObject_type_p = jsonArray_type_p.getJSONObject(k);

                                String n_id = jsonObject_type_p.getString("NB_id");
                                String nb_type_priority = jsonObject_type_p.getString("Type_priority");
                                String adver_id = jsonObject_type_p.getString("adver_id");
                                String view_id = jsonObject_type_p.getString("view_id");
                                String apps;


                                // A view id of "0", "null" or empty means no custom view. View_t
                                // is filled with "0" and apps is not read, so those keys may be
                                // absent from such an entry.
                                if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                    view_t =  new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";
                                } else {
                                    apps = jsonObject_type_p.getString("apps");

                                    JSONObject view_detail = jsonObject_type_p.getJSONObject("view_detail");

                                    String view_id1 = view_detail.getString("view_id");
                                    String shown_app_id = view_detail.getString("shown_app_id");
                                    String view2 = view_detail.getString("view");

                                    String app_id1 = view_detail.getString("app_id");
                                    String is_banner = view_detail.getString("is_banner");
                                    String is_intertial = view_detail.getString("is_intertial");
                                    String is_native_banner = view_detail.getString("is_native_banner");
                                    String is_native_intertial = view_detail.getString("is_native_intertial");
                                    String is_medium_rectangle = view_detail.getString("is_medium_rectangle");

                                    view_t= new View_t(view_id1, view2, app_id1, is_banner, is_intertial, is_native_banner, is_native_intertial, is_medium_rectangle, shown_app_id);

                                }

                                // NB_priority is read for every entry, with or without a view.
                                String n_priority = jsonObject_type_p.getString("NB_priority");

                                JSONObject advertise = jsonObject_type_p.getJSONObject("advertise");
                                String adv_name = advertise.getString("adv_name");
                                String adv_type = advertise.getString("adv_type");
                                String ad_key = advertise.getString("ad_key");
                                String adv_id = advertise.getString("adv_id");

                                // adv_name is later matched against advertise_constants in
                                // load_next_data, and ad_key is the unit or app key given to the
                                // chosen SDK.
                                advertise_ob = new adv_data(adv_id, adv_name, adv_type, ad_key);

                                type_pList.add(new type_p(n_id, nb_type_priority, adver_id, view_id, apps, n_priority, advertise_ob, view_t));
                            }
                        }

                        // The sort compares getB_priority() as numbers, so "2" sorts before
                        // "10". This order is the order the waterfall tries entries within a row.
                        Collections.sort(type_pList, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p ob1, type_p ob2) {
                                // Integer.parseInt throws on a blank or non-numeric priority. The
                                // exception leaves the sort and is swallowed by the outer catch,
                                // so parsing stops with this row unsaved.
                                return Integer.compare(Integer.parseInt(ob1.getB_priority()), Integer.parseInt(ob2.getB_priority()));
                            }

                        });

                        // Rows keep their JSON order; only the entries inside each row are sorted.
                        adver_pList.add(new adver_p(a_id, adver_priority, b_priority, type, type_priority, type_pList));
                    }

                    // exit_ads is read from the top-level object, not from the priority entry, so
                    // every iteration rebuilds the same list.
                    exit_ads = jsonObject.getJSONArray("exit_ads");
                    exit_list = new ArrayList<Exit_ads>();
                    for (int l = 0; l < exit_ads.length(); l++) {
                        JSONObject jsonObject_exit = exit_ads.getJSONObject(l);
                        String exit_id = jsonObject_exit.getString("exit_id");
                        String view_id = jsonObject_exit.getString("view_id");
                        String enabled = jsonObject_exit.getString("enabled");
                        exit_list.add(new Exit_ads(exit_id, view_id, enabled));
                    }

                    All_Banner_Data.exit_add_list = exit_list;

                    ad_pl = new ads_data_parcels(p_id,app_id, a_Priority, adver_pList, exit_list, app_info1);

                    // All four lists are replaced for each priority entry, but only the native
                    // banner list is filled here, so the other three are left empty.
                    All_Banner_Data.list_Banner_ads = new ArrayList<adver_p>();
                    All_Banner_Data.list_intertial_ads = new ArrayList<adver_p>();

                    All_Banner_Data.list_native_ads = new ArrayList<adver_p>();
                    All_Banner_Data.list_native_banner_ads = new ArrayList<adver_p>();

                    for (int m = 0; m < ad_pl.getAdver_pList().size(); m++) {

                        if (ad_pl.getAdver_pList().get(m).getType().equals("NB")) {
                            All_Banner_Data.list_native_banner_ads.add(ad_pl.getAdver_pList().get(m));
                        }

                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts or restarts a pass over native_ads, or returns without loading. It returns when no
     * configuration was stored (the Fb native banner switch is null), when all four network
     * switches are "false", or when there are no rows. A row cursor at or past the end resets both
     * cursors and the wrap flag, then runs these checks again from row 0.
     */
    public void load_next_add_native() {
        if (prefManager_data.getApp_Fb_Native_Banner_ads() == null) {
        } else if (prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("false")) {
        } else if (native_ads.size() == 0) {

        } else if (All_Banner_Data.ads_count_native_banner < native_ads.size()) {

            // At row 0 after a wrap, a second pass runs only if the first began past row 0.
            // native_count is then set to 0, so the next wrap ends the walk. Example: native_count
            // 2, three rows, nothing loads. Rows 2, then 0, 1 and 2 are tried, and the second wrap
            // finds native_count 0 and stops.
            if (All_Banner_Data.ads_count_native_banner == 0) {
                if (is_from_fun) {
                    if (native_count != 0) {
                        native_count = 0;
                        load_next_data();
                    }
                    is_from_fun = false;
                } else {

                    load_next_data();
                }
            } else if (All_Banner_Data.ads_count_native_banner == (native_count + 1)) {

                // co is static, so its count carries over between instances and calls.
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
            // Reached when the start row lies beyond the last row, for example native_count 5 with
            // three rows. The recursive call then starts at row 0 with the wrap flag cleared, so a
            // normal pass runs.
            All_Banner_Data.ads_count_native_banner = 0;
            native_count = 0;
            request_count_n_b = 0;
            is_from_fun = false;
            load_next_add_native();
        }
    }

    /**
     * Moves the cursor to the next entry whose network switch is "true" and starts its loader.
     * Each branch increments request_count_n_b before loading, so a failure callback that calls
     * this method again tries the following entry instead of repeating one. Disabled and unknown
     * entries recurse at once, so the call stack grows with the number of entries skipped in one
     * step.
     */
    public void load_next_data() {
        if (All_Banner_Data.ads_count_native_banner < native_ads.size()) {

            // Entries left in this row? Example: a row of two entries reaches request_count_n_b 2,
            // and the else below moves to the next row at entry 0.
            if (request_count_n_b < native_ads.get(All_Banner_Data.ads_count_native_banner).getType_pList().size()) {
                adv_data advertise_ob = native_ads.get(All_Banner_Data.ads_count_native_banner).getType_pList().get(request_count_n_b).getAdvertise_ob();
                String view_id = native_ads.get(All_Banner_Data.ads_count_native_banner).getType_pList().get(request_count_n_b).getView_id();


                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("true")) {
                        NativeBannerClass nativeBannerClass = new NativeBannerClass();
                        // showDialog receives the entry's view_id rather than its ad key, and gets
                        // no reference back to this object.
                        nativeBannerClass.showDialog(activity, app_opti_banner_container, img_banner, view_id);
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        // Entries named by advertise_constants.Fb_Native_Banner are loaded through
                        // AppLovin MAX with the entry's ad key.
                        Native_Applovin_Banner(activity, app_opti_banner_container,img_banner,advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        // A new ImageView that belongs to no layout is passed as iv_sqr, so hiding
                        // it later has no visible effect.
                        displaynativeadmob(activity,app_opti_banner_container,img_banner,advertise_ob.getAd_key(),new ImageView(activity));
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Native_Banner_ads)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("true")) {
                        // None of the Appodeal callbacks calls load_next_data, so the waterfall
                        // goes no further after this entry, whether it loads or not.
                        displaynativeappodeal(activity,img_banner,app_opti_banner_container,advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else {
                    // Wrong ad name
                    request_count_n_b++;
                    // Unknown adv_name values are skipped the same way as entries whose network is
                    // switched off.
                    load_next_data();
                }
            } else {
                // end of array
                request_count_n_b = 0;
                All_Banner_Data.ads_count_native_banner++;
                load_next_data();
            }
        } else {
            // end of list row: the flag lets load_next_add_native start one more pass only if
            // this one began past row 0, so a waterfall where nothing loads ends.
            All_Banner_Data.ads_count_native_banner = 0;
            request_count_n_b = 0;
            is_from_fun = true;
            load_next_add_native();
        }
    }

    /**
     * Requests one AdMob native ad for admob_key. On success the small template is inflated,
     * filled and made the only child of MainContainer, and the placeholder image is hidden. On
     * failure the waterfall moves on through load_next_data. The activity parameter hides the
     * field, so the caller's activity is used for loading and inflation.
     */
    public void displaynativeadmob(Activity activity, RelativeLayout MainContainer, ImageView img_banner, String admob_key, ImageView iv_sqr) {

        AdLoader adLoader = new AdLoader.Builder(activity, admob_key).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.gnt_small_template_view, null);
                populateUnifiedNativeAdView(nativeAd, nativeAdView,activity);

                // The container is cleared only once the new view is ready, so the previous ad or
                // placeholder stays visible while the request runs.
                MainContainer.removeAllViews();
                img_banner.setVisibility(View.GONE);
                MainContainer.addView(nativeAdView);
                iv_sqr.setVisibility(View.GONE);

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {

                load_next_data();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build())

                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds the template's views to the ad's assets. The casts require that, in
     * gnt_small_template_view, primary and ad_advertiser are TextViews, icon is an ImageView,
     * ad_call_to_action is a Button and rating_bar is a RatingBar. Headline and call to action are
     * set without a null check, unlike the three optional assets below.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView,Activity activity) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every ad, so check before trying to display them.

        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, which collapses its space. A missing rating or advertiser
            // uses INVISIBLE, which keeps the row's layout in place.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Tells the Google Mobile Ads SDK that the native ad view is populated with this native ad.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Loads one MAX native ad for ad_key. On success it replaces the container's children with the
     * view built by the SDK, at a fixed height. On failure the waterfall continues. Audience
     * Network is initialized at the start of every call.
     */
    public void Native_Applovin_Banner(Activity activity, RelativeLayout add_opti_og_native_ad_container,ImageView  img_banner, String ad_key) {
        AudienceNetworkAds.initialize(activity);
        nativeAdLoader = new MaxNativeAdLoader(ad_key, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;
                int heightInDp = 120;
                // Example: on a screen of density 2.0, 120 dp becomes 240 px.
                int heightInPx = AppLovinSdkUtils.dpToPx(activity, heightInDp);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPx);
                // The container's width fills its parent and its height is fixed, overriding
                // whatever size the layout gave it.
                add_opti_og_native_ad_container.setLayoutParams(params);

                add_opti_og_native_ad_container.removeAllViews();


                // img_banner is hidden only on success, so it stays visible through failures and
                // the rest of the waterfall.
                img_banner.setVisibility(View.GONE);
                add_opti_og_native_ad_container.addView(nativeAdView);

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
     * Uses app_key as the Appodeal application key and requests native ads with auto-caching off,
     * so only the explicit cache call here fetches one. On load it hides the placeholder and
     * replaces the container's children with an app-wall view of the first native ad. The failure,
     * show and click callbacks do nothing.
     */
    private void displaynativeappodeal(Activity activity, ImageView img_banner, RelativeLayout app_opti_banner_container, String app_key) {
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.initialize(activity, app_key, Appodeal.NATIVE);
        Appodeal.cache(activity, Appodeal.NATIVE);

        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {

                // isLoaded is checked again before one ad is taken with getNativeAds(1); the first
                // element of the returned list is the one shown.
                if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                    img_banner.setVisibility(View.GONE);
                    app_opti_banner_container.removeAllViews();
                    List<com.appodeal.ads.NativeAd> nativeAds = Appodeal.getNativeAds(1);
                    NativeAdViewAppWall nativeAdViewAppWall = new NativeAdViewAppWall(activity, nativeAds.get(0));
                    app_opti_banner_container.addView(nativeAdViewAppWall);

                }
            }

            @Override
            public void onNativeFailedToLoad() {
            }

            @Override
            public void onNativeShown(com.appodeal.ads.NativeAd ad) {

            }

            @Override
            public void onNativeShowFailed(com.appodeal.ads.NativeAd ad) {

            }

            @Override
            public void onNativeClicked(com.appodeal.ads.NativeAd ad) {

            }

            @Override
            public void onNativeExpired() {

            }
        });
    }

}
