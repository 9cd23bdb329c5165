package com.lanbevio.game.screen2;

import a.a.a.y;
import a.a.i;
import a.a.o;
import a.a.p;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.math.j;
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
	j[] points;
	s ball;
	int ballFrame;
	ab background, ballImage, pointImage;
	ConfirmDialog dialog;
	boolean changed;
	com.badlogic.gdx.graphics.g2d.b font;
	boolean backToTitle;
	int index = 0;
	boolean ended = false;
	boolean active = true;
	Settings progress = Settings.INSTANCE;
	boolean mapLeft = false;
	int buttonY = 28;
	int coins = 50;
	boolean loaded = false;
	boolean chosen = false;
	float offsetX = 10, offsetY = 10;
    int level = 0;
	private Hotspot backButton, playButton;
	private n loadingImage;
	com.badlogic.gdx.graphics.g2d.b loadingFont;

	public LevelMapScreen(ScreenManager screenManager) {
		super(screenManager);
		loadingImage = new n(g.e.b("images/loadingscreen.jpg"));
		loadingImage.a(com.badlogic.gdx.graphics.p.Linear, com.badlogic.gdx.graphics.p.Linear);
		loadingFont = GameAssets.instance.fonts.normalFont;
		GameAssets.instance.queueMapAtlas();
		if (!AudioManager.INSTANCE.getMusic().e()) {
			AudioManager.INSTANCE.stop();
			AudioManager.INSTANCE.setMusic(GameAssets.instance.menuMusic);
		}
	}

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
		this.batch.a(this.camera.f);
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
			this.batch.a(ballImage, ball.b() - 15,
					ball.c() - 5, 30,30);
			for (int i = progress.maxLevel + 1; i < points.length; i++) {
				this.batch.a(pointImage, points[i].d - 10,
						points[i].e - 15, 20, 20);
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
			if (backButton.isTapped() || InputState.backPressed) {
				backButton.clearTapped();
				backToTitle = true;
				leaveMap();
			}
			if (playButton.isTapped()){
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
			playButton.flip();
			tweenManager = new p();
			ball = new s(GameAssets.instance.ballMarkerRegion);
			ballFrame = 0;
			coins = progress.coins;
			level = progress.maxLevel;
			points = new j[44];
			points[0] = new j(43, 457);
			points[1] = new j(67, 423);
			points[2] = new j(94, 396);
			points[3] = new j(117, 366);
			points[4] = new j(138, 333);
			points[5] = new j(126, 290);
			points[6] = new j(88, 267);
			points[7] = new j(67, 230);
			points[8] = new j(111, 215);
			points[9] = new j(156, 230);
			points[10] = new j(195, 256);
			points[11] = new j(234, 281);
			points[12] = new j(270, 290);
			points[13] = new j(297, 266);
			points[14] = new j(297, 215);
			points[15] = new j(314, 177);
			points[16] = new j(360, 177);
			points[17] = new j(393, 217);
			points[18] = new j(411, 267);
			points[19] = new j(432, 311);
			points[20] = new j(472, 335);
			points[21] = new j(512, 340);
			points[22] = new j(552, 324);
			points[23] = new j(609, 320);
			points[24] = new j(661, 332);
			points[25] = new j(706, 340);
			points[26] = new j(755, 350);
			points[27] = new j(782, 322);
			points[28] = new j(782, 275);
			points[29] = new j(770, 230);
			points[30] = new j(743, 190);
			points[31] = new j(693, 184);
			points[32] = new j(661, 230);
			points[33] = new j(614, 235);
			points[34] = new j(564, 230);
			points[35] = new j(526, 213);
			points[36] = new j(490, 173);
			points[37] = new j(505, 141);
			points[38] = new j(557, 119);
			points[39] = new j(608, 100);
			points[40] = new j(620, 68);
			points[41] = new j(587, 50);
			points[42] = new j(552, 37);
			points[43] = new j(511, 30);
            ball.b(points[progress.oldMaxLevel].d, points[progress.oldMaxLevel].e);
			if (progress.oldMaxLevel != progress.maxLevel) {
                if (progress.maxLevel<=43) {
                    // Move the marker from the last shown point to the current level
                    i.a(s.class,
					new SpriteAccessor());
                    i.a(ball, 50)
                        .a(points[progress.maxLevel].d, points[progress.maxLevel].e)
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
		loadingImage.d();
		GameAssets.instance.unloadMapAtlas();
	}
}
