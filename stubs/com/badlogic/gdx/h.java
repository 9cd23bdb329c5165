// Stand-in for libGDX's Graphics (obfuscated name h): a GL, b/c width/height, d delta time.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public interface h {
    GL20 a();

    int b();

    int c();

    float d();
}
