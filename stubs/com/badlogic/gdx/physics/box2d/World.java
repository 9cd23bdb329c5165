// Stand-in for libGDX's Box2D World; hands on to jbox2d (org.jbox2d, pure Java Box2D).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class World {
    final org.jbox2d.dynamics.World w;
    private final Contact contact = new Contact();

    public World(Vector2 gravity, boolean doSleep) {
        w = new org.jbox2d.dynamics.World(v(gravity));
        w.setAllowSleep(doSleep);
    }

    static Vec2 v(Vector2 p) {
        return new Vec2(p.x, p.y);
    }

    public void setGravity(Vector2 gravity) { w.setGravity(v(gravity)); }

    public Body createBody(BodyDef def) { return new Body(w.createBody(def.j())); }

    public void destroyBody(Body body) { w.destroyBody(body.b); }

    public Joint createJoint(JointDef def) {
        org.jbox2d.dynamics.joints.JointDef d = def.j();
        d.bodyA = def.bodyA.b;
        d.bodyB = def.bodyB.b;
        d.collideConnected = def.collideConnected;
        return new Joint(w.createJoint(d));
    }

    public void destroyJoint(Joint joint) { w.destroyJoint(joint.j); }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        w.step(timeStep, velocityIterations, positionIterations);
    }

    /** setContactListener */
    public void a(final f listener) {
        w.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) { contact.c = c; listener.a(contact); }
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) { contact.c = c; listener.b(contact); }
            // Pre-solve and post-solve events are dropped here; libGDX forwards them to its
            // listener's preSolve and postSolve.
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {}
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {}
        });
    }

    /** dispose */
    public void d() {}
}
