/*
 * Shows a loading image with a percentage until the asset manager reports done, then builds the
 * level map: two button hotspots, 44 fixed marker positions and a ball sprite. The ball starts at
 * the last shown level and, when progress has advanced, is animated to the current one; the stored
 * progress is then saved. The play button turns the map index into a world, level and weapon in
 * GameScreen's static fields. Every exit runs through leaveMap, which swaps screens only once.
 */
package com.lanbevio.game.screen2;

import a.a.a.y;
import a.a.i;
import a.a.o;
import a.a.p;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;
import com.lanbevio.game.engine.InputState;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.screen.ConfirmDialog;
import com.lanbevio.game.scene.SpriteAccessor;

public final class LevelMapScreen extends BaseScreen {
	private p tweenManager;
	/**
	 * Screen positions of the 44 map stops, indexed by overall level from 0 to 43; filled on the
	 * first loaded update.
	 */
	Vector2[] points;
	s ball;
	int ballFrame;
	TextureRegion background, ballImage, pointImage;
	ConfirmDialog dialog;
	boolean changed;
	com.badlogic.gdx.graphics.g2d.BitmapFont font;
	boolean backToTitle;
	int index = 0;
	boolean ended = false;
	boolean active = true;
	Settings progress = Settings.INSTANCE;
	boolean mapLeft = false;
	/**
	 * Shared y for both hotspots and their icons; the icons are drawn 23 below it, at y 5.
	 */
	int buttonY = 28;
	int coins = 50;
	boolean loaded = false;
	boolean chosen = false;
	float offsetX = 10, offsetY = 10;
    int level = 0;
	private Hotspot backButton, playButton;
	private Texture loadingImage;
	com.badlogic.gdx.graphics.g2d.BitmapFont loadingFont;

	/**
	 * Loads and filters the loading image and queues the map atlas before the first frame. The
	 * menu music is swapped in only when the current music's e() check is false.
	 */
	public LevelMapScreen(ScreenManager screenManager) {
		super(screenManager);
		loadingImage = new Texture(Gdx.files.b("images/loadingscreen.jpg"));
		loadingImage.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadingFont = GameAssets.instance.fonts.normalFont;
		GameAssets.instance.queueMapAtlas();
		if (!AudioManager.INSTANCE.getMusic().e()) {
			AudioManager.INSTANCE.stop();
			AudioManager.INSTANCE.setMusic(GameAssets.instance.menuMusic);
		}
	}

	/**
	 * The mapLeft guard makes the state and overlay swaps run once, even if back and play both
	 * fire in one frame or on later frames.
	 */
	private void leaveMap() {
		if (!mapLeft) {
			if (backToTitle)
				screenManager.replaceState(83774392);
			else
				screenManager.replaceState(388031654);
			screenManager.replaceOverlay(7952679);
			mapLeft = true;
		}
	}

	@Override
	public void draw() {
		this.batch.a(this.camera.combined);
		if (loaded) {
			this.batch.b();
			this.batch.a(this.background, 0, 0, 800, 480);
			this.batch.c();
			backButton.draw(this.batch);
			playButton.draw(this.batch);
			this.batch.b();
			this.batch.a(GameAssets.instance.wbackRegion, 70,
					buttonY - 23, -50, 45);
			this.batch.a(GameAssets.instance.wplayRegion, 800 - 80,
					buttonY - 23, 50, 45);
			// The 30x30 ball is offset by -15 and -5 so it sits over its point.
			this.batch.a(ballImage, ball.b() - 15,
					ball.c() - 5, 30,30);
			// Only points past maxLevel are drawn. For maxLevel 5, points 6 to 43 get a marker;
			// for maxLevel 43 or more, none do.
			for (int i = progress.maxLevel + 1; i < points.length; i++) {
				this.batch.a(pointImage, points[i].x - 10,
						points[i].y - 15, 20, 20);
			}
			this.batch.c();
			if (dialog != null) {
				dialog.draw(this.batch);
			}
			this.batch.b();
			this.batch.c();
		} else {
			this.batch.b();
			this.batch.a(loadingImage);
			loadingFont.a(1, 1, 1, 1);
			// The asset manager's c() value is scaled by 100 and rounded, so 0.375 prints "Loading
			// 38 %".
			loadingFont.a(this.batch,
					"Loading "
							+ Math.round(GameAssets.instance.getAssetManager()
									.c() * 100)
							+ " %", 230, 150);
			loadingFont.a(1, 1, 1, 1);

			this.batch.c();
		}
	}

