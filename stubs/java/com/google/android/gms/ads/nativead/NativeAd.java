// Stand-in for Google Mobile Ads' NativeAd: plain asset fields made from the ad unit id.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Unlike Google Mobile Ads, whose NativeAd is abstract and made only by the SDK, this stub has a
 * public constructor, so code can build an ad directly.
 */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final Image icon;
    private final Double starRating;

    public NativeAd(String adUnitId) {
        headline = "Ad";
        body = "Ad unit " + adUnitId;
        callToAction = "Open";
        advertiser = adUnitId;
        icon = new Image(new ColorDrawable(0xFF2E7D32));
        starRating = null;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Image getIcon() {
        return icon;
    }

    /** Null: the stand-in ads carry no rating. */
    public Double getStarRating() {
        return starRating;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
