/*
 * Shows the launch screen, downloads an ad configuration and plays one splash interstitial before
 * opening StartAct. onCreate checks connectivity, RetrieveFeedTask probes Utils.host off the main
 * thread, get_ad_data fetches and parses the reply with Volley, and loadNextAd walks the parsed
 * splash candidates from adverIndex, moving on when a network fails to load. Parsed values go into
 * PrefManager_data, the static lists of All_Banner_Data and the static ads_data, and check_for_ad
 * passes interstitial keys to Intertial_44. No connection, an unreachable host, a request error or
 * an unreadable reply each lead straight to StartAct, and each of those paths calls finish.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.AppOpenManager;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.LockScreenActivity;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.PrefManager_data;
import com.ralrirex.app_advertise.AddUtils_1.advertise_constants;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.openMenu.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instance fields are filled in onCreate before any network work starts; the two public static
 * fields are written by get_ad_data and outlive this activity, so their values can be read without
 * a reference to it.
 */
public class ActSplash extends AppCompatActivity {

    private final int SPLASH_DISPLAY_LENGTH = 3000;

    /**
     * Reassigned on every pass of the "priority" loop in get_ad_data, so after a parse it holds
     * the last entry of that array. It is not assigned when the request fails, when status is not
     * "1" or when "priority" is empty.
     */
    public static ads_data_parcels ads_data;
    /**
     * Holds the length of the last array counted: first each "adver_p" array, then each
     * "splash_adver_p" array. Example: an "adver_p" of 6 followed by a single splash list of 2
     * leaves 2; with no splash entries it keeps the last "adver_p" count.
     */
    public static int advertise_size = 0;
    /**
     * Receives the raw reply and every parsed id, counter and flag; loadNextAd later reads the
     * splash flag back from it.
     */
    PrefManager_data pre_data;
    /**
     * Used once in onCreate to decide whether any network work is tried at all.
     */
    ConnectionDetector cd;

    AppPrefs prefs;
    /**
     * Read after the default may have been stored above, and passed to PopUpClick.changeLanguage
     * before the layout is set.
     */
    String language;

    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Order matters here: the language is settled and applied before setContentView, and the
     * connectivity check comes last, so every path out of this method has a layout on screen
     * first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set default language here
        if (new AppPrefs(this).getLanguage().equals("")){
            // Runs only when nothing is stored, so a stored non-empty language is never
            // overwritten here. Locale.getLanguage gives a bare code, for example "en" for an
            // English default locale.
            new AppPrefs(this).setLanguage(Locale.getDefault().getLanguage());
        }

        // Locks the splash to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = new AppPrefs(this);
        language = prefs.getLanguage();
        // Runs before setContentView, so activity_splash is inflated after the language switch
        // rather than before it.
        PopUpClick.changeLanguage(this, language);
        setContentView(R.layout.activity_splash);

        cd = new ConnectionDetector(ActSplash.this);
        pre_data = new PrefManager_data(ActSplash.this);


