// Stand-in for AppLovin MAX's MaxNativeAdLoader.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxStandIn;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener = new MaxNativeAdListener() {
    };

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Posts onNativeAdLoaded with a new ad view, or onNativeAdLoadFailed for an empty id. */
    public void loadAd() {
        MaxError error = MaxStandIn.idError(adUnitId);
        MaxStandIn.post(() -> {
            if (error != null) {
                listener.onNativeAdLoadFailed(adUnitId, error);
            } else {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
                });
            }
        });
    }

    /** The stand-in holds nothing for a loaded ad, so there is nothing to release. */
    public void destroy(MaxAd ad) {
    }
}
