/*
 * Runs the title screen: a scrolling background, seven hotspots and two on/off flags copied from
 * Settings. Each tap handler in update acts only when no overlay is showing, and the hotspots are
 * not updated at all while one is. The music and sound toggles flip the local flag and go through
 * applySettings, which writes both flags into Settings, saves them, and has AudioManager reapply
 * volume and play or pause to the current track.
 */
package com.lanbevio.game.screen2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;
import com.lanbevio.game.engine.InputState;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.engine.ScrollingBackground;

/**
 * Screen with the play button, the music and sound toggles and the
 * navigation buttons.
 */
public final class TitleScreen extends  BaseScreen {
	Settings settings = Settings.INSTANCE;
	// Scrolling background animation
	private ScrollingBackground background;
	private TextureRegion offIconRegion;
	private Hotspot playButton;
	private Hotspot musicButton;
	private Hotspot soundButton;
	private Hotspot moreGamesButton;
	private Hotspot storyButton;
	private Hotspot facebookButton;
	private Hotspot exitButton;
	boolean soundOn;
	boolean musicOn;
	
	
	public TitleScreen(ScreenManager screenManager) {
		super(screenManager);
		offIconRegion = GameAssets.instance.stopRegion;
		background = new ScrollingBackground(GameAssets.instance.startScreenRegion, viewport, 1, 480);
		background.startScrolling();
		
		playButton = new Hotspot(GameAssets.instance.playOffRegion, GameAssets.
				          instance.playOnRegion, 400, 240, 200, 220, viewport);
		musicButton = new Hotspot(GameAssets.instance.musicOffRegion, GameAssets.
		          instance.musicOnRegion, 40, 40, 70, 70, viewport);
		soundButton = new Hotspot(GameAssets.instance.soundOffRegion, GameAssets.
		          instance.soundOnRegion, 117, 40, 70, 70, viewport);
		moreGamesButton = new Hotspot(GameAssets.instance.moreOffRegion, GameAssets.
		          instance.moreOnRegion, 760, 40, 70, 70, viewport);
		storyButton = new Hotspot(GameAssets.instance.storyOffRegion, GameAssets.
	             instance.storyOnRegion, 685, 40, 70, 70, viewport);	
		facebookButton = new Hotspot(GameAssets.instance.fbOffRegion, GameAssets.
              instance.fbOnRegion, 760, 430, 70, 70, viewport);
		exitButton = new Hotspot(GameAssets.instance.exitOffRegion, GameAssets.
              instance.exitOnRegion, 40, 430, 70, 70, viewport);
		
		viewport.a(800, 480);
		
		Settings settings = Settings.INSTANCE;
		// Reloads the stored values, so any unsaved change to Settings fields is replaced here.
		settings.load();
		soundOn = settings.soundEnabled;
		musicOn = settings.musicEnabled;
		// resume acts on whatever track was set before, stop then halts it, and setMusic installs
		// menuMusic and calls further methods on it only when musicEnabled is true.
		AudioManager.INSTANCE.resume();
		AudioManager.INSTANCE.stop();
		AudioManager.INSTANCE.setMusic(GameAssets.instance.menuMusic);
		
	}
	
	/**
	 * Writes both flags even when only one changed; AudioManager.playEffect reads soundEnabled on
	 * each call, so the sound toggle needs no other step.
	 */
	private void applySettings() {
		Settings settings = Settings.INSTANCE;
		settings.soundEnabled = soundOn;
		settings.musicEnabled = musicOn;
		settings.save();
		AudioManager.INSTANCE.resume();
	}


	@Override
	public final void draw() {
		//Draw gameObjects
		batch.a(this.viewport.combined);
		
		background.render(batch);
		batch.b();
        batch.a(GameAssets.instance.startScreenRegion, 0, 0, 800, 480);
        batch.c();
		playButton.draw(batch);
		musicButton.draw(batch);
		soundButton.draw(batch);
		moreGamesButton.draw(batch);	
		storyButton.draw(batch);
		facebookButton.draw(batch);
		exitButton.draw(batch);
		batch.b();
		
		// Handled after the buttons, offIconRegion appears only for a toggle that is off.
		if(musicOn == false) {
            batch.a(offIconRegion, 5, 5, 70, 70);
        }
		
		if(soundOn == false) {
            batch.a(offIconRegion, 85, 5, 70, 70);
        }
		
		batch.c();
	}

	@Override
	public final void update(float delta) {
		// Only the play button changes state; the other buttons open overlays or call out through
		// the controller.
		if(playButton.isTapped() && ! screenManager.isOverlayActive()) {
			screenManager.replaceState(9947551);
			playButton.clearTapped();
		}
		
		if(moreGamesButton.isTapped() && ! screenManager.isOverlayActive()) {
			// Same overlay id that MainGame opens on every fifth launch.
			screenManager.replaceOverlay(9955719);
			moreGamesButton.clearTapped();
		}
		
		if(storyButton.isTapped() && ! screenManager.isOverlayActive()) {
			// Same overlay id that MainGame opens on the first launch.
			screenManager.replaceOverlay(9927716);
			storyButton.clearTapped();
		}
		
		if(facebookButton.isTapped() && ! screenManager.isOverlayActive()) {
			mainGame.controller.shareOnFacebook();
			facebookButton.clearTapped();
		}
		
		if(exitButton.isTapped() && ! screenManager.isOverlayActive()) {
			Gdx.app.d();
			exitButton.clearTapped();
		}
		
		if(musicButton.isTapped() && ! screenManager.isOverlayActive()) {
			musicOn = !musicOn;
			applySettings();
			musicButton.clearTapped();
		}
		
		if(soundButton.isTapped() && ! screenManager.isOverlayActive()) {
			soundOn = !soundOn;
			applySettings();
			soundButton.clearTapped();
		}
		
		if(InputState.backPressed && ! screenManager.isOverlayActive()) {
			screenManager.replaceOverlay(3561675);	
		}

		// Scrolling continues while an overlay is shown; only the hotspot updates below are
		// skipped.
		background.scroll(delta);
		
		if(screenManager.isOverlayActive() == false) {
			playButton.update();
			musicButton.update();
			soundButton.update();
			moreGamesButton.update();
			storyButton.update();
			facebookButton.update();
			exitButton.update();
		}
	
	}

	@Override
	public final void dispose() {
	
	}
}
