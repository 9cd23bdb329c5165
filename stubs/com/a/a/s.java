// Stand-in for Spine 2.1's TrackEntry (obfuscated name s).
package com.a.a;

final class s {
    final a an;
    final boolean p;
    float t, l = -1, w;
    s n;

    s(a an, boolean p) { this.an = an; this.p = p; }
}
