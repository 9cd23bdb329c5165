/*
 * Reads and writes float values on a target cast to s, keyed by tween type codes: a copies values
 * into an array and returns the count, and b applies values from an array using the same slot
 * order.
 */
package com.lanbevio.game.scene;

import a.a.l;

import com.badlogic.gdx.graphics.g2d.s;

/**
 * Tweener accessor
 */
public class SpriteAccessor implements l
{
    /**
     * XY uses slots 0 then 1, while X and Y each use slot 0 only.
     */
    public static final int XY = 3;
    public static final int X = 1;
    public static final int Y = 2;

    /**
     * Returns the number of slots filled: 1 for X or Y, 2 for XY, or -1 for an unknown type.
     */
    @Override
    public final int a(final Object target, final int tweenType, final float[] returnValues)
    {
        // Throws ClassCastException when target is not an s.
        final s sprite = (s) target;

        int returnSize = 0;

        switch(tweenType)
        {
        case X:
            returnValues[0] = sprite.b();
            returnSize = 1;
            break;
        case Y:
            returnValues[0] = sprite.c();
            returnSize = 1;
            break;
        case XY:
            returnValues[0] = sprite.b();
            returnValues[1] = sprite.c();
            returnSize = 2;
            break;
        default:
            // This assert fails only when assertions are enabled; otherwise -1 is returned.
            assert(false);
            returnSize = -1;
            break;
        }

        return returnSize;
    }

    @Override
    public final void b(final Object target, final int tweenType, final float[] newValues)
    {
        final s sprite = (s) target;

        switch(tweenType)
        {
        case X:
            sprite.a(newValues[0]);
            break;
        case Y:
            sprite.b(newValues[0]);
            break;
        // Slot order matches the XY case in a, so values it returns can be written back unchanged.
        case XY:
            sprite.a(newValues[0]);
            sprite.b(newValues[1]);
            break;
        default:
            assert(false);
            break;
        }
    }
}
