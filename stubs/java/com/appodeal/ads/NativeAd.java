// Stand-in for Appodeal's NativeAd: its title is the text the native ad views show.
package com.appodeal.ads;

public class NativeAd {
    private final String title;

    NativeAd(String appKey) {
        title = "Ad (" + appKey + ")";
    }

    public String getTitle() {
        return title;
    }
}
