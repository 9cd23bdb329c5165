/*
 * Ends the intro on "letsstart". It clears introPending so update begins attack and patrol logic,
 * and it re-enables the controls the constructor disabled. Type 6 gets no push, and type 4 plays
 * hide instead of walking.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;
import com.lanbevio.game.screen2.GameScreen;

final class StartListener extends q {
	final Boss boss;
	private final y eventData;
	private final GameScreen stage;

	StartListener(Boss boss, y eventData, GameScreen stage) {
		this.boss = boss;
		this.eventData = eventData;
		this.stage = stage;
	}

	@Override
	public void a(x event) {
		if (event.a() == eventData) {
			boss.introPending = false;
			stage.setControlsEnabled(true);
			if(boss.bossType != 6)
				boss.body.b(boss.speed, boss.body.f().y);
			if(boss.bossType != 4)
				boss.walk();
			else
				boss.playHide();
		}
	}
}
