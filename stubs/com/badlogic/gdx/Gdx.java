// Stand-in for libGDX's Gdx static holder.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static h graphics;
    public static Input input;
    public static Files files;
    public static GL20 gl;
}
