// Stand-in for libGDX's TiledMapTile (a = getTextureRegion).
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TiledMapTile {
    private final TextureRegion region;

    public TiledMapTile(TextureRegion region) { this.region = region; }

    /** getTextureRegion */
    public TextureRegion a() { return region; }
}
