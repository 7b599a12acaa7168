package com.startapp.sdk.adsbase.m;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.sdk.adsbase.h_2;

import java.lang.ref.WeakReference;

/**
 * Utility for checking the visibility of a view over time,
 * using a given view and an ad controller.
 */	
public class b implements Runnable{
	// true while the view is waiting to become visible
	private boolean waitingForVisible = true;
	
	private final h_2 controller;
	private WeakReference<View> viewRef;
	private Handler handler;
	private a_2 hiddenListener;
	private final int minPercent;

	public interface a_2 {

		/**
		 * Called when the view stops being visible.
		 */
		void a();
	}

	public b(WeakReference<View> view, h_2 controller, int minThreshold) {
		handler = new Handler(Looper.getMainLooper());
		viewRef = view;
		this.controller = controller;
		minPercent = minThreshold;
	}

	public b(View view, h_2 controller, int minThreshold) {
		handler = new Handler(Looper.getMainLooper());
		viewRef = new WeakReference<View>(view);
		this.controller = controller;
		minPercent = minThreshold;
	}
	
	/**
	 * Listener to invoke when the view stops being visible.
	 */
	public final void a(a_2 callback) {
		this.hiddenListener = callback;
	}

	/**
	 * Start view visibility measurements.
	 */
	public final void a() {
		if (c()) {
			run();
		}
	}

	/**
	 * Stop view visibility measurements.
	 */
	public final void b() {
		try {
			if (controller != null) {
				controller.a(false);
			}
			if (handler != null) {
				// Do not run the pending runnable and future "run" dispatches
				handler.removeCallbacksAndMessages(null);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void run() {
		try {
			if (c()) {
				boolean isVisible = com.startapp.sdk.adsbase.m.a_2.a(viewRef.get(), minPercent);

				// waitingForVisible changes only on a transition, so controller.a() and
				// controller.b() fire once per change rather than on every 100 ms tick. Since it
				// starts true, the first visible tick calls controller.a().
				if (isVisible && waitingForVisible) {
					waitingForVisible = false;
					controller.a();
				} else if (!isVisible && !waitingForVisible) {
					waitingForVisible = true;
					controller.b();
					if (hiddenListener != null) {
						hiddenListener.a();
					}
				}
				// Polls again in 100 ms on the main looper until c() fails, an exception occurs or
				// b() is called.
				handler.postDelayed(this,100);
			} else {
				b();
			}
		} catch (Exception e) {
			// Any exception during a tick stops polling.
			b();
		}
	}

	/**
	 * False once the controller is null, controller.c() returns true, or the view has been
	 * garbage-collected.
	 */
	private boolean c() {
		return controller != null && !controller.c() && viewRef.get() != null;
	}

}
