// Stand-in helper, not part of Google Mobile Ads: what the stand-in ads share (main-looper
// reports, the ad unit id check, one show per full-screen ad).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Consumer;

public final class StandIn {
    private StandIn() {
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** The load error for an empty or null ad unit id, or null when the id fills. */
    public static LoadAdError idError(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new LoadAdError("The ad unit id is empty") : null;
    }

    /** Reports on the main looper: the filled ad, or the id error. */
    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, T ad) {
        LoadAdError error = idError(adUnitId);
        post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** InterstitialAd, RewardedAd and AppOpenAd: a loaded ad shows once. */
    public abstract static class FullScreenAd {
        private FullScreenContentCallback callback;
        private boolean shown;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        /**
         * Posts shown, the reward (when a listener is given), then dismissed; each report reads the
         * callback set at that moment. A second show posts the show failure.
         */
        protected void present(OnUserEarnedRewardListener rewardListener) {
            if (shown) {
                report(c -> c.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown")));
                return;
            }
            shown = true;
            report(FullScreenContentCallback::onAdShowedFullScreenContent);
            if (rewardListener != null) {
                post(() -> rewardListener.onUserEarnedReward(new RewardItem() {
                }));
            }
            report(FullScreenContentCallback::onAdDismissedFullScreenContent);
        }

        private void report(Consumer<FullScreenContentCallback> event) {
            post(() -> {
                if (callback != null) {
                    event.accept(callback);
                }
            });
        }
    }
}
