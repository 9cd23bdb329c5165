/*
 * Shows Settings.INSTANCE.highScore in a short toast over the activity, reading the score each
 * time run is called rather than at construction.
 */
package com.lanbevio.game;

import android.widget.Toast;

import com.lanbevio.game.asset.Settings;

/** Shows the saved high score. */
final class HighScoreToastRunnable implements Runnable {
	final MainActivity activity;

	HighScoreToastRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "High Score: " + Settings.INSTANCE.highScore, Toast.LENGTH_SHORT).show();
	}
}
