/*
 * Sets the captive's dead flag when the animation fires the event given by Captive, matched by
 * identity against the looked-up "dead" event.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class CaptiveDeathListener extends q {
	final Captive captive;
	private final y deathEvent;

	CaptiveDeathListener(Captive captive, y deadEvent) {
		this.captive = captive;
		this.deathEvent = deadEvent;
	}

	@Override
	public final void a(x event) {
		if (event.a() == deathEvent) {
			captive.dead = true;
		}
	}
}
