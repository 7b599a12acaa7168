// Stand-in for Appodeal's NativeAdViewContentStream: shows the native ad as a solid "Ad" block.
package com.appodeal.ads.native_ad.views;

import android.content.Context;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.StandInView;

public class NativeAdViewContentStream extends StandInView {
    public NativeAdViewContentStream(Context context, NativeAd nativeAd) {
        super(context, nativeAd.getTitle());
    }
}
