// Stand-in for libGDX's Rectangle: fields x,y,width,height; a(r) = overlaps.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x, y, width, height;

    public Rectangle(float x, float y, float w, float h) { set(x, y, w, h); }

    public Rectangle set(float x, float y, float w, float h) {
        this.x = x; this.y = y; width = w; height = h;
        return this;
    }

    public boolean a(Rectangle r) {
        return x < r.x + r.width && x + width > r.x && y < r.y + r.height && y + height > r.y;
    }
}
