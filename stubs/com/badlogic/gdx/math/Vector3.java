// Stand-in for libGDX's Vector3 (real name); extends k and keeps x,y,z equal to a,b,c.
package com.badlogic.gdx.math;

public class Vector3 extends k {
    public float x, y, z;
    private float px, py, pz;

    @Override
    public k a(float x, float y, float z) {
        super.a(x, y, z);
        this.x = px = x; this.y = py = y; this.z = pz = z;
        return this;
    }

    @Override
    public k sync() {
        if (x != px || y != py || z != pz) return a(x, y, z);
        return a(a, b, c);
    }
}
