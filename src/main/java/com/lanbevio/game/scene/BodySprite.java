/*
 * Keeps a sprite lined up with a physics body: its position comes from body.b() scaled by 100 plus
 * an offset turned with the body, and its rotation is body.c() in degrees plus a fixed rotation
 * offset. Without a body the sprite stays where the constructor put it.
 */
package com.lanbevio.game.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public final class BodySprite
{
    /**
     * Shared by every instance, so its contents only hold between being set and read within one
     * call.
     */
    private static final Vector2 scratch = new Vector2();
    private final Vector2 offset = new Vector2();
    private final Vector2 origin = new Vector2();

    private s sprite;
    private Body body;
    private float rotationOffset;

    public BodySprite(final Texture region, final boolean flip, final Body body, final Color color,
                      final Vector2 size, final Vector2 offset, final float rotation)
    {
        this.sprite = new s(region);
        this.body = body;
        this.sprite.a(flip, false);
        this.sprite.a(color);
        this.rotationOffset = rotation;

        // Scales the caller's size vector in place, so (0.5, 1) becomes (50, 100) for the caller
        // too.
        size.a(size.x * 100, size.y * 100);

        this.sprite.a(size.x, size.y);
        this.sprite.d(size.x / 2, size.y / 2);
        this.origin.a(size.x / 2, size.y / 2);
        this.offset.a(offset);

        if(this.body != null)
        {
            scratch.a(new Vector2(this.body.b().x * 100, this.body.b().y * 100));
            this.sprite.b(scratch.x - size.x / 2, scratch.y - size.y / 2);
            // radians to degrees
            final float angle = this.body.c() * 57.295776f;

            scratch.a(this.offset).a(angle).c(this.body.b()).b(this.origin);
            this.sprite.c(angle + this.rotationOffset);
        }
        else
        {
            // Without a body the offset marks the centre: offset (400, 240) and size (50, 100) put
            // the corner at (375, 190).
            scratch.a(offset.x - size.x / 2, offset.y - size.y / 2);
            this.sprite.c(rotation);
        }
        
        this.sprite.b(scratch.x, scratch.y);
    }

    public final void draw(final t batch)
    {
        if(this.body != null)
        {
            // radians to degrees
            final float angle = this.body.c() * 57.295776f;

            scratch.a(this.offset).a(angle)
                .c(new Vector2(this.body.b().x * 100, this.body.b().y * 100)).b(this.origin);

            this.sprite.b(scratch.x, scratch.y);
            this.sprite.c(angle + this.rotationOffset);
        }

        this.sprite.a(batch);
    }
}
