package com.startapp.sdk.adsbase.m;

import android.graphics.Rect;
import android.view.View;

/**
 * Visibility check shared by the pollers b and c.
 */
public class a_2 {

	/**
	 * True when the view is attached, shown, and at least minPercent of its area is on screen.
	 */
	public static boolean a(View view, int minPercent) {
		if (view == null || !view.isAttachedToWindow() || !view.isShown()) {
			return false;
		}
		Rect visible = new Rect();
		if (!view.getGlobalVisibleRect(visible)) {
			return false;
		}
		long area = (long) view.getWidth() * view.getHeight();
		return area > 0 && (long) visible.width() * visible.height() * 100 >= area * minPercent;
	}
}
