// Stand-in for Spine 2.1's AnimationStateData (obfuscated name t); a(from, to) is setMix (duration folded in).
package com.a.a;

public final class t {
    final ac d;

    public t(ac d) { this.d = d; }

    /**
     * Only checks both names; no mix is stored, unlike Spine's setMix.
     */
    public void a(String from, String to) { d.f(from); d.f(to); }
}
