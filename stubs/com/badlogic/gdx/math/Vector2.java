// Stand-in for libGDX's Vector2; written from the game's calls.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;

    public Vector2() {}

    public Vector2(float x, float y) { a(x, y); }

    public Vector2(Vector2 v) { a(v); }

    public Vector2 a(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 a(Vector2 v) { return a(v.x, v.y); }

    public Vector2 c(Vector2 v) { return a(x + v.x, y + v.y); }

    public Vector2 b(Vector2 v) { return a(x - v.x, y - v.y); }

    public Vector2 a(float degrees) {
        double r = Math.toRadians(degrees), cos = Math.cos(r), sin = Math.sin(r);
        return a((float) (x * cos - y * sin), (float) (x * sin + y * cos));
    }

    public Vector2 a(Vector2 target, float alpha) {
        return a(x + (target.x - x) * alpha, y + (target.y - y) * alpha);
    }
}
