/*
 * Watches animation events and sets the owning projectile's dead flag once the event identical to
 * the given "over" event object arrives.
 */
package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class OverListener extends q {
	final Projectile projectile;
	private final y overEvent;
	
	OverListener(Projectile projectile, y overEvent) {
		this.projectile = projectile;
		this.overEvent = overEvent;
	}
	
	@Override
	public final void a (x event) {
		if (event.a() == overEvent) {
			projectile.dead = true;
		}
	}
}
