// Stand-in for libGDX's Rectangle (obfuscated name i): fields c,d,e,f = x,y,width,height.
package com.badlogic.gdx.math;

public class i {
    public float c, d, e, f;

    public i(float x, float y, float w, float h) { a(x, y, w, h); }

    public i a(float x, float y, float w, float h) {
        c = x; d = y; e = w; f = h;
        return this;
    }

    /** Makes the field pairs equal (only Rectangle has two). */
    public i sync() { return this; }

    public boolean a(i r) {
        sync(); r.sync();
        return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d;
    }
}
