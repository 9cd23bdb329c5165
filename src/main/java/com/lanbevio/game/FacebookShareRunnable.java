package com.lanbevio.game;

import android.net.Uri;

/** The title's Facebook button: opens Facebook's share page for the game's store link. */
final class FacebookShareRunnable implements Runnable {
	final MainActivity activity;

	FacebookShareRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The store link is encoded as a whole, so its ? and = stay inside the u parameter.
		activity.openLink("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(
				"https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
	}
}
