/*
 * Watches animation events and sets the owning enemy's dead flag once the event identical to the
 * given "dead" event object arrives.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class DeathListener extends q {
	final Enemy enemy;
	private final y deadEvent;
	
	DeathListener(Enemy enemy, y deadEvent) {
		this.enemy = enemy;
		this.deadEvent = deadEvent;
	}
	
	@Override
	public final void a (x event) {
		if (event.a() == deadEvent) {
			enemy.dead = true;
		}
	}
}