	@Override
	public void update(float delta) {

		if (loaded) {

			if (dialog != null) {
				dialog.update();
				// A closed dialog is handled once and then disposed below, so its result is never
				// read twice.
				if (dialog.closed) {
					changed = true;
					switch (dialog.getResult()) {
					case 1:
						if (dialog.accepted) {
							GameScreen.worldNumber = 1;
                            GameScreen.level = 1;
							leaveMap();
						}
						break;
					case 2:
						// chosen blocks repeat picks. The first unlock saves the flag and leaves
						// the map; if the world is already unlocked, only worldNumber is set and
						// the screen stays.
						if (dialog.accepted && !chosen) {
							if (!progress.weapon2Unlocked) {
								changed = true;
								GameScreen.worldNumber = 2;
								progress.weapon2Unlocked = true;
								progress.save();
								leaveMap();
								chosen = true;
							} else {
								changed = true;
								GameScreen.worldNumber = 2;
								chosen = true;
							}
						}
						break;
					case 3:
						if (dialog.accepted && !chosen) {
							if (!progress.weapon3Unlocked) {
								changed = true;
								GameScreen.worldNumber = 3;
								progress.weapon3Unlocked = true;
								progress.save();
								leaveMap();
								chosen = true;
							} else {
								changed = true;
								GameScreen.worldNumber = 3;
								chosen = true;
							}
						}
						break;
					}
				}

				if (dialog != null && dialog.closed) {
					dialog.dispose();
					dialog = null;
				}
			}
			// The tap is cleared before leaving so it cannot fire again on a later frame.
			if (backButton.isTapped() || InputState.backPressed) {
				backButton.clearTapped();
				backToTitle = true;
				leaveMap();
			}
			if (playButton.isTapped()){
                // Overall indices split into worlds 0–10, 11–20, 21–31 and 32–43. Example: level
                // 15 gives world 2, level 5, weapon 3; level 10 gives world 1, level 11, weapon 2;
                // level 43 gives world 4, level 12, weapon 8; 44 or more falls back to world 1,
                // level 1, weapon 1.
                if (level < 11) {
                    GameScreen.worldNumber = 1;
                    GameScreen.level = level +1;
                    if (level<=4){
                        GameScreen.weapon = 1;
                    } else {
                        GameScreen.weapon = 2;
                    }
                } else if (level >=11 && level <21) {
                    GameScreen.worldNumber = 2;
                    GameScreen.level = level-10;
                    if (level<=15){
                        GameScreen.weapon = 3;
                    } else {
                        GameScreen.weapon = 4;
                    }
                } else if (level >=21 && level <32) {
                    GameScreen.worldNumber = 3;
                    GameScreen.level = level-20;
                    if (level<=26){
                        GameScreen.weapon = 5;
                    } else {
                        GameScreen.weapon = 6;
                    }
                } else if (level >=32 && level <44) {
                    GameScreen.worldNumber = 4;
                    GameScreen.level = level-31;
                    if (level<=36){
                        GameScreen.weapon = 7;
                    } else {
                        GameScreen.weapon = 8;
                    }
                } else {
                    GameScreen.worldNumber = 1;
                    GameScreen.level = 1;
                    GameScreen.weapon = 1;
                }
                playButton.clearTapped();
				leaveMap();
			}
			backButton.update();
			playButton.update();
			// The hotspots are built at y -100 and only reach buttonY here, after their first
			// update.
			backButton.setPosition(50, buttonY);
			playButton.setPosition(800-63, buttonY);
			tweenManager.b();
		} else if (GameAssets.instance.getAssetManager().a()) {
			GameAssets.instance.loadMapRegions();
			loaded = true;
			this.font = GameAssets.instance.fonts.normalFont;
			this.background = GameAssets.instance.mapBackgroundRegion;
			this.ballImage = GameAssets.instance.ballMarkerRegion;
			pointImage = GameAssets.instance.pointRegion;
			backToTitle = false;
			backButton = new Hotspot(GameAssets.instance.wbthRegion,
					GameAssets.instance.wbthOnRegion, 100, -100,
					100, 50, camera);
			playButton = new Hotspot(GameAssets.instance.wbthRegion,
					GameAssets.instance.wbthOnRegion, 800 - 420, -100,
					100, 50, camera);
			// Both hotspots use the same regions, and the play one is flipped to mirror the back
			// one.
			playButton.flip();
			tweenManager = new p();
			ball = new s(GameAssets.instance.ballMarkerRegion);
			ballFrame = 0;
			coins = progress.coins;
			// level is fixed at the progress reached when the map loaded; the play button starts
			// from it.
			level = progress.maxLevel;
			points = new Vector2[44];
			points[0] = new Vector2(43, 457);
			points[1] = new Vector2(67, 423);
			points[2] = new Vector2(94, 396);
			points[3] = new Vector2(117, 366);
			points[4] = new Vector2(138, 333);
			points[5] = new Vector2(126, 290);
			points[6] = new Vector2(88, 267);
			points[7] = new Vector2(67, 230);
			points[8] = new Vector2(111, 215);
			points[9] = new Vector2(156, 230);
			points[10] = new Vector2(195, 256);
			points[11] = new Vector2(234, 281);
			points[12] = new Vector2(270, 290);
			points[13] = new Vector2(297, 266);
			points[14] = new Vector2(297, 215);
			points[15] = new Vector2(314, 177);
			points[16] = new Vector2(360, 177);
			points[17] = new Vector2(393, 217);
			points[18] = new Vector2(411, 267);
			points[19] = new Vector2(432, 311);
			points[20] = new Vector2(472, 335);
			points[21] = new Vector2(512, 340);
			points[22] = new Vector2(552, 324);
			points[23] = new Vector2(609, 320);
			points[24] = new Vector2(661, 332);
			points[25] = new Vector2(706, 340);
			points[26] = new Vector2(755, 350);
			points[27] = new Vector2(782, 322);
			points[28] = new Vector2(782, 275);
			points[29] = new Vector2(770, 230);
			points[30] = new Vector2(743, 190);
			points[31] = new Vector2(693, 184);
			points[32] = new Vector2(661, 230);
			points[33] = new Vector2(614, 235);
			points[34] = new Vector2(564, 230);
			points[35] = new Vector2(526, 213);
			points[36] = new Vector2(490, 173);
			points[37] = new Vector2(505, 141);
			points[38] = new Vector2(557, 119);
			points[39] = new Vector2(608, 100);
			points[40] = new Vector2(620, 68);
			points[41] = new Vector2(587, 50);
			points[42] = new Vector2(552, 37);
			points[43] = new Vector2(511, 30);
            // The ball starts at the last shown stop, so oldMaxLevel must lie in 0..43 here.
            ball.b(points[progress.oldMaxLevel].x, points[progress.oldMaxLevel].y);
			if (progress.oldMaxLevel != progress.maxLevel) {
                if (progress.maxLevel<=43) {
                    // Move the marker from the last shown point to the current level
                    i.a(s.class,
					new SpriteAccessor());
                    // The ball moves from the oldMaxLevel point to the maxLevel point. Saving
                    // oldMaxLevel right away keeps the next visit from replaying the move.
                    i.a(ball, 50)
                        .a(points[progress.maxLevel].x, points[progress.maxLevel].y)
                        .a(o.A).a(y.a)
                        .a(tweenManager);
                    progress.oldMaxLevel = progress.maxLevel;
                    progress.save();
                } else {
                    // Past the last point: start over
                    progress.maxLevel = 0;
                    progress.oldMaxLevel = 0;
                    progress.save();
                }
			}

		}
	}

	@Override
	public void dispose() {
		// Releases what the constructor set up: the loading image and the queued map atlas.
		loadingImage.d();
		GameAssets.instance.unloadMapAtlas();
	}
}
