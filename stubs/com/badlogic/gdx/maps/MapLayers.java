// Stand-in for libGDX's MapLayers (a = get by name).
package com.badlogic.gdx.maps;

import java.util.ArrayList;

public class MapLayers {
    private final ArrayList<MapLayer> layers = new ArrayList<>();

    /** get(name), null when there is none */
    public MapLayer a(String name) {
        for (MapLayer layer : layers) if (name.equals(layer.getName())) return layer;
        return null;
    }

    public void add(MapLayer layer) { layers.add(layer); }
}