        // Only a positive connectivity check starts the background reachability probe; without a
        // connection no request is made and StartAct opens at once.
        if (cd.isConnectingToInternet())
            new RetrieveFeedTask().execute();
        else {
            // finish removes the splash so that going back from StartAct does not return to it;
            // the same pairing follows every startActivity in this class.
            startActivity(new Intent(ActSplash.this, StartAct.class));
            finish();
        }
    }

    /**
     * Splash candidates as key and type pairs, in the order the "splash_adver_p" arrays list them.
     * get_ad_data only appends and loadNextAd only reads; nothing in this class clears it.
     */
    ArrayList<SplashAdverP> adverPArrayList = new ArrayList<>();
    /**
     * Index of the candidate loadNextAd is working on. It only grows, by one per failed load or
     * unrecognised type, and reaching adverPArrayList.size() means every candidate has been tried.
     */
    int adverIndex = 0;

    /**
     * Sends one GET for the ad configuration and does all parsing inside the Volley response
     * listener, which Volley runs on the main thread. Any thrown exception during parsing, such as
     * a missing key, is caught and sends the user to StartAct, but values already written to
     * pre_data and the static fields before the throw stay written. Only a fully parsed reply with
     * status "1" reaches loadNextAd.
     */
    public void get_ad_data() {

        // Endpoint comes from Utils; the request below is built against it unchanged.
        String main_api_adver = Utils.main_api_adver;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, main_api_adver,
                response -> {
                    // Stored before any parsing, so even a reply that fails to parse below is kept
                    // as it came.
                    pre_data.setJsonData(response);


                    try {
                        JSONObject jObject = new JSONObject(response);


                        // An empty "fb_app_id" is replaced by the literal text "fb_app_id" so
                        // setApplicationId never receives an empty value; a missing key throws
                        // instead and ends in the catch.
                        String fb_app_id = "";
                        if (!jObject.getString("fb_app_id").equals("")) {
                            fb_app_id = jObject.getString("fb_app_id");
                        } else {
                            fb_app_id = "fb_app_id";
                        }
                        // getInt throws when a key is missing or not numeric, which ends in the
                        // catch. These three counters are saved before the status check, so they
                        // are stored even when status is not "1".
                        pre_data.setBack_counter(jObject.getInt("back_counter"));
                        pre_data.setList_counter(jObject.getInt("list_counter"));
                        pre_data.setList_ad_type(jObject.getInt("list_ad_type"));
                        // The application id must be set before sdkInitialize reads it, which is
                        // why the two calls come in this order.
                        FacebookSdk.setApplicationId(fb_app_id);
                        FacebookSdk.sdkInitialize(ActSplash.this);
                        // Inside the lambda, this still means the activity, because lambdas do not
                        // rebind this.
                        AudienceNetworkAds.initialize(this);
                        // Compared as text; with Android's org.json, getString turns a numeric 1
                        // into "1", so both "1" and 1 in the reply take this branch.
                        if (jObject.getString("status").equals("1")) {
                            // Both arrays are fetched before either is used, so a reply missing
                            // "splash_priority" throws here and no priority entry is parsed at
                            // all.
                            JSONArray jArray = jObject.getJSONArray("priority");

                            JSONArray jsSplashArray = jObject.getJSONArray("splash_priority");

                            // Each pass overwrites the same preferences, statics and ads_data, so
                            // with several entries only the last one's values survive. Example:
                            // two entries with app ids "a" then "b" leave setApp_id at "b".
                            for (int priorityIndex = 0; priorityIndex < jArray.length(); priorityIndex++) {
                                JSONObject jObj = jArray.getJSONObject(priorityIndex);
                                // Every key below is read with getString, which throws when the
                                // key is absent; one missing key aborts the whole parse.
                                pre_data.setApp_id(jObj.getString("app_id"));
                                JSONObject jObjAppInfo = jObj.getJSONObject("app_info");
                                pre_data.setApp_web_banner(jObjAppInfo.getString("app_web_banner"));
                                pre_data.setApp_web_inter(jObjAppInfo.getString("app_web_inter"));
                                pre_data.setApp_web_native(jObjAppInfo.getString("app_web_native"));

                                pre_data.setApp_fb_banner_ads(jObjAppInfo.getString("app_Fb_Banner_ads"));
                                pre_data.setApp_Fb_Inter_ads(jObjAppInfo.getString("app_Fb_Inter_ads"));
                                pre_data.setApp_Fb_Full_Native_ads(jObjAppInfo.getString("app_Fb_Full_Native_ads"));
                                pre_data.setApp_Fb_Native_Banner_ads(jObjAppInfo.getString("app_Fb_Native_Banner_ads"));
                                pre_data.setApp_Fb_Reward_Video_ads(jObjAppInfo.getString("app_Fb_Reward_Video_ads"));
                                pre_data.setApp_Fb_Medium_Rectangle_ads(jObjAppInfo.getString("app_Fb_Medium_Rectangle_ads"));

                                pre_data.setApp_Admb_Banner_ads(jObjAppInfo.getString("app_Admb_Banner_ads"));
                                pre_data.setApp_Admb_Inter_ads(jObjAppInfo.getString("app_Admb_Inter_ads"));
                                pre_data.setApp_Admb_Native_ads(jObjAppInfo.getString("app_Admb_Native_ads"));
                                pre_data.setApp_Admb_Native_Banner_ads(jObjAppInfo.getString("app_Admb_Native_Banner_ads"));
                                pre_data.setApp_Admb_Medium_Rectangle_ads(jObjAppInfo.getString("app_Admb_Medium_Rectangle_ads"));
                                pre_data.setApp_Admb_Reward_Video_ads(jObjAppInfo.getString("app_Admb_Reward_Video_ads"));

                                pre_data.setApp_Startup_Banner_ads(jObjAppInfo.getString("app_Startup_Banner_ads"));
                                pre_data.setApp_Startup_Native_ads(jObjAppInfo.getString("app_Startup_Native_ads"));
                                pre_data.setApp_Startup_Inter_ads(jObjAppInfo.getString("app_Startup_Inter_ads"));
                                pre_data.setApp_Startup_Native_Banner_ads(jObjAppInfo.getString("app_Startup_Native_Banner_ads"));
                                pre_data.setApp_Startup_Medium_Rectangle_ads(jObjAppInfo.getString("app_Startup_Medium_Rectangle_ads"));
                                pre_data.setApp_Startup_Reward_Video_ads(jObjAppInfo.getString("app_Startup_Reward_Video_ads"));

                                pre_data.setApp_Cust_Banner_ads(jObjAppInfo.getString("app_Cust_Banner_ads"));
                                pre_data.setApp_Cust_Inter_ads(jObjAppInfo.getString("app_Cust_Inter_ads"));
                                pre_data.setApp_Cust_Native_ads(jObjAppInfo.getString("app_Cust_Native_ads"));
                                pre_data.setApp_Cust_Native_Banner_ads(jObjAppInfo.getString("app_Cust_Native_Banner_ads"));
                                pre_data.setApp_Cust_Medium_rectangle_ads(jObjAppInfo.getString("app_Cust_Medium_Rectangle_ads"));

                                // The same app_info keys are read a second time into one object
                                // that is handed to ads_data; its argument order is fixed by the
                                // app_info constructor, so reordering these lines changes which
                                // field gets which key.
                                app_info app_info = new app_info(
                                        jObjAppInfo.getString("app_Fb_Banner_ads"),
                                        jObjAppInfo.getString("app_Fb_Inter_ads"),
                                        jObjAppInfo.getString("app_Fb_Full_Native_ads"),
                                        jObjAppInfo.getString("app_Fb_Native_Banner_ads"),
                                        jObjAppInfo.getString("app_Fb_Reward_Video_ads"),
                                        jObjAppInfo.getString("app_Fb_Medium_Rectangle_ads"),
                                        jObjAppInfo.getString("app_Admb_Banner_ads"),
                                        jObjAppInfo.getString("app_Admb_Inter_ads"),
                                        jObjAppInfo.getString("app_Admb_Native_ads"),
                                        jObjAppInfo.getString("app_Admb_Native_Banner_ads"),
                                        jObjAppInfo.getString("app_Admb_Reward_Video_ads"),
                                        jObjAppInfo.getString("app_Admb_Medium_Rectangle_ads"),
                                        jObjAppInfo.getString("app_Startup_Banner_ads"),
                                        jObjAppInfo.getString("app_Startup_Native_ads"),
                                        jObjAppInfo.getString("app_Startup_Inter_ads"),
                                        jObjAppInfo.getString("app_Startup_Native_Banner_ads"),
                                        jObjAppInfo.getString("app_Startup_Medium_Rectangle_ads"),
                                        jObjAppInfo.getString("app_Startup_Reward_Video_ads"),
                                        jObjAppInfo.getString("app_Cust_Banner_ads"),
                                        jObjAppInfo.getString("app_Cust_Inter_ads"),
                                        jObjAppInfo.getString("app_Cust_Native_ads"),
                                        jObjAppInfo.getString("app_Cust_Native_Banner_ads"),
                                        jObjAppInfo.getString("app_Cust_Medium_Rectangle_ads")
                                );

                                // Built fresh for each priority entry and later split by Type into
                                // the All_Banner_Data lists.
                                List<adver_p> adver_pList = new ArrayList<>();
                                JSONArray adverp_jsonArray = jObj.getJSONArray("adver_p");
                                // Overwritten for each priority entry and again in the splash loop
                                // below.
                                advertise_size = adverp_jsonArray.length();

                                for (int i = 0, size = adverp_jsonArray.length(); i < size; i++) {
                                    JSONObject object = adverp_jsonArray.getJSONObject(i);
                                    String Ad_p_id = object.getString("Ad_p_id");
                                    String adver_priority = object.getString("adver_priority");
                                    String priority = object.getString("priority");
                                    String Type = object.getString("Type");
                                    // Type decides which id and priority keys the inner "type_p"
                                    // entries are read with in the branches that follow.
                                    String Type_priority = object.getString("Type_priority");


                                    // Filled by whichever Type branch runs; stays empty when
                                    // "type_p" is an empty array.
                                    List<type_p> type_pList = new ArrayList<>();
                                    // For "I" the inner entry id is read from "I_id" and its own
                                    // priority from "I_priority".
                                    if (Type.equals("I")) {
                                        JSONArray jArray2 = object.getJSONArray("type_p");
                                        for (int j = 0; j < jArray2.length(); j++) {
                                            JSONObject obj = jArray2.getJSONObject(j);
                                            String type_P_id = obj.getString("I_id");
                                            String Priority = obj.getString("Type_priority");
                                            String adver_id = obj.getString("adver_id");
                                            String viewId = obj.getString("view_id");
                                            String apps = "0";
                                            View_t view_t;
                                            // A view_id of "0", "null" or empty gets a placeholder
                                            // View_t of nine "0" values, and "apps" and
                                            // "view_detail" are then not read, so they may be
                                            // absent. "null" also covers a JSON null, which
                                            // Android's getString returns as that text.
                                            if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                                apps = "0";
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                            } else {
                                                // Only entries that name a view must carry "apps"
                                                // and a "view_detail" object; either missing throws
                                                // here.
                                                apps = obj.getString("apps");
                                                JSONObject obView_t = obj.getJSONObject("view_detail");
                                                // Arguments follow the View_t constructor order,
                                                // view_id first and shown_app_id last, which the
                                                // other branches match even though they read the
                                                // keys in a different order.
                                                view_t = new View_t(obView_t.getString("view_id"), obView_t.getString("view")
                                                        , obView_t.getString("app_id"), obView_t.getString("is_banner")
                                                        , obView_t.getString("is_intertial"), obView_t.getString("is_native_banner")
                                                        , obView_t.getString("is_native_intertial"), obView_t.getString("is_medium_rectangle")
                                                        , obView_t.getString("shown_app_id"));
                                            }

                                            // Read after the view part, so an entry missing
                                            // "I_priority" fails only after its view details were
                                            // parsed.
                                            String I_priority = obj.getString("I_priority");
                                            JSONObject obAddv = obj.getJSONObject("advertise");
                                            String add_name = obAddv.getString("adv_name");
                                            String add_type = obAddv.getString("adv_type");
                                            String ad_key = obAddv.getString("ad_key");
                                            String add_id = obAddv.getString("adv_id");

                                            // Argument order is id, name, type, key, which differs
                                            // from the order the four values were read in above.
                                            adv_data adv_data = new adv_data(add_id, add_name, add_type, ad_key);
                                            type_pList.add(new type_p(type_P_id, Priority, adver_id, viewId, apps, I_priority, adv_data, view_t));
                                        }

                                    } else if (Type.equals("B")) {
                                        // Same layout as the "I" branch except that the id and
                                        // priority keys are "B_id" and "B_priority".
                                        JSONArray jArray2 = object.getJSONArray("type_p");
                                        for (int j = 0; j < jArray2.length(); j++) {
                                            JSONObject obj = jArray2.getJSONObject(j);
                                            String type_P_id = obj.getString("B_id");
                                            String Priority = obj.getString("Type_priority");
                                            String adver_id = obj.getString("adver_id");
                                            String viewId = obj.getString("view_id");

                                            String apps = "0";
                                            View_t view_t;
                                            if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                                apps = "0";
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                            } else {
                                                apps = obj.getString("apps");
                                                JSONObject obView_t = obj.getJSONObject("view_detail");
                                                String View_id = obView_t.getString("view_id");
                                                String shown_app_id = obView_t.getString("shown_app_id");
                                                String View = obView_t.getString("view");
                                                String app_id = obView_t.getString("app_id");
                                                String is_banner = obView_t.getString("is_banner");
                                                String is_intertial = obView_t.getString("is_intertial");
                                                String is_native_banner = obView_t.getString("is_native_banner");
                                                String is_native_intertial = obView_t.getString("is_native_intertial");
                                                String is_medium_rectangle = obView_t.getString("is_medium_rectangle");
                                                view_t = new View_t(View_id, View, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, is_medium_rectangle, shown_app_id);
                                            }

                                            String B_priority = obj.getString("B_priority");
                                            JSONObject obAddv = obj.getJSONObject("advertise");
                                            String add_name = obAddv.getString("adv_name");
                                            String add_type = obAddv.getString("adv_type");
                                            String ad_key = obAddv.getString("ad_key");
                                            String add_id = obAddv.getString("adv_id");
                                            adv_data adv_data = new adv_data(add_id, add_name, add_type, ad_key);
                                            type_pList.add(new type_p(type_P_id, Priority, adver_id, viewId, apps, B_priority, adv_data, view_t));
                                        }
                                    } else if (Type.equals("N")) {
                                        // Same layout again, with keys "N_id" and "N_priority".
                                        JSONArray jArray2 = object.getJSONArray("type_p");
                                        for (int j = 0; j < jArray2.length(); j++) {
                                            JSONObject obj = jArray2.getJSONObject(j);
                                            String type_P_id = obj.getString("N_id");
                                            String Priority = obj.getString("Type_priority");
                                            String adver_id = obj.getString("adver_id");
                                            String viewId = obj.getString("view_id");

                                            String apps = "0";
                                            View_t view_t;
                                            if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                                apps = "0";
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                            } else {
                                                apps = obj.getString("apps");
                                                JSONObject obView_t = obj.getJSONObject("view_detail");

                                                String View_id = obView_t.getString("view_id");
                                                String shown_app_id = obView_t.getString("shown_app_id");
                                                String View = obView_t.getString("view");
                                                String app_id = obView_t.getString("app_id");
                                                String is_banner = obView_t.getString("is_banner");
                                                String is_intertial = obView_t.getString("is_intertial");
                                                String is_native_banner = obView_t.getString("is_native_banner");
                                                String is_native_intertial = obView_t.getString("is_native_intertial");
                                                String is_medium_rectangle = obView_t.getString("is_medium_rectangle");
                                                view_t = new View_t(View_id, View, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, is_medium_rectangle, shown_app_id);
                                            }

                                            String N_priority = obj.getString("N_priority");
                                            JSONObject obAddv = obj.getJSONObject("advertise");
                                            String add_name = obAddv.getString("adv_name");
                                            String add_type = obAddv.getString("adv_type");
                                            String ad_key = obAddv.getString("ad_key");
                                            String add_id = obAddv.getString("adv_id");

                                            adv_data adv_data = new adv_data(add_id, add_name, add_type, ad_key);
                                            type_pList.add(new type_p(type_P_id, Priority, adver_id, viewId, apps, N_priority, adv_data, view_t));
                                        }
                                    } else if (Type.equals("NB")) {
                                        // Same layout again, with keys "NB_id" and "NB_priority".
                                        JSONArray jArray2 = object.getJSONArray("type_p");
                                        for (int j = 0; j < jArray2.length(); j++) {
                                            JSONObject obj = jArray2.getJSONObject(j);
                                            String type_P_id = obj.getString("NB_id");
                                            String Priority = obj.getString("Type_priority");
                                            String adver_id = obj.getString("adver_id");
                                            String viewId = obj.getString("view_id");

                                            String apps = "0";
                                            View_t view_t;
                                            if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                                apps = "0";
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                            } else {
                                                apps = obj.getString("apps");
                                                JSONObject obView_t = obj.getJSONObject("view_detail");
                                                String View_id = obView_t.getString("view_id");
                                                String shown_app_id = obView_t.getString("shown_app_id");
                                                String View = obView_t.getString("view");
                                                String app_id = obView_t.getString("app_id");
                                                String is_banner = obView_t.getString("is_banner");
                                                String is_intertial = obView_t.getString("is_intertial");
                                                String is_native_banner = obView_t.getString("is_native_banner");
                                                String is_native_intertial = obView_t.getString("is_native_intertial");
                                                String is_medium_rectangle = obView_t.getString("is_medium_rectangle");
                                                view_t = new View_t(View_id, View, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, is_medium_rectangle, shown_app_id);
                                            }

                                            String NB_priority = obj.getString("NB_priority");

                                            JSONObject obAddv = obj.getJSONObject("advertise");
                                            String add_name = obAddv.getString("adv_name");
                                            String add_type = obAddv.getString("adv_type");
                                            String ad_key = obAddv.getString("ad_key");
                                            String add_id = obAddv.getString("adv_id");

                                            adv_data adv_data = new adv_data(add_id, add_name, add_type, ad_key);
                                            type_pList.add(new type_p(type_P_id, Priority, adver_id, viewId, apps, NB_priority, adv_data, view_t));
                                        }
                                    } else if (Type.equals("MR")) {
                                        // Same layout again, with keys "MR_id" and "MR_priority".
                                        JSONArray jArray2 = object.getJSONArray("type_p");
                                        for (int j = 0; j < jArray2.length(); j++) {
                                            JSONObject obj = jArray2.getJSONObject(j);
                                            String type_P_id = obj.getString("MR_id");
                                            String Priority = obj.getString("Type_priority");
                                            String adver_id = obj.getString("adver_id");
                                            String viewId = obj.getString("view_id");

                                            String apps = "0";
                                            View_t view_t;
                                            if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                                apps = "0";
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                            } else {
                                                apps = obj.getString("apps");
                                                JSONObject obView_t = obj.getJSONObject("view_detail");
                                                String View_id = obView_t.getString("view_id");
                                                String shown_app_id = obView_t.getString("shown_app_id");
                                                String View = obView_t.getString("view");
                                                String app_id = obView_t.getString("app_id");
                                                String is_banner = obView_t.getString("is_banner");
                                                String is_intertial = obView_t.getString("is_intertial");
                                                String is_native_banner = obView_t.getString("is_native_banner");
                                                String is_native_intertial = obView_t.getString("is_native_intertial");
                                                String is_medium_rectangle = obView_t.getString("is_medium_rectangle");
                                                view_t = new View_t(View_id, View, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, is_medium_rectangle, shown_app_id);
                                            }

                                            String MR_priority = obj.getString("MR_priority");
                                            JSONObject obAddv = obj.getJSONObject("advertise");
                                            String add_name = obAddv.getString("adv_name");
                                            String add_type = obAddv.getString("adv_type");
                                            String ad_key = obAddv.getString("ad_key");
                                            String add_id = obAddv.getString("adv_id");
                                            adv_data adv_data = new adv_data(add_id, add_name, add_type, ad_key);
                                            type_pList.add(new type_p(type_P_id, Priority, adver_id, viewId, apps, MR_priority, adv_data, view_t));
                                        }
                                    } else {
                                        // Every other Type value lands here and is read with
                                        // "RV_id" and "RV_priority"; for example a Type of "X"
                                        // still needs those two keys or the parse fails.
                                        JSONArray jArray2 = object.getJSONArray("type_p");
                                        for (int j = 0; j < jArray2.length(); j++) {
                                            JSONObject obj = jArray2.getJSONObject(j);
                                            String type_P_id = obj.getString("RV_id");
                                            String Priority = obj.getString("Type_priority");
                                            String adver_id = obj.getString("adver_id");
                                            String viewId = obj.getString("view_id");
                                            String apps = "0";
                                            View_t view_t;
                                            if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                                apps = "0";
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                                            } else {
                                                apps = obj.getString("apps");
                                                JSONObject obView_t = obj.getJSONObject("view_detail");
                                                String View_id = obView_t.getString("view_id");
                                                String shown_app_id = obView_t.getString("shown_app_id");
                                                String View = obView_t.getString("view");
                                                String app_id = obView_t.getString("app_id");
                                                String is_banner = obView_t.getString("is_banner");
                                                String is_intertial = obView_t.getString("is_intertial");
                                                String is_native_banner = obView_t.getString("is_native_banner");
                                                String is_native_intertial = obView_t.getString("is_native_intertial");
                                                String is_medium_rectangle = obView_t.getString("is_medium_rectangle");

                                                view_t = new View_t(View_id, View, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, is_medium_rectangle, shown_app_id);

                                            }
                                            String RV_priority = obj.getString("RV_priority");
                                            JSONObject obAddv = obj.getJSONObject("advertise");
                                            String add_name = obAddv.getString("adv_name");
                                            String add_type = obAddv.getString("adv_type");
                                            String ad_key = obAddv.getString("ad_key");
                                            String add_id = obAddv.getString("adv_id");

                                            adv_data adv_data = new adv_data(add_id, add_name, add_type, ad_key);
                                            type_pList.add(new type_p(type_P_id, Priority, adver_id, viewId, apps, RV_priority, adv_data, view_t));

                                        }
                                    }
                                    // The Type string is kept on each adver_p, and the split into
                                    // All_Banner_Data lists below depends on it.
                                    adver_pList.add(new adver_p(Ad_p_id, adver_priority, priority, Type, Type_priority, type_pList));
                                }

                                // Read from the top-level object inside the priority loop, so
                                // every pass gives the same list; when "priority" is empty this
                                // block never runs and the exit list is not set.
                                JSONArray exitPopUpAry = jObject.getJSONArray("exit_ads");
                                List<Exit_ads> exit_adsList = new ArrayList<>();
                                for (int i = 0; i < exitPopUpAry.length(); i++) {
                                    JSONObject object = exitPopUpAry.getJSONObject(i);
                                    String exit_id = object.getString("exit_id");
                                    String view_id = object.getString("view_id");
                                    String enabled = object.getString("enabled");
                                    String app_id = object.getString("app_id");
                                    exit_adsList.add(new Exit_ads(exit_id, view_id, enabled, app_id));
                                }
                                // Replaces the static list outright instead of adding to it.
                                All_Banner_Data.exit_add_list = exit_adsList;

                                JSONArray lockPopUpAry = jObject.getJSONArray("lock_ads");
                                List<Exit_ads> lock_adsList = new ArrayList<>();
                                for (int i = 0; i < lockPopUpAry.length(); i++) {
                                    JSONObject object = lockPopUpAry.getJSONObject(i);
                                    String lock_id = object.getString("lock_id");
                                    String view_id = object.getString("view_id");
                                    String enabled = object.getString("enabled");
                                    String app_id = object.getString("app_id");
                                    lock_adsList.add(new Exit_ads(lock_id, view_id, enabled, app_id));
                                }
                                // The only place this method sets lock_add_list; the branch for a
                                // status other than "1" below reads whatever it already holds.
                                All_Banner_Data.lock_add_list = lock_adsList;

                                // Takes its ids from the current priority entry, so each pass
                                // replaces the previous ads_data.
                                ads_data = new ads_data_parcels(jObj.getString("priority_id"), jObj.getString("app_id")
                                        , jObj.getString("adver_priority"), adver_pList, exit_adsList, lock_adsList, app_info);

                                // Recreated on every pass, so after the loop these lists hold only
                                // the last entry's adver_p items.
                                All_Banner_Data.list_Banner_ads = new ArrayList<>();
                                All_Banner_Data.list_intertial_ads = new ArrayList<>();
                                All_Banner_Data.list_native_ads = new ArrayList<>();
                                All_Banner_Data.list_native_banner_ads = new ArrayList<>();
                                All_Banner_Data.list_medium_rectangle_ads = new ArrayList<>();
                                All_Banner_Data.list_reward_video_ads = new ArrayList<>();

                                // Only the first element of "App_Open_ads" is used; an empty array
                                // throws here and ends in the catch.
                                JSONObject jsAppOpenObj = jObject.getJSONArray("App_Open_ads").getJSONObject(0);

                                // Key and enabled flag are both stored as text.
                                pre_data.setApp_Admb_App_Open_ads(jsAppOpenObj.getString("app_open_ad_key"));
                                pre_data.setIs_app_Admb_App_Open_ads(jsAppOpenObj.getString("enabled"));


                                // Routes each adver_p by its Type. Example: Types "B", "I", "RV"
                                // go to the banner, intertial and reward video lists in turn; any
                                // Type outside the five named codes falls to the reward video
                                // list.
                                for (int i = 0; i < ads_data.getAdver_pList().size(); i++) {
                                    if (ads_data.getAdver_pList().get(i).getType().equals("I")) {
                                        All_Banner_Data.list_intertial_ads.add(ads_data.getAdver_pList().get(i));
                                    } else if (ads_data.getAdver_pList().get(i).getType().equals("B")) {
                                        All_Banner_Data.list_Banner_ads.add(ads_data.getAdver_pList().get(i));
                                    } else if (ads_data.getAdver_pList().get(i).getType().equals("N")) {
                                        All_Banner_Data.list_native_ads.add(ads_data.getAdver_pList().get(i));
                                    } else if (ads_data.getAdver_pList().get(i).getType().equals("NB")) {
                                        All_Banner_Data.list_native_banner_ads.add(ads_data.getAdver_pList().get(i));
                                    } else if (ads_data.getAdver_pList().get(i).getType().equals("MR")) {
                                        All_Banner_Data.list_medium_rectangle_ads.add(ads_data.getAdver_pList().get(i));
                                    } else {
                                        All_Banner_Data.list_reward_video_ads.add(ads_data.getAdver_pList().get(i));
                                    }
                                }
                                // Stored after the split, so it counts only the last priority
                                // entry's "I" items.
                                pre_data.setInter_size(All_Banner_Data.list_intertial_ads.size());
                                // Must run after the lists above are filled, because it reads
                                // list_intertial_ads.
                                check_for_ad();
                                // A new AppOpenManager is created on each pass of the priority
                                // loop.
                                new AppOpenManager(ActSplash.this);
                            }

                            // Runs once per splash entry even when "priority" was empty; all of
                            // its candidates are appended into one list.
                            for (int k = 0; k < jsSplashArray.length(); k++) {
                                JSONObject jsSplashObj = jsSplashArray.getJSONObject(k);

                                JSONObject jsSplashInfoObj = jsSplashObj.getJSONObject("splash_app_info");
                                // Overwritten per splash entry, so the last entry's flag is the
                                // one loadNextAd checks.
                                pre_data.setApp_Splash_Inter_ads(jsSplashInfoObj.getString("app_splash_Inter_ads"));
                                JSONArray splash_adverp_jsonArray = jsSplashObj.getJSONArray("splash_adver_p");
                                // Replaces the count set in the priority loop with this splash
                                // list's length.
                                advertise_size = splash_adverp_jsonArray.length();

                                // Only the key and type of each candidate are kept; their order
                                // here is the order loadNextAd tries them in.
                                for (int l = 0; l < splash_adverp_jsonArray.length(); l++) {
                                    JSONObject jsonObjectSplash = splash_adverp_jsonArray.getJSONObject(l);
                                    String ad_key = jsonObjectSplash.getString("ad_splash_key");
                                    String advType = jsonObjectSplash.getString("adv_splash_type");
                                    adverPArrayList.add(new SplashAdverP(ad_key,advType));
                                }
                            }

                            // Starts the splash chain only after every part of the reply has been
                            // parsed and stored.
                            loadNextAd();
                        } else {
                            // Any status other than "1" skips all ad parsing.
                            if (All_Banner_Data.lock_add_list.size() > 0) {
                                for (int i = 0; i < All_Banner_Data.lock_add_list.size(); i++) {
                                    // The first entry whose enabled text equals "true" in any
                                    // letter case wins; return stops the loop so only one activity
                                    // starts.
                                    if (All_Banner_Data.lock_add_list.get(i).getEnabled().equalsIgnoreCase("true")) {
                                        Intent im = new Intent(ActSplash.this, LockScreenActivity.class);
                                        startActivity(im);
                                        finish();
                                        return;
                                    }
                                }
                            }
                            // Reached when the lock list is empty or holds no enabled entry.
                            Intent i = new Intent(ActSplash.this, StartAct.class);
                            startActivity(i);
                            finish();
                        }
                    } catch (Exception e) {
                        // A config that can't be read skips ads and opens StartAct, as an error
                        // does.
                        Intent i = new Intent(ActSplash.this, StartAct.class);
                        startActivity(i);
                        finish();
                    }
                },
                error -> {
                    // A network or server error skips all parsing and storage; only the raw
                    // response path above writes pre_data.
                    Intent i = new Intent(ActSplash.this, StartAct.class);
                    startActivity(i);
                    finish();
                });
        // A 60000 ms first timeout, one retry and a multiplier of 1 give Volley a second timeout
        // of 60000 + 60000 × 1 = 120000 ms, so a silent server can hold the splash about 180 s
        // before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        //adding the string request to request queue

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // A new RequestQueue is created on each call to get_ad_data.
        requestQueue.add(stringRequest);

    }

    /**
     * Tries the candidate at adverIndex. A load failure advances the index and calls this method
     * again, so the chain ends at the first ad that loads, or at StartAct once the list runs out.
     * Example: for [unknown type, AdMob key that fails, MAX key that loads], index 0 is skipped,
     * index 1 fails to 2, and the MAX ad shows and opens StartAct when hidden.
     */
    private void loadNextAd() {
        // When the stored splash flag is not "true" in any letter case, no candidate is tried and
        // StartAct opens.
        if(pre_data.getApp_Splash_Inter_ads().equalsIgnoreCase("true")) {
            if (adverIndex < adverPArrayList.size()) {
                // Candidates are matched by their splash type against advertise_constants in a
                // fixed order: Admb_Inter, Fb_Inter, Startup_Inter, then anything else.
                if (adverPArrayList.get(adverIndex).getAdvType().equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Uses the Google Mobile Ads interstitial load with an empty AdRequest and the
                    // candidate's key.
                    InterstitialAd.load(this, adverPArrayList.get(adverIndex).getAdKey(), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    super.onAdLoaded(interstitialAd);
                                    // Shown at once, so the user sees it over the splash without a
                                    // separate show step.
                                    interstitialAd.show(ActSplash.this);
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            // A failure to show goes to StartAct rather than to
                                            // the next candidate; only a failure to load moves
                                            // adverIndex on.
                                            Intent i = new Intent(ActSplash.this, StartAct.class);
                                            startActivity(i);
                                            finish();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent();
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            // Closing the ad is the normal way out of the AdMob
                                            // path.
                                            Intent i = new Intent(ActSplash.this, StartAct.class);
                                            startActivity(i);
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // Moves to the next candidate; the retry runs from this
                                    // callback, not synchronously.
                                    adverIndex++;
                                    loadNextAd();
                                }
                            });
                } else if (adverPArrayList.get(adverIndex).getAdvType().equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                    // Kept in a field so the listener below can call showAd on the same instance.
                    MyFbInter = new MaxInterstitialAd(adverPArrayList.get(adverIndex).getAdKey(), this);
                    MyFbInter.loadAd();
                    // Each listener method covers one outcome: loaded shows the ad, hidden or
                    // display failure opens StartAct, load failure tries the next candidate, and a
                    // click or a display adds nothing.
                    MyFbInter.setListener(new MaxAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            // Interstitial ad is loaded and ready to be displayed.
                            MyFbInter.showAd();
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            // Hiding the ad is the normal way out of the MAX path.
                            Intent i = new Intent(ActSplash.this, StartAct.class);
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            // Same advance-and-retry as the AdMob load failure.
                            adverIndex++;
                            loadNextAd();
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            // A display failure ends the chain, like the AdMob show failure.
                            Intent i = new Intent(ActSplash.this, StartAct.class);
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                        }
                    });
                } else if (adverPArrayList.get(adverIndex).getAdvType().equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                    // Automatic caching is turned off before initialize so the interstitial is
                    // loaded only by the explicit cache call below.
                    Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
                    // The candidate's key is passed as the Appodeal key, limited to interstitials.
                    Appodeal.initialize(this, adverPArrayList.get(adverIndex).getAdKey(), Appodeal.INTERSTITIAL, true);
                    // Starts the single load that the callbacks below react to.
                    Appodeal.cache(this, Appodeal.INTERSTITIAL);
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialFailedToLoad() {
                            // Unlike the other two networks, a load failure here opens StartAct
                            // instead of advancing adverIndex, so no later candidate is tried.
                            Intent i = new Intent(ActSplash.this, StartAct.class);
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public void onInterstitialShowFailed() {
                            Intent i = new Intent(ActSplash.this, StartAct.class);
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public void onInterstitialClicked() {
                        }

                        @Override
                        public void onInterstitialExpired() {
                        }

                        @Override
                        public void onInterstitialClosed() {
                            // Closing the ad is the normal way out of the Appodeal path.
                            Intent i = new Intent(ActSplash.this, StartAct.class);
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public void onInterstitialLoaded(boolean b) {
                            // Shows as soon as loading finishes, whatever the boolean argument
                            // holds.
                            Appodeal.show(ActSplash.this, Appodeal.INTERSTITIAL);
                        }

                        @Override
                        public void onInterstitialShown() {
                        }
                    });
                } else {
                    // A type that names no known network is skipped.
                    adverIndex++;
                    // This call is synchronous, so a run of unrecognised types recurses once per
                    // entry before any network is tried.
                    loadNextAd();
                }
            } else {
                // Every candidate was skipped or failed to load, or the list was empty from the
                // start.
                startActivity(new Intent(ActSplash.this, StartAct.class));
                finish();
            }
        }else {
            // Splash flag off: no splash ad is loaded at all.
            startActivity(new Intent(ActSplash.this, StartAct.class));
            finish();
        }
    }


    /**
     * Checks that Utils.host can be reached before the configuration is requested, so a dead host
     * skips straight to StartAct.
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, Boolean> {

        private Exception exception;

        @Override
        protected Boolean doInBackground(Void... urls) {
            try {
                // Resolving the name throws when it cannot be resolved, which is the main way this
                // probe returns false.
                InetAddress hostAddress = InetAddress.getByName(Utils.host);
                // isReachable's answer is not used: only an exception counts as unreachable
                hostAddress.isReachable(3000);
                // Reached whenever the lookup and the probe call throw nothing, whatever
                // isReachable answered.
                return true;
            } catch (Exception e) {
            }
            // Any exception, including a failed lookup or an IO error from the probe, ends here.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // AsyncTask runs this on the main thread, so starting the Volley request or an
            // activity from here is allowed.
            if (result)
                get_ad_data();
            else {
                Intent i = new Intent(ActSplash.this, StartAct.class);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Assigned only in loadNextAd's MAX branch; each new candidate of that type replaces it.
     */
    private MaxInterstitialAd MyFbInter;

    /**
     * Hands each interstitial entry of list_intertial_ads to Intertial_44, choosing the helper by
     * the entry's adv_name; names matching none of the three constants are passed over. It matches
     * on adv_name, while loadNextAd matches on the splash type of its own list.
     */
    public void check_for_ad() {
        // With no "I" items parsed, nothing is loaded.
        if (All_Banner_Data.list_intertial_ads.size() != 0) {
            List<Boolean> Fb_ads_list = new ArrayList<>();
            List<Boolean> Admob_ads_list = new ArrayList<>();
            List<Boolean> Startapp_ads_list = new ArrayList<>();
            // Walks every adver_p in the list and every type_p inside it, so a key listed twice is
            // handed over twice.
            for (int i = 0; i < All_Banner_Data.list_intertial_ads.size(); i++) {
                for (int j = 0; j < All_Banner_Data.list_intertial_ads.get(i).getType_pList().size(); j++) {
                    // Names are compared ignoring case against the same three constants loadNextAd
                    // uses.
                    if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                        Fb_ads_list.add(true);
                        adv_data advertise_ob = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        // The list was given a true on the line above, so this check holds for
                        // each matching entry and the call runs every time.
                        if (Fb_ads_list.contains(true)) {
                            Intertial_44.loadApplovinInterstitialAd(ActSplash.this, advertise_ob.getAd_key());
                        }
                    } else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                        Admob_ads_list.add(true);
                        adv_data advertise_ob = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        if (Admob_ads_list.contains(true)) {
                            // One call per matching entry, in list order, each with that entry's
                            // ad_key.
                            Intertial_44.displayAdmobInter(ActSplash.this, advertise_ob.getAd_key());
                        }
                    } else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                        Startapp_ads_list.add(true);
                        adv_data advertise_ob = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        if (Startapp_ads_list.contains(true)) {
                            // Same pattern for the third constant: one call per matching entry
                            // with its key.
                            Intertial_44.loadAppodeal_ads(ActSplash.this, advertise_ob.getAd_key());
                        }
                    }
                }
            }
        }
    }
}
