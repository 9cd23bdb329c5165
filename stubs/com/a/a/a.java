// Stand-in for Spine 2.1's Animation (obfuscated name a): its duration and its event keys.
package com.a.a;

import java.util.ArrayList;

final class a {
    float d;
    final ArrayList<x> e = new ArrayList<>();
}
