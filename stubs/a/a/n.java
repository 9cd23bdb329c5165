// Stand-in for the Universal Tween Engine's TweenEquation (obfuscated name n); wraps the real equation.
package a.a;

import aurelienribon.tweenengine.TweenEquation;

public class n {
    final TweenEquation e;

    public n(TweenEquation e) { this.e = e; }
}
