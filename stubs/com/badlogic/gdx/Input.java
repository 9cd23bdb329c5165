// Stand-in for libGDX's Input; written from the game's calls (a = isTouched, a/b(pointer) = getX/getY, c = isTouched(pointer)).
package com.badlogic.gdx;

public interface Input {
    void a(p processor);

    /** setCatchBackKey(true): BACK always goes to the game here. */
    void b();

    boolean a();

    int a(int pointer);

    int b(int pointer);

    boolean c(int pointer);
}
