// Stand-in for AppLovin MAX's MaxAdView: a filled banner or MREC is a solid block with "Ad".
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxStandIn;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /** The format changes nothing: the caller's layout params size the view. */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        this(adUnitId, context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Posts the fill (placeholder, then onAdLoaded) or onAdLoadFailed for an empty id. */
    public void loadAd() {
        MaxError error = MaxStandIn.idError(adUnitId);
        MaxStandIn.post(() -> {
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            removeAllViews();
            addView(MaxStandIn.placeholder(getContext()), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            listener.onAdLoaded(new MaxAd() {
            });
        });
    }
}
