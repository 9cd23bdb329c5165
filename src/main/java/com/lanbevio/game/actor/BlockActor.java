/*
 * Static physics block drawn as one texture region centred on its body. Coordinates are scaled by
 * 100 for both drawing and getPosition. Each block also carries a spot index and an interior flag
 * supplied by its creator.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public final class BlockActor {
	TextureRegion region;
	Body body;
	Vector2 size;
	boolean interior, hidden;
	int spotIndex;

	public BlockActor(TextureRegion image, Vector2 size, Body body, boolean interior, int spotIndex) {
		// The size is copied, so later changes to the caller's vector do not resize the block.
		this.size = new Vector2(size);
		this.body = body;
		this.region = image;
		this.interior = interior;
		this.spotIndex = spotIndex;
	}
	
	public final Body getBody() {
		return body;
	}

	
	public final void draw(t batch) {
		
		// A hidden block keeps its body but skips drawing.
		if (!hidden)
			batch.a(region, body.b().x * 100 - size.x / 2, body.b().y * 100 - size.y / 2,
				size.x, size.y);
	}
	
	public final Vector2 getPosition() { 
		return new Vector2(body.b().x * 100, body.b().y * 100); 
	}
	
	public final int getSpotIndex() {
		return spotIndex;
	}
	
	/**
	 * Drops every reference. After this, draw, getPosition and getBody either throw or return
	 * null, so dispose must be called last.
	 */
	public final void dispose() {
		this.region = null;
		this.body = null;
		this.size = null;
	}
}
