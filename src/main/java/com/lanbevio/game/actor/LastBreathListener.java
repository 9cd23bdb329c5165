/*
 * Marks the boss's player as rendered when a() receives an x yielding the stored y instance.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class LastBreathListener extends q {
	final Boss boss;
	private final y eventData;

	LastBreathListener(Boss boss, y eventData) {
		this.boss = boss;
		this.eventData = eventData;
	}

	@Override
	public void a(x event) {
		// Later matching calls only set rendered to true again; nothing here sets it back to
		// false.
		if (event.a() == eventData) {
			boss.player.rendered = true;
		}
	}
}
