// Stand-in for Spine 2.1's Skeleton (obfuscated name ab): position, flip, skin, slots and attachments.
package com.a.a;

import java.util.ArrayList;

public final class ab {
    final ac d;
    final ArrayList<ah> s = new ArrayList<>();
    af k;
    float px, py;
    boolean fx;

    public ab(ac d) {
        this.d = d;
        for (ah o : d.s) s.add(new ah(o));
        b();
    }

    public void a(float x) { px = x; }

    public void b(float y) { py = y; }

    public float g() { return px; }

    public float h() { return py; }

    public void a() {}

    public void b() {
        for (ah o : s) {
            o.c.a(o.d.c);
            o.t = o.d.t != null && has(o.n, o.d.t) ? o.d.t : null;
        }
    }

    public ac c() { return d; }

    public void a(boolean f) { fx = f; }

    public boolean f() { return fx; }

    public ah b(String name) {
        for (ah o : s) if (o.n.equals(name)) return o;
        return null;
    }

    public void a(String slot, String att) {
        ah o = b(slot);
        if (o == null) throw new IllegalArgumentException("Slot not found: " + slot);
        if (att != null && !has(slot, att))
            throw new IllegalArgumentException("Attachment not found: " + att + ", for slot: " + slot);
        o.t = att;
    }

    public void a(af skin) {
        if (skin != null && k == null)
            for (ah o : s) if (o.d.t != null && skin.a(o.n, o.d.t)) o.t = o.d.t;
        k = skin;
    }

    boolean has(String slot, String att) {
        return k != null && k.a(slot, att) || d.f != null && d.f.a(slot, att);
    }
}
