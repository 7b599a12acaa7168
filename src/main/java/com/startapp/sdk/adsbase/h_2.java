package com.startapp.sdk.adsbase;

/**
 * Ad controller driven by the visibility poller com.startapp.sdk.adsbase.m.b.
 */
public interface h_2 {

	/**
	 * Called when the poller stops; false when stopped before tracking finished.
	 */
	void a(boolean finished);

	/**
	 * Called when the view becomes visible.
	 */
	void a();

	/**
	 * Called when the view stops being visible.
	 */
	void b();

	/**
	 * True once tracking is over, which ends polling.
	 */
	boolean c();
}
