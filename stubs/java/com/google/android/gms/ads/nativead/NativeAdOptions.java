// Stand-in for Google Mobile Ads' nativead.NativeAdOptions; the stand-in loader ignores options.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
