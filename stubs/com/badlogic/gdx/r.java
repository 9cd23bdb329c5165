// Stand-in for libGDX's Preferences (obfuscated name r): hands on to Android SharedPreferences of the same
// name, looked up through the running application each time.
package com.badlogic.gdx;

import android.content.Context;
import android.content.SharedPreferences;

public class r {
    private final String name;
    private SharedPreferences.Editor editor;

    public r(String name) { this.name = name; }

    private SharedPreferences prefs() { return ((Context) Gdx.app).getSharedPreferences(name, Context.MODE_PRIVATE); }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs().edit();
        return editor;
    }

    public boolean b(String key, boolean defValue) { return prefs().getBoolean(key, defValue); }

    public int a(String key) { return prefs().getInt(key, 0); }

    public float b(String key) { return prefs().getFloat(key, 0f); }

    public void a(String key, boolean value) { edit().putBoolean(key, value); }

    public void a(String key, float value) { edit().putFloat(key, value); }

    public void a(String key, int value) { edit().putInt(key, value); }

    /** flush */
    public void a() {
        if (editor != null) editor.commit();
        editor = null;
    }
}
