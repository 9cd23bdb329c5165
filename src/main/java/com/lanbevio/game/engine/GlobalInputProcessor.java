/*
 * Copies key and touch events into InputState's static fields and returns false from every
 * handler, so each event still reaches the other processors.
 */
package com.lanbevio.game.engine;

import com.badlogic.gdx.p;

/**
 * Global input processor: feeds InputState and leaves every event to the other processors.
 */
public final class GlobalInputProcessor implements p {

    /**
     * Other keycodes are ignored; keycode 21, for example, sets keys[2].
     */
    private static void setKey(int keycode, boolean down) {
        // The arrow keys up, down, left, right fill the key flags 0..3.
        if (keycode >= 19 && keycode <= 22) InputState.keys[keycode - 19] = down;
    }

    @Override
    public final boolean a(int keycode) {
        // Keycode 4 sets backPressed on the down event only; InputState.update clears it.
        if (keycode == 4) InputState.backPressed = true;
        setKey(keycode, true);
        return false;
    }
    @Override
    public final boolean b(int keycode) {
        setKey(keycode, false);
        return false;
    }
    @Override
    public final boolean a(char c) {
        return false;
    }
    @Override
    public final boolean a(int screenX, int screenY, int pointer, int button) {
        InputState.touchX = screenX;
        InputState.touchY = screenY;
        InputState.touched = true;
        InputState.justTouched = true;
        return false;
    }
    @Override
    public final boolean b(int screenX, int screenY, int pointer, int button) {
        // Only touched is cleared here; justTouched stays set until InputState.update runs.
        InputState.touched = false;
        return false;
    }
    @Override
    public final boolean a(int x, int y, int pointer) {
        // Moves the touch point for any pointer without changing the touch flags.
        InputState.touchX = x;
        InputState.touchY = y;
        return false;
    }
}
