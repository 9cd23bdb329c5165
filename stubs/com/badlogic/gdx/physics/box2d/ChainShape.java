// Stand-in for libGDX's Box2D ChainShape (b = createChain); hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class ChainShape extends Shape {
    public ChainShape() { super(new org.jbox2d.collision.shapes.ChainShape()); }

    /** createChain */
    public void b(Vector2[] vertices) { ((org.jbox2d.collision.shapes.ChainShape) s).createChain(v(vertices), vertices.length); }
}
