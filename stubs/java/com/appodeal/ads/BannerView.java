// Stand-in for Appodeal's BannerView: empty until Appodeal.show puts a loaded ad in it.
package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
