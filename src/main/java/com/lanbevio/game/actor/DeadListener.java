/*
 * Sets the boss's defeated flag when a() receives an x whose a() returns the exact y held here,
 * but only when bossType is 8.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class DeadListener extends q {
	final Boss boss;
	private final y eventData;

	DeadListener(Boss boss, y eventData) {
		this.boss = boss;
		this.eventData = eventData;
	}

	@Override
	public void a(x event) {
		// The == test matches only the same y instance passed to the constructor, not an equal
		// copy; the flag is never cleared here.
		if (event.a() == eventData && boss.bossType == 8) {
			boss.defeated = true;
		}
	}
}
