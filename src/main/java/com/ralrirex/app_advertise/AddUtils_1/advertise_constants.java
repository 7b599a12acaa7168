/*
 * Holds the names that config entries are matched against by adv_name, ignoring case, along with a
 * few shared values. The fields are public, static and not final, so any code that reassigns one
 * changes what every later match compares against.
 */
package com.ralrirex.app_advertise.AddUtils_1;

public class advertise_constants {

    public static String Fb_Banner = "fb_banner";
    public static String Fb_Inter = "fb_inter";
    public static String Fb_Native_Banner = "fb_native_banner";
    public static String Fb_Medium_Rectangle = "fb_medium_rectangle";
    /**
     * In RewardVideo_1, an entry with this name is loaded through AppLovin MAX and gated by the Fb
     * reward-video flag.
     */
    public static String Fb_Reward_Video = "fb_reward_video";
    public static String Fb_Full_Native = "fb_full_native";

    public static String Admb_Banner = "admb_banner";
    public static String Admb_Inter = "admb_inter";
    public static String Admb_Native = "admb_native";
    /**
     * Matched in RewardVideo_1 to load an AdMob rewarded ad, gated by the Admb reward-video flag.
     */
    public static String Admb_Reward_Video = "admb_reward_video";
    public static String Admb_Native_Banner = "admb_native_banner";
    public static String Admb_Medium_Rectangle = "admb_medium_rectangle";

    public static String Startup_Banner = "startup_banner";
    public static String Startup_Inter = "startup_inter";
    public static String Startup_Native_Banner_ads = "startup_native_banner";
    public static String Startup_Native = "startup_native";
    public static String Startup_Medium_Rectangle_ads = "startup_medium_rectangle";
    /**
     * Matched in RewardVideo_1 to Appodeal, gated by the Startup reward-video flag.
     */
    public static String Appodeal_Reward_Video = "appodeal_reward_video";

    public static String Cust_Banner = "cust_banner";
    public static String Cust_Inter = "cust_inter";
    public static String Cust_Native_Banner = "cust_native_banner";
    public static String Cust_Native = "cust_native";
    public static String Cust_Medium_Rectangle = "cust_medium_rectangle";

    public static String view_id = "b";
    public static String adname = "b";
    public static String ad_key = "b";
    public static boolean is_activity_changed=false;


}
