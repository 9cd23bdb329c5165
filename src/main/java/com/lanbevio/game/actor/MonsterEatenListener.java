/*
 * Subclass of q that sets the given SpikeActor's eaten flag when a matching event arrives.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class MonsterEatenListener extends q {
	final SpikeActor monster;
	private final y eatenEvent;

	MonsterEatenListener(SpikeActor monster, y eatenEvent) {
		this.monster = monster;
		this.eatenEvent = eatenEvent;
	}

	@Override
	public final void a(x event) {
		// Reference comparison, so only the exact y instance passed in counts.
		if (event.a() == eatenEvent) {
			monster.eaten = true;
		}
	}
}
