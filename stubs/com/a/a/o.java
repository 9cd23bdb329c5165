// Stand-in for Spine 2.1's AnimationState (obfuscated name o), track 0 only: timing, queue and events.
package com.a.a;

import java.util.ArrayList;

public final class o {
    final t d;
    final ArrayList<q> ls = new ArrayList<>();
    s c;
    float k = 1;

    public o(t d) { this.d = d; }

    public void a(float delta) {
        s e = c;
        if (e == null) return;
        e.t += delta * k;
        s n = e.n;
        if (n != null) {
            n.t = e.l - n.w;
            if (n.t >= 0) c = n;
        } else if (!e.p && e.l >= e.an.d) c = null;
    }

    // fires every event key in (lastTime, time], also across a loop
    public void a(ab skeleton) {
        s e = c;
        if (e == null) return;
        float d = e.an.d, t = e.t, l = e.l;
        if (!e.p && t > d) t = d;
        ArrayList<x> f = new ArrayList<>();
        if (e.p && d != 0) {
            t %= d;
            if (l > 0) l %= d;
            if (l > t) {
                for (x v : e.an.e) if (v.t > l) f.add(v);
                l = -1;
            }
        }
        for (x v : e.an.e) if (v.t > l && v.t <= t) f.add(v);
        int m = ls.size();
        for (x v : f) for (int i = 0; i < m; i++) ls.get(i).a(v);
        e.l = e.t;
    }

    public void a() { c = null; }

    public void a(String name, boolean loop) { c = new s(d.d.f(name), loop); }

    // on an empty track it starts at once; delay <= 0 counts from the end of the previous entry
    public void a(String name, boolean loop, float delay) {
        s e = new s(d.d.f(name), loop);
        if (c == null) c = e;
        else {
            s p = c;
            while (p.n != null) p = p.n;
            p.n = e;
            if (delay <= 0) delay += p.an.d;
        }
        e.w = delay;
    }

    public void b(float scale) { k = scale; }

    public void a(q listener) { ls.add(listener); }
}
