/*
 * Calls a(false) on the boss's body whenever a() receives an x whose a() returns the y instance
 * given at construction.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class HiddenListener extends q {
	final Boss boss;
	private final y eventData;

	HiddenListener(Boss boss, y eventData) {
		this.boss = boss;
		this.eventData = eventData;
	}

	@Override
	public void a(x event) {
		if (event.a() == eventData) {
			boss.body.a(false);
		}
	}
}
