package com.lanbevio.game.engine;

/**
 * Static input state written by the global input processor and read by the screens.
 * Edge flags (just touched, back pressed) last one frame: update() clears them.
 */
public final class InputState {
    public static float touchX;
    public static float touchY;
    public static boolean backPressed;
    static boolean touched;
    static boolean justTouched;
    static final boolean[] keys = new boolean[4];

    private InputState() {}

    public static boolean isJustTouched() { return justTouched; }

    public static boolean isTouched() { return touched; }

    /**
     * Valid keys are 0 to 3; any other index throws ArrayIndexOutOfBoundsException.
     */
    public static boolean isKeyPressed(int key) { return keys[key]; }

    /**
     * Run once per frame, after the screens have read the edge flags; a read after this call in
     * the same frame sees false.
     */
    public static void update() {
        justTouched = false;
        backPressed = false;
    }
}
