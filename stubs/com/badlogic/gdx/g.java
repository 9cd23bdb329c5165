// Stand-in for libGDX's Gdx static holder under its obfuscated name g (a app, b graphics, d input, e files, g gl).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class g {
    public static Application a;
    public static h b;
    public static Input d;
    public static Files e;
    public static GL20 g;
}
