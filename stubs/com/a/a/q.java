// Stand-in for Spine 2.1's AnimationStateAdapter (obfuscated name q); a(x) is event(trackIndex, Event).
package com.a.a;

public abstract class q {
    public void a(x event) {}
}
