/*
 * Animates a thrown head. The constructor picks one of seven head animations by type, loops "fly",
 * gives the body an initial body.a push, and registers OverListener. update advances the animation
 * and places the skeleton at the body position scaled by 100. hit switches once to the "hit"
 * animation, whose "over" event lets OverListener set dead. render does not check dead, so the
 * caller uses isDead to decide when to stop drawing.
 */
package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.asset.GameAssets;

public final class Projectile {

	Body body;
		
	/**
	 * Set only by OverListener and read only through isDead.
	 */
	boolean dead;
	int health;
	/**
	 * Makes hit's body.a(false) call and animation switch happen only on the first call.
	 */
	boolean hit;
	
	float offsetX;
	float offsetY;
	
	// Animation
	private ab skeleton;
	private t stateData;
	private o animationState;
	private ae renderer;
	
	public Projectile(Body body, boolean facingLeft, int type) {
	
		health = 100;
		
		this.body = body;
		
		offsetX = 80;
		offsetY = 90;
		
		renderer = new ae();
				
		// Create skeleton
		if (type == 1) {
			skeleton = new ab(GameAssets.instance.z6HeadAnimation);
		} else if (type == 2) {
			skeleton = new ab(GameAssets.instance.z8HeadAnimation);
		} else if (type == 3) {
			skeleton = new ab(GameAssets.instance.z14HeadAnimation);
		} else if (type == 4) {
			skeleton = new ab(GameAssets.instance.z15HeadAnimation);
		} else if (type == 5) {
			skeleton = new ab(GameAssets.instance.z18HeadAnimation);
		} else if (type == 6) {
			skeleton = new ab(GameAssets.instance.z23HeadAnimation);
		} else if (type == 7) {
			skeleton = new ab(GameAssets.instance.zone5HeadAnimation);
		}
		
		// Create skeleton data
		if (type == 1) {
			stateData = new t(GameAssets.instance.z6HeadAnimation);
		} else if (type == 2) {
			stateData = new t(GameAssets.instance.z8HeadAnimation);
		} else if (type == 3) {
			stateData = new t(GameAssets.instance.z14HeadAnimation);
		} else if (type == 4) {
			stateData = new t(GameAssets.instance.z15HeadAnimation);
		} else if (type == 5) {
			stateData = new t(GameAssets.instance.z18HeadAnimation);			
		} else if (type == 6) {
			stateData = new t(GameAssets.instance.z23HeadAnimation);						
		} else if (type == 7) {
			stateData = new t(GameAssets.instance.zone5HeadAnimation);						
		}
		
		animationState = new o(stateData);
		
		// Set skin
		if (type == 1) {
			skeleton.a(GameAssets.instance.z6HeadAnimation.a().c());
		} else if (type == 2) {
			skeleton.a(GameAssets.instance.z8HeadAnimation.a().c());
		} else if (type == 3) {
			skeleton.a(GameAssets.instance.z14HeadAnimation.a().c());
		} else if (type == 4) {
			skeleton.a(GameAssets.instance.z15HeadAnimation.a().c());
		} else if (type == 5) {
			skeleton.a(GameAssets.instance.z18HeadAnimation.a().c());			
		} else if (type == 6) {
			skeleton.a(GameAssets.instance.z23HeadAnimation.a().c());						
		} else if (type == 7) {
			skeleton.a(GameAssets.instance.zone5HeadAnimation.a().c());						
		}
		
		// Setup skeleton
        skeleton.a(0f);
        skeleton.b(-200f);
        
        // Set up skeleton
        skeleton.a();

		animationState.a("fly", true);
		animationState.b(1.2f);
		
		// Throw head
		if (!facingLeft) {
			body.a(0.7f, 0.7f, body.d().x, body.d().y);
		} else {
			body.a(-0.7f, 0.7f, body.d().x, body.d().y);
		}
		
		skeleton.a(true);	
		
		// Animation listeners
		y overEvent = skeleton.c().e("over");
		animationState.a(new OverListener(this, overEvent));
	}
	
	public final void hit() {
		if (!hit) {
			body.a(false);
			
			animationState.a();
			skeleton.b();
			animationState.a("hit", false);
			animationState.b(3.0f);
		}
		
		hit = true;
	}
	
	/**
	 * Unlike Enemy, no height offset is subtracted, so a body at (1.2, 3.0) maps the skeleton to
	 * (120, 300).
	 */
	public final void update(float delta) {								
		// Update animation state
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.a();					
		
		if (skeleton != null) {
			if (body != null) {
				skeleton.a((body.b().x * 100f));
				skeleton.b((body.b().y * 100f));				
			} 
		}
	}
	
	public final void render(r batch) {
		batch.a();
		renderer.a(batch, skeleton);
		batch.b();
	}
	
	public final Body getBody() {
		return body;
	}
	
	public final boolean isDead() {
		return dead;
	}
}
