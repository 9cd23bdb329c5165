/*
 * Bridges the game core's GameController calls to Android. Each call wraps the request in a small
 * Runnable that holds this activity and posts it with runOnUiThread, so the work runs on the UI
 * thread rather than the thread that called it. onCreate starts MainGame with this activity as its
 * controller and then creates the interstitialAd field that the ad runnables read. Any ad call
 * must therefore come after onCreate, because the field is null before that.
 */
package com.lanbevio.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.InterstitialAd;
import com.lanbevio.game.core.GameController;
import com.lanbevio.game.core.MainGame;

public class MainActivity extends AndroidApplication implements GameController {
	
	/**
	 * Assigned only in onCreate, after the game has been started, and read by the ad runnables
	 * through this reference.
	 */
	InterstitialAd interstitialAd;
	
	@Override
	public final void openPromotedGame(int game) {
		// Promoted games are numbered 1 to 10, each posting its own search runnable. Any other
		// number is ignored without error.
		switch (game) {
		case 1: {
			runOnUiThread(new MonkeyRun2SearchRunnable(this));
			break;
		}
		case 2: {
			runOnUiThread(new CavemanSearchRunnable(this));
			break;
		}
		case 3: {
			runOnUiThread(new MonkeySearchRunnable(this));
			break;
		}
		case 4: {
			runOnUiThread(new PandaSearchRunnable(this));
			break;
		}
		case 5: {
			runOnUiThread(new BunnySearchRunnable(this));
			break;
		}
		case 6: {
			runOnUiThread(new Bunny2SearchRunnable(this));
			break;
		}
		case 7: {
			runOnUiThread(new ZombieSearchRunnable(this));
			break;
		}
		case 8: {
			runOnUiThread(new CrocodileAdventureSearchRunnable(this));
			break;
		}
		case 9: {
			runOnUiThread(new SquirrelSearchRunnable(this));
			break;
		}
		case 10: {
			runOnUiThread(new CrocodileSearchRunnable(this));
			break;
	}
		default:
			break;
		}
	}

	@Override
	public final void showInterstitialAd() {
		runOnUiThread(new ShowAdRunnable(this));
	}

	@Override
	public final void loadInterstitialAd() {
		runOnUiThread(new LoadAdRunnable(this));
	}

	@Override
	public final void showHighScores() {
		runOnUiThread(new HighScoreToastRunnable(this));
	}

	@Override
	public final void shareOnFacebook() {
		runOnUiThread(new FacebookShareRunnable(this));
	}
	
	@Override
	public final void rateApp() {
		runOnUiThread(new RateAppRunnable(this));
	}

	/**
	 * Package-private so the runnables in this package can reach it. It starts a plain ACTION_VIEW
	 * intent for whatever URI string it receives.
	 */
	final void openLink(String uri) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
	    config.k = true;
	    // The game gets this activity as its controller, so the core can call back into the
	    // methods above.
	    a(new MainGame(this), config);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
	}
}
