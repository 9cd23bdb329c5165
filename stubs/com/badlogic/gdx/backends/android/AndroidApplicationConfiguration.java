// Stand-in for libGDX's AndroidApplicationConfiguration; the game only sets the boolean k.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean k;
}
