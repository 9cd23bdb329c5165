// Stand-in for libGDX's OrthographicCamera (obfuscated name h): position, combined, j/k viewport size, zoom.
// Looks down -z with y up, near 0, far 100, as libGDX's default orthographic camera.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class h {
    public final Vector3 position = new Vector3();
    public final Matrix4 combined = new Matrix4();
    public float j, k, zoom = 1;
    private static final float NEAR = 0, FAR = 100;

    /** setToOrtho(false, width, height) */
    public void a(float width, float height) {
        j = width;
        k = height;
        position.a(zoom * width / 2, zoom * height / 2, 0);
        update();
    }

    /**
     * Builds only an axis-aligned ortho matrix, so camera rotation is unsupported, unlike
     * OrthographicCamera.
     */
    public void update() {
        float[] m = combined.val;
        java.util.Arrays.fill(m, 0);
        m[Matrix4.M00] = 2 / (zoom * j);
        m[Matrix4.M11] = 2 / (zoom * k);
        m[Matrix4.M22] = -2 / (FAR - NEAR);
        m[Matrix4.M03] = -position.x * m[Matrix4.M00];
        m[Matrix4.M13] = -position.y * m[Matrix4.M11];
        m[Matrix4.M23] = -position.z * m[Matrix4.M22] - (FAR + NEAR) / (FAR - NEAR);
        m[Matrix4.M33] = 1;
    }

    /** unproject: screen pixels (y down) to world coordinates through the last update(). */
    public void unproject(Vector3 v) {
        float[] m = combined.val;
        float x = 2 * v.x / Gdx.graphics.b() - 1;
        float y = 2 * (Gdx.graphics.c() - v.y - 1) / Gdx.graphics.c() - 1;
        float z = 2 * v.z - 1;
        v.a((x - m[Matrix4.M03]) / m[Matrix4.M00], (y - m[Matrix4.M13]) / m[Matrix4.M11], (z - m[Matrix4.M23]) / m[Matrix4.M22]);
    }

}
