// Stand-in for libGDX's TextureRegion: the texture and the region's x, y, width, height, flip.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    private final Texture texture;
    private int x, y, width, height;

    public TextureRegion(Texture texture) { this(texture, 0, 0, texture.getWidth(), texture.getHeight()); }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x; this.y = y; this.width = width; this.height = height;
    }

    /** getTexture */
    public Texture h() { return texture; }

    /** getRegionX */
    public int m() { return x; }

    /** getRegionWidth */
    public int n() { return width; }

    /** getRegionHeight */
    public int o() { return height; }
}
