package com.lanbevio.game;

/** Opens the game's store page to rate it. */
final class RateAppRunnable implements Runnable {
	final MainActivity activity;

	RateAppRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.openLink("market://details?id=" + activity.getPackageName());
	}
}
