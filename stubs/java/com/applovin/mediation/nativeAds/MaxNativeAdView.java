// Stand-in for AppLovin MAX's MaxNativeAdView: a native ad shown as a solid block with "Ad".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxStandIn;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        addView(MaxStandIn.placeholder(context), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
