/*
 * Sets owner.deathDone when a() gets an argument whose a() result is owner.deathEvent, which is
 * read anew on each call.
 */
package com.lanbevio.game.actor;

import com.a.a.q;

final class SoldierDeathListener extends q
{
  final Soldier owner;

  SoldierDeathListener(Soldier owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void a(com.a.a.x event)
  {
    if (event.a() == owner.deathEvent)
    {
        owner.deathDone = true;
    }
  }
}
