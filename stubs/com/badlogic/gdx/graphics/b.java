// Stand-in for libGDX's Color under its obfuscated name b (statics b = WHITE, d = RED; fields r,g,bl,a).
package com.badlogic.gdx.graphics;

public class b {
    public static final b b = new b(1, 1, 1, 1);
    public static final b d = new b(1, 0, 0, 1);
    public float r, g, bl, a;

    public b() {}

    public b(float r, float g, float bl, float a) {
        this.r = r; this.g = g; this.bl = bl; this.a = a;
    }

    /** set */
    public b a(b c) {
        r = c.r; g = c.g; bl = c.bl; a = c.a;
        return this;
    }
}
