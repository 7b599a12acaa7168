package com.startapp.sdk.adsbase.m;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Measures a given view visibility as [threshold] dependent on
 * a WeakReference to the view.
 */
public final class c {
	
	public interface a_2 {
		/**
		 * Receives the current visibility of the view; returning true keeps polling.
		 */
		boolean onUpdate(boolean visible);
	}

	private final int minimumPercentage;
	private final WeakReference<View> viewRef;
	
	private final Handler handler = new Handler(Looper.getMainLooper());
	
	public c(View view, int minimumPercentage, a_2 listener) {
		viewRef = new WeakReference<>(view);
		this.minimumPercentage = minimumPercentage;
		
		// The first check runs 100 ms after construction, so creating the object starts polling.
		handler.postDelayed(new Runnable() {
			/**
			 * Runs in the main thread
			 */
			@Override
			public final void run() {
				// Do callback dispatching
				if (listener.onUpdate(
				    com.startapp.sdk.adsbase.m.a_2.a(viewRef.get(), minimumPercentage))) {
					// Reposts itself every 100 ms while the listener returns true. a() cancels any
					// pending check.
					handler.postDelayed(this, 100);
				}
			}
		}, 100);
	}
	
	public final void a() {
		handler.removeCallbacksAndMessages(null);
	}
}
