// Stand-in for libGDX's Box2D BodyDef (h = allowSleep, j = fixedRotation, m = gravityScale).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    public enum BodyType { StaticBody, KinematicBody, DynamicBody }

    public BodyType type = BodyType.StaticBody;
    public final Vector2 position = new Vector2();
    public float angle;
    public final Vector2 linearVelocity = new Vector2();
    public boolean h = true;
    public boolean j;
    public float m = 1;

    org.jbox2d.dynamics.BodyDef j() {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = org.jbox2d.dynamics.BodyType.values()[type.ordinal()];
        d.position = World.v(position);
        d.angle = angle;
        d.linearVelocity = World.v(linearVelocity);
        d.allowSleep = h;
        d.fixedRotation = j;
        d.gravityScale = m;
        return d;
    }
}
