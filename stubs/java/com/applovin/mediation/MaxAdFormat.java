// Stand-in for AppLovin MAX's MaxAdFormat; the stand-in views take their size from the caller.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
