// Stand-in for libGDX's Texture (real name); extends n, where the size is read.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Texture extends n {
    public enum TextureFilter { Nearest, Linear }

    public Texture(FileHandle file) { super(file); }

    public Texture(String internalPath) { super(Gdx.files.internal(internalPath)); }

    public void setFilter(TextureFilter min, TextureFilter mag) {}
}
