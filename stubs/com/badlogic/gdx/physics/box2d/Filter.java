// Stand-in for libGDX's Box2D Filter (collision bits are shorts, as in libGDX).
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public short categoryBits = 1;
    public short maskBits = -1;
    public short groupIndex;
}
