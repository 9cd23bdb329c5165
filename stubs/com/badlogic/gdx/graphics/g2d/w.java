// Stand-in for libGDX's TextureAtlas.AtlasRegion (obfuscated name w): a region with its atlas name, index, rotate flag.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class w extends TextureRegion {
    public final String name;
    public final int index;
    public final boolean rotate;

    public w(Texture texture, int x, int y, int width, int height, String name, int index, boolean rotate) {
        super(texture, x, y, width, height);
        this.name = name;
        this.index = index;
        this.rotate = rotate;
    }
}
