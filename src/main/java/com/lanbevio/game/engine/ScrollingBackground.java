/*
 * Draws one row of texture tiles that shift with the camera and a scroll offset, both scaled by
 * parallax; scroll accumulates the offset from the speed set by startScrolling, and render wraps
 * it by the tile size.
 */
package com.lanbevio.game.engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.h;

public final class ScrollingBackground
{
    private float offsetY;
    private TextureRegion texture;
    private float offsetX, speedX, speedY;
    private int tilesX, tilesY;
    private float width, height;
    private h camera;
    float tileWidth;
    private float parallax;

    public ScrollingBackground(final TextureRegion texture, final h camera,
        final float parallax, final float height)
    {
        this.texture = texture;
        this.camera = camera;
        this.parallax = parallax;

        // Enough tiles to span 800 units plus one spare: a texture.n() of 256 gives 800 / 256 = 3,
        // plus 1 = 4.
        this.tilesX = 800 / texture.n() + 1;
        this.tilesY = 1;

        this.width = 800;
        this.height = height;

        this.tileWidth = texture.n();
    }

    public final void startScrolling()
    {
        this.speedX = -20;
        this.speedY = 0;
    }

    public final void scroll(final float dt)
    {
        this.offsetX += this.speedX * this.parallax * dt;
        this.offsetY += this.speedY * this.parallax * dt;
    }

    public final void render(final t batch)
    {
        // Java's % keeps the sign, so x lies between -tileWidth and tileWidth; offX shifts the row
        // one tile left when x > 0, e.g. x = 100 with tiles of 256 starts at -156.
        final float x = ((this.offsetX + this.camera.j / 2) - this.camera.position.x)
            * this.parallax % this.tileWidth;

        final float y = ((this.offsetY + this.camera.k / 2) - this.camera.position.y)
            * this.parallax % this.texture.o();

        batch.b();

        final int offX = (x > 0) ? -1 : 0;
        final int offY = (y > 0) ? -1 : 0;

        for(int i = 0, j = 0; i < this.tilesY; i++)
            for(j = 0; j < this.tilesX; j++)
                batch.a(this.texture,
                        x + (j + offX) * this.texture.n(),
                        y + (i + offY) * this.texture.o(), this.width + 2,
                        this.height);

        batch.c();
    }
}
