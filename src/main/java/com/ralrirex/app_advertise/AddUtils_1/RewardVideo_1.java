/*
 * Picks and shows one rewarded video ad from a priority list kept in the saved JSON config,
 * walking groups and entries until an enabled network can be tried. AdShowQue re-parses the config
 * through get_data, which writes per-network on/off flags into PrefManager_data and rebuilds the
 * rewarded-video group list. It then hands off to load_next_intertial and load_next_data, which
 * call each other recursively to move a group index (All_Banner_Data.ads_count_reward_video) and
 * an entry index (request_count). All state is static, so a new call overwrites the previous walk.
 * Results reach the caller only through the two listeners, which must be registered before
 * AdShowQue runs.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardVideo_1 {

    /**
     * Set by load_next_data on every second wrap past the last group; load_next_intertial then
     * uses it at group 0 to choose between reporting an error and one more pass.
     */
    public static boolean is_from_fun=false;
    /**
     * Index of the next entry to try inside the current group. Each branch of load_next_data
     * increments it before trying the entry, so afterwards it already points past the entry that
     * was tried.
     */
    public static int request_count=0;
    /**
     * Stored by AdShowQue and passed to notifyAdError; the network loaders use mContext instead.
     */
    private static AppCompatActivity source;
    /**
     * Copy of the starting group index given to AdShowQue. load_next_intertial compares the live
     * group index against it, and zero here means the walk started at group 0.
     */
    public static int reward_video_count=0;
    /**
     * Shared by every instance and overwritten by the constructor, AdShowQue and both display
     * methods. The AdMob and Appodeal paths cast it to Activity, so it must be an Activity.
     */
    static Context mContext;
    public static RewardedVideoAd rewardedVideoAd;
    /**
     * load_next_data starts an AdMob load only while this is null; otherwise the AdMob entry is
     * used up with no load and no callback.
     */
    private static RewardedAd rewardedAd;
    /**
     * Preference store holding the on/off flags; assigned in AdShowQue, so both walk methods need
     * AdShowQue to have run first.
     */
    static PrefManager_data ob;
    /**
     * One dialog reference shared by all three networks; each load replaces it, and the network
     * callbacks dismiss whichever dialog is current.
     */
    static ProgressDialog progressDialog;
    /**
     * Set when an AppLovin MAX ad loads and cleared on load or display failure, completion or
     * reward; load_next_data starts a MAX load only while it is null.
     */
    private static MaxAd maxAd;
    private static MaxRewardedAd maxRewardedAd;
    /**
     * Rewarded-video groups, taken from All_Banner_Data.list_reward_video_ads after get_data
     * rebuilds it; each group's type_p list holds the entries that request_count walks.
     */
    public static List<adver_p> intertial_list ;
    /**
     * Receives onAdsEarnedRewardClick when a network signals the reward.
     */
    public static OnCloseListener mOnCloseListener;
    /**
     * Receives onAddErrorListener when no entry can be tried or a load or display fails.
     */
    public static OnAdsListener mOnAdsListener;

    /**
     * Only stores the context in the static field, so building another instance changes the
     * context that every static method uses.
     */
    public RewardVideo_1(Context mContext) {
        RewardVideo_1.mContext=mContext;
    }
    // Cycle counters used to stop the priority rotation after a full pass
    static int interCycleCount = 0,emptyListCycleCount=0;

    /**
     * request_count is the starting entry inside a group, and ads_count_reward_video is the starting
     * group. The stored JSON is parsed again on every call, so the list reflects the latest saved
     * config.
     */
    public static void AdShowQue(int request_count,Context mContext,AppCompatActivity source, String data, int ads_count_reward_video){
        RewardVideo_1.mContext=mContext;
        RewardVideo_1.request_count=request_count;
        // Both the shared group index and reward_video_count start at the same value, so
        // load_next_intertial can compare them later in the walk.
        All_Banner_Data.ads_count_reward_video=ads_count_reward_video;
        reward_video_count=ads_count_reward_video;
        RewardVideo_1.source = source;
        // A fresh PrefManager_data for this context, because get_data writes the flags into it and
        // the walk reads them back from it.
        ob = new PrefManager_data(mContext);
        String result = ob.getJsonData();
        // If parsing fails before the list is rebuilt, the walk uses the list left by an earlier
        // parse.
        get_data(result,ob);
        intertial_list =All_Banner_Data.list_reward_video_ads;
        // Cleared so a flag left over from an earlier walk cannot end this one at group 0 straight
        // away.
        is_from_fun = false;
        load_next_intertial();
    }


    /**
     * Decides at the start of each pass whether to scan, report an error or stop. load_next_data
     * calls it again each time it runs off the end of the group list, which is how passes repeat.
     */
    public static void load_next_intertial() {
        // The flags are compared with "false" ignoring case, so any other value counts as enabled.
        // All three off ends the walk at once with the error callback.
        if(ob.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("false")&&ob.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("false")&&ob.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("false")) {
            notifyAdError(source);
            return;
        }
        // An empty list means the config had no group of Type "RV".
        if(intertial_list.size()!=0) {
            if (All_Banner_Data.ads_count_reward_video < intertial_list.size()) {
                if (All_Banner_Data.ads_count_reward_video == 0) {
                    // Seen only after two wraps. When emptyListCycleCount starts at 0: starting
                    // group 0 reports the error here; starting group 2 resets reward_video_count
                    // and scans once more, so the error comes after the third wrap. The counter is
                    // static and is 1 after any walk that wrapped, so a later walk reaches this
                    // branch one wrap sooner.
                    if (is_from_fun) {
                        if (reward_video_count == 0) {
                            notifyAdError(source);
                        } else if (reward_video_count != 0) {
                            reward_video_count = 0;
                            load_next_data();
                        }
                        // Runs only after the nested load_next_data has fully returned, since the
                        // walk recurses rather than loops.
                        is_from_fun = false;
                    } else {
                        load_next_data();
                    }
                } else {
                    // Reached only when the live group index is exactly one past
                    // reward_video_count. The first arrival bumps interCycleCount and scans; the
                    // second resets it and returns with no load and no callback.
                    if (All_Banner_Data.ads_count_reward_video == (reward_video_count) + 1) {
                        if (interCycleCount == 1) {
                            is_from_fun = false;
                            interCycleCount = 0;
                        } else {
                            interCycleCount++;
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                }
            } else {
                // Group index past the end, e.g. a starting group of 5 with 3 groups: every index
                // resets to 0 and the method runs again, now taking the group 0 branch.
                All_Banner_Data.ads_count_reward_video = 0;
                reward_video_count = 0;
                request_count = 0;
                is_from_fun = false;
                load_next_intertial();
            }
        }else {
            notifyAdError(source);
        }
    }

    /**
     * Tries the entry at request_count in the current group, moving on whenever that entry's
     * network is switched off or its name matches none of the three reward-video constants. The
     * walk ends when a load starts or an entry is used up by a held ad; recursion depth grows with
     * each entry skipped.
     */
    public static void load_next_data(){
        if (All_Banner_Data.ads_count_reward_video < intertial_list.size()) {
            if (request_count < intertial_list.get(All_Banner_Data.ads_count_reward_video).getType_pList().size()) {
                adv_data advertise_ob=intertial_list.get(All_Banner_Data.ads_count_reward_video).getType_pList().get(request_count).getAdvertise_ob();
                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Reward_Video)) {
                    // Incremented before loading so a later call resumes at the following entry.
                    request_count++;
                    if (ob.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        // While an AdMob ad is still held, this entry is passed over with no load,
                        // no error and no further scan.
                        if(rewardedAd==null) {
                            displayAdmobInter(mContext, advertise_ob.getAd_key());
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Reward_Video)) {
                    request_count++;
                    if (ob.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        // Same rule for the MAX path: a held maxAd ends the walk here silently.
                        if(maxAd==null) {
                            displayApplovinInter(mContext, advertise_ob.getAd_key());
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Appodeal_Reward_Video)) {
                    request_count++;
                    // The Appodeal entry is gated by the Startup reward-video flag.
                    if (ob.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("true")) {
                        // There is no held-ad check on this path; the non-cancelable dialog stays
                        // up until the load or load-failure callback dismisses it.
                        progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMessage("Showing Ad...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        // The entry's ad_key goes to initialize with REWARDED_VIDEO as the ad
                        // type; the cast needs mContext to be an Activity.
                        Appodeal.initialize((Activity)mContext, advertise_ob.getAd_key(), Appodeal.REWARDED_VIDEO, true);
                        // Registered after initialize; only load, load failure and finish do
                        // anything.
                        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                            @Override
                            public void onRewardedVideoLoaded(boolean b) {
                                progressDialog.dismiss();
                                Appodeal.show((Activity)mContext,Appodeal.REWARDED_VIDEO);
                            }
                            @Override
                            public void onRewardedVideoFailedToLoad() {
                                progressDialog.dismiss();
                                // Reports the error directly; the walk does not go on to the next
                                // entry.
                                mOnAdsListener.onAddErrorListener();
                            }
                            @Override
                            public void onRewardedVideoShown() {

                            }

                            @Override
                            public void onRewardedVideoShowFailed() {

                            }

                            @Override
                            public void onRewardedVideoFinished(double v, String s) {
                                // The finish callback is this network's reward signal.
                                mOnCloseListener.onAdsEarnedRewardClick();
                            }

                            @Override
                            public void onRewardedVideoClosed(boolean b) {

                            }

                            @Override
                            public void onRewardedVideoExpired() {

                            }

                            @Override
                            public void onRewardedVideoClicked() {

                            }
                        });
                    } else {
                        load_next_data();
                    }
                } else {
                    // A name matching none of the three reward-video constants is skipped.
                    request_count++;
                    load_next_data();
                }
            } else {
                // Group exhausted: e.g. a group of 2 entries with request_count at 2 moves on to
                // entry 0 of the next group.
                request_count = 0;
                All_Banner_Data.ads_count_reward_video = All_Banner_Data.ads_count_reward_video + 1;
                load_next_data();
            }
        } else {
            // Past the last group: restart at group 0. The counter toggles so every second wrap
            // sets is_from_fun, and after this block it is always 1.
            All_Banner_Data.ads_count_reward_video = 0;
            request_count = 0;
            if(emptyListCycleCount==1){
                is_from_fun = true;
                emptyListCycleCount=0;
            }
            emptyListCycleCount++;
            load_next_intertial();
        }
    }

    /**
     * Reads back_counter, list_counter and list_ad_type, then walks the priority array only when
     * status is "1". Each priority item overwrites the same preference flags and reassigns
     * All_Banner_Data.list_reward_video_ads, so with several items the last one wins. Any
     * exception, such as a missing key or a non-numeric value in the sort, is swallowed and
     * parsing stops there, keeping whatever was already written.
     */
    public static void get_data(String result,  PrefManager_data prefManager_data) {

        try {
            JSONObject obj = new JSONObject(result);
            prefManager_data.setBack_counter(obj.getInt("back_counter"));
            prefManager_data.setList_counter(obj.getInt("list_counter"));
            prefManager_data.setList_ad_type(obj.getInt("list_ad_type"));
            // Compared as the string "1", not as a number.
            if (obj.getString("status").equals("1")) {
                JSONArray data = obj.getJSONArray("priority");
                for (int e = 0; e < data.length(); e++) {
                    JSONObject j_obj = data.getJSONObject(e);
                    String priority_id = j_obj.getString("priority_id");
                    String app_id = j_obj.getString("app_id");
                    // Overwritten for each priority item.
                    prefManager_data.setApp_id(app_id);
                    String adver_priority = j_obj.getString("adver_priority");

                    JSONObject app_info_obj = j_obj.getJSONObject("app_info");
                    String app_Fb_Banner_ads = app_info_obj.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = app_info_obj.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = app_info_obj.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = app_info_obj.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = app_info_obj.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_rectangle_ads = app_info_obj.getString("app_Fb_Medium_Rectangle_ads");
                    String app_Admb_Banner_ads = app_info_obj.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = app_info_obj.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = app_info_obj.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = app_info_obj.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads =  app_info_obj.getString("app_Admb_Medium_Rectangle_ads");
                    String app_Admb_Reward_Video_ads = app_info_obj.getString("app_Admb_Reward_Video_ads");
                    String app_Startup_Banner_ads = app_info_obj.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads =  app_info_obj.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = app_info_obj.getString("app_Startup_Inter_ads");
                    String app_Startup_Native_Banner_ads = app_info_obj.getString("app_Startup_Native_Banner_ads");
                    String app_Startup_Medium_Rectangle_ads =  app_info_obj.getString("app_Startup_Medium_Rectangle_ads");
                    String app_Startup_Reward_Video_ads = app_info_obj.getString("app_Startup_Reward_Video_ads");
                    String app_Cust_Banner_ads = app_info_obj.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads =  app_info_obj.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = app_info_obj.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = app_info_obj.getString("app_Cust_Native_Banner_ads");
                    String app_Cust_Medium_rectangle_ads =  app_info_obj.getString("app_Cust_Medium_Rectangle_ads");
                    String app_web_inter = app_info_obj.getString("app_web_inter");
                    String app_web_native = app_info_obj.getString("app_web_native");
                    String app_web_banner = app_info_obj.getString("app_web_banner");

                    prefManager_data.setApp_web_banner(app_web_banner);
                    prefManager_data.setApp_web_inter(app_web_inter);
                    prefManager_data.setApp_web_native(app_web_native);

                    prefManager_data.setApp_fb_banner_ads(app_Fb_Banner_ads);
                    prefManager_data.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                    prefManager_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    prefManager_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                    prefManager_data.setApp_Fb_Medium_Rectangle_ads(app_Fb_Medium_rectangle_ads);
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
                    prefManager_data.setApp_Cust_Medium_rectangle_ads(app_Cust_Medium_rectangle_ads);

                    app_info ainfo_obj = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Reward_Video_ads,
                            app_Fb_Medium_rectangle_ads,
                            app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Admb_Reward_Video_ads, app_Admb_Native_Banner_ads, app_Admb_Medium_Rectangle_ads,
                            app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Startup_Native_Banner_ads, app_Startup_Medium_Rectangle_ads, app_Startup_Reward_Video_ads,
                            app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads, app_Cust_Medium_rectangle_ads);


                    List<adver_p> adver_pList = new ArrayList<>();
                    JSONArray adver_p_list = j_obj.getJSONArray("adver_p");

                    for (int r = 0; r < adver_p_list.length(); r++) {
                        JSONObject next_obj = adver_p_list.getJSONObject(r);
                        String Ad_p_id = next_obj.getString("Ad_p_id");
                        String adver_priority_t = next_obj.getString("adver_priority");
                        String priority_t = next_obj.getString("priority");
                        String Type = next_obj.getString("Type");
                        String Type_priority = next_obj.getString("Type_priority");

                        List<type_p> type_pList = new ArrayList<>();

                        // Only Type "RV" groups get entries; other groups keep an empty list and
                        // are dropped from the rewarded-video list further down.
                        if (Type.equals("RV")) {
                            JSONArray type_p_list = next_obj.getJSONArray("type_p");
                            for (int i = 0; i < type_p_list.length(); i++) {
                                JSONObject type_p_obj = type_p_list.getJSONObject(i);

                                String I_id = type_p_obj.getString("I_id");
                                String Type_priority_t = type_p_obj.getString("Type_priority");
                                String adver_id = type_p_obj.getString("adver_id");
                                String view_id = type_p_obj.getString("view_id");
                                String apps;
                                View_t view_t_ob;
                                // A view_id of "0", "null" or empty means no view: the apps and
                                // view_detail keys are not read, and a placeholder View_t of all
                                // "0" is used.
                                if(!view_id.equals("0")&&!view_id.equals("null")&&!view_id.equals("")){
                                    apps = type_p_obj.getString("apps");
                                    JSONObject view_d_obj = type_p_obj.getJSONObject("view_detail");
                                    String view_d_id = view_d_obj.getString("view_id");
                                    String view_d_shown_app_id = view_d_obj.getString("shown_app_id");
                                    String view_d_view = view_d_obj.getString("view");
                                    String view_d_app_id = view_d_obj.getString("app_id");
                                    String view_d_is_banner = view_d_obj.getString("is_banner");
                                    String view_d_is_intertial = view_d_obj.getString("is_intertial");
                                    String view_d_is_native_banner = view_d_obj.getString("is_native_banner");
                                    String view_d_is_native_intertial = view_d_obj.getString("is_native_intertial");
                                    String view_d_is_medium_rectangle = view_d_obj.getString("is_medium_rectangle");
                                    view_t_ob = new View_t(view_d_id,view_d_view,view_d_app_id,view_d_is_banner,view_d_is_intertial,view_d_is_native_banner,view_d_is_native_intertial,view_d_is_medium_rectangle,view_d_shown_app_id);
                                }else{
                                    view_t_ob = new View_t("0","0","0","0","0","0","0","0","0");
                                    apps = "0";
                                }


                                String I_priority = type_p_obj.getString("I_priority");
                                JSONObject advertise_obj = type_p_obj.getJSONObject("advertise");
                                String adv_name = advertise_obj.getString("adv_name");
                                String adv_type = advertise_obj.getString("adv_type");
                                String ad_key = advertise_obj.getString("ad_key");
                                String adv_id = advertise_obj.getString("adv_id");

                                adv_data ob_adv_data = new adv_data(adv_id,adv_name,adv_type, ad_key);

                                type_p p_obj = new type_p(I_id, Type_priority_t, adver_id, view_id, apps, I_priority, ob_adv_data,view_t_ob);
                                type_pList.add(p_obj);
                            }
                        }
                        // Orders entries by getB_priority as a number, ascending. That makes
                        // request_count 0 the first entry in that order.
                        Collections.sort(type_pList, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p first, type_p second) {
                                return Integer.compare(Integer.parseInt(first.getB_priority()), Integer.parseInt(second.getB_priority()));

                            }
                        });


                        adver_p p_obj = new adver_p(Ad_p_id, adver_priority_t, priority_t, Type, Type_priority, type_pList);
                        adver_pList.add(p_obj);
                    }


                    // Read from the top-level object rather than the priority item, so every item
                    // gets the same exit list.
                    JSONArray exit_ads_ = obj.getJSONArray("exit_ads");
                    List<Exit_ads> exit_adsList = new ArrayList<>();

                    for (int q = 0; q < exit_ads_.length(); q++) {
                        JSONObject jobj = exit_ads_.getJSONObject(q);

                        String exit_id = jobj.getString("exit_id");
                        String view_id = jobj.getString("view_id");
                        String enabled = jobj.getString("enabled");

                        Exit_ads exit_obj = new Exit_ads(exit_id,view_id,enabled);
                        exit_adsList.add(exit_obj);

                    }
                    ads_data_parcels ad_pl = new ads_data_parcels(priority_id,app_id,adver_priority,adver_pList,exit_adsList,ainfo_obj);
                    // A new list for each priority item, keeping only Type "RV" groups in their
                    // JSON order.
                    All_Banner_Data.list_reward_video_ads=new ArrayList<>();
                    for (int h=0;h<ad_pl.getAdver_pList().size();h++){
                        if (ad_pl.getAdver_pList().get(h).getType().equals("RV")){
                            All_Banner_Data.list_reward_video_ads.add(ad_pl.getAdver_pList().get(h));
                        }
                    }

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The activity argument is not read; the error goes through mOnAdsListener, which must already
     * be set.
     */
    private static void notifyAdError(AppCompatActivity activity) {
        mOnAdsListener.onAddErrorListener();
    }


    /**
     * Static, so one listener serves every walk until it is replaced.
     */
    public static void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }
    public static void setOnFailListener(OnAdsListener onAdsListener) {
        mOnAdsListener = onAdsListener;
    }

    /**
     * Loads an AdMob rewarded ad for ad_key and shows it as soon as it loads, behind a
     * non-cancelable dialog that both outcomes dismiss. A load failure clears rewardedAd and
     * reports through the error listener.
     */
    public static void displayAdmobInter(Context context, String ad_key) {
        mContext=context;
        AdRequest adRequest = new AdRequest.Builder().build();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Showing Ad...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        RewardedAd.load(mContext, ad_key,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                        progressDialog.dismiss();
                        mOnAdsListener.onAddErrorListener();

                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        progressDialog.dismiss();

                        // This callback is attached only inside onUserEarnedReward, so the
                        // dismissal callback and its onAdsEarnedRewardClick run only after the
                        // user earns the reward.
                        FullScreenContentCallback fullScreenContentCallback =
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        mOnCloseListener.onAdsEarnedRewardClick();

                                        rewardedAd = null;

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        rewardedAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    }
                                };

                        // Shown right after loading; the cast needs mContext to be an Activity.
                        rewardedAd.show((Activity) mContext, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                            }
                        });
                    }
                });
    }

    /**
     * Initializes the AppLovin SDK with the "max" mediation provider, then creates, listens to and
     * loads the rewarded ad for ad_key. onAdLoaded shows the ad once isReady is true. Load and
     * display failures report through the error listener, and onUserRewarded reports the reward.
     */
    public static void displayApplovinInter(Context context, String ad_key) {
        mContext=context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Showing Ad...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(mContext, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {


                // Created only after initialization finishes, with context cast to Activity.
                maxRewardedAd = MaxRewardedAd.getInstance(ad_key, (Activity) context);
                maxRewardedAd.setListener(new MaxRewardedAdListener(){

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        maxAd=ad;
                        progressDialog.dismiss();
                        // If the ad is not ready, the dialog is still dismissed and nothing is
                        // shown or reported.
                        if (maxRewardedAd.isReady())
                        {
                            maxRewardedAd.showAd();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                        maxAd = null;
                        progressDialog.dismiss();
                        mOnAdsListener.onAddErrorListener();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        maxAd = null;
                        progressDialog.dismiss();
                        mOnAdsListener.onAddErrorListener();
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                    }

                    @Override
                    public void onAdClicked(final MaxAd ad) {}

                    @Override
                    public void onRewardedVideoStarted(MaxAd ad)
                    {
                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad)
                    {
                        maxAd=null;
                    }

                    @Override
                    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
                        // This is the reward signal for the MAX path.
                        mOnCloseListener.onAdsEarnedRewardClick();
                        maxAd=null;
                        // Rewarded ad was displayed and user should receive the reward
                    }
                });

                // Load the first rewarded ad

                maxRewardedAd.loadAd();
            }
        });
    }


    /**
     * In this class only onAdsEarnedRewardClick is called, once per network reward signal;
     * onAdsCloseClick is not called here.
     */
    public interface OnCloseListener {
        void onAdsEarnedRewardClick();
        void onAdsCloseClick();
    }
    /**
     * In this class only onAddErrorListener is called; onAddLoadedListener is not.
     */
    public interface OnAdsListener {
        void onAddLoadedListener();
        void onAddErrorListener();
    }
}
