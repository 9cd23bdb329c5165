/*
 * Plant-like hazard bound to a physics body and driven by the shared plant animation. It idles in
 * a loop until attack or die replaces the animation with a one-shot "attack" or "dead" clip. This
 * class never assigns eaten or dead itself; instead, it passes itself to two listeners keyed to
 * the "eaten" and "dead" animation events. update keeps the skeleton 70 units below the body point
 * scaled by 100.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.asset.GameAssets;

public final class SpikeActor {

	int health = 100;
	Body body;
	float width;
	float height;
	private t stateData;
	private ab skeleton;
	private o animationState;
	private ae renderer;
	/**
	 * Read through isEaten, and given to MonsterEatenListener along with this actor.
	 */
	boolean eaten;
	boolean dead;
	boolean attacking;
	boolean dying;

	public SpikeActor(Body body) {
		this.body = body;
		this.width = 80;
		this.height = 90;
		this.renderer = new ae();

		skeleton = new ab(GameAssets.instance.plantAnimation);
		skeleton.a(0.0f);
		skeleton.b(-200.0f);
		skeleton.a();
		stateData = new t(GameAssets.instance.plantAnimation);
		animationState = new o(stateData);

		skeleton.a(GameAssets.instance.plantAnimation.a().c());
		animationState.a("idle", true);
		animationState.b(1.2f);

		skeleton.a(true);
		
		y eatenEvent = GameAssets.instance.plantAnimation.e("eaten");
		animationState.a(new MonsterEatenListener(this, eatenEvent));
		
		y deadEvent = GameAssets.instance.plantAnimation.e("dead");
		animationState.a(new MonsterDeathListener(this, deadEvent));
	}

	public final void attack() {
		// The guard means repeated calls do not restart the attack animation mid-play.
		if (!attacking) {
			animationState.a();
			skeleton.b();
			animationState.a("attack", false);
			animationState.b(1.2f);
		}
		attacking = true;
	}

	public final void update(float delta) {

		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.a();

		if (skeleton == null)
			return;

		if (body != null) {
			// A body of (1, 2) places the skeleton at (100, 130).
			skeleton.a(body.b().x * 100);
			skeleton.b(body.b().y * 100 - 70);
		}
	}

	public final void draw(r batch) {
		batch.a();
		renderer.a(batch, skeleton);
		batch.b();
	}
	
	public final void die() {
		// Only the first call touches the body and starts the "dead" clip. Later calls just keep
		// dying true.
		if (!dying) {
			body.a(false);
			animationState.a();
			skeleton.b();
			animationState.a("dead", false);
			animationState.b(1.2f);
		}
		dying = true;
	}
	
	public final Body getBody() {
		return body;
	}

	public final Vector2 getPosition() {
		// This is the raw body value, not the x100 drawing coordinates.
		return body.b();
	}

	public final boolean isEaten() {
		return eaten;
	}
}
