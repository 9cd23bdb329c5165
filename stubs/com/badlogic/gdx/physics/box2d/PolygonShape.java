// Stand-in for libGDX's Box2D PolygonShape; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class PolygonShape extends Shape {
    private final org.jbox2d.collision.shapes.PolygonShape p;

    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
        p = (org.jbox2d.collision.shapes.PolygonShape) s;
    }

    public void setAsBox(float hx, float hy) { p.setAsBox(hx, hy); }

    /** setAsBox(hx, hy, center) with no angle */
    public void a(float hx, float hy, Vector2 center) { p.setAsBox(hx, hy, World.v(center), 0); }

    public void set(Vector2[] vertices) { p.set(v(vertices), vertices.length); }
}
