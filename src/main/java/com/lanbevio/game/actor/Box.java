/*
 * Box draws a 64x64 texture at the point read from body.b(), scaled by 100. The texture is rotated
 * by Math.toDegrees of a value read from the body. It also carries a countdown that runs only
 * while counting is true, and nothing in this class sets counting.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.physics.box2d.Body;

public final class Box
{
  TextureRegion texture;
  
  float elapsed, width = 64, height = 64;
  
  Body body;
  
  int lifetime = 500;
  
  boolean counting;
  
  public Box(TextureRegion texture, Body body)
  {
    this.texture = texture;
    this.body = body;
  }
  
  public final Body getBody()
  {
    return body;
  }
  
  public final void draw(t batch)
  {
    elapsed = elapsed + Gdx.graphics.d();
    
    batch.b();
    
    // Subtracting half the width and height from the scaled point, with the origin at (width/2,
    // height/2), centres the square on that point so that it rotates about its centre.
    batch.a(texture, (body.b().x * 100) - (width / 2), (body.b().y * 100) - (height / 2), width / 2, height / 2, width, height, 1, 1, (float) Math.toDegrees(body.a().b()));
    
    batch.c();
  }
  
  public final float getX()
  {
    return body.b().x * 100;
  }
  
  /**
   * Each call while counting lowers lifetime by one, so the default 500 first returns true on the
   * 501st counting call. While counting stays false, the result never changes.
   */
  public final boolean isExpired()
  {
    if(counting)
    {
      lifetime --;
    }
    
    return (lifetime < 0);
  }
  
  public final void dispose()
  {
    texture = null;
  }
}
