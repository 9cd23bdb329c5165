// Stand-in for libGDX's PolygonMapObject (b = getPolygon).
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Polygon;

public class PolygonMapObject extends MapObject {
    private final Polygon polygon;

    public PolygonMapObject(float[] vertices) { polygon = new Polygon(vertices); }

    /** getPolygon */
    public Polygon b() { return polygon; }
}
