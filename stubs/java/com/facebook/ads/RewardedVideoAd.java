// Stand-in for Facebook's RewardedVideoAd; the app only declares a field of this type.
package com.facebook.ads;

public class RewardedVideoAd {
}
