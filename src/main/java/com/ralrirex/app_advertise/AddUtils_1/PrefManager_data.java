/*
 * Reads and writes every ad setting through a pair of methods over one private preference file.
 * Setters go through put or putInt and getters through get or getInt, with the key written as a
 * literal in each pair. The whole downloaded configuration is kept as one string beside the values
 * parsed from it, and every instance opens the same file, so each one reads what another wrote.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the downloaded ad configuration and the values parsed from it in one preference file.
 * A key is its setter's suffix in lower case, so a getter spelled with other capitals
 * (setList_counter / getList_Counter) reads what the setter wrote. Strings read null and ints 0
 * until they are set.
 */
public class PrefManager_data {

    /**
     * File name shared by every instance. Settings saved under another name are not read.
     */
    private static final String PREF_NAME = "app_advertise_data";

    private final SharedPreferences pref;

    public PrefManager_data(Context context) {
        // Within a process the system returns the same preferences object for the same name, so
        // separate instances share values at once.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a following get
        // sees the value even before it is on disk.
        pref.edit().putString(key, value).apply();
    }

    private String get(String key) {
        // Callers must check the result for null before calling methods on it.
        return pref.getString(key, null);
    }

    /**
     * Integers are stored with putInt and must be read back with getInt. Reading one of these keys
     * through get would throw a ClassCastException.
     */
    private void putInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    private int getInt(String key) {
        return pref.getInt(key, 0);
    }

    /**
     * The raw configuration text, stored whole as one string.
     */
    public void setJsonData(String value) { put("jsondata", value); }
    public String getJsonData() { return get("jsondata"); }

    public void setBack_counter(int value) { putInt("back_counter", value); }
    public int getBack_Counter() { return getInt("back_counter"); }

    public void setList_counter(int value) { putInt("list_counter", value); }
    public int getList_Counter() { return getInt("list_counter"); }

    public void setList_ad_type(int value) { putInt("list_ad_type", value); }
    public int getList_ad_Type() { return getInt("list_ad_type"); }

    public void setInter_size(int value) { putInt("inter_size", value); }
    public int getInter_size() { return getInt("inter_size"); }

    public void setApp_id(String value) { put("app_id", value); }
    public String getApp_id() { return get("app_id"); }

    public void setApp_web_banner(String value) { put("app_web_banner", value); }
    public String getApp_web_banner() { return get("app_web_banner"); }

    public void setApp_web_inter(String value) { put("app_web_inter", value); }
    public String getApp_web_inter() { return get("app_web_inter"); }

    public void setApp_web_native(String value) { put("app_web_native", value); }
    public String getApp_web_native() { return get("app_web_native"); }

    /**
     * Splash interstitial unit, kept under its own key apart from the Admb interstitial key below.
     */
    public void setApp_Splash_Inter_ads(String value) { put("app_splash_inter_ads", value); }
    public String getApp_Splash_Inter_ads() { return get("app_splash_inter_ads"); }

    /**
     * The unit id that AppOpenManager passes to AppOpenAd.load.
     */
    public void setApp_Admb_App_Open_ads(String value) { put("app_admb_app_open_ads", value); }
    public String getApp_Admb_App_Open_ads() { return get("app_admb_app_open_ads"); }

    /**
     * AppOpenManager compares this with "true", ignoring case. Any other stored text leaves
     * app-open ads off and registers no lifecycle callbacks.
     */
    public void setIs_app_Admb_App_Open_ads(String value) { put("is_app_admb_app_open_ads", value); }
    public String getIs_app_Admb_App_Open_ads() { return get("is_app_admb_app_open_ads"); }

    // Facebook (served through AppLovin MAX)
    public void setApp_fb_banner_ads(String value) { put("app_fb_banner_ads", value); }
    public String getApp_fb_banner_ads() { return get("app_fb_banner_ads"); }

    public void setApp_Fb_Inter_ads(String value) { put("app_fb_inter_ads", value); }
    public String getApp_Fb_Inter_ads() { return get("app_fb_inter_ads"); }

    public void setApp_Fb_Full_Native_ads(String value) { put("app_fb_full_native_ads", value); }
    public String getApp_Fb_Full_Native_ads() { return get("app_fb_full_native_ads"); }

    public void setApp_Fb_Native_Banner_ads(String value) { put("app_fb_native_banner_ads", value); }
    public String getApp_Fb_Native_Banner_ads() { return get("app_fb_native_banner_ads"); }

