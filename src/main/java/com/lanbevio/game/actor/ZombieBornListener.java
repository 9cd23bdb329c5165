/*
 * On the "zombieborn" event, asks the stage to spawn an enemy at the boss's position. The position
 * is copied into a new Vector2, so later changes to body.b()'s vector do not move it.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;
import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.screen2.GameScreen;

final class ZombieBornListener extends q {
	final Boss boss;
	private final y eventData;
	private final GameScreen stage;

	ZombieBornListener(Boss boss, y eventData, GameScreen stage) {
		this.boss = boss;
		this.eventData = eventData;
		this.stage = stage;
	}

	@Override
	public void a(x event) {
		if (event.a() == eventData) {
			stage.spawnEnemyAt(new Vector2(boss.body.b().x, boss.body.b().y));
		}
	}
}
