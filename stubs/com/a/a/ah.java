// Stand-in for Spine 2.1's Slot (and SlotData when d is null): name, attachment name, colour.
package com.a.a;

import com.badlogic.gdx.graphics.Color;

public final class ah {
    final String n;
    final ah d;
    final Color c;
    String t;

    ah(String n, String t, Color c) { this.n = n; this.t = t; this.c = c; d = null; }

    /**
     * Data colour and attachment are ignored, unlike Spine's Slot.
     */
    ah(ah d) { n = d.n; this.d = d; c = new Color(1, 1, 1, 1); }

    public Color c() { return c; }
}
