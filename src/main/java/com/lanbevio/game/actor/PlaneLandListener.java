/*
 * Sets the owning Plane's landed flag when a() receives an argument whose a() result is endEvent.
 */
package com.lanbevio.game.actor;

import com.a.a.q;

final class PlaneLandListener extends q
{
  final Plane owner;
  
  private final com.a.a.y endEvent;

  PlaneLandListener(Plane owner, com.a.a.y endEvent)
  {
    this.owner = owner;
    this.endEvent = endEvent;
  }

  @Override
  public final void a(com.a.a.x event)
  {
    // Identity comparison, not equals().
    if(event.a() == endEvent)
    {
      owner.landed = true;
    }
  }
}
