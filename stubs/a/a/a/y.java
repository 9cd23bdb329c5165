// Stand-in for the Universal Tween Engine's equations.Linear (obfuscated name y): INOUT as a.
package a.a.a;

import a.a.n;
import aurelienribon.tweenengine.equations.Linear;

public final class y extends n {
    public static final y a = new y();

    private y() { super(Linear.INOUT); }
}
