// Stand-in for libGDX's SpriteBatch (obfuscated name t): b begin, c end, a(Matrix4) projection; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class t {
    private boolean drawing;

    /** begin */
    public void b() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
    }

    /** end */
    public void c() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        drawing = false;
    }

    void check() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
    }

    /** setProjectionMatrix */
    public void a(Matrix4 matrix) {}

    /** setColor */
    public void a(float r, float g, float b) {}

    /** draw(Texture, ...) */
    public void a(Texture texture) { check(); }

    public void a(TextureRegion region, float x, float y) { check(); }

    public void a(TextureRegion region, float x, float y, float width, float height) { check(); }

    /**
     * Origin, scale and rotation are ignored here, whereas libGDX's SpriteBatch transforms the
     * region's corners by them.
     */
    public void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
                  float scaleX, float scaleY, float rotation) { check(); }
}
