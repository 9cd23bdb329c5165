/*
 * When the enemy's "throw" animation event fires, asks the screen to spawn a head using the
 * enemy's body.b() value, its targetLeft side and its headType.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;
import com.lanbevio.game.screen2.GameScreen;

final class ThrowListener extends q {
	final Enemy enemy;
	private final y throwEvent;
	private final GameScreen screen;
	
	ThrowListener(Enemy enemy, y throwEvent, GameScreen screen) {
		this.enemy = enemy;
		this.throwEvent = throwEvent;
		this.screen = screen;
	}
	
	@Override
	public final void a (x event) {
		if (event.a() == throwEvent) {
			screen.spawnEnemyHead(enemy.body.b(), enemy.targetLeft, enemy.headType);
		}
	}
}
