/*
 * Holds a ground position and a spawned flag that starts false; setSpawned unboxes its Boolean, so
 * passing null throws NullPointerException.
 */
package com.lanbevio.game.actor;

public final class GroundSpot {
	
	public com.badlogic.gdx.math.Vector2 position;
	boolean spawned;
	
	public GroundSpot(com.badlogic.gdx.math.Vector2 position) {
		this.position = position;
		
		spawned = false;
	}
	
	public final void setSpawned(Boolean spawned) {
		this.spawned = spawned;
	}
	
	public final boolean isSpawned() {
		return spawned;
	}
}
