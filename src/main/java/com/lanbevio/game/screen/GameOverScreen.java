/*
 * A game-over panel that slides down from above, offers restart and main-menu buttons, then slides
 * away before switching screens. Its constructor uses the manager's gameOverCount to decide
 * whether to load or show an interstitial ad through the game's controller. Each update runs a
 * blink timer, counts scoreTimer up toward GameScreen.score, moves the panel and repositions the
 * buttons so they ride with it. Once the panel has left past the top, the chosen option replaces
 * the overlay with the empty one and the base state with the game or title screen.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;
import com.lanbevio.game.core.MainGame;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.screen2.BaseScreen;
import com.lanbevio.game.screen2.GameScreen;

public final class GameOverScreen extends BaseScreen {
    private float panelX;
    private float panelY;
    private TextureRegion panelTexture;
    int selectedOption;
    BitmapFont font;
    BitmapFont normalFont;
    private Hotspot restartButton;
    private Hotspot menuButton;
    boolean exiting;
    int blinkTimer;
    int blinkState;
    int scoreTimer;
    MainGame game;
    Settings settings;

    public GameOverScreen(ScreenManager screenManager) {
        super(screenManager);
        this.panelX = 200.0f;
        this.panelY = 480.0f;
        this.selectedOption = 0;
        this.settings = Settings.INSTANCE;
        this.blinkState = 1;
        this.game = screenManager.getGame();
        this.font = GameAssets.instance.fonts.largeFont;
        // The count already includes this game over. On the 2nd and 4th an ad is loaded, on the
        // 3rd one is shown, on the 6th both happen, and on the 1st and 5th neither.
        if (screenManager.gameOverCount % 2 == 0) {
            this.game.controller.loadInterstitialAd();
        }
        if (screenManager.gameOverCount % 3 == 0) {
            this.game.controller.showInterstitialAd();
        }
        this.panelTexture = GameAssets.instance.guiAssets.layerBase;
        this.normalFont = GameAssets.instance.fonts.normalFont;
        this.restartButton = new Hotspot(GameAssets.instance.guiAssets.resumeOff, GameAssets.instance.guiAssets.resumeOn, 100.0f, 100.0f, 70.0f, 70.0f, this.camera);
        this.menuButton = new Hotspot(GameAssets.instance.guiAssets.mainMenuOff, GameAssets.instance.guiAssets.mainMenuOn, 100.0f, 100.0f, 70.0f, 70.0f, this.camera);
        this.camera.a(800.0f, 480.0f);
    }

    @Override
    public final void draw() {
        this.batch.a(this.camera.combined);
        this.batch.b();
        this.batch.a(this.panelTexture, this.panelX + 10.0f, this.panelY + 50.0f, 400.0f, 170.0f);
        this.font.a(this.batch, "Game Over", this.panelX + 140.0f, this.panelY + 195.0f);
        this.batch.c();
        this.restartButton.draw(this.batch);
        this.menuButton.draw(this.batch);
    }

    @Override
    public final void update(float delta) {
        // blinkTimer starts at 0, so the first update resets it to 20 and flips blinkState from 1
        // to 0. After that, blinkState flips once every 20 updates.
        if (this.blinkTimer > 0) {
            --this.blinkTimer;
        }
        if (this.blinkTimer == 0) {
            this.blinkTimer = 20;
            switch (this.blinkState) {
                case 0: {
                    this.blinkState = 1;
                    break;
                }
                case 1: {
                    this.blinkState = 0;
                    break;
                }
            }
        }
        // Rises by one per update and is capped at the current score.
        this.scoreTimer = Math.min(GameScreen.score, this.scoreTimer + 1);
        // From 480 the panel drops 15 per update and stops at exactly 120 after 24 updates.
        if (!this.exiting && this.panelY > 120.0f) {
            this.panelY -= 15.0f;
        }
        // On exit it climbs from 120 in steps of 15 and lands on exactly 750 after 42 updates,
        // which is what the equality test below relies on.
        if (this.exiting && this.panelY <= 750.0f) {
            this.panelY += 15.0f;
            if (this.panelY == 750.0f) {
                switch (this.selectedOption) {
                    case 1: {
                        // Restart clears the overlay first, then rebuilds the game screen as the
                        // base state.
                        this.screenManager.replaceOverlay(7952679);
                        this.screenManager.replaceState(388031654);
                        break;
                    }
                    case 2: {
                        this.screenManager.replaceOverlay(7952679);
                        this.screenManager.replaceState(83774392);
                        break;
                    }
                    case 3: {
                        this.screenManager.replaceOverlay(7952679);
                        this.screenManager.replaceState(83774392);
                        break;
                    }
                }
            }
        }
        this.restartButton.update();
        if (this.restartButton.isTapped()) {
            this.selectedOption = 1;
            this.exiting = true;
        }
        // Positions are set after each update, so the buttons follow the panel both while it
        // slides in and while it slides out.
        this.restartButton.setPosition(this.panelX + 310.0f, this.panelY + 110.0f);
        this.menuButton.update();
        if (this.menuButton.isTapped()) {
            this.selectedOption = 3;
            this.exiting = true;
        }
        this.menuButton.setPosition(this.panelX + 140.0f, this.panelY + 110.0f);
    }

    @Override
    public final void dispose() {
        this.panelTexture = null;
    }
}
