// Stand-in for libGDX's Box2D CircleShape; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class CircleShape extends Shape {
    public CircleShape() { super(new org.jbox2d.collision.shapes.CircleShape()); }

    public void setRadius(float radius) { s.m_radius = radius; }

    public void setPosition(Vector2 position) { ((org.jbox2d.collision.shapes.CircleShape) s).m_p.set(World.v(position)); }
}
