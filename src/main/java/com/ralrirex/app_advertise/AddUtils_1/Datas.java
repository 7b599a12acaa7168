package com.ralrirex.app_advertise.AddUtils_1;

public class Datas {

    /**
     * Ad key of the last Fb full native entry Native_11 came to.
     */
    public static String native_fb_full_key;
}
