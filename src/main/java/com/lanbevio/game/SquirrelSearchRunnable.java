package com.lanbevio.game;

import android.net.Uri;

/** "More Games" tile: opens the store search for the promoted game. */
final class SquirrelSearchRunnable implements Runnable {
	final MainActivity activity;

	SquirrelSearchRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Uri.encode passes this plain word unchanged; only spaces or symbols get escaped.
		activity.openLink("market://search?q=" + Uri.encode("Squirrel"));
	}
}
