// Stand-in for libGDX's Box2D Fixture (d = getBody, e = getUserData); hands on to a jbox2d Fixture.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    final org.jbox2d.dynamics.Fixture f;
    private Object userData;

    Fixture(org.jbox2d.dynamics.Fixture f) {
        this.f = f;
        f.setUserData(this);
    }

    /** getBody */
    public Body d() { return (Body) f.getBody().getUserData(); }

    /** getUserData */
    public Object e() { return userData; }

    public void setUserData(Object userData) { this.userData = userData; }
}
