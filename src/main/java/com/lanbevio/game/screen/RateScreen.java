/*
 * A rating prompt that slides down with rate and later buttons and slides back up when either is
 * tapped. Tapping rate sets Settings.rated, saves right away and remembers the choice. The
 * controller's rateApp call waits until the panel has gone back up and the empty overlay has
 * replaced this one. Later only dismisses the panel.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.screen2.BaseScreen;

public final class RateScreen extends BaseScreen {
    private float panelX;
    private float panelY;
    private TextureRegion panelTexture;
    BitmapFont font;
    private Hotspot rateButton;
    private Hotspot laterButton;
    boolean exiting;
    boolean rateTapped;

    public RateScreen(ScreenManager screenManager) {
        super(screenManager);
        this.panelX = 200.0f;
        this.panelY = 480.0f;
        this.rateTapped = false;
        this.panelTexture = GameAssets.instance.guiAssets.layerBase;
        this.font = GameAssets.instance.fonts.largeFont;
        this.rateButton = new Hotspot(GameAssets.instance.guiAssets.yesOff, GameAssets.instance.guiAssets.yesOn, this.panelTexture.n() / 2, this.panelTexture.o() / 2 - 25, 70.0f, 70.0f, this.camera);
        this.laterButton = new Hotspot(GameAssets.instance.guiAssets.noOff, GameAssets.instance.guiAssets.noOn, this.panelTexture.n() / 2, this.panelTexture.o() / 2 - 25, 70.0f, 70.0f, this.camera);
        this.camera.a(800.0f, 480.0f);
    }

    @Override
    public final void draw() {
        this.batch.a(this.camera.combined);
        this.batch.b();
        this.batch.a(this.panelTexture, this.panelX, this.panelY, 400.0f, 200.0f);
        this.font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.font.a(this.batch, "Please Rate ", this.panelX + 125.0f, this.panelY + 160.0f);
        this.font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.batch.c();
        this.rateButton.draw(this.batch);
        this.laterButton.draw(this.batch);
    }

    @Override
    public final void update(float delta) {
        // Enters from 480 in steps of 15 and stops at 135, the first value not above 140.
        if (!this.exiting && this.panelY > 140.0f) {
            this.panelY -= 15.0f;
        }
        // Leaves from 135 back to exactly 480 after 23 steps, matching the equality check that
        // dismisses the overlay.
        if (this.exiting && this.panelY <= 480.0f) {
            this.panelY += 15.0f;
            if (this.panelY == 480.0f) {
                this.screenManager.replaceOverlay(7952679);
                // This runs after replaceOverlay within the same update call, so the prompt is
                // already gone when the app is asked to rate.
                if (this.rateTapped) {
                    this.mainGame.controller.rateApp();
                }
            }
        }
        this.rateButton.update();
        if (this.rateButton.isTapped()) {
            final Settings settings = Settings.INSTANCE;
            // Saving here keeps the rated flag even if the rateApp call is never reached.
            settings.rated = true;
            settings.save();
            this.rateTapped = true;
            this.exiting = true;
            // Clearing the tap keeps this branch from repeating on later updates during the
            // slide-out.
            this.rateButton.clearTapped();
        }
        this.rateButton.setPosition(this.panelX + 290.0f, this.panelY + 70.0f);
        this.laterButton.update();
        if (this.laterButton.isTapped()) {
            this.exiting = true;
            this.laterButton.clearTapped();
        }
        this.laterButton.setPosition(this.panelX + 140.0f, this.panelY + 70.0f);
    }

    @Override
    public final void dispose() {
    }
}
