/*
 * Holds one app promoted by a custom view as thirteen strings that View_Parceble.parse fills from
 * one s_apps entry. Only name, rating, link and short description have getters, and the ad screens
 * read those.
 */
package com.ralrirex.app_advertise.Banners.modelclass;

/**
 * One app promoted by a custom view.
 */
public class S_Apps {

    String app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_fb_ads,
            app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date;

    /**
     * All parameters are Strings matched only by position, so swapping two arguments still
     * compiles but mixes up fields. parse passes them in this order.
     */
    public S_Apps(String app_id, String app_name, String app_logo, String app_rate, String app_banner,
                  String app_link, String app_short_desc, String app_fb_ads, String app_admob_ads,
                  String app_startup_ads, String app_live, String app_account_name, String app_update_date) {
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_logo = app_logo;
        this.app_rate = app_rate;
        this.app_banner = app_banner;
        this.app_link = app_link;
        this.app_short_desc = app_short_desc;
        this.app_fb_ads = app_fb_ads;
        this.app_admob_ads = app_admob_ads;
        this.app_startup_ads = app_startup_ads;
        this.app_live = app_live;
        this.app_account_name = app_account_name;
        this.app_update_date = app_update_date;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_rate() {
        return app_rate;
    }

    public String getApp_link() {
        return app_link;
    }

    public String getApp_short_desc() {
        return app_short_desc;
    }
}
