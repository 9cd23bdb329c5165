// Stand-in for libGDX's Rectangle (real name); extends i and keeps x,y,width,height equal to c,d,e,f.
package com.badlogic.gdx.math;

public class Rectangle extends i {
    public float x, y, width, height;
    private float px, py, pw, ph;

    public Rectangle(float x, float y, float w, float h) { super(x, y, w, h); }

    @Override
    public i a(float x, float y, float w, float h) {
        super.a(x, y, w, h);
        this.x = px = x; this.y = py = y; width = pw = w; height = ph = h;
        return this;
    }

    public Rectangle set(float x, float y, float w, float h) { a(x, y, w, h); return this; }

    @Override
    public i sync() {
        if (x != px || y != py || width != pw || height != ph) return a(x, y, width, height);
        return a(c, d, e, f);
    }
}
