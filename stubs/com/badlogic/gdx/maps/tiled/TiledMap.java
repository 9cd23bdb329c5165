// Stand-in for libGDX's TiledMap (a = getLayers, b = getProperties, d = dispose).
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;

public class TiledMap {
    private final MapLayers layers = new MapLayers();
    private final MapProperties properties = new MapProperties();

    /** getLayers */
    public MapLayers a() { return layers; }

    /** getProperties */
    public MapProperties b() { return properties; }

    /** dispose */
    public void d() {}
}
