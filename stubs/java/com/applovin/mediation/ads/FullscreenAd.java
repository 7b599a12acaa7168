// Stand-in helper, not part of AppLovin MAX: load and show of MaxInterstitialAd and MaxRewardedAd.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxStandIn;

import java.util.function.Consumer;

abstract class FullscreenAd<L extends MaxAdListener> {
    private final String adUnitId;
    private L listener;
    /** The filled ad, kept until it is shown. */
    private MaxAd ad;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /** Posts onAdLoaded, or onAdLoadFailed for an empty ad unit id. */
    public void loadAd() {
        MaxError error = MaxStandIn.idError(adUnitId);
        MaxStandIn.post(() -> {
            if (error == null) {
                ad = new MaxAd() {
                };
            }
        });
        report(l -> {
            if (error != null) {
                l.onAdLoadFailed(adUnitId, error);
            } else {
                l.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Posts displayed, the reward of a rewarded ad, then hidden; without a ready ad the display failure. */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            report(l -> l.onAdDisplayFailed(null, new MaxError()));
            return;
        }
        ad = null;
        report(l -> l.onAdDisplayed(shown));
        report(l -> reward(l, shown));
        report(l -> l.onAdHidden(shown));
    }

    void reward(L listener, MaxAd shown) {
    }

    /** Each report reads the listener set when it runs. */
    private void report(Consumer<L> event) {
        MaxStandIn.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }
}
