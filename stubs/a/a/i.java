// Stand-in for the Universal Tween Engine's Tween (obfuscated name i); hands on to aurelienribon.tweenengine.
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

public final class i {
    private final Tween t;

    private i(Tween t) { this.t = t; }

    public static void a(Class c, final l x) {
        Tween.registerAccessor(c, new TweenAccessor<Object>() {
            public int getValues(Object o, int k, float[] v) { return x.a(o, k, v); }
            public void setValues(Object o, int k, float[] v) { x.b(o, k, v); }
        });
    }

    // Tween.to(target, XY, duration): the tween type 3 was folded in by the obfuscator.
    public static i a(Object target, float duration) { return new i(Tween.to(target, 3, duration)); }

    public i a(float x, float y) { t.target(x, y); return this; }

    public i a(n e) { t.ease(e.e); return this; }

    public i a(p m) { t.start(m.m); return this; }
}
