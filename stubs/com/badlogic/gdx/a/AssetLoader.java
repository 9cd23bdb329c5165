// Stand-in for libGDX's asset loaders: one synchronous load per asset.
package com.badlogic.gdx.a;

public interface AssetLoader<T> {
    T load(f manager, String path);
}
