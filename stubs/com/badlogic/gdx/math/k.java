// Stand-in for libGDX's Vector3 (obfuscated name k): fields a,b,c = x,y,z.
package com.badlogic.gdx.math;

public class k {
    public float a, b, c;

    public k a(float x, float y, float z) {
        a = x; b = y; c = z;
        return this;
    }

    /** Makes the field pairs equal (only Vector3 has two). */
    public k sync() { return this; }
}
