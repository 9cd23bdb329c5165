// Stand-in for the Universal Tween Engine's TweenManager (obfuscated name p); hands on to the real one.
package a.a;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenManager;

public final class p {
    final TweenManager m = new TweenManager();

    // update by one frame: the constant delta 1 was folded in by the obfuscator
    public void b() { m.update(1); }

    // tweens still running: one that reached its end no longer counts (the engine drops it at the next update)
    public int c() {
        int k = 0;
        for (BaseTween<?> t : m.getObjects()) if (!t.isFinished() && t.getCurrentTime() < t.getDuration()) k++;
        return k;
    }

    public void a() { m.killAll(); }
}
