// Stand-in for Spine 2.1's Slot (and SlotData when d is null): name, attachment name, colour.
package com.a.a;

import com.badlogic.gdx.graphics.b;

public final class ah {
    final String n;
    final ah d;
    final b c;
    String t;

    ah(String n, String t, b c) { this.n = n; this.t = t; this.c = c; d = null; }

    ah(ah d) { n = d.n; this.d = d; c = new b(1, 1, 1, 1); }

    public b c() { return c; }
}
