// Stand-in for Spine 2.1's Event (obfuscated name x): an event key of an animation.
package com.a.a;

public final class x {
    final y d;
    final float t;

    x(y d, float t) { this.d = d; this.t = t; }

    public y a() { return d; }
}
