// Stand-in for libGDX's Texture.TextureFilter under its obfuscated name p.
package com.badlogic.gdx.graphics;

public enum p { Nearest, Linear }
