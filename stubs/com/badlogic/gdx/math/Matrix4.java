// Stand-in for libGDX's Matrix4: a column-major 4x4 float matrix (val), as the camera fills it.
package com.badlogic.gdx.math;

public class Matrix4 {
    public static final int M00 = 0, M11 = 5, M22 = 10, M33 = 15, M03 = 12, M13 = 13, M23 = 14;
    public final float[] val = new float[16];

    public Matrix4() { val[M00] = val[M11] = val[M22] = val[M33] = 1; }
}
