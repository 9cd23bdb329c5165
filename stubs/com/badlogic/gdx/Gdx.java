// Stand-in for libGDX's Gdx static holder (real name); b is the graphics under its obfuscated name.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static h graphics, b;
    public static Input input;
    public static Files files;
    public static GL20 gl;
}
