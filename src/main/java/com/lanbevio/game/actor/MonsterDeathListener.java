/*
 * Subclass of q that sets the given SpikeActor's dead flag when a matching event arrives.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class MonsterDeathListener extends q {
	final SpikeActor monster;
	private final y deadEvent;

	MonsterDeathListener(SpikeActor monster, y deadEvent) {
		this.monster = monster;
		this.deadEvent = deadEvent;
	}

	@Override
	public final void a(x event) {
		// Reference comparison, so only the exact y instance passed in counts.
		if (event.a() == deadEvent) {
			monster.dead = true;
		}
	}
}
