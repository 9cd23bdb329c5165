// Stand-in for libGDX's Box2D Transform (b = getRotation); wraps a jbox2d Transform.
package com.badlogic.gdx.physics.box2d;

public class Transform {
    private final org.jbox2d.common.Transform t;

    Transform(org.jbox2d.common.Transform t) { this.t = t; }

    /** getRotation */
    public float b() { return (float) Math.atan2(t.q.s, t.q.c); }
}
