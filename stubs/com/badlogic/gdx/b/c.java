// Stand-in for libGDX's Sound (obfuscated name c): loading needs the file; a(volume) plays (silently), a() stops.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;
import java.io.IOException;

public class c {
    private long nextId;

    public c(FileHandle file) {
        try {
            file.read().close();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** play(volume): returns the new instance id */
    public long a(float volume) { return nextId++; }

    /** stop */
    public void a() {}

    public void dispose() {}
}
