// Stand-in for libGDX's Color (real name); all members live in graphics.b.
package com.badlogic.gdx.graphics;

public class Color extends b {
    public Color() {}

    public Color(float r, float g, float bl, float a) { super(r, g, bl, a); }
}
