package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

public class Fb_details {

    private String fb_id;
    private String fb_key;
    private String fb_banner;
    private String fb_inter;
    private String fb_native;

    public Fb_details(String fb_id, String fb_key, String fb_banner, String fb_inter, String fb_native) {
        this.fb_id = fb_id;
        this.fb_key = fb_key;
        this.fb_banner = fb_banner;
        this.fb_inter = fb_inter;
        this.fb_native = fb_native;
    }
}
