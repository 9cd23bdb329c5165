package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class DeathListener extends q {
	final Enemy enemy;
	private final y animation;
	
	DeathListener(Enemy enemy, y animation) {
		this.enemy = enemy;
		this.animation = animation;
	}
	
	@Override
	public final void a (x event) {
		if (event.a() == animation) {
			enemy.dead = true;
		}
	}
}
