// Stand-in for the Universal Tween Engine's TweenAccessor (obfuscated name l).
package a.a;

public interface l {
    int a(Object target, int type, float[] values);

    void b(Object target, int type, float[] values);
}
