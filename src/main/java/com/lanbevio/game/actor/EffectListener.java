/*
 * Sets the owning Effect's finished flag when a() receives an argument whose a() result is
 * endEvent.
 */
package com.lanbevio.game.actor;

import com.a.a.q;

final class EffectListener extends q
{
  final Effect owner;
  
  private final com.a.a.y endEvent;

  EffectListener(Effect owner, com.a.a.y endEvent)
  {
    this.owner = owner;
    this.endEvent = endEvent;
  }
  
  @Override
  public final void a(com.a.a.x event)
  {
    // Identity comparison, not equals().
    if (event.a() == endEvent)
    {
      owner.finished = true;
    }
  }
}
