// Stand-in for libGDX's PolygonSpriteBatch (obfuscated name r): a begin, b end, a(Matrix4) projection; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class r {
    private boolean drawing;

    /** begin */
    public void a() {
        if (drawing) throw new IllegalStateException("PolygonSpriteBatch.end must be called before begin.");
        drawing = true;
    }

    /** end */
    public void b() {
        if (!drawing) throw new IllegalStateException("PolygonSpriteBatch.begin must be called before end.");
        drawing = false;
    }

    /** flush */
    public void c() {}

    /** setProjectionMatrix */
    public void a(Matrix4 matrix) {}
}
