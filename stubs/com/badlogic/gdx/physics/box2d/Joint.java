// Stand-in for libGDX's Box2D Joint; wraps a jbox2d joint.
package com.badlogic.gdx.physics.box2d;

public class Joint {
    final org.jbox2d.dynamics.joints.Joint j;

    Joint(org.jbox2d.dynamics.joints.Joint j) { this.j = j; }
}
