/*
 * A quit-confirmation panel that slides down with yes and no buttons. Yes calls straight into
 * Gdx.app from update. No starts a slide back up, and once the panel is back at 480 the overlay is
 * replaced with the empty one.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.engine.Hotspot;
import com.lanbevio.game.engine.ScreenManager;
import com.lanbevio.game.screen2.BaseScreen;

public final class ExitScreen extends BaseScreen {
    private float panelX;
    private float panelY;
    private TextureRegion panelTexture;
    BitmapFont largeFont;
    private Hotspot yesButton;
    private Hotspot noButton;
    boolean exiting;

    public ExitScreen(ScreenManager screenManager) {
        super(screenManager);
        this.panelX = 200.0f;
        // Starting at 480 puts the panel just above the 480-high view.
        this.panelY = 480.0f;
        this.panelTexture = GameAssets.instance.guiAssets.layerBase;
        this.largeFont = GameAssets.instance.fonts.largeFont;
        this.yesButton = new Hotspot(GameAssets.instance.guiAssets.yesOff, GameAssets.instance.guiAssets.yesOn, this.panelTexture.n() / 2, this.panelTexture.o() / 2 - 25, 70.0f, 70.0f, this.camera);
        this.noButton = new Hotspot(GameAssets.instance.guiAssets.noOff, GameAssets.instance.guiAssets.noOn, this.panelTexture.n() / 2, this.panelTexture.o() / 2 - 25, 70.0f, 70.0f, this.camera);
        this.camera.a(800.0f, 480.0f);
    }

    @Override
    public final void draw() {
        this.batch.a(this.camera.combined);
        this.batch.b();
        this.batch.a(this.panelTexture, this.panelX, this.panelY, 400.0f, 200.0f);
        this.largeFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.largeFont.a(this.batch, "Exit ?", this.panelX + 150.0f, this.panelY + 170.0f);
        this.largeFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.batch.c();
        this.yesButton.draw(this.batch);
        this.noButton.draw(this.batch);
    }

    @Override
    public final void update(float delta) {
        // Drops in steps of 15 and stops at 135, the first value not above 140.
        if (!this.exiting && this.panelY > 140.0f) {
            this.panelY -= 15.0f;
        }
        // Rises from 135 to exactly 480 in 23 steps; the equality check below depends on this
        // start value and step size.
        if (this.exiting && this.panelY <= 480.0f) {
            this.panelY += 15.0f;
            if (this.panelY == 480.0f) {
                this.screenManager.replaceOverlay(7952679);
            }
        }
        this.yesButton.update();
        if (this.yesButton.isTapped()) {
            Gdx.app.d();
        }
        // Positions are reapplied after each update so both buttons move with the panel while it
        // slides in and out.
        this.yesButton.setPosition(this.panelX + 310.0f, this.panelY + 65.0f);
        this.noButton.update();
        if (this.noButton.isTapped()) {
            this.exiting = true;
            // Clearing the tap keeps this branch from running again during the slide-out.
            this.noButton.clearTapped();
        }
        this.noButton.setPosition(this.panelX + 125.0f, this.panelY + 65.0f);
    }

    @Override
    public final void dispose() {
    }
}
