// Stand-in for libGDX's TextureRegion (real name); all members live in ab.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends ab {
    public TextureRegion(Texture texture) { super(texture); }

    public TextureRegion(Texture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
}
