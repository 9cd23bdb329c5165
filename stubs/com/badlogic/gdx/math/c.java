// Stand-in for libGDX's MathUtils under its obfuscated name c: a = random(int,int), b = random(float,float).
package com.badlogic.gdx.math;

public class c {
    public static int a(int start, int end) { return MathUtils.random(start, end); }

    public static float b(float start, float end) { return MathUtils.random(start, end); }
}
