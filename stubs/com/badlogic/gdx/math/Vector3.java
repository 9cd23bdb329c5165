// Stand-in for libGDX's Vector3: fields x,y,z; a(x,y,z) sets them.
package com.badlogic.gdx.math;

public class Vector3 {
    public float x, y, z;

    public Vector3 a(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
}
