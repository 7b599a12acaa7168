// Stand-in for Appodeal's MrecView: empty until Appodeal.show puts a loaded ad in it.
package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MrecView extends FrameLayout {
    public MrecView(Context context) {
        super(context);
    }
}
