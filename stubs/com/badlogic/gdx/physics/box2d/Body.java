// Stand-in for libGDX's Box2D Body (obfuscated getters/setters); hands on to a jbox2d Body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body b;
    private Object userData;

    Body(org.jbox2d.dynamics.Body b) {
        this.b = b;
        b.setUserData(this);
    }

    private static Vector2 v(Vec2 v) { return new Vector2(v.x, v.y); }

    /** getTransform */
    public Transform a() { return new Transform(b.getTransform()); }

    /** getPosition */
    public Vector2 b() { return v(b.getPosition()); }

    /** getAngle */
    public float c() { return b.getAngle(); }

    /** getWorldCenter */
    public Vector2 d() { return v(b.getWorldCenter()); }

    /** getLocalCenter */
    public Vector2 e() { return v(b.getLocalCenter()); }

    /** getLinearVelocity */
    public Vector2 f() { return v(b.getLinearVelocity()); }

    /** getAngularVelocity */
    public float g() { return b.getAngularVelocity(); }

    /** getMass */
    public float h() { return b.getMass(); }

    /** resetMassData */
    public void k() { b.resetMassData(); }

    /** isActive */
    public boolean m() { return b.isActive(); }

    /** getFixtureList; removing from it destroys the fixture. */
    public Array<Fixture> n() {
        // A fresh list is built on each call, whereas libGDX's getFixtureList returns the body's
        // own array.
        Array<Fixture> list = new Array<Fixture>() {
            @Override
            public Fixture b(int index) {
                Fixture f = super.b(index);
                Body.this.b.destroyFixture(f.f);
                return f;
            }
        };
        java.util.LinkedList<Fixture> all = new java.util.LinkedList<>(); // jbox2d keeps the newest first
        for (org.jbox2d.dynamics.Fixture f = b.getFixtureList(); f != null; f = f.getNext())
            all.addFirst((Fixture) f.getUserData());
        for (Fixture f : all) list.a(f);
        return list;
    }

    /** getUserData */
    public Object p() { return userData; }

    public void setUserData(Object userData) { this.userData = userData; }

    /** applyLinearImpulse */
    public void a(float ix, float iy, float px, float py) { b.applyLinearImpulse(new Vec2(ix, iy), new Vec2(px, py)); }

    /** setLinearVelocity */
    public void b(float vx, float vy) { b.setLinearVelocity(new Vec2(vx, vy)); }

    /** setTransform, keeping the angle */
    public void a(float x, float y) { b.setTransform(new Vec2(x, y), b.getAngle()); }

    /** setActive */
    public void a(boolean active) { b.setActive(active); }

    /** setAngularVelocity */
    public void a(float omega) { b.setAngularVelocity(omega); }

    /** applyTorque */
    public void b(float torque) { b.applyTorque(torque); }

    public Fixture createFixture(FixtureDef def) { return new Fixture(b.createFixture(def.j())); }

    /**
     * Builds a new MassData on each call, while libGDX's Body refills and returns one shared
     * instance, so callers here may keep the result.
     */
    public MassData getMassData() {
        org.jbox2d.collision.shapes.MassData m = new org.jbox2d.collision.shapes.MassData();
        b.getMassData(m);
        MassData data = new MassData();
        data.mass = m.mass;
        data.center.a(m.center.x, m.center.y);
        data.I = m.I;
        return data;
    }

    public void setMassData(MassData data) {
        org.jbox2d.collision.shapes.MassData m = new org.jbox2d.collision.shapes.MassData();
        m.mass = data.mass;
        m.center.set(World.v(data.center));
        m.I = data.I;
        b.setMassData(m);
    }
}
