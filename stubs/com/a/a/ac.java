// Stand-in for Spine 2.1's SkeletonData (obfuscated name ac), filled by ad (SkeletonJson).
package com.a.a;

import java.util.ArrayList;
import java.util.HashMap;

public final class ac {
    final ArrayList<ah> s = new ArrayList<>();
    final ag k = new ag();
    af f;
    final HashMap<String, y> v = new HashMap<>();
    final HashMap<String, a> n = new HashMap<>();

    public ag a() { return k; }

    public y e(String name) { return v.get(name); }

    a f(String name) {
        a r = n.get(name);
        if (r == null) throw new IllegalArgumentException("Animation not found: " + name);
        return r;
    }
}
