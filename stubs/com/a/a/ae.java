// Stand-in for Spine 2.1's SkeletonRenderer (obfuscated name ae); draws nothing.
package com.a.a;

import com.badlogic.gdx.graphics.g2d.r;

public final class ae {
    public void a(r batch, ab skeleton) {}
}
