package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;
import com.lanbevio.game.screen2.GameScreen;

final class ThrowListener extends q {
	final Enemy enemy;
	private final y animation;
	private final GameScreen screen;
	
	ThrowListener(Enemy enemy, y animation, GameScreen screen) {
		this.enemy = enemy;
		this.animation = animation;
		this.screen = screen;
	}
	
	@Override
	public final void a (x event) {
		if (event.a() == animation) {
			screen.spawnEnemyHead(enemy.body.b(), enemy.targetLeft, enemy.headType);
		}
	}
}
