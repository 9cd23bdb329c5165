/*
 * Spawns one bullet on the "fireb7" event, following FireListener's side rule but playing no
 * sound. The flag is false when the boss is right of the player.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;
import com.lanbevio.game.screen2.GameScreen;

final class FireShotListener extends q {
	final Boss boss;
	private final y eventData;
	private final GameScreen stage;

	FireShotListener(Boss boss, y eventData, GameScreen stage) {
		this.boss = boss;
		this.eventData = eventData;
		this.stage = stage;
	}

	@Override
	public void a(x event) {
		if (event.a() == eventData) {
			if (boss.body.b().x > boss.player.body.b().x) {
				stage.spawnBossBullet(false, boss.body.b());
			} else {
				stage.spawnBossBullet(true, boss.body.b());	
			}
		}
	}
}
