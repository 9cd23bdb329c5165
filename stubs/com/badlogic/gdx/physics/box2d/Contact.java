// Stand-in for libGDX's Box2D Contact (b/c = getFixtureA/B); wraps the jbox2d contact being reported.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    org.jbox2d.dynamics.contacts.Contact c;

    /** getFixtureA */
    public Fixture b() { return (Fixture) c.getFixtureA().getUserData(); }

    /** getFixtureB */
    public Fixture c() { return (Fixture) c.getFixtureB().getUserData(); }
}
