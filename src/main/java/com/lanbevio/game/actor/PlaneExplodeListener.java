/*
 * Sets the owning plane's exploded flag when a received event's a() is the same object as the
 * explode event captured at construction.
 */
package com.lanbevio.game.actor;

import com.a.a.q;

final class PlaneExplodeListener extends q
{
  final Plane owner;
  
  private final com.a.a.y explodeEvent;

  PlaneExplodeListener(Plane owner, com.a.a.y explodeEvent)
  {
    this.owner = owner;
    this.explodeEvent = explodeEvent;
  }
  
  @Override
  public final void a(com.a.a.x event)
  {
    if(event.a() == explodeEvent)
    {
      owner.exploded = true;
    }
  }
}
