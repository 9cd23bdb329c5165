// Stand-in for libGDX's Texture: knows its real pixel size from the PNG/JPEG header; draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
    public enum TextureFilter { Nearest, Linear }

    private int width, height;

    public Texture(FileHandle file) {
        // Only the size in the image header is read; libGDX's Texture decodes the whole image and
        // uploads it to GL.
        try (DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(file.read()))) {
            int m = in.readUnsignedShort();
            if (m == 0x8950) { // PNG: signature, IHDR length+type, then width and height
                in.skipBytes(14);
                width = in.readInt();
                height = in.readInt();
            } else if (m == 0xFFD8) { // JPEG: walk the segments to the first SOFn
                while (true) {
                    int marker = in.readUnsignedShort(), len = in.readUnsignedShort();
                    if (marker >= 0xFFC0 && marker <= 0xFFCF && marker != 0xFFC4 && marker != 0xFFC8 && marker != 0xFFCC) {
                        in.skipBytes(1);
                        height = in.readUnsignedShort();
                        width = in.readUnsignedShort();
                        break;
                    }
                    in.readFully(new byte[len - 2]);
                }
            } else throw new IOException("not a PNG or JPEG image");
        } catch (IOException ex) {
            throw new RuntimeException("Couldn't load file: " + file, ex);
        }
    }

    public Texture(String internalPath) { this(Gdx.files.b(internalPath)); }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /**
     * Filters are dropped, as no GL texture exists here.
     */
    public void setFilter(TextureFilter min, TextureFilter mag) {}

    /** dispose */
    public void d() {}
}
