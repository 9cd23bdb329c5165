// Stand-in for libGDX's MapObjects.
package com.badlogic.gdx.maps;

import java.util.ArrayList;
import java.util.Iterator;

public class MapObjects implements Iterable<MapObject> {
    private final ArrayList<MapObject> objects = new ArrayList<>();

    public void add(MapObject object) { objects.add(object); }

    @Override
    public Iterator<MapObject> iterator() { return objects.iterator(); }
}
