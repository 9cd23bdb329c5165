/*
 * Posted to the UI thread by MainActivity.loadInterstitialAd, it builds a new AdRequest and passes
 * it to the activity's interstitial.
 */
package com.lanbevio.game;

import com.google.android.gms.ads.AdRequest;

final class LoadAdRunnable implements Runnable {
	final MainActivity activity;

	LoadAdRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.interstitialAd.a(new AdRequest.Builder().a());
	}
}
