// Stand-in for libGDX's Box2D Shape (c = dispose); wraps a jbox2d shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape s;

    Shape(org.jbox2d.collision.shapes.Shape s) { this.s = s; }

    /** dispose */
    public void c() {}

    static org.jbox2d.common.Vec2[] v(com.badlogic.gdx.math.Vector2[] vertices) {
        org.jbox2d.common.Vec2[] out = new org.jbox2d.common.Vec2[vertices.length];
        for (int n = 0; n < out.length; n++) out[n] = World.v(vertices[n]);
        return out;
    }
}
