// Stand-in for libGDX's AssetManager (obfuscated name f): a queue loaded one asset per update, a loader registry.
package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.u;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {
    private final Map<Class<?>, AssetLoader<?>> loaders = new HashMap<>();
    private final LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> assets = new HashMap<>();
    private int queued, loaded;

    public f() {
        setLoader(Texture.class, (m, path) -> new Texture(Gdx.files.b(path)));
        setLoader(u.class, (m, path) -> new u(Gdx.files.b(path)));
        setLoader(BitmapFont.class, (m, path) -> new BitmapFont(Gdx.files.b(path), false));
        setLoader(com.badlogic.gdx.b.c.class, (m, path) -> new com.badlogic.gdx.b.c(Gdx.files.b(path)));
        setLoader(com.badlogic.gdx.b.a_2.class, (m, path) -> new com.badlogic.gdx.b.a_2(Gdx.files.b(path)));
    }

    public <T> void setLoader(Class<T> type, AssetLoader<T> loader) { loaders.put(type, loader); }

    public void load(String path, Class<?> type) {
        // A path that is already queued or loaded is skipped without a reference count or a type
        // check, unlike libGDX's AssetManager, which counts each load.
        if (assets.containsKey(path) || queue.containsKey(path)) return;
        if (!loaders.containsKey(type)) throw new RuntimeException("No loader for type: " + type.getSimpleName());
        queue.put(path, type);
        queued++;
    }

    /** update: loads one queued asset; true when the queue is empty */
    public boolean a() {
        if (!queue.isEmpty()) {
            Map.Entry<String, Class<?>> next = queue.entrySet().iterator().next();
            queue.remove(next.getKey());
            assets.put(next.getKey(), loaders.get(next.getValue()).load(this, next.getKey()));
            loaded++;
        }
        if (!queue.isEmpty()) return false;
        queued = loaded = 0;
        return true;
    }

    public void finishLoading() {
        while (!a()) {}
    }

    /** getProgress */
    public float c() { return queued == 0 ? 1 : (float) loaded / queued; }

    /** get */
    public Object a(String path, Class<?> type) {
        Object asset = assets.get(path);
        if (asset == null || !type.isInstance(asset)) throw new RuntimeException("Asset not loaded: " + path);
        return asset;
    }

    public boolean isLoaded(String path) { return assets.containsKey(path); }

    public void unload(String path) {
        // The entry is dropped at once and nothing is disposed, where libGDX's AssetManager lowers
        // the reference count and disposes at zero.
        if (queue.remove(path) != null) queued--;
        else if (assets.remove(path) == null) throw new RuntimeException("Asset not loaded: " + path);
    }
}
