// Stand-in for Spine 2.1's Skin (obfuscated name af): the attachment names it holds per slot.
package com.a.a;

import java.util.HashSet;

public final class af {
    final HashSet<String> k = new HashSet<>();

    boolean a(String slot, String att) { return k.contains(slot + '\n' + att); }
}
