// Stand-in for libGDX's MathUtils; written from the game's calls.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    /**
     * This uses java.util.Random, while libGDX uses RandomXS128.
     */
    public static Random random = new Random();

    public static int random(int start, int end) { return start + random.nextInt(end - start + 1); }

    public static float random(float start, float end) { return start + random.nextFloat() * (end - start); }

    public static boolean randomBoolean() { return random.nextBoolean(); }
}
