package com.lanbevio.game.scene;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;

public final class BodySprite
{
    private static final j scratch = new j();
    private final j offset = new j();
    private final j origin = new j();

    private s sprite;
    private Body body;
    private float rotationOffset;

    public BodySprite(final n region, final boolean flip, final Body body, final b color,
                      final Vector2 size, final Vector2 offset, final float rotation)
    {
        this.sprite = new s(region);
        this.body = body;
        this.sprite.a(flip, false);
        this.sprite.a(color);
        this.rotationOffset = rotation;

        size.a(size.d * 100, size.e * 100);

        this.sprite.a(size.d, size.e);
        this.sprite.d(size.d / 2, size.e / 2);
        this.origin.a(size.d / 2, size.e / 2);
        this.offset.a(offset);

        if(this.body != null)
        {
            scratch.a(new j(this.body.b().d * 100, this.body.b().e * 100));
            this.sprite.b(scratch.d - size.d / 2, scratch.e - size.e / 2);
            // radians to degrees
            final float angle = this.body.c() * 57.295776f;

            scratch.a(this.offset).a(angle).c(this.body.b()).b(this.origin);
            this.sprite.c(angle + this.rotationOffset);
        }
        else
        {
            scratch.a(offset.d - size.d / 2, offset.e - size.e / 2);
            this.sprite.c(rotation);
        }
        
        this.sprite.b(scratch.d, scratch.e);
    }

    public final void draw(final t batch)
    {
        if(this.body != null)
        {
            // radians to degrees
            final float angle = this.body.c() * 57.295776f;

            scratch.a(this.offset).a(angle)
                .c(new j(this.body.b().d * 100, this.body.b().e * 100)).b(this.origin);

            this.sprite.b(scratch.d, scratch.e);
            this.sprite.c(angle + this.rotationOffset);
        }

        this.sprite.a(batch);
    }
}
