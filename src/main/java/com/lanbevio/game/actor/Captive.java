/*
 * Animated captive used in boss fights. The constructor builds a skeleton and animation state from
 * the shared soldier animation data, picks the boss animation from bossType, and registers
 * listeners for the "escaped" and "dead" events. Each update advances and applies the animation
 * state and then moves the skeleton to position, and draw renders it. escape switches to the
 * one-shot "boss escape" animation, and that animation's "escaped" event marks the boss passed to
 * the constructor as defeated.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.asset.GameAssets;

public final class Captive  {
	
	private ae renderer;
	
	int health = 100;
	/**
	 * The vector is stored rather than copied, so moving the caller's vector moves the captive.
	 */
	Vector2 position;
	
	float width;
	float height;

	boolean escaping;
	boolean dead;

	private t stateData;
	private ab skeleton;
	private o animationState;
	
	public Captive(Vector2 position, Boss boss, int bossType) {
		this.position = position;
		this.width = 80;
		this.height = 90;
		
		this.renderer = new ae();

		skeleton = new ab(GameAssets.instance.soldierAnimation);
		skeleton.a(0.0f);
		skeleton.b(-200.0f);
		skeleton.a();
		
		stateData = new t(GameAssets.instance.soldierAnimation);
		animationState = new o(stateData);

		skeleton.a(GameAssets.instance.soldierAnimation.a().c());

		// Types 1 to 4 loop a single animation. A bossType outside 1 to 7 queues no animation at
		// all.
		if (bossType == 1) {
			animationState.a("boss", true);
			animationState.b(1.0f);
			skeleton.a(false);
		}
		
		if (bossType == 2) {
			animationState.a("boss2", true);
			animationState.b(1.0f);
			skeleton.a(false);
		}

		if (bossType == 3) {
			animationState.a("boss3", true);
			animationState.b(1.0f);
			skeleton.a(false);
		}
		
		if (bossType == 4) {
			animationState.a("boss4", true);
			animationState.b(1.0f);
			skeleton.a(false);
		}
		
		// types 5 to 7 play the start animation once, then loop their own one
		if (bossType == 5) {
			animationState.a("boss start", false, 2);
			animationState.b(1.0f);
			animationState.a("boss5", true, 0);
			animationState.b(1.0f);
		}
		
		if (bossType == 6) {
			animationState.a("boss start", false, 2);
			animationState.b(1.0f);
			animationState.a("boss6", true, 0);
			animationState.b(1.0f);
		}
		
		if (bossType == 7) {
			animationState.a("boss start", false, 2);
			animationState.b(1.0f);
			animationState.a("boss7", true, 0);
			animationState.b(1.0f);
			skeleton.a(false);
		}

		// Events are looked up by name once here, and the listeners match incoming events against
		// them by identity.
		y escapedEvent = GameAssets.instance.soldierAnimation.e("escaped");
		animationState.a(new CaptiveEscapeListener(this, escapedEvent, boss));

		y deathEvent = GameAssets.instance.soldierAnimation.e("dead");
		animationState.a(new CaptiveDeathListener(this, deathEvent));
	}
	
	public final void escape() {
		// The guard clears the state and queues the escape animation on the first call only. Later
		// calls leave the running escape untouched.
		if (!escaping) {
			animationState.a();
			skeleton.b();
			animationState.a("boss escape", false);
			animationState.b(1.0f);
		}
		escaping = true;
	}

	public final void update(float delta) {
		
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.a();

		
		if (skeleton == null)
			return;
		
		// Placed after the animation is applied so the skeleton is drawn at position on every
		// frame.
		skeleton.a(position.x);
		skeleton.b(position.y);
	}
	
	public final void draw(r batch) {
		renderer.a(batch, skeleton);
	}
}
