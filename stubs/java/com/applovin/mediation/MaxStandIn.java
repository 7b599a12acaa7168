// Stand-in helper, not part of AppLovin MAX: main-looper reports, the ad unit id check and the
// solid "Ad" block that the stand-in ad views show.
package com.applovin.mediation;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class MaxStandIn {
    private MaxStandIn() {
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** The load error for an empty or null ad unit id, or null when the id fills. */
    public static MaxError idError(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new MaxError() : null;
    }

    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFE65100);
        return view;
    }
}
