// Stand-in for Spine 2.1's EventData (obfuscated name y); one instance per event per SkeletonData.
package com.a.a;

public final class y {
    final String n;

    y(String n) { this.n = n; }
}
