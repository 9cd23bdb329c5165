/*
 * A level-complete panel whose constructor stops the current audio, starts the win music and
 * records progress by raising Settings.maxLevel by one and saving. Like the game-over panel, it
 * slides down, waits for the next or main-menu button, slides up past the top, then swaps screens.
 * Once maxLevel is past 43, either button leads to the title screen with the story overlay, whose
 * constructor shows the end image and resets progress.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;
import com.lanbevio.game.core.MainGame;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.screen2.BaseScreen;
import com.lanbevio.game.screen2.GameScreen;

public final class LevelFinishScreen extends BaseScreen {
    private float panelX;
    private float panelY;
    private TextureRegion panelTexture;
    int selectedOption;
    BitmapFont font;
    BitmapFont normalFont;
    private Hotspot nextButton;
    private Hotspot menuButton;
    boolean exiting;
    int blinkTimer;
    int blinkState;
    int scoreTimer;
    MainGame game;
    Settings settings;
    /**
     * When true, draw shows the stored high score in text whose alpha follows blinkState.
     */
    boolean newHighScore;

    public LevelFinishScreen(ScreenManager screenManager) {
        super(screenManager);
        this.panelX = 200.0f;
        this.panelY = 480.0f;
        this.selectedOption = 0;
        this.settings = Settings.INSTANCE;
        this.blinkState = 1;
        this.game = screenManager.getGame();
        this.font = GameAssets.instance.fonts.largeFont;
        AudioManager.INSTANCE.stop();
        this.panelTexture = GameAssets.instance.guiAssets.layerBase;
        this.normalFont = GameAssets.instance.fonts.normalFont;
        this.nextButton = new Hotspot(GameAssets.instance.guiAssets.resumeOff, GameAssets.instance.guiAssets.resumeOn, 100.0f, 100.0f, 70.0f, 70.0f, this.camera);
        this.menuButton = new Hotspot(GameAssets.instance.guiAssets.mainMenuOff, GameAssets.instance.guiAssets.mainMenuOn, 100.0f, 100.0f, 70.0f, 70.0f, this.camera);
        this.camera.a(800.0f, 480.0f);
        AudioManager.INSTANCE.setMusic(GameAssets.instance.winMusic);
        // Runs once per overlay push, so each finished level raises maxLevel by exactly one. For
        // example, finishing with maxLevel 43 saves 44, which later selects the ending.
        this.settings.maxLevel += 1;
        this.settings.save();
    }

    @Override
    public final void draw() {
        this.batch.a(this.camera.combined);
        this.batch.b();
        this.batch.a(this.panelTexture, this.panelX + 10.0f, this.panelY, 400.0f, 250.0f);
        this.font.a(this.batch, "Level Finish", this.panelX + 135.0f, this.panelY + 200.0f);
        if (this.newHighScore) {
            // blinkState is 0 or 1, so the alpha turns the text fully off and on, switching every
            // 20 updates.
            this.font.setColor(0.1f, 0.9f, 0.5f, this.blinkState);
            this.font.a(this.batch, "New High Score: " + String.valueOf(this.settings.highScore) + "m", this.panelX + 35.0f, this.panelY + 170.0f);
            this.font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        this.batch.c();
        this.nextButton.draw(this.batch);
        this.menuButton.draw(this.batch);
    }

    @Override
    public final void update(float delta) {
        if (this.blinkTimer > 0) {
            --this.blinkTimer;
        }
        // blinkTimer starts at 0, so the first update sets it to 20 and flips blinkState to 0.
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
        this.scoreTimer = Math.min(GameScreen.score, this.scoreTimer + 1);
        // The panel settles at exactly 120 (480 minus 24 steps of 15) and leaves at exactly 750,
        // the value the switch below waits for.
        if (!this.exiting && this.panelY > 120.0f) {
            this.panelY -= 15.0f;
        }
        if (this.exiting && this.panelY <= 750.0f) {
            this.panelY += 15.0f;
            if (this.panelY == 750.0f) {
                // Past level 43 the ending overlay is shown instead.
                switch (this.selectedOption) {
                    // Next goes to the level map while levels remain.
                    case 1: {
                        if (this.settings.maxLevel <= 43) {
                            this.screenManager.replaceOverlay(7952679);
                            this.screenManager.replaceState(9947551);
                            break;
                        }
                        // Here the state is replaced before the overlay. The title screen sets the
                        // manager's mode to 1, so when the story overlay closes it only removes
                        // itself and leaves the title in place.
                        this.screenManager.replaceState(83774392);
                        this.screenManager.replaceOverlay(9927716);
                        break;
                    }
                    // Main menu goes to the title screen, and also switches to the ending once
                    // maxLevel is past 43.
                    case 3: {
                        if (this.settings.maxLevel <= 43) {
                            this.screenManager.replaceOverlay(7952679);
                            this.screenManager.replaceState(83774392);
                            break;
                        }
                        this.screenManager.replaceState(83774392);
                        this.screenManager.replaceOverlay(9927716);
                        break;
                    }
                    case 2: {
                        if (this.settings.maxLevel <= 43) {
                            this.screenManager.replaceOverlay(7952679);
                            this.screenManager.replaceState(83774392);
                            break;
                        }
                        this.screenManager.replaceState(83774392);
                        this.screenManager.replaceOverlay(9927716);
                        break;
                    }
                }
            }
        }
        this.nextButton.update();
        if (this.nextButton.isTapped()) {
            this.selectedOption = 1;
            this.exiting = true;
        }
        // Buttons are repositioned after every update so they move with the panel.
        this.nextButton.setPosition(this.panelX + 300.0f, this.panelY + 85.0f);
        this.menuButton.update();
        if (this.menuButton.isTapped()) {
            this.selectedOption = 3;
            this.exiting = true;
        }
        this.menuButton.setPosition(this.panelX + 155.0f, this.panelY + 85.0f);
    }

    @Override
    public final void dispose() {
        this.panelTexture = null;
    }
}
