// Stand-in for libGDX's Vector2 under its obfuscated name j; all members live in Vector2.
package com.badlogic.gdx.math;

public class j extends Vector2 {
    public j() {}

    public j(float x, float y) { super(x, y); }
}
