/*
 * Runnable that calls b() on the activity's interstitialAd only when its a() returns true.
 */
package com.lanbevio.game;

final class ShowAdRunnable implements Runnable {
	final MainActivity activity;

	ShowAdRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.b();
		}
	}
}
