// Stand-in for libGDX's Polygon; written from the game's calls (a() = getVertices()).
package com.badlogic.gdx.math;

public class Polygon {
    private final float[] vertices;

    public Polygon(float[] vertices) { this.vertices = vertices; }

    public float[] a() { return vertices; }
}
