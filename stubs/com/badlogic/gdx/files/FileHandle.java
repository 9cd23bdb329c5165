// Stand-in for libGDX's FileHandle: an internal file, read from the Activity's Android assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    private final String path;
    private final AssetManager assets;

    public FileHandle(String path, AssetManager assets) {
        this.path = path.replace('\\', '/');
        this.assets = assets;
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException ex) {
            throw new RuntimeException("Error reading file: " + path + " (Internal)", ex);
        }
    }

    public String readString() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException ex) {
            throw new RuntimeException("Error reading file: " + path, ex);
        }
    }

    public FileHandle parent() {
        int slash = path.lastIndexOf('/');
        return new FileHandle(slash < 0 ? "" : path.substring(0, slash), assets);
    }

    public FileHandle child(String name) {
        return new FileHandle(path.isEmpty() ? name : path + "/" + name, assets);
    }

    @Override
    public String toString() { return path; }
}
