/*
 * Spawns three bullets at the boss's body.b() position when the "boss8fire" event arrives, and
 * plays bossThrowSound once. The direction flag passed to the stage is false when the boss is
 * right of the player and true otherwise. All three bullets use the same flag.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;
import com.lanbevio.game.asset.AudioManager;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.screen2.GameScreen;

final class Boss8FireListener extends q {
	final Boss boss;
	private final y eventData;
	private final GameScreen stage;

	Boss8FireListener(Boss boss, y eventData, GameScreen stage) {
		this.boss = boss;
		this.eventData = eventData;
		this.stage = stage;
	}

	@Override
	public void a(x event) {
		if (event.a() == eventData) {
			if (boss.body.b().x > boss.player.body.b().x) {
				stage.spawnBossBullet(false, boss.body.b());
				stage.spawnBossBullet(false, boss.body.b());
				stage.spawnBossBullet(false, boss.body.b());
			} else {
				stage.spawnBossBullet(true, boss.body.b());
				stage.spawnBossBullet(true, boss.body.b());
				stage.spawnBossBullet(true, boss.body.b());
				
			}
			AudioManager.playSound(GameAssets.instance.bossThrowSound);
		}
	}
}
