/*
 * A dialog panel driven by its caller: update slides it, reads taps and reports the outcome in
 * answered, accepted and closed, and draw paints it with the batch it is given. In normal mode it
 * asks a yes/no question. In warning mode only the yes button is updated, placed and drawn, and
 * tapping it never sets accepted.
 */
package com.lanbevio.game.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.t;
import com.lanbevio.game.engine.Hotspot;

public final class ConfirmDialog {
    private Hotspot yesButton;
    private Hotspot noButton;
    private float panelX;
    private float panelY;
    private TextureRegion panelTexture;
    public boolean closed;
    public boolean accepted;
    BitmapFont font;
    boolean answered;
    int result;
    BitmapFont titleFont;
    String message;
    boolean warning;

    public final void update() {
        // Before an answer, the panel drops 15 per update until it is no longer above 140.
        if (!this.answered && this.panelY > 140.0f) {
            this.panelY -= 15.0f;
        }
        // After an answer it rises 15 per update, and closed becomes true only on the update that
        // lands exactly on 480.
        if (this.answered && this.panelY <= 480.0f) {
            this.panelY += 15.0f;
            if (this.panelY == 480.0f) {
                this.closed = true;
            }
        }
        this.yesButton.update();
        if (this.yesButton.isTapped()) {
            // closed is reset on each tap, so a caller sees it only once the panel has finished
            // rising.
            this.closed = false;
            if (!this.warning) {
                this.accepted = true;
            }
            this.answered = true;
            this.yesButton.clearTapped();
        }
        // A warning shows only one button.
        if (!this.warning) {
            this.yesButton.setPosition(this.panelX + 275.0f, this.panelY + 70.0f);
        } else {
            this.yesButton.setPosition(this.panelX + 320.0f, this.panelY + 50.0f);
        }
        if (!this.warning) {
            this.noButton.update();
        }
        // A no tap records a refusal by clearing accepted and marking the dialog answered.
        if (!this.warning && this.noButton.isTapped()) {
            this.closed = false;
            this.accepted = false;
            this.answered = true;
            this.noButton.clearTapped();
        }
        if (!this.warning) {
            this.noButton.setPosition(this.panelX + 125.0f, this.panelY + 70.0f);
        }
    }

    public final void draw(t batch) {
        batch.b();
        batch.a(this.panelTexture, this.panelX, this.panelY, 400.0f, 200.0f);
        this.font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        if (!this.warning) {
            this.titleFont.a(batch, "Are you sure", this.panelX + 105.0f, this.panelY + 190.0f);
            this.font.a(batch, this.message, this.panelX + 70.0f, this.panelY + 150.0f);
        } else {
            this.titleFont.a(batch, "Warning !!!", this.panelX + 105.0f, this.panelY + 190.0f);
            this.font.a(batch, this.message, this.panelX + 40.0f, this.panelY + 150.0f);
        }
        this.font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        batch.c();
        this.yesButton.draw(batch);
        if (!this.warning) {
            this.noButton.draw(batch);
        }
    }

    public final int getResult() {
        return this.result;
    }

    /**
     * Only the panel texture and the main font references are dropped; the buttons and the title
     * font are kept.
     */
    public final void dispose() {
        this.panelTexture = null;
        this.font = null;
    }
}
