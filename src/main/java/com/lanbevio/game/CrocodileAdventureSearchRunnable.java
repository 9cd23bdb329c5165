package com.lanbevio.game;

import android.net.Uri;

/** "More Games" tile: opens the store search for the promoted game. */
final class CrocodileAdventureSearchRunnable implements Runnable {
	final MainActivity activity;

	CrocodileAdventureSearchRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Uri.encode turns both spaces into %20, so the whole name stays one query value.
		activity.openLink("market://search?q=" + Uri.encode("Crocodile Adventure"));
	}
}
