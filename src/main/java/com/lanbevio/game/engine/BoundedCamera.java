/*
 * Moves a camera but keeps its position inside the area from (0,0) to the width and height given
 * to setBounds, staying half of j from the x edges and half of k from the y edges.
 */
package com.lanbevio.game.engine;

import com.badlogic.gdx.graphics.h;

public final class BoundedCamera extends h
{
    private float minX, maxX, minY, maxY;

    public BoundedCamera()
    {
        this.setBounds(0, 0);
    }

    public final void setBounds(final float width, final float height)
    {
        this.minX = 0;
        this.maxX = width;
        this.minY = 0;
        this.maxY = height;
    }

    public final void moveWithin(final float x, final float y)
    {
        this.position.a(x, y, 0);

        // When the area is narrower than j, both x checks fire and the later one wins: maxX 100
        // and j 200 give x = 100, then 0.
        if(this.position.x < this.minX + this.j / 2)
            this.position.x = this.minX + this.j / 2;

        if(this.position.x > this.maxX - this.j / 2)
            this.position.x = this.maxX - this.j / 2;

        if(this.position.y < this.minY + this.k / 2)
            this.position.y = this.minY + this.k / 2;

        if(this.position.y > this.maxY - this.k / 2)
            this.position.y = this.maxY - this.k / 2;
    }
}
