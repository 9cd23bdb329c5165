// Stand-in for libGDX's TextureAtlas (obfuscated name u): reads the text .atlas format, pages and regions.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;

public class u {
    private final ArrayList<w> regions = new ArrayList<>();

    public u(FileHandle packFile) {
        Texture page = null;
        String name = null;
        String[] xy = null, size = null;
        boolean rotate = false;
        int index = -1;
        boolean newPage = true;
        for (String line : (packFile.readString() + "\n").split("\n", -1)) {
            line = line.trim();
            int colon = line.indexOf(':');
            if (name != null && colon < 0) {
                int rw = Integer.parseInt(size[0].trim()), rh = Integer.parseInt(size[1].trim());
                regions.add(new w(page, Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()),
                        rotate ? rh : rw, rotate ? rw : rh, name, index, rotate));
                name = null;
                rotate = false;
                index = -1;
            }
            if (line.isEmpty()) {
                newPage = true;
            } else if (newPage) {
                page = new Texture(packFile.parent().child(line));
                newPage = false;
            } else if (colon < 0) {
                name = line;
            } else if (name != null) {
                // Only rotate, xy, size, bounds and index are read; keys such as orig, offset,
                // split and pad are skipped, unlike libGDX's TextureAtlas, which applies them to
                // each region.
                String key = line.substring(0, colon).trim();
                String[] v = line.substring(colon + 1).split(",");
                if (key.equals("rotate")) rotate = !v[0].trim().equals("false");
                else if (key.equals("xy")) xy = v;
                else if (key.equals("size")) size = v;
                else if (key.equals("bounds")) { xy = v; size = new String[] {v[2], v[3]}; }
                else if (key.equals("index")) index = Integer.parseInt(v[0].trim());
            }
        }
    }

    /** findRegion */
    public w a(String name) {
        for (w region : regions) if (region.name.equals(name)) return region;
        return null;
    }
}
