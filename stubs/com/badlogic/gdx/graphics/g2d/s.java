// Stand-in for libGDX's Sprite (obfuscated name s): position, size, origin, rotation, colour and flip are kept;
// drawing is a no-op.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class s {
    private final TextureRegion region;
    private final Color color = new Color(1, 1, 1, 1);
    private float x, y, width, height, originX, originY, rotation;
    private boolean flipX, flipY;

    public s(TextureRegion region) {
        this.region = region;
        a(region.n(), region.o());
        d(width / 2, height / 2);
    }

    public s(Texture texture) { this(new TextureRegion(texture)); }

    /** setSize */
    public void a(float width, float height) { this.width = width; this.height = height; }

    /** setPosition */
    public void b(float x, float y) { this.x = x; this.y = y; }

    /** setOrigin */
    public void d(float originX, float originY) { this.originX = originX; this.originY = originY; }

    /** setX */
    public void a(float x) { this.x = x; }

    /** setY */
    public void b(float y) { this.y = y; }

    /** setRotation */
    public void c(float degrees) { rotation = degrees; }

    /** flip */
    public void a(boolean x, boolean y) { flipX ^= x; flipY ^= y; }

    /** setColor */
    public void a(Color tint) { color.a(tint); }

    /** draw */
    public void a(t batch) { batch.check(); }

    /** getX */
    public float b() { return x; }

    /** getY */
    public float c() { return y; }
}
