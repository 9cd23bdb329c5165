package com.lanbevio.game.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The global input processor feeds GameState; its edge flags last one frame. */
public class InputStateTest {
    @Test
    public void backAndTouchDownLastOneFrameWhileTheFingerStaysDown() {
        SplashScreen input = new SplashScreen();
        assertFalse(input.a(4));
        assertFalse(input.a(120, 80, 0, 0));
        assertTrue(GameState.backPressed);
        assertTrue(GameState.isJustTouched());
        assertTrue(GameState.isTouched());
        GameState.update();
        assertFalse(GameState.backPressed);
        assertFalse(GameState.isJustTouched());
        assertTrue(GameState.isTouched());
        input.a(130, 90, 0);
        assertTrue(GameState.touchX == 130 && GameState.touchY == 90);
        input.b(130, 90, 0, 0);
        assertFalse(GameState.isTouched());
    }

    @Test
    public void arrowKeysAreHeldUntilReleased() {
        SplashScreen input = new SplashScreen();
        input.a(21);
        GameState.update();
        assertTrue(GameState.isKeyPressed(2));
        assertFalse(GameState.isKeyPressed(0));
        input.b(21);
        assertFalse(GameState.isKeyPressed(2));
        input.a(62);
        assertFalse(GameState.backPressed);
    }
}
