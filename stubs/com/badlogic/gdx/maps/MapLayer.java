// Stand-in for libGDX's MapLayer (b = getObjects).
package com.badlogic.gdx.maps;

public class MapLayer {
    private String name;
    private final MapObjects objects = new MapObjects();

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    /** getObjects */
    public MapObjects b() { return objects; }
}
