package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class BossDeathListener extends q {
	final EscapeTrigger escapeTrigger;
	private final y deathEvent;

	BossDeathListener(EscapeTrigger escapeTrigger, y deadEvent) {
		this.escapeTrigger = escapeTrigger;
		this.deathEvent = deadEvent;
	}

	@Override
	public final void a(x event) {
		if (event.a() == deathEvent) {
			escapeTrigger.dead = true;
		}
	}
}
