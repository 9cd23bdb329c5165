/*
 * A pause panel with resume, restart and main-menu buttons that slides down over the game and
 * slides back up before acting. Each button, or the back key once the panel has settled, sets
 * selectedOption and starts the exit slide. When the panel reaches 750, the switch turns that
 * option into manager calls. Resume and back only clear the overlay, restart rebuilds the game
 * screen, and main menu returns to the title screen.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.engine.InputState;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.screen2.BaseScreen;

public final class PauseScreen extends BaseScreen {
    private float panelX;
    private float panelY;
    private TextureRegion panelTexture;
    private Hotspot resumeButton;
    private Hotspot menuButton;
    private Hotspot restartButton;
    boolean exiting;
    int selectedOption;
    BitmapFont font;

    public PauseScreen(ScreenManager screenManager) {
        super(screenManager);
        this.panelX = 200.0f;
        this.panelY = 480.0f;
        this.selectedOption = 0;
        this.font = GameAssets.instance.fonts.largeFont;
        this.panelTexture = GameAssets.instance.guiAssets.layerBase;
        // These starting coordinates are overridden, because update sets each button's position
        // relative to the panel on every frame.
        this.resumeButton = new Hotspot(GameAssets.instance.guiAssets.resumeOff, GameAssets.instance.guiAssets.resumeOn, this.panelTexture.n() / 2, this.panelTexture.o() / 2 - 25, 70.0f, 70.0f, this.camera);
        this.menuButton = new Hotspot(GameAssets.instance.guiAssets.mainMenuOff, GameAssets.instance.guiAssets.mainMenuOn, this.panelTexture.n() / 2, this.panelTexture.o() / 2 - 25, 70.0f, 70.0f, this.camera);
        this.restartButton = new Hotspot(GameAssets.instance.guiAssets.restartOff, GameAssets.instance.guiAssets.restartOn, this.panelTexture.n() / 2, this.panelTexture.o() / 2 - 25, 70.0f, 70.0f, this.camera);
        this.camera.a(800.0f, 480.0f);
    }

    @Override
    public final void draw() {
        this.batch.a(this.camera.combined);
        this.batch.b();
        this.batch.a(this.panelTexture, this.panelX, this.panelY, 400.0f, 200.0f);
        this.font.a(this.batch, "Paused", this.panelX + 140.0f, this.panelY + 175.0f);
        this.batch.c();
        this.resumeButton.draw(this.batch);
        this.restartButton.draw(this.batch);
        this.menuButton.draw(this.batch);
    }

    @Override
    public final void update(float delta) {
        // The slide-in stops at exactly 120 after 24 steps of 15 from 480.
        if (!this.exiting && this.panelY > 120.0f) {
            this.panelY -= 15.0f;
        }
        // Starting at 120, the panel reaches 750 after 42 steps, runs the switch once, and then
        // stops moving because of the strict less-than.
        if (this.exiting && this.panelY < 750.0f) {
            this.panelY += 15.0f;
            if (this.panelY == 750.0f) {
                switch (this.selectedOption) {
                    case 0: {
                        this.screenManager.replaceOverlay(7952679);
                        break;
                    }
                    // Restart replaces the base state with a new game screen, then clears the
                    // overlay.
                    case 3: {
                        this.screenManager.replaceState(388031654);
                        this.screenManager.replaceOverlay(7952679);
                        break;
                    }
                    case 1: {
                        this.screenManager.replaceOverlay(7952679);
                        break;
                    }
                    case 2: {
                        this.screenManager.replaceState(83774392);
                        this.screenManager.replaceOverlay(7952679);
                        break;
                    }
                    // Option 4, set by the back key, ends up here and simply resumes.
                    default: {
                        this.screenManager.replaceOverlay(7952679);
                        break;
                    }
                }
            }
        }
        this.resumeButton.update();
        if (this.resumeButton.isTapped()) {
            this.exiting = true;
            this.selectedOption = 1;
        }
        this.resumeButton.setPosition(this.panelX + 310.0f, this.panelY + 80.0f);
        this.menuButton.update();
        if (this.menuButton.isTapped()) {
            this.exiting = true;
            this.selectedOption = 2;
        }
        this.menuButton.setPosition(this.panelX + 120.0f, this.panelY + 80.0f);
        this.restartButton.update();
        if (this.restartButton.isTapped()) {
            this.exiting = true;
            this.selectedOption = 3;
        }
        this.restartButton.setPosition(this.panelX + 215.0f, this.panelY + 80.0f);
        // Back counts only once the panel has fully arrived at 120, so a press during the slide-in
        // is ignored.
        if (InputState.backPressed && this.panelY == 120.0f) {
            this.exiting = true;
            this.selectedOption = 4;
        }
    }

    @Override
    public final void dispose() {
        this.panelTexture = null;
    }
}
