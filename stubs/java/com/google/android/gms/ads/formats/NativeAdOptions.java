// Stand-in for Google Mobile Ads' formats.NativeAdOptions; the stand-in loader ignores options.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
