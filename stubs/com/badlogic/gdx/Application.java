// Stand-in for libGDX's Application: a(name) preferences, a(tag,msg) log, d() exit.
package com.badlogic.gdx;

public interface Application {
    r a(String name);

    void a(String tag, String message);

    void d();
}
