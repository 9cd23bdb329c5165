/*
 * A Bullet passes values derived from its type code and facing to body.a once, at construction,
 * and is then ticked by update each frame until that reports done. The type sets the first two
 * body.a arguments, the drawn size and the size used after a hit. direction (1 or -1) flips the
 * first argument. After hit() the image and size swap and a 10-tick hit timer runs. Separately, a
 * 50-tick life timer ends the bullet. draw mirrors leftward bullets with a negative width.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.asset.GameAssets;
import com.lanbevio.game.asset.Settings;

public final class Bullet
{
  Body body;
  
  TextureRegion image;
  
  Settings settings = Settings.INSTANCE;
  
  int width, height;
  
  int hitTimer;
  
  int lifeTimer;
  
  /**
   * Always 1 or -1. It multiplies the first body.a argument and chooses the branch in draw.
   */
  float direction;
  
  int spin = 0;
  
  /**
   * accelerating is never set in this class; while true, update adds 80 to spin on every tick.
   * done never returns to false once set.
   */
  boolean accelerating, done = false, hit;
  
  int hitWidth, hitHeight;
  
  public Bullet(Body body, boolean flip, int type)
  {
    if (flip == true)
    {
      direction = -1;
    }
    else
    {
      direction = 1;
    }

    // Any type without its own case, such as 0 or 4, falls to default: 10 * direction and 0, drawn
    // 70x30.
    switch (type)
    {
      default:
        body.a(10 * direction, 0, body.d().x, body.d().y);
        
        width = 70;
        height = 30;

        hitWidth = 70;
        hitHeight = 70;
      ;
        break;
      case 1:
        body.a(15 * direction, 0, body.d().x, body.d().y);

        width = 70;
        height = 20;

        hitWidth = 70;
        hitHeight = 70;

        break;
      case 3:
        body.a(10 * direction, 0, body.d().x, body.d().y);
        
        width = 70;
        height = 15;

        hitWidth = 70;
        hitHeight = 70;
        break;

      // Types 11 to 14 share a 100x20 sprite drawn with a fixed spin of -7. They differ only in
      // the second body.a argument: -2, -2, -2.5 and -3.
      case 11:
        body.a(25 * direction, -2, body.d().x, body.d().y);
        
        width = 100;
        height = 20;

        hitWidth = 70;
        hitHeight = 70;
        
        spin = -7;
        
        break;
        
      case 12:
        body.a(25 * direction, -2, body.d().x, body.d().y);
        
        width = 100;
        height = 20;

        hitWidth = 70;
        hitHeight = 70;
        
        spin = -7;
        
        break;
        
      case 13:
        body.a(25 * direction, -2.5f, body.d().x, body.d().y);
        
        width = 100;
        height = 20;

        hitWidth = 70;
        hitHeight = 70;
        
        spin = -7;
        
        break;
        
      case 14:
        body.a(25 * direction, -3, body.d().x, body.d().y);
        
        width = 100;
        height = 20;

        hitWidth = 70;
        hitHeight = 70;
        
        spin = -7;
        
        break;
        
      case 2:
        int choice = 0;

        // Fire slightly up, slightly down or straight
        choice = MathUtils.random(1, 3);
        
        // MathUtils.random(1, 3) includes both ends, so each of the three branches has a
        // one-in-three chance and exactly one of them runs.
        if(choice == 1)
        {
          body.a(10 * direction, 0.3f, body.d().x, body.d().y);
        }
        
        if(choice == 2)
        {
          body.a(10 * direction, -0.3f, body.d().x, body.d().y);
        }
        
        if(choice == 3)
        {
          body.a(10 * direction, 0, body.d().x, body.d().y);
        }
        
        width = 70;
        height = 20;

        hitWidth = 60;
        hitHeight = 70;
        
        break;
    }
  
    image = GameAssets.instance.bulletRegion;
    
    this.body = body;
    
    // Counted down only after a hit, so done comes on the 11th update after hit(), when the value
    // reaches -1.
    hitTimer = 10;
    
    // Counted down on every update whether or not the bullet hit, so done comes by the 51st update
    // at the latest.
    lifeTimer = 50;
  }
  
  /**
   * Sets hit so that update starts draining hitTimer. A second call repeats the image and size
   * swap but does not restart the timer.
   */
  public final void hit()
  {
      image = GameAssets.instance.bulletHitRegion;
      
      width = hitWidth;
      height = hitHeight;
      
      body.k();
      
      hit = true;
  }
  
  public final void draw(t batch)
  {
    batch.b();
    
    if(direction == 1)
    {
      batch.a(image, (body.b().x * 100) - (width / 2), (body.b().y * 100) - (height / 2), width / 2, height / 2, width, height, 1, 1, (float) spin);
    }
    else
    {
      // For direction -1 the start x moves right by half the width and a negative width is passed.
      // The sprite is mirrored while staying around the same centre point.
      batch.a(image, (body.b().x * 100) + (width / 2), (body.b().y * 100) - (height / 2), width / 2, height / 2, -(width), height, 1, 1, (float) spin);
    }
    
    batch.c();
  }
  
  public final boolean update()
  {
    // Every tick on which body.f().y exceeds 1 calls hit() again; as hit() notes, repeat calls do
    // not reset hitTimer.
    if(body.f().y > 1)
    {
      hit();
    }
    
    if(accelerating)
    {
      spin = spin + 80;
    }
    
    if(hit)
    {
      hitTimer --;
    }
    
    if(hitTimer < 0)
    {
      done = true;
    }
    
    lifeTimer --;
    
    if(lifeTimer < 0)
    {
      done = true;
    }
    
    return done;
  }
  
  public final float getX()
  {
    return body.b().x * 100;
  }
  
  public final Body getBody()
  {
    return body;
  }
  
  public final void dispose()
  {
    image = null;
  }
}
