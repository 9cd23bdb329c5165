// Stand-in for libGDX's TextureRegion (real name); all members live in ab.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.n;

public class TextureRegion extends ab {
    public TextureRegion(n texture) { super(texture); }

    public TextureRegion(n texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
}
