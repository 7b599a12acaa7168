/*
 * Groups 23 string flags, one per network and format, in four blocks: Fb, Admb and Startup with
 * six formats each, and Cust with five and no reward video. The constructor fixes every value, and
 * no field is changed afterwards.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * The per-network on/off flags ("true"/"false") of a priority entry's "app_info".
 */
public class app_info {

    /**
     * Fb block: banner, interstitial, full native, native banner, reward video and medium
     * rectangle.
     */
    private String app_Fb_Banner_ads;
    private String app_Fb_Inter_ads;
    private String app_Fb_Full_Native_ads;
    private String app_Fb_Native_Banner_ads;
    private String app_Fb_Reward_Video_ads;
    private String app_Fb_Medium_Rectangle_ads;
    /**
     * Admb block: the same six formats as Fb, with plain native where Fb has full native.
     */
    private String app_Admb_Banner_ads;
    private String app_Admb_Inter_ads;
    private String app_Admb_Native_ads;
    private String app_Admb_Native_Banner_ads;
    private String app_Admb_Reward_Video_ads;
    private String app_Admb_Medium_Rectangle_ads;
    /**
     * Startup block: the same formats as Admb, though native is declared before interstitial and
     * medium rectangle before reward video.
     */
    private String app_Startup_Banner_ads;
    private String app_Startup_Native_ads;
    private String app_Startup_Inter_ads;
    private String app_Startup_Native_Banner_ads;
    private String app_Startup_Medium_Rectangle_ads;
    private String app_Startup_Reward_Video_ads;
    /**
     * Cust block: banner, interstitial, native, native banner and medium rectangle.
     */
    private String app_Cust_Banner_ads;
    private String app_Cust_Inter_ads;
    private String app_Cust_Native_ads;
    private String app_Cust_Native_Banner_ads;
    private String app_Cust_Medium_Rectangle_ads;

    /**
     * All 23 parameters are strings taken in the field order above, so a swapped argument compiles
     * without error. Callers must mirror the Startup block's order, with native before
     * interstitial and medium rectangle before reward video, which differs from Fb and Admb.
     */
    public app_info(String app_Fb_Banner_ads,
                    String app_Fb_Inter_ads,
                    String app_Fb_Full_Native_ads,
                    String app_Fb_Native_Banner_ads,
                    String app_Fb_Reward_Video_ads,
                    String app_Fb_Medium_Rectangle_ads,
                    String app_Admb_Banner_ads,
                    String app_Admb_Inter_ads,
                    String app_Admb_Native_ads,
                    String app_Admb_Native_Banner_ads,
                    String app_Admb_Reward_Video_ads,
                    String app_Admb_Medium_Rectangle_ads,
                    String app_Startup_Banner_ads,
                    String app_Startup_Native_ads,
                    String app_Startup_Inter_ads,
                    String app_Startup_Native_Banner_ads,
                    String app_Startup_Medium_Rectangle_ads,
                    String app_Startup_Reward_Video_ads,
                    String app_Cust_Banner_ads,
                    String app_Cust_Inter_ads,
                    String app_Cust_Native_ads,
                    String app_Cust_Native_Banner_ads,
                    String app_Cust_Medium_Rectangle_ads) {
        this.app_Fb_Banner_ads = app_Fb_Banner_ads;
        this.app_Fb_Inter_ads = app_Fb_Inter_ads;
        this.app_Fb_Full_Native_ads = app_Fb_Full_Native_ads;
        this.app_Fb_Native_Banner_ads = app_Fb_Native_Banner_ads;
        this.app_Fb_Reward_Video_ads = app_Fb_Reward_Video_ads;
        this.app_Fb_Medium_Rectangle_ads = app_Fb_Medium_Rectangle_ads;
        this.app_Admb_Banner_ads = app_Admb_Banner_ads;
        this.app_Admb_Inter_ads = app_Admb_Inter_ads;
        this.app_Admb_Native_ads = app_Admb_Native_ads;
        this.app_Admb_Native_Banner_ads = app_Admb_Native_Banner_ads;
        this.app_Admb_Reward_Video_ads = app_Admb_Reward_Video_ads;
        this.app_Admb_Medium_Rectangle_ads = app_Admb_Medium_Rectangle_ads;
        this.app_Startup_Banner_ads = app_Startup_Banner_ads;
        this.app_Startup_Native_ads = app_Startup_Native_ads;
        this.app_Startup_Inter_ads = app_Startup_Inter_ads;
        this.app_Startup_Native_Banner_ads = app_Startup_Native_Banner_ads;
        this.app_Startup_Medium_Rectangle_ads = app_Startup_Medium_Rectangle_ads;
        this.app_Startup_Reward_Video_ads = app_Startup_Reward_Video_ads;
        this.app_Cust_Banner_ads = app_Cust_Banner_ads;
        this.app_Cust_Inter_ads = app_Cust_Inter_ads;
        this.app_Cust_Native_ads = app_Cust_Native_ads;
        this.app_Cust_Native_Banner_ads = app_Cust_Native_Banner_ads;
        this.app_Cust_Medium_Rectangle_ads = app_Cust_Medium_Rectangle_ads;
    }
}
