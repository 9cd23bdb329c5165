// Stand-in for libGDX's Files: internal files are the Android assets (b = internal).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    FileHandle b(String path);
}
