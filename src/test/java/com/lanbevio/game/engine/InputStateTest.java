/*
 * Feeds events to GlobalInputProcessor and checks the static InputState it fills. The flags
 * backPressed and just-touched must clear on InputState.update(), while the touch and held keys
 * must last until a matching release. InputState is static, so its values carry from one call to
 * the next.
 */
package com.lanbevio.game.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The global input processor feeds InputState; its edge flags last one frame. */
public class InputStateTest {
    @Test
    public void backAndTouchDownLastOneFrameWhileTheFingerStaysDown() {
        GlobalInputProcessor input = new GlobalInputProcessor();
        // Both calls must return false, and their flags must hold only until the next update().
        assertFalse(input.a(4));
        assertFalse(input.a(120, 80, 0, 0));
        assertTrue(InputState.backPressed);
        assertTrue(InputState.isJustTouched());
        assertTrue(InputState.isTouched());
        InputState.update();
        assertFalse(InputState.backPressed);
        assertFalse(InputState.isJustTouched());
        assertTrue(InputState.isTouched());
        input.a(130, 90, 0);
        assertTrue(InputState.touchX == 130 && InputState.touchY == 90);
        input.b(130, 90, 0, 0);
        assertFalse(InputState.isTouched());
    }

    @Test
    public void arrowKeysAreHeldUntilReleased() {
        GlobalInputProcessor input = new GlobalInputProcessor();
        input.a(21);
        // update() runs between press and check, so a held key must survive it: key code 21 must
        // read as slot 2 until its release, and key 62 must not set backPressed.
        InputState.update();
        assertTrue(InputState.isKeyPressed(2));
        assertFalse(InputState.isKeyPressed(0));
        input.b(21);
        assertFalse(InputState.isKeyPressed(2));
        input.a(62);
        assertFalse(InputState.backPressed);
    }
}
