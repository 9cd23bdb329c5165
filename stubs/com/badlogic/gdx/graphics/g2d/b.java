// Stand-in for libGDX's BitmapFont under its obfuscated name b; all members live in BitmapFont.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class b extends BitmapFont {
    public b(FileHandle fontFile, boolean flip) { super(fontFile, flip); }
}
