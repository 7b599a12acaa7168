package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

/**
 * One splash interstitial candidate: its ad key and its network name (adv_splash_type).
 */
public class SplashAdverP {

    private String adKey;
    private String advType;

    public SplashAdverP(String adKey, String advType) {
        this.adKey = adKey;
        this.advType = advType;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getAdvType() {
        return advType;
    }
}
