// Stand-in for libGDX's GL20: the two GL calls the game makes (no-ops here).
package com.badlogic.gdx.graphics;

public interface GL20 {
    void glClearColor(float r, float g, float b, float a);

    void glClear(int mask);
}
