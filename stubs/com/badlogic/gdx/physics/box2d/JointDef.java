// Stand-in for libGDX's Box2D JointDef; subclasses build the jbox2d definition.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public abstract class JointDef {
    public Body bodyA, bodyB;
    public boolean collideConnected;

    protected abstract org.jbox2d.dynamics.joints.JointDef j();

    protected static org.jbox2d.common.Vec2 v(Vector2 p) { return World.v(p); }
}
