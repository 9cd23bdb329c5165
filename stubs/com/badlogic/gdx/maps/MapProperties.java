// Stand-in for libGDX's MapProperties (a = get).
package com.badlogic.gdx.maps;

import java.util.HashMap;

public class MapProperties {
    private final HashMap<String, Object> properties = new HashMap<>();

    /** get */
    public Object a(String key) { return properties.get(key); }

    public void put(String key, Object value) { properties.put(key, value); }
}
