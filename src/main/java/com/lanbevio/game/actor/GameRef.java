/*
 * Holds a ScreenManager reference visible to other classes in this package.
 */
package com.lanbevio.game.actor;

import com.lanbevio.game.engine.ScreenManager;

public final class GameRef
{
  ScreenManager game;
	
  public GameRef(ScreenManager game)
  {
    this.game = game;
  }
}
