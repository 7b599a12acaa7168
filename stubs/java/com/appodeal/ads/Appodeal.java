// Stand-in for the Appodeal SDK's static facade: caches and shows ads of each type for the app
// key given to initialize; an empty key makes every load fail.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final int MREC = 256;
    public static final int NATIVE = 512;

    private static String appKey;
    private static int manualCacheTypes;
    private static int loadedTypes;
    /** View types that show was called for; they show each time an ad is loaded for them. */
    private static int shownViewTypes;
    private static BannerView bannerView;
    private static MrecView mrecView;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static NativeCallbacks nativeCallbacks;

    private Appodeal() {
    }

    /** Auto-cache is on for every type until turned off here; it makes initialize cache the type. */
    public static void setAutoCache(int adTypes, boolean autoCache) {
        manualCacheTypes = autoCache ? manualCacheTypes & ~adTypes : manualCacheTypes | adTypes;
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initialize(activity, appKey, adTypes, true);
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        Appodeal.appKey = appKey;
        int autoCached = adTypes & ~manualCacheTypes;
        if (autoCached != 0) {
            cache(activity, autoCached);
        }
    }

    /** Posts the load result to the callbacks of each type: loaded, or failed for an empty app key. */
    public static void cache(Activity activity, int adTypes) {
        boolean fills = appKey != null && !appKey.isEmpty();
        if (!fills) {
            Log.w("Appodeal", "Cannot load ads: the app key is empty");
        }
        post(() -> {
            if (fills) {
                loadedTypes |= adTypes;
            }
            if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
                if (fills) {
                    interstitialCallbacks.onInterstitialLoaded(false);
                } else {
                    interstitialCallbacks.onInterstitialFailedToLoad();
                }
            }
            if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                if (fills) {
                    rewardedVideoCallbacks.onRewardedVideoLoaded(false);
                } else {
                    rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                }
            }
            if ((adTypes & NATIVE) != 0 && nativeCallbacks != null) {
                if (fills) {
                    nativeCallbacks.onNativeLoaded();
                } else {
                    nativeCallbacks.onNativeFailedToLoad();
                }
            }
            showViews();
        });
    }

    public static boolean isLoaded(int adTypes) {
        return (loadedTypes & adTypes) != 0;
    }

    /**
     * A banner view or MREC shows in its view as soon as an ad is loaded for it. A loaded
     * interstitial or rewarded video is used up: shown then closed (a rewarded video reports its
     * reward first) are posted; without a loaded ad the show failure is posted.
     */
    public static boolean show(Activity activity, int adTypes) {
        boolean loaded = isLoaded(adTypes);
        if (adTypes == BANNER_VIEW || adTypes == MREC) {
            shownViewTypes |= adTypes;
            post(Appodeal::showViews);
            return loaded;
        }
        loadedTypes &= ~adTypes;
        post(() -> {
            if (adTypes == INTERSTITIAL && interstitialCallbacks != null) {
                if (!loaded) {
                    interstitialCallbacks.onInterstitialShowFailed();
                    return;
                }
                interstitialCallbacks.onInterstitialShown();
                interstitialCallbacks.onInterstitialClosed();
            } else if (adTypes == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                if (!loaded) {
                    rewardedVideoCallbacks.onRewardedVideoShowFailed();
                    return;
                }
                rewardedVideoCallbacks.onRewardedVideoShown();
                rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
                rewardedVideoCallbacks.onRewardedVideoClosed(true);
            }
        });
        return loaded;
    }

    /** A new view each call; the latest one is where the banner shows. */
    public static BannerView getBannerView(Context context) {
        bannerView = new BannerView(context);
        return bannerView;
    }

    public static MrecView getMrecView(Context context) {
        mrecView = new MrecView(context);
        return mrecView;
    }

    /** Hands out the loaded native ad (at most one per load), which then leaves the cache. */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        if (count > 0 && isLoaded(NATIVE)) {
            ads.add(new NativeAd(appKey));
            loadedTypes &= ~NATIVE;
        }
        return ads;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    private static void showViews() {
        showIn(bannerView, BANNER_VIEW);
        showIn(mrecView, MREC);
    }

    private static void showIn(ViewGroup view, int adType) {
        if (view != null && (shownViewTypes & loadedTypes & adType) != 0) {
            view.removeAllViews();
            view.addView(new StandInView(view.getContext(), "Ad"));
        }
    }

    private static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
