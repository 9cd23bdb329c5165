// Stand-in for libGDX's ApplicationListener (obfuscated name c_2): a create, b render, c pause.
package com.badlogic.gdx;

public interface c_2 {
    void a();

    void b();

    void c();
}