    public void setApp_Fb_Reward_Video_ads(String value) { put("app_fb_reward_video_ads", value); }
    public String getApp_Fb_Reward_Video_ads() { return get("app_fb_reward_video_ads"); }

    public void setApp_Fb_Medium_Rectangle_ads(String value) { put("app_fb_medium_rectangle_ads", value); }
    public String getApp_Fb_Medium_Rectangle_ads() { return get("app_fb_medium_rectangle_ads"); }

    // AdMob
    public void setApp_Admb_Banner_ads(String value) { put("app_admb_banner_ads", value); }
    public String getApp_Admb_Banner_ads() { return get("app_admb_banner_ads"); }

    public void setApp_Admb_Inter_ads(String value) { put("app_admb_inter_ads", value); }
    public String getApp_Admb_Inter_ads() { return get("app_admb_inter_ads"); }

    public void setApp_Admb_Native_ads(String value) { put("app_admb_native_ads", value); }
    public String getApp_Admb_Native_ads() { return get("app_admb_native_ads"); }

    public void setApp_Admb_Native_Banner_ads(String value) { put("app_admb_native_banner_ads", value); }
    public String getApp_Admb_Native_Banner_ads() { return get("app_admb_native_banner_ads"); }

    public void setApp_Admb_Medium_Rectangle_ads(String value) { put("app_admb_medium_rectangle_ads", value); }
    public String getApp_Admb_Medium_Rectangle_ads() { return get("app_admb_medium_rectangle_ads"); }

    public void setApp_Admb_Reward_Video_ads(String value) { put("app_admb_reward_video_ads", value); }
    public String getApp_Admb_Reward_Video_ads() { return get("app_admb_reward_video_ads"); }

    // Startup (served through Appodeal)
    public void setApp_Startup_Banner_ads(String value) { put("app_startup_banner_ads", value); }
    public String getApp_Startup_Banner_ads() { return get("app_startup_banner_ads"); }

    public void setApp_Startup_Inter_ads(String value) { put("app_startup_inter_ads", value); }
    public String getApp_Startup_Inter_ads() { return get("app_startup_inter_ads"); }

    public void setApp_Startup_Native_ads(String value) { put("app_startup_native_ads", value); }
    public String getApp_Startup_Native_ads() { return get("app_startup_native_ads"); }

    public void setApp_Startup_Native_Banner_ads(String value) { put("app_startup_native_banner_ads", value); }
    public String getApp_Startup_Native_Banner_ads() { return get("app_startup_native_banner_ads"); }

    public void setApp_Startup_Medium_Rectangle_ads(String value) { put("app_startup_medium_rectangle_ads", value); }
    public String getApp_Startup_Medium_Rectangle_ads() { return get("app_startup_medium_rectangle_ads"); }

    public void setApp_Startup_Reward_Video_ads(String value) { put("app_startup_reward_video_ads", value); }
    public String getApp_Startup_Reward_Video_ads() { return get("app_startup_reward_video_ads"); }

    // Custom (own views from the ad server)
    public void setApp_Cust_Banner_ads(String value) { put("app_cust_banner_ads", value); }
    /**
     * Cust has no reward video key, unlike the Fb, Admb and Startup blocks, which have six format
     * keys each.
     */
    public String getApp_Cust_Banner_ads() { return get("app_cust_banner_ads"); }

    public void setApp_Cust_Inter_ads(String value) { put("app_cust_inter_ads", value); }
    public String getApp_Cust_Inter_ads() { return get("app_cust_inter_ads"); }

    public void setApp_Cust_Native_ads(String value) { put("app_cust_native_ads", value); }
    public String getApp_Cust_Native_ads() { return get("app_cust_native_ads"); }

    public void setApp_Cust_Native_Banner_ads(String value) { put("app_cust_native_banner_ads", value); }
    public String getApp_Cust_Native_Banner_ads() { return get("app_cust_native_banner_ads"); }

    /**
     * Both methods spell rectangle in lower case, unlike the other networks' medium rectangle
     * pairs. The key is app_cust_medium_rectangle_ads.
     */
    public void setApp_Cust_Medium_rectangle_ads(String value) { put("app_cust_medium_rectangle_ads", value); }
    public String getApp_Cust_Medium_rectangle_ads() { return get("app_cust_medium_rectangle_ads"); }
}
