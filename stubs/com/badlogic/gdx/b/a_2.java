// Stand-in for libGDX's Music (obfuscated name a_2): keeps playing/looping/volume state; no sound device here.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;
import java.io.IOException;

public class a_2 {
    private boolean playing, looping;
    private float volume = 1;

    public a_2(FileHandle file) {
        try {
            file.read().close();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** play */
    public void a() { playing = true; }

    /** pause */
    public void b() { playing = false; }

    /** stop */
    public void c() { playing = false; }

    /** isPlaying */
    public boolean e() { return playing; }

    /** setLooping(true) */
    public void f() { looping = true; }

    /** setVolume */
    public void a(float volume) { this.volume = volume; }

    public void dispose() { playing = false; }
}
