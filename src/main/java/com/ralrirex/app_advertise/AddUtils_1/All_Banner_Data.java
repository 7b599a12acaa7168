package com.ralrirex.app_advertise.AddUtils_1;

import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsed ad groups per format, shared by every screen, and the group index each format's rotation
 * is at. The parsers replace the lists; the screens raise the counters.
 */
public class All_Banner_Data {

    public static List<adver_p> list_Banner_ads = new ArrayList<>();
    public static List<adver_p> list_intertial_ads = new ArrayList<>();
    public static List<adver_p> list_native_ads = new ArrayList<>();
    public static List<adver_p> list_native_banner_ads = new ArrayList<>();
    public static List<adver_p> list_medium_rectangle_ads = new ArrayList<>();
    public static List<adver_p> list_reward_video_ads = new ArrayList<>();

    public static List<Exit_ads> exit_add_list = new ArrayList<>();
    public static List<Exit_ads> lock_add_list = new ArrayList<>();

    public static int ads_count_Inter = 0;
    public static int ads_count_BANNER = 0;
    public static int ads_count_native = 0;
    public static int ads_count_native_banner = 0;
    public static int ads_count_medium_rectangle = 0;
    public static int ads_count_reward_video = 0;
}
