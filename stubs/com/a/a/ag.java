// Stand-in for the Array that Spine 2.1's SkeletonData.getSkins() returns; c() is first().
package com.a.a;

import java.util.ArrayList;

public final class ag extends ArrayList<af> {
    public af c() { return get(0); }
}
