/*
 * Looping animated pickup bound to a physics body. The constructor builds its own skeleton and
 * animation state from the shared powerup animation and loops "animation". Each update advances
 * the state and pins the skeleton to the body, and draw renders it between two calls on the batch.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.asset.GameAssets;

public final class PowerupActor {
	
	private ae renderer;
	
	int health = 100;
	Body body;
	float width;
	float height;
	private t stateData;
	private ab skeleton;
	private o animationState;
	
	public PowerupActor(Body body) {
		this.body = body;
		this.width = 80;
		this.height = 90;
		this.renderer = new ae();
		skeleton = new ab(GameAssets.instance.powerupAnimation);
		stateData = new t(GameAssets.instance.powerupAnimation);
		
		skeleton.a(0.0f);
		skeleton.b(-200.0f);
		skeleton.a();
		
		animationState = new o(stateData);
		animationState.a("animation", true);
		animationState.b(1.2f);
		
		skeleton.a(true);
	}
	
	public final Body getBody() {
		return body;
	}

	public final void update(float delta) {

		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.a();
		
		if (skeleton == null)
			return;
		
		// With a null body, the skeleton stays where it last was. Otherwise it sits 70 units below
		// the scaled body point: a body y of 2.0 puts it at 130.
		if (body != null) {
			skeleton.a(body.b().x * 100);
			skeleton.b(body.b().y * 100 - 70);
		}
	}
	
	public final void draw(r batch) {
		batch.a();
		renderer.a(batch, skeleton);
		batch.b();
	}
	
	/**
	 * Returns the body's value unscaled, unlike the x100 coordinates used to place the skeleton.
	 */
	public final Vector2 getPosition() { 
		return body.b(); 
	}
}
