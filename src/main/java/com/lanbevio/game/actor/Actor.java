/*
 * Base sprite actor tied to a physics body. update advances its frame animation and running
 * elapsed time, and draw renders the current frame centred on a body coordinate scaled by 100.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.engine.FrameAnimation;

public class Actor {
	protected FrameAnimation animation;
	protected Body body;
	public float elapsed;
	/**
	 * Width and height stay zero unless something sets them, and a zero size draws nothing
	 * visible.
	 */
	protected float width;
	protected float height;
	
	public Actor(Body body) {
		this.body = body;
		animation = new FrameAnimation();
	}

	public final void update(float delta) {
		animation.advance(delta);
		elapsed += delta;
	}
	
	public void draw(t batch) {
		batch.b();
		// For a body at (2, 3) with an 80 by 90 size, the frame's corner lands at (160, 255). Only
		// y is truncated to an int.
		batch.a(
				animation.getCurrentFrame(), 
				body.b().x * 100 - width / 2,
				(int)(body.b().y * 100 - height / 2),
				width, 
				height);
		batch.c();
	}
	
	public final Body getBody() {
		return body;
	}
	
	public void release() {
		animation = null;
	}
}
