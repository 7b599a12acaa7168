// Stand-in for AppLovin MAX's MaxAd; the callers only pass it around.
package com.applovin.mediation;

public interface MaxAd {
}
