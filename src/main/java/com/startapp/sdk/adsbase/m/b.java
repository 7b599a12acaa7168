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
	private boolean f = true;
	
	private final h_2 d;
	private WeakReference<View> c;
	private Handler b;
	private a_2 a;
	private final int e;

	public interface a_2 {

		/**
		 * Called when the view stops being visible.
		 */
		void a();
	}

	public b(WeakReference<View> view, h_2 controller, int minThreshold) {
		b = new Handler(Looper.getMainLooper());
		c = view;
		d = controller;
		e = minThreshold;
	}

	public b(View view, h_2 controller, int minThreshold) {
		b = new Handler(Looper.getMainLooper());
		c = new WeakReference<View>(view);
		d = controller;
		e = minThreshold;
	}
	
	/**
	 * Listener to invoke when the view stops being visible.
	 */
	public final void a(a_2 callback) {
		this.a = callback;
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
			if (d != null) {
				d.a(false);
			}
			if (b != null) {
				// Do not run the pending runnable and future "run" dispatches
				b.removeCallbacksAndMessages(null);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void run() {
		try {
			if (c()) {
				boolean isVisible = com.startapp.sdk.adsbase.m.a_2.a(c.get(), e);

				// f changes only on a transition, so d.a() and d.b() fire once per change rather
				// than on every 100 ms tick. Since f starts true, the first visible tick calls
				// d.a().
				if (isVisible && f) {
					f = false;
					d.a();
				} else if (!isVisible && !f) {
					f = true;
					d.b();
					if (a != null) {
						a.a();
					}
				}
				// Polls again in 100 ms on the main looper until c() fails, an exception occurs or
				// b() is called.
				b.postDelayed(this,100);
			} else {
				b();
			}
		} catch (Exception e) {
			// Any exception during a tick stops polling.
			b();
		}
	}

	/**
	 * False once the controller is null, d.c() returns true, or the view has been
	 * garbage-collected.
	 */
	private boolean c() {
		return d != null && !d.c() && c.get() != null;
	}

}
