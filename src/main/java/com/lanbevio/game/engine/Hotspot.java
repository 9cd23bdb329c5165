/*
 * A tappable image centred on (x, y): each update() passes the current touch through
 * camera.unproject and tests it against the width-by-height box, and a fresh touch inside plays
 * the click sound and sets tapped until clearTapped. The first constructor builds a 150-by-150
 * button that swells while held; the second swaps to a pressed texture instead. startPulse adds a
 * steady swelling and shrinking on top, and draw renders whatever texture and scale update last
 * chose.
 */
package com.lanbevio.game.engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.math.Vector3;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;

/**
 * Clickable sprite hotspot.
 */
public final class Hotspot
{
    /**
     * x and y are the centre; draw and the hit tests subtract half of width and height.
     */
    private float x, y, width, height;
    h camera;
    private TextureRegion normalTexture,
                pressedTexture,
                currentTexture;
    Vector3 touchPoint;
    boolean growsWhenPressed;
    private boolean tapped;
    float scale, pulseStep, maxScale;
    boolean pulsing, growing;
    boolean flipped;
    com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private float labelX, labelY;
    private String label;

    /**
     * Starts at y = -100 and uses one texture for both states.
     */
    public Hotspot(final TextureRegion texture, final float x, final h camera)
    {
        this.normalTexture = texture;
        this.currentTexture = this.normalTexture;
        this.pressedTexture = this.normalTexture;
        this.x = x;
        this.y = -100;
        this.camera = camera;
        this.growsWhenPressed = true;
        this.width = 150;
        this.height = 150;
        this.touchPoint = new Vector3();
        this.scale = 1;
        this.font = GameAssets.instance.fonts.normalFont;
    }

    public Hotspot(final TextureRegion normalTexture, final TextureRegion pressedTexture,
                   final float x, final float y, final float width,
                   final float height, final h camera)
    {
        this.normalTexture = normalTexture;
        this.currentTexture = this.normalTexture;
        this.pressedTexture = pressedTexture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.touchPoint = new Vector3();
        this.camera = camera;
        this.growsWhenPressed = false;
        this.scale = 1;
        this.font = GameAssets.instance.fonts.normalFont;
    }

    public final void setPosition(final float x, final float y)
    {
        this.x = x;
        this.y = y;
    }

    public final void draw(final t batch)
    {
        batch.b();
        // The origin is the centre, so scaling grows about it; flipping negates only the x scale.
        batch.a(this.currentTexture, this.x - this.width / 2,
                this.y - this.height / 2, this.width / 2, this.height / 2,
                this.width, this.height, this.flipped ? -this.scale : this.scale, this.scale, 0);

        // The label is drawn only when set, offset by labelX and labelY from the centre.
        if(this.label != null)
            this.font.a(batch, this.label, this.x + this.labelX, this.y
                + this.labelY);

        batch.c();
    }

    public final boolean isTapped()
    {
        return this.tapped;
    }

    public final void clearTapped()
    {
        this.tapped = false;
    }

    public final void update()
    {
        // Unprojecting first makes every test below use the same converted touch for this frame.
        this.touchPoint.a(InputState.touchX, InputState.touchY, 0);
        this.camera.unproject(this.touchPoint);

        if(this.pulsing)
        {
            // Scale swings between 1 and just over maxScale: with step 0.005 it climbs from 1 to
            // about 1.105, then falls back to 1 before climbing again.
            if(this.scale <= 1)
                this.growing = true;
            else if(this.scale > this.maxScale)
                this.growing = false;

            if(this.growing)
                this.scale += this.pulseStep;
            else
                this.scale -= this.pulseStep;
        }

        // Bounds are strict, so a touch exactly on an edge misses; tapped stays set until
        // clearTapped, so the caller must clear it after acting on it.
        if(InputState.isJustTouched())
            if(this.touchPoint.x > this.x - this.width / 2
                && this.touchPoint.x < this.x + this.width / 2
                && this.touchPoint.y > this.y - this.height / 2
                && this.touchPoint.y < this.y + this.height / 2)
            {
                AudioManager.INSTANCE.playSound(GameAssets.instance.sounds.clickSound);

                this.tapped = true;
            }

        if(!this.growsWhenPressed)
        {
            if(InputState.isTouched() && this.touchPoint.x > this.x - this.width / 2
                && this.touchPoint.x < this.x + this.width / 2
                && this.touchPoint.y > this.y - this.height / 2
                && this.touchPoint.y < this.y + this.height / 2)
            {
                // Forcing scale to 1 while pressed cancels any pulse growth on this style of
                // button.
                this.currentTexture = this.pressedTexture;
                this.scale = 1;
            }
            else
                this.currentTexture = this.normalTexture;
        }
        else
        {
            if(InputState.isTouched() && this.touchPoint.x > this.x - this.width / 2
                && this.touchPoint.x < this.x + this.width / 2
                && this.touchPoint.y > this.y - this.height / 2
                && this.touchPoint.y < this.y + this.height / 2)
            {
                // While held inside, scale rises by 0.02 per update until it reaches at least 1.05
                // (1, 1.02, 1.04, 1.06); after release it shrinks by 0.02 while above 1.
                if(this.scale < 1.05f)
                    this.scale += 0.02f;
            }
            else if(this.scale > 1f)
                this.scale -= 0.02f;
        }

    }

    /** Mirrors the button horizontally. */
    public final void flip()
    {
        this.flipped = !this.flipped;
    }

    public final void startPulse()
    {
        this.maxScale = 1.1f;
        this.pulsing = true;
        this.pulseStep = 0.005f;
    }
}
