// Stand-in for libGDX's Vector2 (also obfuscated j); written from the game's calls.
// Carries both field pairs (x,y and d,e); every method writes both and reads the pair changed last.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y, d, e;
    private float px, py;

    public Vector2() {}

    public Vector2(float x, float y) { a(x, y); }

    public Vector2(Vector2 v) { a(v); }

    /** Makes both field pairs equal, taking the pair written since the last sync. */
    public Vector2 sync() {
        if (x != px || y != py) { d = x; e = y; } else { x = d; y = e; }
        px = x; py = y;
        return this;
    }

    public Vector2 a(float x, float y) {
        this.x = d = px = x;
        this.y = e = py = y;
        return this;
    }

    public Vector2 a(Vector2 v) { v.sync(); return a(v.x, v.y); }

    public Vector2 c(Vector2 v) { sync(); v.sync(); return a(x + v.x, y + v.y); }

    public Vector2 b(Vector2 v) { sync(); v.sync(); return a(x - v.x, y - v.y); }

    public Vector2 a(float degrees) {
        sync();
        double r = Math.toRadians(degrees), cos = Math.cos(r), sin = Math.sin(r);
        return a((float) (x * cos - y * sin), (float) (x * sin + y * cos));
    }

    public Vector2 a(Vector2 target, float alpha) {
        sync(); target.sync();
        return a(x + (target.x - x) * alpha, y + (target.y - y) * alpha);
    }
}
