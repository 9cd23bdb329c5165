/*
 * When the animation fires the event given by Captive, it sets defeated on the boss. The boss is
 * therefore defeated at that point in the captive's escape animation.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class CaptiveEscapeListener extends q {
	final Captive captive;
	private final y escapedEvent;
	private final Boss boss;

	CaptiveEscapeListener(Captive captive, y escapedEvent, Boss boss) {
		this.captive = captive;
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
