// Stand-in for libGDX's BitmapFont: reads the AngelCode .fnt for its page image;
// drawing is a no-op.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class BitmapFont {
    private final TextureRegion region;
    private float scale = 1;

    public BitmapFont(FileHandle fontFile, boolean flip) {
        String page = null;
        for (String l : fontFile.readString().split("\n")) {
            // Only the first page line is used and no glyph lines are parsed, unlike libGDX's
            // BitmapFont, which loads every page and glyph.
            if (l.startsWith("page ") && page == null) page = value(l, "file").replace("\"", "");
        }
        if (page == null) throw new RuntimeException("Invalid font file: " + fontFile);
        region = new TextureRegion(new Texture(fontFile.parent().child(page)));
    }

    private static String value(String line, String key) {
        int start = line.indexOf(key + "=") + key.length() + 1;
        int end = line.indexOf(' ', start);
        return line.substring(start, end < 0 ? line.length() : end).trim();
    }

    /** getRegion */
    public TextureRegion a() { return region; }

    /** setScale */
    public void a(float scale) { this.scale = scale; }

    public void setColor(float r, float g, float b, float a) {}

    /** setColor */
    public void a(float r, float g, float b, float a) {}

    /** draw */
    public void a(t batch, String text, float x, float y) { batch.check(); }
}
