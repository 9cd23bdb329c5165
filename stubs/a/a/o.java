// Stand-in for the Universal Tween Engine's TweenEquations (obfuscated name o): the two constants the game uses.
package a.a;

import aurelienribon.tweenengine.TweenEquations;

public final class o {
    public static final n A = new n(TweenEquations.easeOutBounce), a_3 = new n(TweenEquations.easeNone);
}
