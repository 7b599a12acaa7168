// Stand-in for Google Mobile Ads' AdView: a filled banner is a solid block with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike Google Mobile Ads, which requests a banner over the network, this stub's loadAd fills any
 * non-empty ad unit id with a blue block of the set size.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Posts the fill (placeholder of the ad size, then onAdLoaded) or onAdFailedToLoad. */
    public void loadAd(AdRequest adRequest) {
        LoadAdError error = StandIn.idError(adUnitId);
        StandIn.post(() -> {
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView content = new TextView(getContext());
            content.setText("Ad");
            content.setGravity(Gravity.CENTER);
            content.setTextColor(Color.WHITE);
            content.setBackgroundColor(0xFF1565C0);
            removeAllViews();
            addView(content, new LayoutParams(Math.round(adSize.width * density),
                    Math.round(adSize.height * density), Gravity.CENTER));
            adListener.onAdLoaded();
        });
    }
}
