package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class OverListener extends q {
	final Projectile projectile;
	private final y animation;
	
	OverListener(Projectile projectile, y animation) {
		this.projectile = projectile;
		this.animation = animation;
	}
	
	@Override
	public final void a (x event) {
		if (event.a() == animation) {
			projectile.dead = true;
		}
	}
}
