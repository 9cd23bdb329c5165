// Stand-in for libGDX's Color (statics b = WHITE, d = RED; fields r,g,bl,a).
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color b = new Color(1, 1, 1, 1);
    public static final Color d = new Color(1, 0, 0, 1);
    public float r, g, bl, a;

    public Color() {}

    public Color(float r, float g, float bl, float a) {
        this.r = r; this.g = g; this.bl = bl; this.a = a;
    }

    /** set */
    public Color a(Color c) {
        r = c.r; g = c.g; bl = c.bl; a = c.a;
        return this;
    }
}
