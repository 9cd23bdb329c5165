package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class BossEscapeListener extends q {
	final EscapeTrigger escapeTrigger;
	private final y escapedEvent;
	private final Boss boss;

	BossEscapeListener(EscapeTrigger escapeTrigger, y escapedEvent, Boss boss) {
		this.escapeTrigger = escapeTrigger;
		this.escapedEvent = escapedEvent;
		this.boss = boss;
	}

	@Override
	public final void a(x event) {
		if (event.a() == escapedEvent) {
			boss.defeated = true;
		}
	}
}
