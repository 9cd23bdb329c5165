// Stand-in for libGDX's Box2D ContactListener (obfuscated name f): a = beginContact, b = endContact.
package com.badlogic.gdx.physics.box2d;

public interface f {
    void a(Contact contact);

    void b(Contact contact);
}
