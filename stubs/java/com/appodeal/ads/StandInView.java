// Stand-in helper, not part of Appodeal: the solid block with the word "Ad" that a filled
// Appodeal banner, MREC or native ad view shows.
package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class StandInView extends TextView {
    public StandInView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF6A1B9A);
    }
}
