// Stand-in for libGDX's InputProcessor (obfuscated name p): keyDown, keyUp, keyTyped, touchDown, touchUp, touchDragged.
package com.badlogic.gdx;

public interface p {
    boolean a(int keycode);

    boolean b(int keycode);

    boolean a(char character);

    boolean a(int x, int y, int pointer, int button);

    boolean b(int x, int y, int pointer, int button);

    boolean a(int x, int y, int pointer);
}
